/*
 * Receives a selected index; the date picker's three column listeners implement it.
 */
package com.quasanex.app.huov8.util.timepicker;

public interface LoopScrollListener {
    void onSelected(int index);
}
