// Stand-in for the older Weex package name com.taobao.weex.ui.component.WXComponentProp: marks the
// setter of a component attribute (the stand-in accepts this and the org.apache one).
package com.taobao.weex.ui.component;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WXComponentProp {
    String name();
}
