/*
 * Converts strings to and from AES-encrypted Base64 text, re-encodes Base64 through UTF-16LE, and
 * hashes passwords with PBKDF2. encryptToBase64 and decryptToString are a matched pair: both
 * derive the IV and key from the same two seed strings, through encryptBytes and decryptWithKeys.
 * Changing the seeds in one of them breaks decryption of text made by the other. decodeFromJson
 * reads a Base64 field from a JSON array through decodeUtf16Base64, which undoes
 * encodeUtf16Base64. All methods are static and share no state.
 */
package crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CipherUtil {
    public static String encryptToBase64(String plainText) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // decryptToString builds both seeds the same way; the first is passed as the IV seed and
        // the second as the key seed.
        String passwd = new String(new byte[]{});
        String salt = new String(new byte[]{});
        byte[] data = plainText.getBytes("utf-8");
        byte[] cipherBytes = encryptBytes(passwd, salt, data);
        // Base64.DEFAULT wraps long output with line breaks and adds a trailing newline; the
        // decoder in decryptToString uses the same flag and accepts that layout.
        return new String(Base64.encode(cipherBytes, Base64.DEFAULT), "utf-8");
    }

    public static String decodeFromJson(JSONArray data, boolean first) {
        String s = null;
        try {
            // Reads index 1 when first is true and index 2 otherwise. A missing index is logged
            // and gives null.
            s = first ? decodeUtf16Base64(data.getString(1)) : decodeUtf16Base64(data.getString(2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return s;
    }

    // the IV comes from the digest of ivSeed, the AES key from the SHA-256 of keySeed
    public static byte[] decryptWithKeys(String ivSeed, String keySeed, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // MD5 yields 16 bytes, the AES block size that CBC needs for its IV. SHA-256 yields 32
        // bytes, so the key is AES-256. getBytes() encodes both seeds with the platform default
        // charset.
        MessageDigest instance = MessageDigest.getInstance("MD5");
        instance.update(ivSeed.getBytes());
        byte[] digest = instance.digest();
        MessageDigest instance2 = MessageDigest.getInstance("SHA-256");
        instance2.update(keySeed.getBytes());
        return aesDecrypt(digest, instance2.digest(), input);
    }

    /**
     * The parameter named data is the raw key. A wrong key or damaged input usually surfaces as
     * BadPaddingException from doFinal.
     */
    public static byte[] aesDecrypt(byte[] iv, byte[] data, byte[] input )throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
        IvParameterSpec v = new IvParameterSpec(iv);
        SecretKeySpec sivKey = new SecretKeySpec(data , "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, sivKey, v);
        return cipher.doFinal(input);
    }

    public static String decodeUtf16Base64(String data) {
        // Reverses encodeUtf16Base64: each char splits back into its two UTF-16LE bytes, which
        // restores the ASCII Base64 text before decoding.
        byte[] b = Base64.decode(data.getBytes(StandardCharsets.UTF_16LE), Base64.DEFAULT);
        String text = "";
        try {
            text = new String(b, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }

    // the IV comes from the digest of ivSeed, the AES key from the SHA-256 of keySeed
    public static byte[] encryptBytes(String ivSeed, String keySeed, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        MessageDigest instance;
        byte[] digest;
        instance = MessageDigest.getInstance("MD5");
        instance.update(ivSeed.getBytes());
        digest = instance.digest();
        MessageDigest instance2 = MessageDigest.getInstance("SHA-256");
        instance2.update(keySeed.getBytes());
        return aesEncrypt(digest, instance2.digest(), input);
    }

    /**
     * PKCS5 padding always adds 1 to 16 bytes, so 20 input bytes give 32 output bytes, and 16 also
     * give 32.
     */
    public static byte[] aesEncrypt(byte[] iv, byte[] data, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec v = new IvParameterSpec(iv);
        SecretKeySpec sivKey = new SecretKeySpec(data , "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, sivKey, v);
        return cipher.doFinal(input);
    }

    public static String encodeUtf16Base64(String data) {
        // Each pair of ASCII Base64 bytes becomes one UTF-16LE char, for example bytes 0x51 0x51
        // become U+5151.
        byte[] b = Base64.encode(data.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        String encodedString = "";
        try {
            encodedString = new String(b, "utf-16le");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedString;
    }

    // A salted PBKDF2 hash, kept as base64 salt ":" base64 hash, from which the password can't be read back.
    public static String hashPassword(String password) {
        // A fresh random salt on each call makes two hashes of the same password differ, so a
        // password is checked by re-deriving with the stored salt.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            // 10000 iterations at 256 bits give a 32-byte hash. NO_WRAP keeps both Base64 parts
            // free of line breaks.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace();
            // On failure the method returns the literal text "null", which has no ":" separator.
            return "null";
        }
    }

    public static String decryptToString(String data) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The literal "null" and the empty string both return "null" without any decoding.
        if ("null".equals(data) || data.length() == 0) return "null";
        String passwd = new String(new byte[]{});
        String salt = new String(new byte[]{});
        byte[] mByte = Base64.decode(data.getBytes("utf-8"), Base64.DEFAULT);
        mByte = decryptWithKeys(passwd,salt,mByte);
        return new String(mByte, "utf-8");
    }
}
