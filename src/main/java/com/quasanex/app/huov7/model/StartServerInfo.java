package com.quasanex.app.huov7.model;

/** One server opening; starttime in milliseconds, status "1" = already open. */
public class StartServerInfo {
    private String sername;
    private String starttime;
    private String status;

    public String getSername() { return sername; }
    public String getStarttime() { return starttime; }
    public String getStatus() { return status; }
}
