/*
 * Reads a named field's value from an object by reflection, including non-public fields. It
 * returns null when the field is not found or the read fails.
 */
package com.braredex.norbeza.utils;

import java.lang.reflect.Field;

/**
 * 反射读取对象的成员属性值（包括非public修饰的字段）
 */

public class FieldAccessor {
    public static Object getFieldValue(Object object, String fieldName) {
        // Only the object's runtime class is searched, so fields declared in a superclass are not
        // found and yield null.
        Class c = object.getClass();
        Object field = null;
        try {
            // 1.在类中获取所有的变量名,如果存在所给的字段，则调用下面的方法
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getName().equals(fieldName)) {
                    Field oh = c.getDeclaredField(fieldName);// 启用和禁用访问安全检查的开关
                    oh.setAccessible(true);// 返回指定对象上此Field表示字段的值
                    field = oh.get(object);
                }
            }
        } catch (Exception e) {
            System.out.println(e.getStackTrace());
        }
        return field;
    }

}
