// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data-binding adapters, not
// served here): the adapter generated bindings call for android:text.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Shows text on the view; null shows as empty. */
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
