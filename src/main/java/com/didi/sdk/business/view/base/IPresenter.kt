/*
 * A generic presenter base with a lateinit view and empty page lifecycle hooks that subclasses
 * override.
 */
package com.didi.sdk.business.view.base

import android.content.Context
import android.os.Bundle

/**
 * The base of a page component's presenter: it holds the component's view ([mView], handed in with
 * [attachView] before the page is created) and follows the page's life.
 */
abstract class IPresenter<V : Any>(@Suppress("UNUSED_PARAMETER") context: Context) {

    /**
     * Reading mView before attachView throws UninitializedPropertyAccessException.
     */
    protected lateinit var mView: V

    fun attachView(view: V) {
        // A second call replaces the view.
        mView = view
    }

    open fun onCreatePage(bundle: Bundle?) {
    }

    open fun onDestroyPage() {
    }
}
