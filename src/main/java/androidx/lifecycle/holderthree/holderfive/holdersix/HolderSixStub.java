/*
 * Defines a memberless final class that cannot be subclassed or instantiated from outside.
 */
package androidx.lifecycle.holderthree.holderfive.holdersix;

public final class HolderSixStub {
    private HolderSixStub() {} }
