/*
 * Handles the result of the READ_MEDIA_IMAGES request made from the album button. On a full grant
 * confirmed by a recheck it sets the intent type to "look_photo", starts it and shows a dialog on
 * the module's bound context; a partial grant, failed recheck or denial shows only the
 * no-photos-permission toast.
 */
package com.braredex.norbeza.weexbase;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.zenberix.com_hjq_permissions.OnPermissionCallback;
import com.zenberix.com_hjq_permissions.XXPermissions;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

import java.util.List;

class PhotoPermissionCallback implements OnPermissionCallback {
	/**
	 * Gives access to the module whose bound context must be a BaseActivity for the cast below.
	 */
	final UploadPhotoCallback uploadCallback;
	final BaseActivity activity;
	final Intent intent;

	PhotoPermissionCallback(UploadPhotoCallback uploadCallback, BaseActivity activity, Intent intent) {
		this.uploadCallback = uploadCallback;
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
		if (!allGranted) {
			ToastUtils.showShort(activity.getString(R.string.no_photos_permission));
			return;
		}

		// Rechecks the single permission after the full grant before starting anything.
		if (XXPermissions.isGranted(activity, Manifest.permission.READ_MEDIA_IMAGES)) {
			intent.setType("look_photo");
			activity.startActivity(intent);
			((BaseActivity) uploadCallback.module.getBindContext()).showDialog();
		} else {
			ToastUtils.showShort(activity.getString(R.string.no_photos_permission));
		}
	}

	@Override
	public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
		// Denial, including doNotAskAgain, just shows the toast.
		ToastUtils.showShort(activity.getString(R.string.no_photos_permission));
	}
}
