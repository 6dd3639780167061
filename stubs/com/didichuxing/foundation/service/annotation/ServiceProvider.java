/* Stand-in for the foundation SDK's older annotation: marks a service type that
 * com.didichuxing.foundation.service.ServiceLoader finds an implementation of. */
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
}
