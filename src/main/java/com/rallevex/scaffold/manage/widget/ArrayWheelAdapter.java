/*
 * Adapts a possibly null list to the wheel picker's adapter interface, treating a null list as
 * having no items.
 */
package com.rallevex.scaffold.manage.widget;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Feeds a WheelView from a list; the wheel draws each item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int index) {
        // An index outside 0 to size-1, or a null list, gives null rather than an
        // IndexOutOfBoundsException.
        if (items != null && index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T o) {
        return items != null ? items.indexOf(o) : -1;
    }
}
