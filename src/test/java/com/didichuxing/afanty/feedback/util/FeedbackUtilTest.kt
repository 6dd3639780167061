/*
 * Checks the feedback helpers. CommonUtil formats byte sizes and doubles, trusts URLs by host, and
 * checks the URL a WebView loaded. JsonConverter keeps only some value types. FeedbackCache places
 * its folder under the application's cache dir, and showToast shows text without being given a
 * context.
 */
package com.didichuxing.afanty.feedback.util

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackUtilTest {
    @Test
    fun formatsSizesAndDoubles() {
        // Below 1024 a size stays in whole bytes. From KB up it has two decimals, so 1536 / 1024
        // gives 1.50KB.
        assertEquals("1000B", CommonUtil.formatSize(1000))
        assertEquals("1.50KB", CommonUtil.formatSize(1536))
        assertEquals("2.00MB", CommonUtil.formatSize(2L * 1024 * 1024))
        assertEquals("3.00GB", CommonUtil.formatSize(3L * 1024 * 1024 * 1024))
        // 2.675 comes out as 2.68, so a half at the third decimal rounds up.
        assertEquals("2.68", CommonUtil.formatDouble(2.675))
    }

    @Test
    fun trustsOnlyListedDomainsAndTheirSubdomains() {
        // A host passes when it equals a listed domain or ends with it after a dot. A subdomain
        // passes, but a host that merely ends in the same letters fails. A string with no scheme
        // is still matched, while a URL with an empty host fails.
        assertTrue(CommonUtil.isTrustedUrl("https://a.cmbchina.com/x"))
        assertTrue(CommonUtil.isTrustedUrl("cmbchina.com/x"))
        assertFalse(CommonUtil.isTrustedUrl("https://xcmbchina.com"))
        assertFalse(CommonUtil.isTrustedUrl("https:///nohost"))
        val webView = WebView(RuntimeEnvironment.getApplication())
        // A null WebView is not valid. Once a URL is loaded, the check applies to that URL.
        assertFalse(CommonUtil.isValidUrl(null))
        webView.loadUrl("https://render.alipay.com/p")
        assertTrue(CommonUtil.isValidUrl(webView))
    }

    @Test
    fun toJsonKeepsSupportedValuesOnly() {
        // Null gives an empty string, not {}.
        assertEquals("", JsonConverter.toJson(null))
        assertEquals("{}", JsonConverter.toJson(emptyMap()))
        // The Boolean entry and the null list item are dropped. Strings, numbers, nested maps and
        // lists are kept, in insertion order.
        val json = JsonConverter.toJson(mapOf("s" to "v", "b" to true, "m" to mapOf("n" to 1), "l" to listOf(1, null, "x")))
        assertEquals("""{"s":"v","m":{"n":1},"l":[1,"x"]}""", json)
    }

    @Test
    fun cacheDirAndToastUseTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        FeedbackCache.init(app)
        assertEquals(File(app.cacheDir, "feedback"), FeedbackCache.getDir())
        // The folder exists as a directory once init and getDir have run.
        assertTrue(FeedbackCache.getDir().isDirectory)
        CommonUtil.showToast("saved")
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
    }
}
