/*
 * Positive-button handler of the upload dialog: it asks for camera permission, hands itself to
 * CameraPermissionCallback, which reads its intent and uploadCallback, and closes the dialog.
 */
package com.braredex.norbeza.weexbase;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenberix.com_hjq_permissions.XXPermissions;

class TakePhotoClickListener implements DialogInterface.OnClickListener {
	final UploadPhotoCallback uploadCallback;
	final Intent intent;

	TakePhotoClickListener(UploadPhotoCallback uploadCallback, Intent intent) {
		this.uploadCallback = uploadCallback;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		XXPermissions.with(uploadCallback.activity).permission(Manifest.permission.CAMERA)
				.request(new CameraPermissionCallback(this));
		// The dialog is dismissed right after the request is made, without waiting for the
		// permission result.
		dialog.dismiss();
	}
}
