/*
 * Holds one comment parsed from a server answer, with field names matching the answer's keys.
 * Every field but status is read-only after parsing.
 */
package com.quasanex.app.huov8.model;

/** One comment on a game; status 2 = liked by the user, create_time in seconds. */
public class Comment {
    private String gc_id;
    private String username;
    private String portrait;
    private String cont;
    private int score;
    private long create_time;
    /**
     * setStatus is the only setter in this class, so this is the only value a screen can change on
     * a parsed comment.
     */
    private int status;

    public String getGc_id() { return gc_id; }
    public String getUsername() { return username; }
    public String getPortrait() { return portrait; }
    public String getCont() { return cont; }
    public int getScore() { return score; }
    public long getCreate_time() { return create_time; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
