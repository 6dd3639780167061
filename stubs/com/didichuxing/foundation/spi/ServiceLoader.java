/* Stand-in for the foundation SDK's service loader: finds the providers listed, one class name a
 * line, in META-INF/services/<interface name> (src/main/resources), through java.util.ServiceLoader. */
package com.didichuxing.foundation.spi;

import java.util.Iterator;

public final class ServiceLoader<S> implements Iterable<S> {

    private final java.util.ServiceLoader<S> providers;

    private ServiceLoader(Class<S> type) {
        providers = java.util.ServiceLoader.load(type, type.getClassLoader());
    }

    public static <S> ServiceLoader<S> load(Class<S> type) {
        return new ServiceLoader<>(type);
    }

    /** Each listed provider, in the order of the lists, one new instance per loader. */
    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }

    /** The first provider, or null when none is listed. */
    public S get() {
        Iterator<S> it = iterator();
        return it.hasNext() ? it.next() : null;
    }
}
