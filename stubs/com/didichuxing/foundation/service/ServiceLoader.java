/* Stand-in for the foundation SDK's older service loader: the same lookup as
 * com.didichuxing.foundation.spi.ServiceLoader, under its older package. */
package com.didichuxing.foundation.service;

public final class ServiceLoader {

    private ServiceLoader() {
    }

    public static <S> com.didichuxing.foundation.spi.ServiceLoader<S> load(Class<S> type) {
        return com.didichuxing.foundation.spi.ServiceLoader.load(type);
    }
}
