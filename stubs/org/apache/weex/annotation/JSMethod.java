// Stand-in for Apache Weex's org.apache.weex.annotation.JSMethod: marks a module/component method a page may call.
package org.apache.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    /** Name the page calls; the Java method name when empty. */
    String alias() default "";

    boolean uiThread() default true;
}
