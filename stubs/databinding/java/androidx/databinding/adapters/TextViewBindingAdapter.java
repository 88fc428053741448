// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data-binding adapters, not
// served here): the adapter generated bindings call for android:text.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text unless the view already shows the same plain characters, so a rebind with an
     * unchanged value leaves the view (and an EditText's cursor) alone. Null shows as empty; styled
     * text is always set, as its spans may differ.
     */
    public static void setText(TextView view, CharSequence text) {
        if (!(text instanceof Spanned) && TextUtils.equals(view.getText(), text == null ? "" : text)) {
            return;
        }
        view.setText(text);
    }
}
