/*
 * On dismiss, sets popWin's activity window back to full opacity; popWin must be assigned first.
 */
package com.quasanex.app.huov8.util.timepicker;

import android.widget.PopupWindow;

class ActivityAlphaResetListener implements PopupWindow.OnDismissListener {
    DatePickerPopWin popWin;

    @Override
    public void onDismiss() {
        popWin.setActivityAlpha(popWin.activity, 1f);
    }
}
