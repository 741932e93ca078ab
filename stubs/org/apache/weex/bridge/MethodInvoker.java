// Part of the Weex stand-in (org.apache.weex.*): finds a module or component method the way a page
// names it (@JSMethod name or alias; @WXComponentProp name) and calls it with the page's
// arguments, converting them as the bridge would: a String callback id becomes a JSCallback,
// JSON text and maps are converted to the declared parameter type.
package org.apache.weex.bridge;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Unlike Weex's MethodInvoker, which wraps a single method and is called with a receiver and
 * already parsed arguments, this class is a set of static lookups and calls that also convert the
 * page's raw arguments.
 */
public class MethodInvoker {

    /** The public method of the class annotated @JSMethod (either Weex package) that a page calls by this name. */
    public static Method findJSMethod(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            for (Annotation a : m.getAnnotations()) {
                String an = a.annotationType().getName();
                if (an.equals("org.apache.weex.annotation.JSMethod") || an.equals("com.taobao.weex.annotation.JSMethod")) {
                    String alias = stringAttr(a, "alias");
                    String jsName = alias == null || alias.isEmpty() ? m.getName() : alias;
                    if (jsName.equals(name)) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    /** The setter annotated @WXComponentProp(name = ...) for this attribute. */
    public static Method findPropSetter(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            for (Annotation a : m.getAnnotations()) {
                String an = a.annotationType().getName();
                if (an.equals("org.apache.weex.ui.component.WXComponentProp")
                        && name.equals(stringAttr(a, "name")) && m.getParameterTypes().length == 1) {
                    return m;
                }
            }
        }
        return null;
    }

    private static String stringAttr(Annotation a, String attr) {
        try {
            Object v = a.annotationType().getMethod(attr).invoke(a);
            return v == null ? null : v.toString();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Calls the method with the page's arguments; missing arguments are null (or zero/false). */
    public static Object invoke(Object target, Method method, String instanceId, Object... args) {
        Class<?>[] types = method.getParameterTypes();
        Type[] generic = method.getGenericParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object arg = args != null && i < args.length ? args[i] : null;
            values[i] = convert(arg, types[i], generic[i], instanceId);
        }
        try {
            method.setAccessible(true);
            return method.invoke(target, values);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    static Object convert(Object arg, Class<?> type, Type genericType, String instanceId) {
        if (JSCallback.class.isAssignableFrom(type) || type.getName().equals("com.taobao.weex.bridge.JSCallback")) {
            if (arg == null || type.isInstance(arg)) {
                return arg;
            }
            return new com.taobao.weex.bridge.SimpleJSCallback(instanceId, String.valueOf(arg));
        }
        if (arg == null) {
            if (type.isPrimitive()) {
                if (type == boolean.class) return false;
                if (type == char.class) return '\0';
                return JSON.parseObject("0", type);
            }
            return null;
        }
        if (type.isInstance(arg) && !(arg instanceof Map) && !(arg instanceof java.util.List)) {
            return arg;
        }
        if (type == String.class) {
            if (arg instanceof Map || arg instanceof java.util.Collection || arg.getClass().isArray()) {
                return JSON.toJSONString(arg);
            }
            return String.valueOf(arg);
        }
        if (type.isInstance(arg)) {
            return arg;
        }
        String json = arg instanceof String ? quoteIfPlain((String) arg, type) : JSON.toJSONString(arg);
        return JSON.parseObject(json, genericType);
    }

    private static String quoteIfPlain(String s, Class<?> type) {
        String t = s.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            return t;
        }
        return JSON.toJSONString(s);
    }

    /** Calls a page-visible method of a module or component by name. */
    public static Object invokeByName(Object target, String methodName, String instanceId, Object... args) {
        Method m = findJSMethod(target.getClass(), methodName);
        if (m == null) {
            throw new IllegalArgumentException("no @JSMethod " + methodName + " on " + target.getClass().getName());
        }
        return invoke(target, m, instanceId, args);
    }
}
