/*
 * Holds a member id and an is_auth int, with accessors and a readable toString.
 */
package com.quasanex.app.huov7.model;

public class VerifyBean {

    private String mem_id;

    public String getMem_id() {
        return mem_id;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    private int is_auth;

    @Override
    public String toString() {
        // mem_id is quoted but is_auth is not; a null id prints as mem_id='null'.
        return "VerifyBean{" +
                "mem_id='" + mem_id + '\'' +
                ", is_auth=" + is_auth +
                '}';
    }
}
