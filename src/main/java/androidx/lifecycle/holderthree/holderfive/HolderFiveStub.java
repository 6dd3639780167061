/*
 * Declares an empty final class whose private constructor leaves no public way to create it.
 */
package androidx.lifecycle.holderthree.holderfive;

public final class HolderFiveStub {
    private HolderFiveStub() {} }
