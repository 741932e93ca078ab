/*
 * Declares one form-encoded POST endpoint whose relative path resolves under the creating
 * Retrofit's base URL, which ServiceRegistry sets to shortLinkBaseUrl.
 */
package com.braredex.norbeza.retrofit;

import com.braredex.norbeza.model.ShareShortLinkResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 链接服务
 */

public interface ShortLinkApi {

    @FormUrlEncoded
    @POST("api/shorten")
    Observable<ShareShortLinkResult> shortenUrl(@FieldMap Map<String, String> params);


}
