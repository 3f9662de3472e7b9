/*
 * Turns an epoch-millisecond timestamp into a coarse Chinese relative-time label. It compares
 * against the current clock, truncated to whole seconds by formatting and then re-parsing it.
 */
package com.quasanex.app.huov8.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatCurrentData {
    /**
     * createTime is in epoch milliseconds. A future time gives a negative difference and falls into
     * 刚刚.
     */
    public static String formatTimeAgo(long createTime){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());
        String currentStr = dateFormat.format(currentTime);
        Date now   =null;
        Date created =null;
        try {
            now = dateFormat.parse(currentStr);
            created = new Date(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }



        long diff = now.getTime()-created.getTime();//这样得到的差值是毫秒级别
        int seconds = (int) (diff/1000); //秒
        if(seconds < 60) {
            return "刚刚";
        }else if(seconds<30*60) {//30min
            return seconds/60+"分钟前";
        }else if(seconds<3600) {
            return "半小时前";
        }else if(seconds < 3600*24) {
            // Hours and days divide the millisecond difference directly. So 5400 s gives 1小时前, and
            // 3 days 20 hours gives 3天前.
            return (int) (diff/(3600*1000))+"小时前";
        }else if(seconds < 15*86400) {
            return (int) (diff/(24*3600*1000))+"天前";
        }else if(seconds < 30*86400) {
            return "半个月前";

        }else if(seconds < 6*30*86400) {
            // Months count as 30 days and years as 360, all with integer division. So 70 days
            // gives 2月前, and 400 days gives 1年前.
            return seconds/(30*86400)+"月前";
        }else if(seconds < 12*30*86400) {
            return "半年前";
        }else if(seconds >= 12*30*86400){
            return seconds/(12*30*86400)+"年前";
        }
        return "";
    }
}
