/*
 * Declares a final class without members; the private constructor prevents outside instantiation
 * and subclassing.
 */
package androidx.lifecycle.holdertwo;

public final class HolderTwoStub {
    private HolderTwoStub() {} }
