// Stand-in for androidx.databinding.ObservableArrayList (data-binding runtime, not served here).
// An ArrayList that is an ObservableList (from databinding-common). Nothing in the module listens
// to its changes (no binding observes a list), so it takes no list-change callbacks.
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener) {
        throw new UnsupportedOperationException("no list-change callbacks in this stand-in");
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener) {
        throw new UnsupportedOperationException("no list-change callbacks in this stand-in");
    }
}
