/*
 * Holds binary size constants, each 1024 times the one before, and the constructor throws so no
 * instance is ever made.
 */
package com.braredex.norbeza.utils;

public class SizeUtils {

    /** 1KB对应的字节 */
    public static final long KB_2_BYTE = 1024L;
    /** 1MB对应的字节 */
    public static final long MB_2_BYTE = 1024L * 1024;
    /** 1GB对应的字节 */
    public static final long GB_2_BYTE = 1024L * 1024 * 1024;


    private SizeUtils() {
        throw new AssertionError();
    }

}
