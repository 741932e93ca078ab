/*
 * FileProvider subclass that adds no behaviour of its own.
 */
package com.braredex.norbeza.appupdate;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
