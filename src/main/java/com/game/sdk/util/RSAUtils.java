package com.game.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA with a Base64 X.509 public key: encrypts a request's authkey and checks a reply's signature. */
public class RSAUtils {

    /** Base64 of data encrypted with RSA/ECB/PKCS1Padding. */
    public static String encryptByPublicKey(String data, String publicKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey(publicKey));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** True when sign (Base64) is the SHA1withRSA signature of data by the key's owner. */
    public static boolean verify(byte[] data, String publicKey, String sign) throws GeneralSecurityException {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initVerify(publicKey(publicKey));
        signature.update(data);
        return signature.verify(Base64.decode(sign, Base64.DEFAULT));
    }

    private static PublicKey publicKey(String base64) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64, Base64.DEFAULT)));
    }
}
