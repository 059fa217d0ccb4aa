/*
 * Turns a string into a lowercase 32-character hex MD5 digest, encoding it with the platform
 * default charset; returns null if the runtime lacks MD5.
 */
package com.mitavio.booster.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {

    public String md5Hex(String in) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md5 = digest.digest(in.getBytes());

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < md5.length; i++) {
                // Setting bit 8 forces three hex digits, so a leading zero survives: byte 0x0a
                // gives 0x10a, "10a", then "0a".
                int lowerByte = 0x0100 | (0x00ff & md5[i]);
                String lowerByteHex = Integer.toHexString(lowerByte);
                sb.append(lowerByteHex.substring(1, 3));
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

}
