package com.quasanex.app.huov7.model;

/** One banner or notice entry (image: the banner picture); type 1 url, 2 game, 3 gift, 4 coupon, target is the id. */
public class AdImage {
    private String name;
    private String content;
    private String type;
    private String target;
    private String url;
    private String image;

    public String getName() { return name; }
    public String getContent() { return content; }
    public String getType() { return type; }
    public String getTarget() { return target; }
    public String getUrl() { return url; }
    public String getImage() { return image; }
}
