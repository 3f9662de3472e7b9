package com.quasanex.app.huov7.model;

/** One opening on the open-test / open-server schedule: the game, the server (or test) name, starttime in milliseconds. */
public class StartServerGameBean {
    private String gameid;
    private String gamename;
    private String icon;
    private String type;
    private String sername;
    private String starttime;

    public String getGameid() { return gameid; }
    public String getGamename() { return gamename; }
    public String getIcon() { return icon; }
    public String getType() { return type; }
    public String getSername() { return sername; }
    public String getStarttime() { return starttime; }
}
