/*
 * Declares the single factory call that turns an Android Context into an IWebView for callers.
 */
package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

interface IWebViewFactory {

    /**
     * 创建一个具体的WebView
     */
    fun createWebView(context: Context): IWebView
}
