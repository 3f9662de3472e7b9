/*
 * A plain data holder whose getters return the raw fields, so lists and nested beans are null and
 * numbers are 0 whenever they were never filled. Only gamename, icon, image, bookcount and isbook
 * have setters, which lets a game already on screen be changed in place.
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;
import java.util.List;

/** One game as game/list and game/detail answer it. */
public class GameBean {
    /**
     * A String id: TasksManager builds the file name from it and matches tasks to it with equals.
     */
    private String gameid;
    private String gamename;
    private String icon;
    private String type;
    private String size;
    private String desc;
    private String oneword;
    private String teststatus;
    /**
     * getImage and setImage hand over this same list without copying it, so a caller that edits
     * the list changes the bean.
     */
    private ArrayList<String> image;
    private int count;
    private int count_manage;
    private int bookcount;
    private int can_book;
    private int isbook;
    private String period_star;
    private int draw_status;
    private String draw_time;
    private String gift_explain;
    private String useMethod;
    private float mem_rate;
    private RateBean new_mem_rate;
    private TotalScoreBean total_score;
    private List<Msg> msg;
    private List<StartServerInfo> serlist;
    private List<GiftListItem> giftlist;

    public String getGameid() { return gameid; }
    public String getGamename() { return gamename; }
    public void setGamename(String gamename) { this.gamename = gamename; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getType() { return type; }
    public String getSize() { return size; }
    public String getDesc() { return desc; }
    public String getOneword() { return oneword; }
    public String getTeststatus() { return teststatus; }
    public ArrayList<String> getImage() { return image; }
    public void setImage(ArrayList<String> image) { this.image = image; }
    public int getCount() { return count; }
    public int getCount_manage() { return count_manage; }
    public int getBookcount() { return bookcount; }
    public void setBookcount(int bookcount) { this.bookcount = bookcount; }
    public int getCan_book() { return can_book; }
    public void setIsbook(int isbook) { this.isbook = isbook; }
    public String getPeriod_star() { return period_star; }
    public int getDraw_status() { return draw_status; }
    public String getDraw_time() { return draw_time; }
    public String getGift_explain() { return gift_explain; }
    public String getUseMethod() { return useMethod; }
    public float getMem_rate() { return mem_rate; }
    public RateBean getNew_mem_rate() { return new_mem_rate; }
    public TotalScoreBean getTotal_score() { return total_score; }
    public List<Msg> getMsg() { return msg; }
    public List<StartServerInfo> getSerlist() { return serlist; }
    public List<GiftListItem> getGiftlist() { return giftlist; }

    /** A news headline of the game. */
    public static class Msg {
        public String id;
        public String title;
    }

    /**
     * Wraps a single float, so the outer total_score field holds this object rather than the
     * number; read it as getTotal_score().getTotal_score() after checking that the outer value is
     * not null.
     */
    public static class TotalScoreBean {
        private float total_score;

        public float getTotal_score() { return total_score; }
    }
}
