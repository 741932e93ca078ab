// Stand-in for the resource class of the Weex library (com.taobao.weex.R): a library's ids are the
// app's merged ids, so each one here is the app's id of the same name.
package com.taobao.weex;

public final class R {
    public static final class id {
        public static final int title = com.braredex.norbeza.R.id.title;
    }
}
