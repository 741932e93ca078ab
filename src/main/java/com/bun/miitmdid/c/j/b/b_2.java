/*
 * Keeps its state in static fields and does all its work in native methods; its only Java code is
 * the private constructor and the creation of the object in h. The HandlerThread, Handler and
 * three c_2 fields start null like the other references, and b starts false.
 */
package com.bun.miitmdid.c.j.b;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Keep;

@Keep
public class b_2 {
    @Keep 
    private static Context a;
    
    @Keep 
    private static boolean b;
    
    @Keep 
    private static b_2 c;
    
    @Keep 
    private static a_2 d;
    
    @Keep 
    private static c_2 e;
    
    @Keep 
    private static c_2 f;
    
    @Keep 
    private static c_2 g;
    
    @Keep 
    private static HandlerThread i;
    
    @Keep 
    private static Handler j;
    
    @Keep 
    private static String k;
    
    @Keep 
    private static String l;
    
    @Keep 
    private static String m;
    
    @Keep 
    private static String n;
    
    /**
     * The one field given a non-default value when the class is loaded.
     */
    @Keep 
    private static Object h = new Object();

    /**
     * Private and empty, so no other class can create an instance; a(Context) is the public static
     * method whose result type is b_2.
     */
    @Keep
    private b_2() {
    }

    @Keep 
    public static native b_2 a(Context context);
    
    @Keep 
    public static native String a(String key, String defaultValue);

    @Keep 
    private static native void a(Context context, int code, String value);
    
    @Keep 
    private native void b(int code, String value);

    @Keep
    static native a_2 access$21600();

    @Keep
    static native String access$21700(String key);

    @Keep
    static native Object access$21800();
    
    @Keep 
    public static native void e();
    
    @Keep 
    private static native void f();
    
    @Keep 
    public native String a();
    
    @Keep 
    public native String a(String key);
    
    @Keep 
    public native void a(int code, String value);
    
    @Keep 
    public native String b(String key);
    
    @Keep 
    public native boolean b();
}
