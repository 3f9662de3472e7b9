/*
 * Wraps a reply carrying code and msg at the top level, with data giving a status, a member count,
 * a QR code value and a URL.
 */
package com.quasanex.app.huov8.ui.hongbao;

/** The user's promoter state: status 1 promoter (with QR code and link), 2 may apply. */
public class TuiGuangInfo {
    /**
     * The code is a String, so any check on it compares text rather than numbers.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int status;
        private int mem_count;
        private String qrcode;
        private String url;

        public int getStatus() { return status; }
        public int getMem_count() { return mem_count; }
        public String getQrcode() { return qrcode; }
        public String getUrl() { return url; }
    }
}
