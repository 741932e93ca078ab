/*
 * Loads an image into an ImageView with the shared Universal Image Loader, taking a local file
 * when one exists and the URL otherwise.
 */
package com.jalnenor.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.utils.ImageloaderUtil;

import java.io.File;

public class PhotoUtils {
	
	public static void displayImageCacheElseNetwork(ImageView iv, String localPath, String url){
		ImageLoader imageLoader= ImageLoader.getInstance();
		// A null path or a missing file falls through to the URL branch.
		if(localPath != null && new File(localPath).exists()){
			imageLoader.displayImage("file://" + localPath, iv, ImageloaderUtil.options_normal);
		}else{
			imageLoader.displayImage(url, iv, ImageloaderUtil.options_normal);
		}
		
	}

}
