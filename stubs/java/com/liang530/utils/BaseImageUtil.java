// Stand-in for the com.liang530 library's BaseImageUtil: saves a bitmap as a PNG file.
package com.liang530.utils;

import android.graphics.Bitmap;

import com.liang530.manager.AppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BaseImageUtil {

    /** Writes the bitmap as a PNG into the app's cache dir and returns the file. */
    public static File saveBitmap(Bitmap bitmap) {
        File dir = AppManager.getInstance().currentActivity().getCacheDir();
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }
}
