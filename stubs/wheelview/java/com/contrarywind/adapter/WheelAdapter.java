// Stand-in for com.contrarywind.adapter.WheelAdapter (wheel picker library, not served here):
// the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    /** How many items the wheel has. */
    int getItemsCount();

    /** The item at index; the wheel shows its toString(). */
    T getItem(int index);

    /** The index of o, or -1. */
    int indexOf(T o);
}
