/*
 * Helpers for finding one byte array inside another and for checking identifier strings. Two
 * linear scans return the first index where the pattern starts, or -1. Two string checks test for
 * the UUID shape and for a minimum length that does not start with zeros.
 */
package com.netease.deepguard.deviceid;

import android.text.TextUtils;

public final class ByteUtils {
    private static int indexOf(byte[] bytes, byte[] bytes2, int i) {
        int length = bytes.length;
        if (bytes == null || bytes2 == null || bytes.length == 0 || bytes2.length == 0) {
            return -1;
        }
        if (length > bytes.length) {
            length = bytes.length;
        }
        while (i < length) {
            if (bytes[i] == bytes2[0] && bytes2.length + i < length) {
                int i2 = 1;
                while (i2 < bytes2.length && bytes[i + i2] == bytes2[i2]) {
                    i2++;
                }
                if (i2 == bytes2.length) {
                    return i;
                }
            }
            i++;
        }
        return -1;
    }

    /**
     * Tries each start position from i up to i2, with i2 clipped to the array length, and compares
     * the pattern byte by byte. Returns -1 when either array is null or empty. Example: {2,3} in
     * {1,2,3,4} with i=0 and i2=4 matches at 1, so it returns 1.
     */
    private static int indexOfRange(byte[] bytes, byte[] bytes2, int i, int i2) {
        if (bytes == null || bytes2 == null || bytes.length == 0 || bytes2.length == 0) {
            return -1;
        }
        if (i2 > bytes.length) {
            i2 = bytes.length;
        }
        while (i < i2) {
            if (bytes[i] == bytes2[0] && bytes2.length + i < i2) {
                int i3 = 1;
                while (i3 < bytes2.length && bytes[i + i3] == bytes2[i3]) {
                    i3++;
                }
                if (i3 == bytes2.length) {
                    return i;
                }
            }
            i++;
        }
        return -1;
    }

    private static boolean isUuid(String str) {
        // The length is checked first, so the regex only runs on 36-character input, which is the
        // length of the 8-4-4-4-12 hex pattern.
        if (TextUtils.isEmpty(str) || str.length() != 36) {
            return false;
        }
        return str.matches("^[0-9A-Fa-f]{8}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{12}$");
    }

    private static boolean isValidId(String str) {
        // Accepts a non-empty string of at least 16 characters that does not begin with eight '0'
        // characters.
        return !TextUtils.isEmpty(str) && str.length() >= 16 && !str.startsWith("00000000");
    }
}
