/*
 * Declares Retrofit endpoints for IM conversations, IM user info and a pay call, plus one POST
 * whose address the caller supplies; each returns an RxJava Observable of the decoded reply.
 */
package com.braredex.norbeza.retrofit;

import com.braredex.norbeza.model.ImUserInforResult;
import com.braredex.pickup.result.ConversationInfoResult;
import com.braredex.pickup.result.Response;
import com.braredex.pickup.result.StatusInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * IM 会话相关接口
 */
public interface ImApiService {

    /**
     * 请求客服会话
     */
    @GET("ImConversation/reuqestServiceConversation")
    Observable<StatusInfo> requestServiceConversation(@QueryMap Map<String, String> parameter);


    @FormUrlEncoded
    @POST("")
    Observable<Object> postUrl(@Url String url, @FieldMap Map<String, String> parameter);

    @FormUrlEncoded
    @POST("pay")
    Observable<Response> pay(@FieldMap Map<String, String> parameter);


    @GET("ImConversation/info")
    Observable<ConversationInfoResult> getConversationInfo(@QueryMap Map<String, String> parameter);

    /**
     * 获取 IM 用户信息
     */
    @GET("ImConversation/m")
    Observable<ImUserInforResult> getImUserInfo(@QueryMap Map<String, String> parameter);

}
