// Stand-in for the com.liang530 library's SelectPhotoEvent: the EventBus event carrying a picked photo.
package com.liang530.photopicker.beans;

import android.graphics.Bitmap;

public class SelectPhotoEvent {
    /** The tag the picker was started with. */
    public String tag;
    /** 1 when a photo was picked. */
    public int status;
    public Bitmap bitmap;

    public SelectPhotoEvent(String tag, int status, Bitmap bitmap) {
        this.tag = tag;
        this.status = status;
        this.bitmap = bitmap;
    }
}
