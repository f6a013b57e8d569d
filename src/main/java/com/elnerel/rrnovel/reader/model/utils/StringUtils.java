/*
 * Text helpers for the reader that tolerate null. convert and formatText return the text, or an
 * empty string for null. formatTitle also trims the result.
 */
package com.elnerel.rrnovel.reader.model.utils;

import android.content.Context;

import com.elnerel.rrnovel.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static String convert(String text, Context context) {
        return text == null ? "" : text;
    }

    public static String formatText(String text, Context context) {
        return convert(text, context);
    }

    public static String formatTitle(String title, Context context) {
        return convert(title, context).trim();
    }

    /**
     * Builds a new SimpleDateFormat on every call and formats epoch milliseconds in the default
     * locale.
     */
    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    // 半角空格转全角，使首行缩进两个汉字宽
    public static String indentParagraph(String paragraph) {
        // Replaces every ASCII space in the paragraph, not only the leading ones.
        return paragraph.replace(' ', '\u3000');
    }

    /**
     * Resolves the string through the application context, so no activity is needed.
     */
    public static String getString(int resId) {
        return App.Companion.getContext().getString(resId);
    }
}
