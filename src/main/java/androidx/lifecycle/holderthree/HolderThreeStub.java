/*
 * Holds only a final, memberless class that outside code cannot instantiate or subclass.
 */
package androidx.lifecycle.holderthree;

public final class HolderThreeStub {
    private HolderThreeStub() {} }
