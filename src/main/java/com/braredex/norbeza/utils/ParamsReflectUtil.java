/*
 * Reads a named field's value from an object by reflection, looking only at fields declared on the
 * object's own runtime class, not inherited ones.
 */
package com.braredex.norbeza.utils;

import java.lang.reflect.Field;

/**
 * 通过反射获取Object中某一变量的值
 */
public class ParamsReflectUtil {
    public static Object getFieldValue(Object object, String fieldName) {
        // A null object throws NullPointerException here, outside the try.
        Class<?> mClass = object.getClass();
        Object obj = null;
        try {
            Field[] mField = mClass.getDeclaredFields();
            for (int i = 0; i < mField.length; ++i) {
                String filedName = mField[i].getName();
                if (filedName.equals(fieldName)) {
                    Field field = mClass.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    obj = field.get(object);
                }
            }
        } catch (Exception e) {
            System.out.println(e.getStackTrace());
        }
        return obj;
    }
}
