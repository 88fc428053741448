// Stand-in for the store backend's business refusals: answered as {"code":<code>,"msg":<msg>}.
package standin.backend;

public class Refusal extends Exception {
    public final int code;

    /** Code 1 means "can't honour" (unknown sku, missing field). */
    public Refusal(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
