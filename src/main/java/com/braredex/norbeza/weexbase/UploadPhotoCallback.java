/*
 * After the storage check succeeds, builds an intent for DisPhotoActivity that carries the JS
 * callback id and the Weex instance id, then shows a dialog offering camera or album. Each button
 * requests its own permission, and the matching permission callback sets the intent type and
 * starts it. A failed storage check does nothing here.
 */
package com.braredex.norbeza.weexbase;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenberix.com_hjq_permissions.XXPermissions;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.DisPhotoActivity;
import com.braredex.norbeza.utils.PermissionDialogs;
import com.braredex.norbeza.utils.StringUtils2;

import org.apache.weex.bridge.SimpleJSCallback;

class UploadPhotoCallback implements PermissionDialogs.StorageCallback {
	final WeexEventModule module;
	final String json;
	final BaseActivity activity;
	final SimpleJSCallback callback;

	UploadPhotoCallback(WeexEventModule module, BaseActivity activity, SimpleJSCallback callback, String json) {
		this.module = module;
		this.activity = activity;
		this.callback = callback;
		this.json = json;
	}

	@Override
	public void success() {
		Intent intent = new Intent(activity, DisPhotoActivity.class);
		// Ids of the JS callback and the Weex instance go with the intent so the started screen
		// knows which callback and instance the request came from.
		intent.putExtra("callBackId", callback.getCallbackId());
		intent.putExtra("instanceId", module.mWXSDKInstance.getInstanceId());
		// A blank json is left out completely, so the receiver finds no "json" extra rather than
		// an empty one.
		if (!StringUtils2.isBlankString(json)) {
			intent.putExtra("json", json);
		}

		// Positive button is the camera path, negative button the album path; both share the same
		// intent object.
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle(R.string.str_upload_photo)
				.setPositiveButton(R.string.str_take_photo, new TakePhotoClickListener(this, intent))
				.setNegativeButton(activity.getString(R.string.str_album), (di, i) -> requestAlbumPermission(activity, intent, di, i))
				.create();
		// The dialog can be dismissed by touching outside or pressing back, in which case no
		// permission is requested.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.show();
	}

	@Override
	public void fail() {

	}

	/**
	 * Requests READ_MEDIA_IMAGES and closes the dialog at once, as the camera button does.
	 */
	private void requestAlbumPermission(BaseActivity activity, Intent intent, DialogInterface di, int i) {
		XXPermissions.with(activity).permission(Manifest.permission.READ_MEDIA_IMAGES)
				.request(new PhotoPermissionCallback(this, activity, intent));
		di.dismiss();
	}
}
