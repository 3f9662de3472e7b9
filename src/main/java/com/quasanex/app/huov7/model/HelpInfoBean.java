package com.quasanex.app.huov7.model;

/** Customer service contacts; service_time separates lines with '|'. */
public class HelpInfoBean {
    private String[] qq;
    private String tel;
    private String service_time;

    public String[] getQq() { return qq; }
    public String getTel() { return tel; }
    public String getService_time() { return service_time; }
}
