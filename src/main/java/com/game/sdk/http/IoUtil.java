/*
 * Static helpers for moving text through streams. Two readers return the content as a String and
 * one writer sends a String out. All three use the platform default charset and print exceptions
 * instead of throwing them.
 */
package com.game.sdk.http;

import com.game.sdk.domain.NotProguard;
import com.game.sdk.log.L;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

@NotProguard
public class IoUtil {

    /**
     * Reads line by line and joins the lines without separators, so "a\nb" becomes "ab". Returns
     * null if reading fails, and closes both the reader and the stream either way.
     */
    public static String readString(InputStream inputStream) {
        //获取到输入流，构造输入流的读取
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inputStream));
        String line;
        //使用一个字符串缓存下获取到的服务器响应内容
        StringBuffer buffer = new StringBuffer();
        String data = null;
        try {
            //按行读取，当然也可以使用字符数组进行读取
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line);
            }
            //获取到服务器响应的流数据
            L.debug("devuser", "data=" + buffer.toString());
            data = buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {// 关闭输入输出流
            try {
                bufferedReader.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;

    }

    /**
     * Copies raw bytes in 4096-byte chunks, so line breaks are kept. On a read error, whatever was
     * read so far is returned. The stream is left open.
     */
    public static String readAll(InputStream inputStream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int len = 0;
        try {
            while ((len = inputStream.read(chunk)) != -1) {
                out.write(chunk, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out.toString();
    }

    /**
     * Writes the string's bytes and flushes, then closes the stream even when writing failed, so
     * the caller cannot reuse it.
     */
    public static void writeString(OutputStream outputStream, String data) {
        try {
            outputStream.write(data.getBytes());
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
