// Stand-in for one operation of the store backend that the module's screens call (by functionId).
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface Handler {
    /** body = the parsed "body" param; returns what goes into "result" (may be JsonNull). */
    JsonElement handle(JsonObject body, JsonObject state) throws Refusal;
}
