/*
 * Gives route model objects a sequence number and a name, leaves reading and writing the stream to
 * subclasses, and bases equality and hashing on those two fields.
 */
package com.didi.hawiinav.route.segment;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Base of the route model objects that are read from and written to route data.
 */
public abstract class RouteBase {
    public int sequence;
    public String name = "";

    public abstract void readFields(DataInputStream in) throws Exception;

    public abstract void writeFields(DataOutputStream out) throws Exception;

    /** Objects of the same class with the same sequence and name. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means a subclass never equals its parent or a sibling
        // class, even with the same sequence and name.
        if (o == null || o.getClass() != getClass()) return false;
        RouteBase other = (RouteBase) o;
        return sequence == other.sequence && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Example: sequence 3 with a null name gives 93. Both fields feed equals and hashCode, so
        // changing either while the object is in a HashSet or is a map key loses it there.
        return 31 * sequence + (name == null ? 0 : name.hashCode());
    }
}
