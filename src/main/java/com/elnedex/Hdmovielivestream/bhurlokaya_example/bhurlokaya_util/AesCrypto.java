/*
 * Decrypts AES-encrypted data with a key and IV that are derived by hashing strings, and can turn
 * a Base64 configuration blob into text for ApiConstants. The IV is the MD5 digest of one string
 * and the key is the SHA-256 digest of another. decryptConfig stores the plaintext in
 * ApiConstants.decryptedConfig before calling ApiConstants.applyConfig, and then returns it.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    /**
     * MD5 yields 16 bytes, the AES block size that CBC needs for its IV. SHA-256 yields 32 bytes,
     * so AES runs with a 256-bit key. getBytes() uses the platform default charset.
     */
    public static byte[] deriveAndDecrypt(String packageName, String apiKey, byte[] ciphertext) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(packageName.getBytes());
        byte[] iv = md5.digest();

        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(apiKey.getBytes());
        byte[] keyBytes = sha256.digest();

        byte[] plainBytes = decryptAes(iv, keyBytes, ciphertext);
        return plainBytes;
    }

    static byte[] decryptAes(byte[] ivBytes, byte[] keyBytes, byte[] ciphertext)
            throws Exception {
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

        // A wrong key or IV, or damaged input, usually makes doFinal throw on bad padding, and the
        // exception reaches the caller.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);

        return cipher.doFinal(ciphertext);
    }

    public static String decryptConfig(String packageName, String apiKey, String base64Blob) throws Exception {
        // If decoding or decryption throws, neither ApiConstants field is touched and applyConfig
        // is not called.
        byte[] cipherBytes = Base64.decode(base64Blob.getBytes("UTF-8"), Base64.DEFAULT);
        byte[] plainBytes = deriveAndDecrypt(apiKey, apiKey, cipherBytes);
        ApiConstants.decryptedConfig = new String(plainBytes, "UTF-8");
        ApiConstants.applyConfig();
        return new String(plainBytes, "UTF-8");
    }
}
