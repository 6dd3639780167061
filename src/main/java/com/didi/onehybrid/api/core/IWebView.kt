package com.didi.onehybrid.api.core

/**
 * A WebView of the hybrid container, as an IWebViewFactory creates it.
 */
interface IWebView
