/*
 * Declares two form-encoded POST endpoints that use absolute URLs on two different hosts. Retrofit
 * therefore ignores the base URL for both, and callers choose the host by choosing the method.
 */
package com.braredex.norbeza.retrofit;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 埋点日志接口类
 */

public interface TrackLogApi {

    @FormUrlEncoded
    @POST("https://testtrack.rentapp.example/track/log")
    Observable<Object> logTestTrackEvent(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("https://track.rentapp.example/track/log")
    Observable<Object> logTrackEvent(@FieldMap Map<String, String> params);

}
