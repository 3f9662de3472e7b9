package com.quasanex.app.huov7.model;

/** Payment state of an order: status "2" paid, cpstatus "2" delivered by the game. */
public class QueryOrderResultBean {
    private String status;
    private String cpstatus;

    public String getStatus() { return status; }
    public String getCpstatus() { return cpstatus; }
}
