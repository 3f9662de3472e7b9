/*
 * Popup date picker whose selection is a base year plus offset and zero-based month and day
 * indexes, updated by the scroll listeners. Changing the year or month rebuilds that month's day
 * list. Confirm turns the indexes into year, 1-based month and day, and a yyyy-MM-dd string for
 * the listener. Cancel, confirm or the outside view each close the popup and restore the
 * activity's opacity.
 */
package com.quasanex.app.huov8.util.timepicker;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerPopWin extends PopupWindow implements View.OnClickListener {
    Activity activity;
    /** 确认按钮*/
    public Button confirmBtn;
    /** 取消按钮*/
    public Button cancelBtn;
    /** 在外面这个按钮，点击隐藏*/
    public View outsideView;
    public LoopView dayLoop;
    private OnDatePickedListener datePickedListener;
    List<String> days;

    private int baseYear;
    /**
     * The selected year is baseYear + yearOffset; monthIndex uses Calendar's 0–11 range and
     * dayIndex is 0-based.
     */
    int yearOffset;
    int monthIndex;
    int dayIndex;

    final void updateDays() {

        Calendar calendar = Calendar.getInstance();
        days = new ArrayList<String>();

        // The day is set to 1 before the year and month, so a current day such as the 31st cannot
        // roll a shorter month forward into the next.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, baseYear +  yearOffset);
        calendar.set(Calendar.MONTH, monthIndex);
        // A leap-year February yields 29 entries, "01" through "29".
        int maxDayInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < maxDayInMonth; i++) {
            days.add(formatTwoDigits(i + 1));
        }

        dayLoop.setDataList((ArrayList<String>) days);
        dayLoop.setInitPosition(dayIndex);
    }

    public static String formatTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day, String dateDesc);
    }



    public void setActivityAlpha (Activity activity, float bgAlpha){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;

        activity.getWindow().setAttributes(lp);
    }

    public void close() {
        setActivityAlpha(activity, 1);
        this.dismiss();
    }

    @Override
    public void onClick(View v) {
        /*
         * 点击屏幕，点击取消，均关闭PopWindow
         * 点击确认，先回调传值，再关闭PopWindow
         */
        if (v == outsideView || v == cancelBtn) {
            close();
        } else if (v == confirmBtn) {
            if (datePickedListener != null) {
                int year = baseYear + yearOffset;
                // The indexes become 1-based here: monthIndex 1 and dayIndex 4 give month 2 and
                // day 5, written as year-02-05.
                int monthOfYear = monthIndex + 1;
                int dayOfMonth = dayIndex + 1;

                StringBuffer sb = new StringBuffer();
                sb.append(String.valueOf(year)).append("-")
                        .append(formatTwoDigits(monthOfYear)).append("-")
                        .append(formatTwoDigits(dayOfMonth));
                datePickedListener.onDatePicked(year, monthOfYear, dayOfMonth,
                        sb.toString());
            }
             close();
        }
    }

    public  static class Builder {

    }


}
