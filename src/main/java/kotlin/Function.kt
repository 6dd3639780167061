/*
 * Common supertype of every Kotlin function type, covariant in its return type R.
 */
package kotlin

@Suppress("DEPRECATION_ERROR")
public interface Function<out R>
