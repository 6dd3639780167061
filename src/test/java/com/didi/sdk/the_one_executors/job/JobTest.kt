/*
 * Checks that Job and Call run what they wrap through realRun and realCall, whether built from a
 * Kotlin lambda or from a Runnable or Callable. Also checks that getFieldSafe reads a declared
 * field by reflection, or gives null.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.getFieldSafe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class JobTest {
    class Holder(private val secret: String) {
        @JvmField
        val open = "o"
    }

    @Test
    fun jobAndCallRunWhatTheyWrap() {
        var runs = 0
        Job { runs++ }.realRun()
        Job(Runnable { runs += 10 }).realRun()
        // 1 from the lambda plus 10 from the Runnable shows each wrapped body ran exactly once.
        assertEquals(11, runs)
        assertEquals("lambda", Call { "lambda" }.realCall())
        assertEquals(7, Call(Callable { 7 }).realCall())
    }

    @Test
    fun getFieldSafeReadsDeclaredFieldsOrGivesNull() {
        val holder = Holder("s")
        assertEquals("o", getFieldSafe(holder, "open"))
        assertEquals("s", getFieldSafe(holder, "secret", isPrivate = true))
        // Without isPrivate, the private field reads as null, just like a field that does not
        // exist.
        assertNull(getFieldSafe(holder, "secret"))
        assertNull(getFieldSafe(holder, "missing"))
    }
}
