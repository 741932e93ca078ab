/*
 * Implements InnerIdSupplier with Java code only for construction: every other method, including
 * the four ID getters, isSupported and shutDown, is native. The three string fields start empty
 * and the boolean starts false. The @Keep marks on the class and each member stop build-time
 * minification from removing them.
 */
package com.bun.miitmdid.c.d;

import android.content.Context;

import androidx.annotation.Keep;

import com.bun.supplier.InnerIdSupplier;
import com.bun.supplier.SupplierListener;

@Keep
public class a_2 implements InnerIdSupplier {
    @Keep 
    private SupplierListener f;
    
    @Keep 
    private boolean e = false;
    
    @Keep 
    private String b = "";
    
    @Keep 
    private String c = "";
    
    @Keep 
    private String d = "";
    
    @Keep 
    private Context a;

    /**
     * Stores the context as given without checking it, so a null context is kept as null.
     */
    @Keep
    public a_2(Context context) {
        this.a = context;
    }

    @Keep
    static native Context access$21600(a_2 supplier);

    @Keep
    static native String access$21700(a_2 supplier, String key);

    @Keep 
    private native void b();

    @Keep
    static native void access$21800(a_2 supplier);
    
    @Override 
    @Keep 
    public native void a(SupplierListener supplierListener);
    
    @Override 
    @Keep 
    public native boolean a();
    
    @Override 
    @Keep 
    public native String getAAID();
    
    @Override 
    @Keep 
    public native String getOAID();
    
    @Override 
    @Keep 
    public native String getUDID();
    
    @Override 
    @Keep 
    public native String getVAID();
    
    @Override 
    @Keep 
    public native boolean isSupported();
    
    @Override 
    @Keep 
    public native void shutDown();
}
