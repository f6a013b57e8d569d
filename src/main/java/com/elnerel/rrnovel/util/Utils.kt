/*
 * Static helpers: phone check through MobileUtil, whitespace removal, password check, millisecond
 * text to date text, and date parsing in the default locale.
 */
package com.elnerel.rrnovel.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Utils {
    companion object {
        fun isPhoneNumber(mobileNo: String): Boolean = MobileUtil.INSTANCE.isValidMobile(mobileNo)

        /**
         * \s matches spaces, tabs and newlines: "a b\tc" becomes "abc".
         */
        fun trimAll(text: String): String = text.replace(Regex("\\s"), "")

        // 6 to 16 letters or digits
        fun isPasswordValid(password: String): Boolean = password.matches(Regex("^[A-Za-z0-9]{6,16}$"))

        /**
         * Same rule as isPasswordValid.
         */
        fun isValidPassword(password: String): Boolean = isPasswordValid(password)

        // millisecond text -> "yyyy-MM-dd HH:mm"; any other text is returned as it is
        fun formatTime(time: String?): String =
            time?.toLongOrNull()?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(it)) } ?: time.orEmpty()

        /**
         * Text the pattern cannot parse throws ParseException.
         */
        fun parseDate(date: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.getDefault()).parse(date)!!
    }
}
