/*
 * An auth request's login type and its script callback; type 7 and 8 are read by UmAuthManager.
 */
package com.braredex.norbeza.umshare;

import org.apache.weex.bridge.JSCallback;

public class UmAuthItem {
    public JSCallback callback;
    public int type;
}
