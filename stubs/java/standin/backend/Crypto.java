// Stand-in backend: the server's side of the app's encrypted protocol. It holds the private half of
// the platform's RSA key (the public half is SdkConstant.RSA_PUBLIC_KEY), decrypts each request's
// authkey, signs replies (SHA1withRSA) and runs the authcode cipher (see the app's AuthCodeUtil).
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;

final class Crypto {
    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAMPlMezIuCM+p+hT9Zst+Z+fD0wkuyR+Zol69qJ0Ty+w5F+viQ9Iosx37IMjwKx4t8lsJu2DJtvaHuXOI2Q6VC9/ilZi3LblI3P4k0Nv7+aB6x9JAtFTYQl+M7/TK1MFVyQRw3qWp/7aFQduHRoVTsZzLPrbfHm6MXvVcfroPTRlAgMBAAECgYEAgouIe70/SO2GQ8M/14wJ4B/Ft/56YFWDy3aQSa6s3qFJb6Kw+ehz5UK98J6w1b8U6zwRrRJLoRN4p7h5yV89ncZ2TSfqM7Hy5kno6u7wOt5NTJJlP/KosTFcf749YBqIS5a4v9wcr9d2/RJPpE0DIVtC0e+28YaeBuOmnhH67DkCQQDwAQ0h7LOoooZMlChmg9/YN+DY2ZZfCRjDCkk/qGuAaxpI9mxE5FyeCJLAXgkBCLbXMXOzfV8LaTRcsgQUA3YvAkEA0POPNHHBfdtrJwlPxMmUFrajdXwEhio4fRbdGmpmnHi9V8+Dr+8CijnYToayqBJZAZAu4JLPPxMKg0e7gYktqwJBAJUD4haFNAtpVb9oYik8ihhioW2is7WwHTrEQTSQKqciWMCimBiyPTs2EX/1ItwMgBHet3rjRcb8/DDtqpCOkasCQGFKdsxxhymF5/+WG1lCjryAr919MFIUCJdd9PdewYZrxaXETsm1XRZlVq1BlKAjYuQScXFJikwRHpz/4nOvHt8CQESk3iJ+sMN7ZKiZglT73U0rVkNg1RF8wv7D4qFdPcW74UQn9mUowM/JWrT+TdRmneNNjhdSdwUT21VgigjvRrA=";

    static String decryptKey(String keydata) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey());
        return new String(cipher.doFinal(Base64.getDecoder().decode(keydata)), StandardCharsets.UTF_8);
    }

    static String sign(String data) throws GeneralSecurityException {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(privateKey());
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    static String encode(String source, String key) {
        String salt = UUID.randomUUID().toString().substring(0, 4);
        byte[] text = source.getBytes(StandardCharsets.UTF_8);
        byte[] plain = concat(("0000000000" + checksum(text, key)).getBytes(StandardCharsets.UTF_8), text);
        return salt + Base64.getEncoder().withoutPadding().encodeToString(crypt(plain, key, salt));
    }

    /** The decoded text, or null when it was not encoded with this key. */
    static String decode(String source, String key) {
        byte[] plain = crypt(Base64.getDecoder().decode(source.substring(4)), key, source.substring(0, 4));
        byte[] text = Arrays.copyOfRange(plain, Math.min(26, plain.length), plain.length);
        boolean intact = plain.length >= 26 && new String(plain, 10, 16, StandardCharsets.UTF_8).equals(checksum(text, key));
        return intact ? new String(text, StandardCharsets.UTF_8) : null;
    }

    private static String checksum(byte[] text, String key) {
        return md5(concat(text, md5(md5(key).substring(16)).getBytes(StandardCharsets.UTF_8))).substring(0, 16);
    }

    private static byte[] crypt(byte[] data, String key, String salt) {
        String keya = md5(md5(key).substring(0, 16));
        byte[] cryptKey = (keya + md5(keya + salt)).getBytes(StandardCharsets.UTF_8);
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + cryptKey[i % cryptKey.length]) % 256;
            int swap = box[i];
            box[i] = box[j];
            box[j] = swap;
        }
        byte[] out = new byte[data.length];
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

    private static PrivateKey privateKey() throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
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
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
