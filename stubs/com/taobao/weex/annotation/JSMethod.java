// Stand-in for the older Weex package name com.taobao.weex.annotation.JSMethod: marks a module or
// component method a page may call (the stand-in bridge accepts this and the org.apache one).
package com.taobao.weex.annotation;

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
