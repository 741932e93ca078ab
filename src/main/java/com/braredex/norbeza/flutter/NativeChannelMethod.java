/*
 * Names the native channel methods; each constant holds its method string in eventName, and two of
 * those strings equal BottomBarVisibility's event names.
 */
package com.braredex.norbeza.flutter;

public enum NativeChannelMethod {
    HideAppBottomBar("hideAppBottomBar"),
    ShowAppBottomBar("showAppBottomBar"),
    pushWeex("pushWeex"),
    pushNative("pushNative"),
    dismiss("dismiss"),
    openNative("openNative");
    NativeChannelMethod(String value) {
        this.eventName = value;
    }

    public final String eventName;
}
