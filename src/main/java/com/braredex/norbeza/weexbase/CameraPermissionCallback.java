package com.braredex.norbeza.weexbase;

import android.Manifest;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.zenberix.com_hjq_permissions.OnPermissionCallback;
import com.zenberix.com_hjq_permissions.XXPermissions;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

import java.util.List;

class CameraPermissionCallback implements OnPermissionCallback {
	/**
	 * Source of the intent and, through its uploadCallback, of the activity and module used below.
	 */
	final TakePhotoClickListener clickListener;

	CameraPermissionCallback(TakePhotoClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
		// A partial grant stops here with the toast and starts nothing.
		if (!allGranted) {
			ToastUtils.showShort(clickListener.uploadCallback.activity.getString(R.string.open_camera_permission));
			return;
		}


		if (XXPermissions.isGranted(clickListener.uploadCallback.activity, Manifest.permission.CAMERA)) {
			// "take_photo" sets this path apart from the album path, which uses "look_photo" on
			// the same kind of intent.
			clickListener.intent.setType("take_photo");
			clickListener.uploadCallback.activity.startActivity(clickListener.intent);
			((BaseActivity) clickListener.uploadCallback.module.getBindContext()).showDialog();
		} else {
			ToastUtils.showShort(clickListener.uploadCallback.activity.getString(R.string.open_camera_permission));
		}
	}

	@Override
	public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
		// Covers both a plain refusal and doNotAskAgain; neither case leads anywhere else.
		ToastUtils.showShort(clickListener.uploadCallback.activity.getString(R.string.open_camera_permission));
	}
}
