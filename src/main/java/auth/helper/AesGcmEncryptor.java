/*
 * Encrypts a string with AES in GCM mode using the raw bytes of the key and IV strings, and
 * returns the ciphertext followed by its 128-bit authentication tag as URL-safe Base64 without
 * line breaks.
 */
package auth.helper;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmEncryptor {

    public static String encrypt(String plainText, String key, String iv) throws Exception {
        SecretKeySpec mKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher mCipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec gpsCheck = new GCMParameterSpec(128, iv.getBytes());
        mCipher.init(Cipher.ENCRYPT_MODE, mKeySpec, gpsCheck);
        byte[] result = mCipher.doFinal(plainText.getBytes());
        return Base64.encodeToString(result, Base64.URL_SAFE | Base64.NO_WRAP);
    }

}
