/*
 * Exposes a fixed set of strings whose values come from native code. The songsdk native library is
 * loaded once, when the class is initialised, and each static method returns a String computed
 * entirely in that library. Callers can read these values only through the methods.
 */
package com.braredex.norbeza;

public class Crobd {
    static {
        // This runs before any native method below can be called. If the library cannot be loaded,
        // the error is raised during class initialisation and none of these methods can be used.
        System.loadLibrary("songsdk");
    }

    public static native String getA();
    public static native String getAA();
    public static native String getB();
    public static native String getBB();
    public static native String getC();
    public static native String getCC();
    public static native String getD();
    public static native String getDD();
    public static native String getE();
    public static native String getEE();
    public static native String getF();
    public static native String getFF();
    public static native String getG();
    public static native String getGG();
    public static native String getH();
    public static native String getHH();
    public static native String getI();
    public static native String getII();
    public static native String getJ();
    public static native String getJJ();
    public static native String getK();
    public static native String getKK();
    public static native String getL();
    public static native String getLL();
    public static native String getM();
    public static native String getMM();
    public static native String getN();
    public static native String getNN();
    public static native String getO();
    public static native String getP();
    public static native String getQ();
    public static native String getR();
    public static native String getS();
    public static native String getT();
    public static native String getU();
    public static native String getV();
    public static native String getW();
    public static native String getX();
    public static native String getY();
    public static native String getZ();
}
