/*
 * Marks methods with an int value, and runtime retention keeps that value readable through
 * reflection while the app runs.
 */
package com.braredex.norbeza.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {

    int value();
}
