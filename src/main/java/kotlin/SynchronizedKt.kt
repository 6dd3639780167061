@file:kotlin.jvm.JvmMultifileClass
@file:kotlin.jvm.JvmName("StandardKt")

package kotlin

import kotlin.jvm.internal.unsafe.monitorEnter
import kotlin.jvm.internal.unsafe.monitorExit

/**
 * Executes the given function [block] while holding the monitor of the given object [lock].
 */
@Suppress("NOTHING_TO_INLINE")
@kotlin.internal.InlineOnly
public inline fun <R> synchronized(lock: Any, block: () -> R): R {
    monitorEnter(lock)
    try {
        return block()
    } finally {
        monitorExit(lock)
    }
}
