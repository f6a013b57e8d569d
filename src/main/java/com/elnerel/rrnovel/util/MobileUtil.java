/*
 * Masks and validates mobile numbers with string slicing and a regular expression.
 */
package com.elnerel.rrnovel.util;

import kotlin.text.Regex;

public final class MobileUtil {
    public static final MobileUtil INSTANCE = new MobileUtil();

    private MobileUtil() {
    }

    // keeps the first three digits and everything from the eighth on, masking the rest
    public static String maskMobileNo(String mobileNo) {
        // Null input fails on length(), and strings of length 1 to 7 come back unchanged. Example:
        // "13812345678" gives "138" + "****" + "5678" = "138****5678".
        CharSequence charSequence = mobileNo;
        if (charSequence.length() == 0) {
            return mobileNo;
        }
        if (mobileNo.length() > 7) {
            StringBuilder stringBuilder = new StringBuilder();
            String substring = mobileNo.substring(0, 3);
            stringBuilder.append(substring);
            stringBuilder.append("****");
            int length = mobileNo.length();
            mobileNo = mobileNo.substring(7, length);
            stringBuilder.append(mobileNo);
            mobileNo = stringBuilder.toString();
        }
        return mobileNo;
    }

    public final boolean isValidMobile(String phoneNo) {
        // matches requires the whole string to fit: one or more 1s, then exactly ten digits. So
        // "13812345678" passes and the ten-character "1381234567" fails.
        return phoneNo.length() > 0 && new Regex("^[1]+\\d{10}").matches((CharSequence) phoneNo);
    }
}
