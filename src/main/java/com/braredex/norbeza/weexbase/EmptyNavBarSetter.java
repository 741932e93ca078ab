/*
 * Implements Weex's IActivityNavBarSetter with each method returning false and doing nothing else,
 * so requests to change nav-bar items or the title, and push and pop requests, are all declined.
 * It holds no mutable state.
 */
package com.braredex.norbeza.weexbase;

import org.apache.weex.appfram.navigator.IActivityNavBarSetter;

public class EmptyNavBarSetter implements IActivityNavBarSetter {
    public static final String WEEX_CATEGORY = "com.braredex.android.intent.category.weex";

    public EmptyNavBarSetter() {
    }

    /**
     * Returning false reports the request as not handled; each override below does the same.
     */
    @Override
    public boolean setNavBarLeftItem(String style) {
        return false;
    }

    @Override
    public boolean setNavBarRightItem(String style) {
        return false;
    }

    @Override
    public boolean clearNavBarLeftItem(String style) {
        return false;
    }

    @Override
    public boolean clearNavBarRightItem(String style) {
        return false;
    }

    @Override
    public boolean setNavBarMoreItem(String style) {
        return false;
    }

    @Override
    public boolean clearNavBarMoreItem(String style) {
        return false;
    }

    @Override
    public boolean setNavBarTitle(String style) {
        return false;
    }

    @Override
    public boolean push(String jsBundleUrl) {
        return false;
    }

    @Override
    public boolean pop(String options) {
        return false;
    }
}
