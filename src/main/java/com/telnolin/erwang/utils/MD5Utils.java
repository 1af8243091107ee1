/*
 * Computes MD5 digests of a string's bytes or a file's contents and renders them as lowercase
 * hexadecimal text. Both public getMD5 methods guard their input, delegate to a private md5sum
 * overload for the raw 16-byte digest, then pass it to convertToHexString; failures inside md5sum
 * are printed and turned into a null digest.
 */
package com.telnolin.erwang.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    private static final String ENCODING_ALGORITHM = "MD5";

    /**
     * Hashes the whole array in one update call; if the MD5 algorithm is unavailable, the stack
     * trace is printed and null is returned.
     */
    private static byte[] md5sum(byte[] bytes) {
        byte[] resultDigest = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(ENCODING_ALGORITHM);
            digest.update(bytes);
            resultDigest = digest.digest();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        return resultDigest;
    }

    // Bytes below 0x10 are written as a single hex digit, without a leading zero.
    private static String convertToHexString(byte[] b) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            // Masking with 0xFF undoes sign extension: byte -1 becomes int 255 and prints ff,
            // where without the mask it would print ffffffff.
            result.append(Integer.toHexString(((int) b[i]) & 0xFF));
        }
        return result.toString();
    }

    /**
     * Streams the file through the digest 1024 bytes at a time, so memory use does not grow with
     * file size. Any exception, such as the file vanishing after the caller's exists check, is
     * printed and yields null.
     */
    private static byte[] md5sum(File file) {
        byte[] resultDigest = null;
        InputStream fis = null;
        try {
            byte[] buffer = new byte[1024];
            int numRead = 0;
            fis = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance(ENCODING_ALGORITHM);
            // read returns -1 at end of file, which ends the loop; a 3000-byte file is fed as
            // chunks of 1024, 1024 and 952.
            while (((numRead = fis.read(buffer)) > 0)) {
                digest.update(buffer, 0, numRead);
            }
            resultDigest = digest.digest();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including after an exception; fis stays null if
            // opening failed, and this check skips the close in that case.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultDigest;
    }

    /**
     * Hashes the characters of the argument in the platform default charset; no file is read.
     * A null or empty argument returns null.
     */
    public static String getMD5(String text) {
        byte[] resultDigest = null;
        String resultString = null;
        if (text == null || text.length() <= 0) {
            return resultString;
        }
        resultDigest = md5sum(text.getBytes());
        resultString = new String(convertToHexString(resultDigest));
        return resultString;
    }

    public static String getMD5(File file) {
        byte[] resultDigest = null;
        String resultString = null;
        if (file == null || !file.exists()) {
            return resultString;
        }
        resultDigest = md5sum(file);
        // A null digest means md5sum failed to read or hash the file, and it is passed on as a
        // null result rather than a hex string.
        if (resultDigest == null) {
            return resultString;
        }
        resultString = new String(convertToHexString(resultDigest));
        return resultString;
    }
}
