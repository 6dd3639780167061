/*
 * Plain mutable holder that pairs a text string with an Android Bitmap, with no logic of its own.
 */
package com.didi.cardscan.scan;

import android.graphics.Bitmap;

public class ScanFrame {
    public String text;
    public Bitmap bitmap;
}
