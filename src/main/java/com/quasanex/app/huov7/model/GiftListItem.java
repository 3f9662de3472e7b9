/*
 * Holds one gift pack. Every field is read-only except giftcode, whose setter lets code store a
 * code on an existing item.
 */
package com.quasanex.app.huov7.model;

/** One gift pack; giftcode is set once the user has taken it. */
public class GiftListItem {
    private String giftid;
    private String gameid;
    private String giftname;
    private String content;
    private String giftcode;
    /**
     * total and remain are plain ints with no range check, so a remain above total is kept as
     * given.
     */
    private int total;
    private int remain;

    public String getGiftid() { return giftid; }
    public String getGameid() { return gameid; }
    public String getGiftname() { return giftname; }
    public String getContent() { return content; }
    public String getGiftcode() { return giftcode; }
    public void setGiftcode(String giftcode) { this.giftcode = giftcode; }
    public int getTotal() { return total; }
    public int getRemain() { return remain; }
}
