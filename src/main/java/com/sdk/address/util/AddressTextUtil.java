/*
 * Text helpers for address display. One trims a trailing city marker from a name; the other two
 * wrap regex matches in a foreground color span so that a TextView shows them highlighted. Both
 * highlight methods build a new SpannableString from the input and leave the input string as it
 * was.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressTextUtil {

    /**
     * Drops the last character only when it equals the city string resource and the text is longer
     * than two characters. For a three-character text ending in that resource the result has two
     * characters, while a two-character text is kept whole. Null or empty input gives an empty
     * string.
     */
    public static String trimCitySuffix(Context context, CharSequence trimCityString) {
        if (!TextUtils.isEmpty(trimCityString)) {
            CharSequence lastChar = trimCityString
                    .subSequence(trimCityString.length() - 1, trimCityString.length());
            CharSequence cityChar = context.getResources().getString(R.string.poi_one_address_city);

            if (cityChar.equals(lastChar) && trimCityString.length() > 2) {
                trimCityString = trimCityString.subSequence(0, trimCityString.length() - 1);
            }
            return trimCityString.toString();
        }
        return "";
    }

    /**
     * 确认文本中的某个子文本用什么颜色制定。
     *
     * @param color 高亮文本的颜色
     * @param data  需要高亮显示的文本
     * @param regex 进行正则查找的文本
     * @return 一个可用于TextView中展示的文本
     */
    public static SpannableString highlightMatches(int color, String data, String regex) {
        SpannableString spannableString = new SpannableString(data);
        // The argument is a regular expression, not plain text: a search for "a.c" also colors
        // "abc". Literal input has to be escaped with Pattern.quote before it is passed here.
        Matcher matcher = Pattern.compile(regex).matcher(spannableString);

        while (matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 确认文本中的某个子文本用什么颜色制定。
     *
     * @param color   高亮文本的颜色
     * @param data    需要高亮显示的文本
     * @param regexes 进行正则查找的文本集合
     * @return 一个可用于TextView中展示的文本
     */
    public static SpannableString highlightAllMatches(int color, String data, String... regexes) {
        SpannableString spannableString = new SpannableString(data);
        for (int i = 0; i < regexes.length; i++) {
            // Each pattern is applied on its own to the same string, so spans from different
            // patterns may overlap.
            Matcher matcher = Pattern.compile(regexes[i]).matcher(spannableString);

            while (matcher.find()) {
                final int start = matcher.start();
                final int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;

    }


}
