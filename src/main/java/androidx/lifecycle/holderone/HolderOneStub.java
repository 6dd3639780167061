/*
 * Declares a final class with no members; its private constructor blocks instantiation from
 * outside.
 */
package androidx.lifecycle.holderone;

public final class HolderOneStub {
    private HolderOneStub() {} }
