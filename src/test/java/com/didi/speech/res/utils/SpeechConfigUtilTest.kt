/*
 * Checks SpeechConfigUtil against a reloaded toggle store. allow reports a toggle's switch.
 * getParam returns a param in the default's type, or the default when the param is absent.
 * getParams returns the toggle's params object.
 */
package com.didi.speech.res.utils

import com.didichuxing.apollo.sdk.ApolloSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeechConfigUtilTest {

    @Test
    fun readsSwitchAndParams() {
        ApolloSdk.reload("""{"speech_res": {"allow": true, "params": {"retry": 3, "url": "/res"}}}""")
        assertTrue(SpeechConfigUtil.allow("speech_res"))
        assertFalse(SpeechConfigUtil.allow("speech_other"))
        // The default 0L makes the JSON number come back as a Long.
        assertEquals(3L, SpeechConfigUtil.getParam("speech_res", "retry", 0L))
        assertEquals("/res", SpeechConfigUtil.getParam("speech_res", "url", ""))
        assertEquals(5, SpeechConfigUtil.getParam("speech_res", "missing", 5))

        assertEquals(3, SpeechConfigUtil.getParams("speech_res")!!.getInt("retry"))
        // An unknown toggle or a null name still gives a non-null, empty params object rather than
        // null.
        assertEquals(0, SpeechConfigUtil.getParams("speech_other")!!.length())
        assertEquals(0, SpeechConfigUtil.getParams(null)!!.length())
    }
}
