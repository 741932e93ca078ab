/*
 * Retrofit interface whose calls each return an RxJava Observable that performs the request when
 * subscribed. The three Contacts endpoints are form-encoded POSTs. The field map becomes the body,
 * and each carries an urlname header set to RetrofitApi.DIS_RENT. executeGet and executePost take
 * a full URL instead of a path relative to the base.
 */
package com.braredex.norbeza.retrofit;

import com.braredex.norbeza.model.ContactFriendsResult;
import com.braredex.norbeza.model.RecomendFriendsResult;
import com.braredex.norbeza.model.bean.Data;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface VelneniaApiService {


    //热门端获取联系人
    @FormUrlEncoded
    @POST("buser/api/Contacts/getList")
    @Headers("urlname:" + RetrofitApi.DIS_RENT)
    Observable<ContactFriendsResult> getList(@FieldMap Map<String, String> map);


    //热门端获取推荐好友

    @FormUrlEncoded
    @POST("buser/api/Contacts/discoverFriend")
    @Headers("urlname:" + RetrofitApi.DIS_RENT)
    Observable<RecomendFriendsResult> discoverFriend(@FieldMap Map<String, String> map);

    //共用接口
    @GET
    Observable<ResponseBody> executeGet(@Url String url, @QueryMap Map<String, String> maps);

    //上传错误日志
    @FormUrlEncoded
    @POST("buser/api/Contacts/uploadErrorLog")
    @Headers("urlname:" + RetrofitApi.DIS_RENT)
    Observable<Data> uploadErrorLog(@FieldMap Map<String, String> fields);

    /**
     * 使用@Url替代。使用的时候，url字符串全部由外部传入。
     * 这种适合传参数有差异的非统一前缀地址
     * 同时不应该在@Url中使用?{value}或&{value},将参数写到fields中即可
     *
     * @param url
     * @param fields
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> executePost(@Url String url, @FieldMap Map<String, String> fields);

}
