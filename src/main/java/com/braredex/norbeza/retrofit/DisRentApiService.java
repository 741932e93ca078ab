/*
 * Declares the Retrofit endpoints for the rental service: each typed method posts form fields,
 * sends query parameters or uploads multipart parts to a path relative to the client's base URL,
 * and returns an RxJava Observable of the parsed model. MoreBaseUrlInterceptor reads and removes
 * the "urlname: rent" header on these methods, then swaps the scheme, host and port. The resolved
 * path is kept, so the host comes from that interceptor while the path prefix still comes from the
 * client's base URL. The two execute methods have no such header and go to whatever address is
 * passed in.
 */
package com.braredex.norbeza.retrofit;

import com.braredex.norbeza.model.AlipayPayResult;
import com.braredex.norbeza.model.AppVersionResult;
import com.braredex.norbeza.model.CreatConversationResult;
import com.braredex.norbeza.model.GetWXCodeUrlResult;
import com.braredex.norbeza.model.ImUserInforResult;
import com.braredex.norbeza.model.NewSysGroupMemberResult;
import com.braredex.norbeza.model.PayPalResult;
import com.braredex.norbeza.model.PraiseResult;
import com.braredex.norbeza.model.RoomMateResult;
import com.braredex.norbeza.model.UnionPayResult;
import com.braredex.norbeza.model.WechatPayResult;
import com.braredex.norbeza.model.bean.Data;
import com.braredex.norbeza.model.bean.ReadMessage;
import com.braredex.norbeza.model.bean.UpdateCertification;
import com.braredex.norbeza.model.bean.UpdatePic;
import com.braredex.norbeza.model.bean.VideoItem;
import com.braredex.norbeza.model.bean.WorkStatus;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface DisRentApiService {
    /**
     * No urlname header, so the given URL keeps its host, and only the headers and src/sourceApp
     * parameters from HeaderInterceptor are added.
     */
    @GET
    Observable<ResponseBody> executeGet(@Url String url,
                                        @QueryMap Map<String, String> maps);

    @POST
    @FormUrlEncoded
    Observable<ResponseBody> executePost(@Url String path,
                                         @FieldMap Map<String, String> maps);

    /**
     * The relative path is first resolved against the Retrofit base URL; only afterwards does
     * MoreBaseUrlInterceptor replace the scheme, host and port, so the base URL's path prefix
     * stays in front of api/core/check_version.
     */
    @POST("api/core/check_version")
    @Headers({"urlname:rent"})
    @FormUrlEncoded
    Observable<AppVersionResult> check_version(@FieldMap Map<String, String> maps);

    @Headers({"urlname:rent"})
    @POST("api/index/praise")
    @FormUrlEncoded
    Observable<PraiseResult> rqPraise(@FieldMap Map<String, String> maps);

    @Headers({"urlname:rent"})
    @POST("api/index/video_detail")
    @FormUrlEncoded
    Observable<VideoItem> rqVideoDetail(@FieldMap Map<String, String> maps);


    @Headers({"urlname:rent"})
    @POST("api/wechat/getwxacode")
    @FormUrlEncoded
    Observable<GetWXCodeUrlResult> getWXCodeUrl(@FieldMap Map<String, String> maps);

    /**
     * Multipart upload: the file and every RequestBody in the map become separate parts;
     * HeaderInterceptor adds no src or sourceApp to this body because it only rewrites a FormBody.
     */
    @Headers("urlname:rent")
    @Multipart
    @POST("api/upload/image")
    Observable<UpdatePic> upLoadPicWithProgress(@Part MultipartBody.Part file,@PartMap()Map<String , RequestBody> maps);

    /**
     * Sends the file part alone, with no extra multipart fields.
     */
    @Headers("urlname:rent")
    @Multipart
    @POST("api/Rent/upload_certification")
    Observable<UpdateCertification> updateCertification(@Part MultipartBody.Part file);

    /**
     * Same path as upLoadPicWithProgress but sent as a form-encoded body, so any image data
     * travels as a form field value rather than as a file part.
     */
    @Headers("urlname:rent")
    @FormUrlEncoded
    @POST("api/upload/image")
    Observable<UpdatePic> updatePic(@FieldMap Map<String, String> maps);

    @Headers("urlname:rent")
    @FormUrlEncoded
    @POST("api/conversation/member_info")
    Observable<WorkStatus> getWorkType(@FieldMap Map<String, String> maps);
    /**
     * 读取消息
     * */
    @Headers("urlname:rent")
    @FormUrlEncoded
    @POST("api/notice/detail")
    Observable<ReadMessage> readMessage(@FieldMap Map<String, String> maps);


    /**
     * 支付宝支付
     * */
    @Headers("urlname:rent")
    @GET("api/pay/pay")
    Observable<AlipayPayResult> getAlipayPayInfo(@QueryMap Map<String, String> maps);

    /**
     * 微信支付
     * */
    @Headers("urlname:rent")
    @GET("api/pay/pay")
    Observable<WechatPayResult> getWechatPayInfo(@QueryMap Map<String, String> maps);

    /**
     * 贝宝支付
     * */
    @Headers("urlname:rent")
    @GET("api/pay/pay")
    Observable<PayPalResult> getPayPalInfo(@QueryMap Map<String, String> maps);

    /**
     * 银联支付
     * */
    @Headers("urlname:rent")
    @GET("api/pay/pay")
    Observable<UnionPayResult> getUnionPayInfo(@QueryMap Map<String, String> maps);

    /**
     * 查询订单
     *
     * */
    @Headers("urlname:rent")
    @FormUrlEncoded
    @POST("api/pay/query")
    Observable<Data> payQuery(@FieldMap Map<String, String> map);


    /**
     * 创建会话
     * */
    @Headers("urlname:rent")
    @GET("api/ImConversation/createSingleChat")
    Observable<CreatConversationResult> createConversation(@QueryMap Map<String, String> maps);

    /**
     * 获取用户信息
     * */
    @Headers("urlname:rent")
    @GET("api/ImConversation/m")
    Observable<ImUserInforResult> getUserInforById(@QueryMap Map<String, String> maps);

    /**
     * 获取系统群成员信息
     * */
    @Headers("urlname:rent")
    @GET("api/ImConversation/info")
    Observable<NewSysGroupMemberResult> getNewSysGroupInfor(@QueryMap Map<String, String> maps);
    /**
     * Weex错误日志
     * */
    @Headers("urlname:rent")
    @FormUrlEncoded
    @POST("api/TrackLog/recordWeexError")
    Observable<Data> recordWeexError(@FieldMap Map<String, String> maps);

    @GET("api/House/viewHouseCustomers")
    @Headers("urlname:rent")
    Observable<RoomMateResult> viewHouseCustomers(@QueryMap Map<String, String> maps);



}
