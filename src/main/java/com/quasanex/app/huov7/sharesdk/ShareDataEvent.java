package com.quasanex.app.huov7.sharesdk;

/** What to share; the callers fill the image under one of three names. */
public class ShareDataEvent {
    public String title;
    public String text;
    public String url;
    public String titleUrl;
    public String siteUrl;
    public String platform;
    public int imageRes;
    public int imageResId;
    public int iconResId;
}
