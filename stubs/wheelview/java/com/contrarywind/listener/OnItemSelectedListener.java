// Stand-in for com.contrarywind.listener.OnItemSelectedListener (wheel picker library, not served
// here): told the index the user has turned a WheelView to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
