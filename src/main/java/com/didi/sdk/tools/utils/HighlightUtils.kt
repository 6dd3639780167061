/*
 * Builds styled text by scanning the rest of the string for brace pairs from left to right.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Server texts mark the parts to stand out with braces: "up to {30%} more" shows "up to 30% more". */
object HighlightUtils {
    /**
     * The text without its braces, each braced part in [color] at [sizeDp] dp, bold if [bold]; an
     * unclosed brace stays as it is.
     */
    @JvmStatic
    fun highlight(text: String?, sizeDp: Int, color: Int, bold: Boolean): CharSequence {
        val out = SpannableStringBuilder()
        var rest = text.orEmpty()
        while (true) {
            val open = rest.indexOf('{')
            // A closing brace is searched for only after the opening one, so a '}' before any '{'
            // stays as plain text.
            val close = if (open < 0) -1 else rest.indexOf('}', open + 1)
            // When no complete pair is left, the rest, braces included, is appended unstyled and
            // the loop ends. For example, "a {b} c {d" gives "a b c {d", with only b styled.
            if (close < 0) return out.append(rest)
            out.append(rest, 0, open)
            val start = out.length
            // Braces don't nest: the first '}' closes the pair, so "{a{b}c}" styles "a{b" and
            // leaves "c}" plain.
            out.append(rest, open + 1, close)
            val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            out.setSpan(ForegroundColorSpan(color), start, out.length, flags)
            // true makes the size density-independent pixels, scaled by the display density.
            out.setSpan(AbsoluteSizeSpan(sizeDp, true), start, out.length, flags)
            if (bold) out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, flags)
            rest = rest.substring(close + 1)
        }
    }
}
