/*
 * Saves the offset from baseYear on popWin and rebuilds the day list, since February's length
 * depends on the year.
 */
package com.quasanex.app.huov8.util.timepicker;

class YearScrollListener implements LoopScrollListener {
    DatePickerPopWin popWin;
    @Override
    public void onSelected(int offset) {
        popWin.yearOffset = offset;
        popWin.updateDays();
    }
}
