package com.quasanex.app.huov8.model;

/** A plain answer: code 200 = success. */
public class ResultBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
