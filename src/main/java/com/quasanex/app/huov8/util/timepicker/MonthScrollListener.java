/*
 * Saves the picked month index on popWin and rebuilds the day list to fit that month.
 */
package com.quasanex.app.huov8.util.timepicker;

class MonthScrollListener implements LoopScrollListener {
    DatePickerPopWin popWin;
    @Override
    public void onSelected(int index) {
        popWin.monthIndex = index;
        popWin.updateDays();
    }
}
