// Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind.listener, served by no registry).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
