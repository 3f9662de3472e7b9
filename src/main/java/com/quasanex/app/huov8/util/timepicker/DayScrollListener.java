/*
 * Saves the picked day index on popWin without rebuilding the day list.
 */
package com.quasanex.app.huov8.util.timepicker;

class DayScrollListener implements LoopScrollListener {
    DatePickerPopWin popWin;
    @Override
    public void onSelected(int index) {
        popWin.dayIndex = index;
    }
}
