// Stand-in for yewei02538's HiPermission com.hipermission.HiPermission: asks for several runtime
// permissions at once. Already granted: onFinish at once. Otherwise a dialog shows the title, the
// message and the names of the missing permissions; on "next" the system request runs (through a
// headless fragment that receives the result), each answer is reported, and onFinish follows when
// all are granted, onClose when any is refused or the dialog is closed.
package com.hipermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {

    private static final String FRAGMENT_TAG = "hipermission_request";
    private static final int REQUEST_CODE = 0x4850;

    private final Context context;
    private CharSequence title;
    private CharSequence msg;
    private List<PermissionItem> permissions = new ArrayList<>();
    private int animStyle;
    private int style;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(CharSequence title) {
        this.title = title;
        return this;
    }

    public HiPermission msg(CharSequence msg) {
        this.msg = msg;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> permissions) {
        this.permissions = permissions == null ? new ArrayList<PermissionItem>() : permissions;
        return this;
    }

    /** Window animation style of the explanation dialog. */
    public HiPermission animStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /** Colour style of the library's own dialog; the framework dialog here keeps its default look. */
    public HiPermission style(int style) {
        this.style = style;
        return this;
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        final List<PermissionItem> missing = new ArrayList<>();
        for (PermissionItem item : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && context.checkSelfPermission(item.Permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // Only an Activity can show the dialog here, so any other context gets onClose; the
        // library asks through an activity of its own and takes any Context.
        if (!(context instanceof Activity)) {
            if (callback != null) {
                callback.onClose();
            }
            return;
        }
        final Activity activity = (Activity) context;
        StringBuilder message = new StringBuilder(msg == null ? "" : msg);
        // Only the names go into the message, and the icon of each item is never used, while the
        // library's dialog shows each permission with its icon.
        for (PermissionItem item : missing) {
            message.append("\n• ").append(item.PermissionName);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        request(activity, missing, callback);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onClose();
                        }
                    }
                })
                .setCancelable(false)
                .create();
        if (animStyle != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(animStyle);
        }
        dialog.show();
    }

    @SuppressWarnings("deprecation")
    private static void request(Activity activity, List<PermissionItem> missing, PermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.items = missing;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        activity.getFragmentManager().executePendingTransactions();
        String[] names = new String[missing.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = missing.get(i).Permission;
        }
        fragment.requestPermissions(names, REQUEST_CODE);
    }

    /** Headless fragment that receives the system's answer to the permission request. */
    @SuppressWarnings("deprecation")
    public static class RequestFragment extends Fragment {
        List<PermissionItem> items = new ArrayList<>();
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean allGranted = permissions.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                allGranted &= granted;
                if (callback != null) {
                    if (granted) {
                        callback.onGuarantee(permissions[i], i);
                    } else {
                        callback.onDeny(permissions[i], i);
                    }
                }
            }
            if (callback != null) {
                if (allGranted) {
                    callback.onFinish();
                } else {
                    callback.onClose();
                }
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
