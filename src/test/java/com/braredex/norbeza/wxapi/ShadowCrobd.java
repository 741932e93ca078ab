package com.braredex.norbeza.wxapi;

import com.braredex.norbeza.Crobd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the app's native "songsdk" library behind Crobd, which cannot load on the
 * test JVM: no library is loaded and the WeChat app id is a placeholder.
 */
@Implements(Crobd.class)
public class ShadowCrobd {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getM() {
        return "wx-test-app-id";
    }
}
