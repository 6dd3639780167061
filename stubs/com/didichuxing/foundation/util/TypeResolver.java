/* Stand-in for the foundation SDK's type resolver: reads the type argument of a type token, an
 * instance of an anonymous subclass of a generic class (new MessageBodyType<Body>() {}). */
package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeResolver {

    private TypeResolver() {
    }

    public static Type resolve(Object token) {
        Type superType = token.getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("no type argument on " + token.getClass());
        }
        return ((ParameterizedType) superType).getActualTypeArguments()[0];
    }
}
