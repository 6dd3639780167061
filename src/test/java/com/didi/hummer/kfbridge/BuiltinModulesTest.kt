/*
 * Registers the built-in modules into a fresh HummerContext and checks how many there are, the
 * last one registered, and the single bundled script.
 */
package com.didi.hummer.kfbridge

import com.didi.hummer.context.HummerContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuiltinModulesTest {
    @Test
    fun registersTheFourteenModulesAndTheScript() {
        val context = HummerContext()
        BuiltinModules.registerBuiltins(context)
        val names = context.modules.map { it.javaClass.simpleName }
        assertEquals(14, names.toSet().size)
        // A set size of 14 and a list size of 14 together mean no module class is registered
        // twice.
        assertEquals(14, names.size)
        // ConsoleModule is the last module in registration order.
        assertEquals("ConsoleModule", names.last())
        // Exactly one script is registered, under the name hummerx.js.
        assertEquals(mapOf("hummerx.js" to BuiltinModules.builtinScript), context.scripts)
    }
}
