/*
 * Fetches polyline data for a house and school pair and hands it to a caller's callback. A
 * progress dialog on the calling activity is shown before the request and dismissed when a
 * response arrives. The request runs on the io scheduler and the result is delivered on the main
 * thread.
 */
package com.braredex.norbeza.https;

import android.content.Context;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.model.MapPolyResult;
import com.braredex.norbeza.retrofit.ResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MapPolyRequest {
    public static void requestMapPoly(Context context, String houseId, String schoolId, final MapPolyCallback callback) {

        // The context must be a BaseActivity; any other Context fails this cast before anything is
        // sent.
        final BaseActivity activity = (BaseActivity) context;

        activity.showDialog();

        Map<String, String> map = new HashMap<>(10);
        map.put("house_id", houseId);
        map.put("school_id", schoolId);

        RxErrorHandler mRxErrorHandler = RxErrorHandler
                .builder()
                .with(activity)
                .responseErrorListener(new ResponseErrorListener() {
                    // This override only delegates to the default listener, and cancelDialog is
                    // not called on this path.
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);

                    }
                })
                .build();

        ServiceRegistry serviceRegistry = new ServiceRegistry();
        ServiceRegistry.baseApi
                .getPolylineInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<MapPolyResult>(mRxErrorHandler) {
                    @Override
                    public void onNext(MapPolyResult mapPolyResult) {
                        activity.cancelDialog();
                        // The callback fires only for error_code 0 with non-null data. Every other
                        // response still closes the dialog but calls nothing, so the caller
                        // receives no signal.
                        if (mapPolyResult.error_code == 0) {
                            if (mapPolyResult.data != null) {
                                callback.onPolyReceived(mapPolyResult.data);
                            }
                        }
                    }
                });
    }

    /**
     * Receives only the data part of a successful MapPolyResult, on the main thread.
     */
    public interface MapPolyCallback {
        void onPolyReceived(MapPolyResult.DataBean data);
    }
}
