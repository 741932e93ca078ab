/*
 * Subclasses FileProvider without changes, so it shares files by the androidx base class's rules.
 */
package com.braredex.norbeza.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
