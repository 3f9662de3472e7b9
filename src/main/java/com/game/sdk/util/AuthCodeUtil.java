/*
 * A symmetric encode/decode pair built on one key. authcodeEncode puts a fixed header in front of
 * the text and runs crypt over it; authcodeDecode reads the salt back from the first four
 * characters and runs crypt again, which restores the bytes because xor with the same stream
 * undoes itself, then checks the header's checksum. crypt uses the first half of md5(key) and
 * checksum uses the second half, so the keystream and the integrity tag come from separate key
 * material.
 */
package com.game.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.UUID;

/**
 * The protocol's authcode cipher. The text, prefixed with ten zeros (no expiry) and a 16-character
 * checksum, is xor-ed with an RC4-style stream keyed by the md5 of the key and a random 4-character
 * salt; the result is the salt followed by the Base64 of the bytes without padding. Decoding text
 * that was not encoded with the same key gives "".
 */
public class AuthCodeUtil {
    private static final int SALT_LENGTH = 4;

    public static String authcodeEncode(String source, String key) {
        // The first four characters of a random UUID are lowercase hex, so the salt is always
        // exactly the four characters that decode splits off.
        String salt = UUID.randomUUID().toString().substring(0, SALT_LENGTH);
        byte[] text = source.getBytes(StandardCharsets.UTF_8);
        // The header is always 26 bytes: ten ASCII zeros plus the 16 hex characters of the
        // checksum; decode relies on that fixed length.
        byte[] head = ("0000000000" + checksum(text, key)).getBytes(StandardCharsets.UTF_8);
        byte[] plain = Arrays.copyOf(head, head.length + text.length);
        System.arraycopy(text, 0, plain, head.length, text.length);
        return salt + Base64.encodeToString(crypt(plain, key, salt), Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String authcodeDecode(String source, String key) {
        if (source == null || source.length() < SALT_LENGTH) {
            return "";
        }
        byte[] plain = crypt(Base64.decode(source.substring(SALT_LENGTH), Base64.DEFAULT), key,
                source.substring(0, SALT_LENGTH));
        // Fewer than 26 bytes cannot hold a full header (for example truncated input decoding to
        // 20 bytes), so there is nothing to verify.
        if (plain.length < 26) {
            return "";
        }
        byte[] text = Arrays.copyOfRange(plain, 26, plain.length);
        // Bytes 10 to 25 hold the checksum, recomputed over the rest with the same key, so a wrong
        // key or altered data fails here; the zeros in bytes 0 to 9 are never read.
        boolean intact = new String(plain, 10, 16, StandardCharsets.UTF_8).equals(checksum(text, key));
        return intact ? new String(text, StandardCharsets.UTF_8) : "";
    }

    private static String checksum(byte[] text, String key) {
        // Characters 16 to 31 of md5(key), hashed again, form a suffix; the tag is the first 16
        // hex characters of md5(text followed by that suffix).
        byte[] keyb = md5(md5(key).substring(16)).getBytes(StandardCharsets.UTF_8);
        byte[] data = Arrays.copyOf(text, text.length + keyb.length);
        System.arraycopy(keyb, 0, data, text.length, keyb.length);
        return md5(data).substring(0, 16);
    }

    private static byte[] crypt(byte[] data, String key, String salt) {
        // keya comes from characters 0 to 15 of md5(key); appending md5(keya + salt) gives a
        // 64-character key, so each new salt yields a different stream for the same key.
        String keya = md5(md5(key).substring(0, 16));
        byte[] cryptKey = (keya + md5(keya + salt)).getBytes(StandardCharsets.UTF_8);
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        // Key scheduling permutes box using the key bytes in turn, taking i % 64 as the index; the
        // bytes are ASCII hex, so the sum stays non-negative before % 256.
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + cryptKey[i % cryptKey.length]) % 256;
            int swap = box[i];
            box[i] = box[j];
            box[j] = swap;
        }
        byte[] out = new byte[data.length];
        // Each step advances the permutation and xors one stream byte into one data byte, so the
        // output is exactly as long as the input.
        for (int n = 0, a = 0, j = 0; n < data.length; n++) {
            a = (a + 1) % 256;
            j = (j + box[a]) % 256;
            int swap = box[a];
            box[a] = box[j];
            box[j] = swap;
            out[n] = (byte) (data[n] ^ box[(box[a] + box[j]) % 256]);
        }
        return out;
    }

    private static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
