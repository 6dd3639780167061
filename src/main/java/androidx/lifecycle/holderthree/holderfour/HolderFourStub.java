/*
 * Holds only an empty final class with a private, sole constructor.
 */
package androidx.lifecycle.holderthree.holderfour;

public final class HolderFourStub {
    private HolderFourStub() {} }
