package com.quasanex.app.huov8.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatCurrentData {
    /**
     * creatTime is in epoch milliseconds. A future time gives a negative difference and falls into
     * 刚刚.
     */
    public static String formatTimeAgo(long creatTime){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());
        String currentStr = dateFormat.format(currentTime);
        Date date   =null;
        Date creat =null;
        try {
            // Formatting and parsing back at second precision drops the current milliseconds.
            date = dateFormat.parse(currentStr);
            creat = new Date(creatTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }



        long diff = date.getTime()-creat.getTime();//这样得到的差值是毫秒级别
        // 90,000,000 ms gives 90,000 s, which is 25 hours and shows as 1天前.
        int temp = (int) (diff/1000); //秒
        if(temp < 60) {
            return "刚刚";
        }else if(temp<30*60) {//30min
            return temp/60+"分钟前";
        }else if(temp<3600) {
            return "半小时前";
        }else if(temp < 3600*24) {
            return (int) (diff/(3600*1000))+"小时前";
        }else if(temp < 15*86400) {
            return (int) (diff/(24*3600*1000))+"天前";
        }else if(temp < 30*86400) {
            return "半个月前";

        }else if(temp < 6*30*86400) {
            // A month counts as 30 days, so 61 days shows as 2月前.
            return temp/(30*86400)+"月前";
        }else if(temp < 12*30*86400) {
            return "半年前";
        }else if(temp >= 12*30*86400){
            return temp/(12*30*86400)+"年前";
        }
        return "";
    }
}
