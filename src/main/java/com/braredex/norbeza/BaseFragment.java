/*
 * Base for the app's fragments: on attach it fills the shared fields (activity, application
 * context, ZZApplication, Gson, a loading dialog) and registers with the default EventBus, and on
 * detach it cancels the request queue tagged with its class name and unregisters. Subclasses
 * implement firstRequest, which CheckFirstRequest reaches only when the network is connected. The
 * FIRST, REFRESH and MORE types decide whether the zzFrameLayout state frame switches to loading,
 * blank, data or network-error views. Permission requests end in permissionSuccess or
 * permissionFail, and compose moves Rx chains to the io scheduler with results on the main thread,
 * bound to the fragment lifecycle.
 */
package com.braredex.norbeza;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.braredex.norbeza.dialog.LoadingDialog;
import com.braredex.norbeza.events.EventBusIp;
import com.braredex.norbeza.events.IEvent;
import app.event.BaseEvent;
import com.braredex.norbeza.utils.NetUtil;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseFragment extends RxFragment implements
        EventBusIp {

    /**
     * Set in onAttach together with the fields below it; they are null before that, so subclasses
     * cannot use them in a constructor.
     */
    public Activity mActivity;

    public LayoutInflater mInflater;
    public Context mContext;
    /**
     * Both names hold the same ZZApplication instance.
     */
    public ZZApplication mApp, mApplication;
    public Resources mResources;

    /**
     * Only FIRST changes the state frame to loading, blank or net error; the other types leave
     * those views alone, and in showData they switch it to the data view.
     */
    public static final int FIRST = 0;// 第一次加载
    public static final int REFRESH = 1;// 刷新
    public static final int MORE = 2;// 加载更多

    public TextView title;

    public Gson mGson;

    /**
     * Class name of the concrete fragment; onDetach cancels the ZZApplication request queue under
     * this tag, so only requests queued with it are cancelled.
     */
    public String tagName;

    public EventBus mEventBus;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onAttach(Context context) {
        // Registration here is paired with unregister in onDetach, so events reach the fragment
        // only while it is attached.
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        mActivity = getActivity();
        // mContext is the application context, and it is what the network checks and the
        // zzFrameLayout lookups use.
        mContext = mActivity.getApplicationContext();
        mApplication = mApp = (ZZApplication) getActivity().getApplication();
        mInflater = LayoutInflater.from(getActivity()
                .getApplicationContext());
        mResources = getResources();
        mGson = new Gson();
        tagName = this.getClass().getName();
        // The dialog is built once per attach; back dismisses it, a touch outside does not.
        progressDialog = new LoadingDialog(mActivity);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mApp.cancelRequestQueue(tagName);
        mEventBus.unregister(this);
    }
    
    /**
     * Empty handlers for each EventBus delivery mode; subclasses override the ones they need, and
     * EventBus picks the method by its name and parameter type.
     */
    @Override
    public void onEventMainThread(IEvent event) {
        
    }
    
    /** Hook for fragments that handle every BaseEvent. */
    public void onEventMainThread(BaseEvent event) {

    }

    @Override
    public void onEventBackgroundThread(IEvent event) {
        
    }
    
    @Override
    public void onEventAsync(IEvent event) {
        
    }

    @Override
    public void onEvent(IEvent event) {
        
    }

    public LoadingDialog progressDialog;
    
    /**
     * 显示dialog窗体
     */
    public void showDialog() {
        // Dismissing first means repeated calls leave a single dialog; a show that throws is only
        // logged.
        try {
            cancelDialog();
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelDialog() {
        try {
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Dismissing on stop keeps the dialog from staying up while the fragment is not visible.
        cancelDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Searches the whole activity hierarchy, not only this fragment's view, so ids must be unique
     * across the activity; it needs onAttach to have set mActivity.
     */
    public View findViewById(int id) {
        return mActivity.findViewById(id);
    }

    /**
     * Implemented by each fragment to load its data; type is FIRST, REFRESH or MORE.
     */
    public abstract void firstRequest(int type);

    /**
     * When offline nothing happens: no request is made and the state frame is not changed.
     */
    public void CheckFirstRequest(int type) {
        if (NetUtil.isNetworkConnected(mContext)) {
            firstRequest(type);
        }
    }

    /** For fragments with their own state frame: loading on FIRST, then the request or the network error. */
    public void CheckFirstRequest(int type, ZZFrameLayout zff) {
        if (zff != null && type == FIRST) {
            zff.showLoading();
        }
        if (NetUtil.isNetworkConnected(mContext)) {
            firstRequest(type);
        } else {
            showNetError(type, zff);
        }
    }
    
     /**
     * 在io线程订阅、主线程观察，并绑定生命周期
     */
    public <T> ObservableTransformer<T, T> compose(final LifecycleTransformer<T> lifecycle) {
        // Order matters: subscribeOn moves the upstream work to the io scheduler, observeOn
        // delivers items on the main thread, and the lifecycle transformer comes last so it ends
        // the stream at the bound lifecycle event.
        return new ObservableTransformer<T, T>() {
                    @Override
                    public ObservableSource<T> apply(Observable<T> observable) {
                        return observable.subscribeOn(Schedulers.io())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                   @Override public void accept(Disposable disposable) {
                                   }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(lifecycle);
                    }
                };
    }
     
    public void showData(int type) {
        showData(type, "");
    }

    public ZZFrameLayout mZZFrameLayout;

    public void showData(int type, String message) {
        // The frame is found in the activity by the resource name zzFrameLayout and cached; if the
        // layout lacks it, the field stays null and the lookup is tried again on the next call.
        if (mZZFrameLayout == null)
            mZZFrameLayout = ((ZZFrameLayout) findViewById(mContext
                    .getResources().getIdentifier("zzFrameLayout", "id",
                            mContext.getPackageName())));
        showData(type, message, mZZFrameLayout);
    }

    public void showData(int type, ZZFrameLayout zff) {
        showData(type, "", zff);
    }

    public void showData(int type, String message, ZZFrameLayout zff) {
        if (zff != null) {
            // A null frame is ignored; FIRST shows the blank view with the message, and every
            // other type shows the data view.
            if (type == FIRST) {
                zff.showBlankView(message);
            } else {
                zff.showDataView();
            }
        }
    }

    /**
     * Created when the fragment is constructed, so it posts to the looper of that thread.
     */
    public Handler handler = new Handler();

    /**
     * Same request code and permission list as BaseActivity, read once when this class loads.
     */
    public static int REQUEST_CODE_CAMERA_PERMISSION = BaseActivity.REQUEST_CODE_CAMERA_PERMISSION;
    public static String[] CAMERA_PERMISSIONS = BaseActivity.CAMERA_PERMISSIONS;

    /** As in BaseActivity: if all are granted permissionSuccess runs at once, else the missing ones are asked for. */
    public void requestPermission(String[] permissions, int requestCode) {
        // Example: for camera and storage with camera already granted, only storage is asked for,
        // and the answer arrives in onRequestPermissionsResult with the same requestCode.
        List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionSuccess(requestCode);
        } else {
            requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single refusal calls permissionFail once and stops; if grantResults is empty, as when
        // the request is interrupted, the loop does nothing and permissionSuccess runs.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionFail(requestCode);
                return;
            }
        }
        permissionSuccess(requestCode);
    }

    /** Hooks for the fragments that ask for permissions. */
    public void permissionSuccess(int requestCode) {
    }

    public void permissionFail(int requestCode) {
    }

    /** As in BaseActivity: only FIRST shows the loading view of the zzFrameLayout. */
    public void showLoading(int type) {
        if (mZZFrameLayout == null)
            mZZFrameLayout = ((ZZFrameLayout) findViewById(mContext
                    .getResources().getIdentifier("zzFrameLayout", "id",
                            mContext.getPackageName())));
        if (mZZFrameLayout != null && type == FIRST) {
            mZZFrameLayout.showLoading();
        }
    }

    public void showNetError(int type) {
        // Same lazy lookup and caching of zzFrameLayout as in showData.
        if (mZZFrameLayout == null)
            mZZFrameLayout = ((ZZFrameLayout) findViewById(mContext
                    .getResources().getIdentifier("zzFrameLayout", "id",
                            mContext.getPackageName())));
        showNetError(type, mZZFrameLayout);
    }

    /** As in BaseActivity: only FIRST shows the error view, after 200 ms; its reload button reruns CheckFirstRequest(FIRST). */
    public void showNetError(final int type, final ZZFrameLayout zff) {
        if (zff != null && type == FIRST) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    zff.showNetError();
                    // The reload button is looked up inside the frame each time the error view is
                    // shown; its listener calls the one-argument CheckFirstRequest, so a retry
                    // shows no loading view and does nothing while still offline.
                    View reload = zff.findViewById(R.id.reload_btn);
                    if (reload != null) {
                        reload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CheckFirstRequest(FIRST);
                            }
                        });
                    }
                }
            }, 200);
        }
    }
    
    /**
     * Any exception from StringUtils.isEquals counts as not equal.
     */
    public boolean isEquals(String actual, String expected) {
        try {
            return StringUtils.isEquals(actual, expected);
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Null arrays and null entries are skipped, so views that were never inflated can be passed.
     */
    public void gone(final View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null)
                    view.setVisibility(View.GONE);
            }
        }
    }

    public void visible(final View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null)
                    view.setVisibility(View.VISIBLE);
            }
        }
    }

}
