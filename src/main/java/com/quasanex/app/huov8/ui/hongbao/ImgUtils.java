package com.quasanex.app.huov8.ui.hongbao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.game.sdk.log.T;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {
    /**
     * Writes bmp as a JPEG at quality 60 to "shareImg" under external storage, named name plus
     * ".jpg". Returns what compress returned, or false when opening or writing the file throws
     * IOException.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp, String name) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shareImg";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        name = name + ".jpg";
        // An existing file with the same name is overwritten.
        File myCaptureFile = new File(dirFile, name);
        try (FileOutputStream out = new FileOutputStream(myCaptureFile)) {
            boolean saved = bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
            out.close();
            // 其次把文件插入到系统图库
            Uri uri = Uri.fromFile(myCaptureFile);
            // Asks the media scanner to index the file so the gallery shows it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (saved) T.show(context, "图片已保存到"+ dirFile);
            return saved;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
