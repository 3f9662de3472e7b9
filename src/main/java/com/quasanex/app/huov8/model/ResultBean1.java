/*
 * Parses the comment-add answer. Unlike ResultBean, code here is a string, so it is compared with
 * equals against "200" and not with ==.
 */
package com.quasanex.app.huov8.model;

/** The comment/add answer: code "200" = success, data.add_jifen 1 = points were given. */
public class ResultBean1 {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int add_jifen;

        public int getAdd_jifen() { return add_jifen; }
    }
}
