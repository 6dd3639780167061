/*
 * Checks that InstanceCache creates one instance per class and returns that same instance until
 * remove. It gives null for a class it can't create, such as Integer, which has no no-argument
 * constructor.
 */
package com.kf.universal.base.cache

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class InstanceCacheTest {

    @Test
    fun oneInstancePerClassUntilRemovedAndNullWhenItCannotBeMade() {
        val first = InstanceCache.getInstance(StringBuilder::class.java)
        assertSame(first, InstanceCache.getInstance(StringBuilder::class.java))
        InstanceCache.remove(StringBuilder::class.java)
        assertNotSame(first, InstanceCache.getInstance(StringBuilder::class.java))
        assertNull(InstanceCache.getInstance(Integer::class.java))
    }
}
