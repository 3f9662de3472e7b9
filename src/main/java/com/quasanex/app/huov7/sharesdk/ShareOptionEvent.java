package com.quasanex.app.huov7.sharesdk;

/** The option picked in the share dialog: 1-5 a share platform, 6 copy the link. */
public class ShareOptionEvent {
    public int type;

    public ShareOptionEvent(int type) {
        this.type = type;
    }
}
