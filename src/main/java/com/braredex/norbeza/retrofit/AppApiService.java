/*
 * Declares, as Retrofit annotations, the app's REST calls for live streams, messages, IM signing,
 * configuration, house data and coupons. Retrofit turns each method into an HTTP request, and each
 * method returns an RxJava Observable that emits the decoded result. GET methods put the caller's
 * map into the query string, form POST methods send it as an x-www-form-urlencoded body, and one
 * multipart method uploads a single file part. Methods tagged with the urlname header are the ones
 * urlNameInterceptor in HttpInterceptors moves to another host; that interceptor strips the header
 * before sending.
 */
package com.braredex.norbeza.retrofit;

import com.evnora.data.GetArticleFloatLiveBean;
import com.evnora.data.GetGroupTypeResultBean;
import com.evnora.data.ProblemsListsResult;
import com.evnora.data.SetGroupMemberInfoBean;
import com.braredex.norbeza.model.BargainInfroResult;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.ChangeReserveResult;
import com.braredex.norbeza.model.CheckImGroupResult;
import com.braredex.norbeza.model.CheckLiveResumeStatusResult;
import com.braredex.norbeza.model.ConfigResult;
import com.braredex.norbeza.model.FavourableResult;
import com.braredex.norbeza.model.GetWXCodeUrlResult;
import com.braredex.norbeza.model.LiveCommentsResult;
import com.braredex.norbeza.model.LiveConsultResult;
import com.braredex.norbeza.model.LiveMicOperateResult;
import com.braredex.norbeza.model.LivePushPullLinkResult;
import com.braredex.norbeza.model.LiveRePlayCommentsResult;
import com.braredex.norbeza.model.LiveRoomRecommendResult;
import com.braredex.norbeza.model.LiveSendGiftResult;
import com.braredex.norbeza.model.MapPolyResult;
import com.braredex.norbeza.model.MyMessageResult;
import com.braredex.norbeza.model.OrderMsgNumResult;
import com.braredex.norbeza.model.PullStreamListResult;
import com.braredex.norbeza.model.SendLiveMsgResult;
import com.braredex.norbeza.model.StreamMixedResult;
import com.braredex.norbeza.model.TIMSignResult;
import com.braredex.norbeza.model.TranslationResult;
import com.braredex.norbeza.model.bean.ImRoleBean;
import com.braredex.norbeza.model.bean.UpdateCertification;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Has no state; callers pass one map per call, and because no path begins with a slash, Retrofit
 * resolves each path against the base URL's own path.
 */
public interface AppApiService {
    /**
     * The urlname header is only a routing key: urlNameInterceptor swaps in the scheme, host and
     * port it selects and removes the header, so the server never sees it. Annotation order has no
     * effect.
     */
    @GET("live/Stream/operation")
    @Headers("urlname:rent")
    Observable<LivePushPullLinkResult> getStreamOperation(@QueryMap Map<String, String> parameter);

    /**
     * Without a urlname header this request keeps the host of the Retrofit base URL; the map
     * becomes form fields, and Retrofit rejects a null value in it.
     */
    @POST("live/TencentIm/genSig")
    @FormUrlEncoded
    Observable<TIMSignResult> genImSign(@FieldMap Map<String, String> parameter);

    /**
     * Values are Objects, so each is sent as its toString() text; a Boolean true becomes the field
     * value true.
     */
    @Headers("urlname:rent")
    @FormUrlEncoded
    @POST("api/CustomerMessage/notifyMessages")
    Observable<MyMessageResult> notifyMessages(@FieldMap Map<String, Object> parameter);

    @Headers("urlname:rent")
    @FormUrlEncoded
    @POST("api/Translate/getTranslation")
    Observable<TranslationResult> getTranslation(@FieldMap Map<String, String> parameter);

    /**
     * Decoded into FavourableResult, the same model getHotHouseMessage uses, so a change to that
     * model affects both replies.
     */
    @Headers("urlname:rent")
    @FormUrlEncoded
    @POST("api/CustomerMessage/supplierReplyMessage")
    Observable<FavourableResult> supplierReplyMessage(@FieldMap Map<String, Object> parameter);


    /**
     * 直播回放-获取评论
     */
    @Headers("urlname:rent")
    @GET("live/Stream/getComments")
    Observable<LiveRePlayCommentsResult> getReplayComments(@QueryMap Map<String, String> parameter);

    /**
     * 直播最新数据接口
     */
    @POST("live/Stream/getLiveFloat")
    @FormUrlEncoded
    Observable<GetArticleFloatLiveBean> getLiveFloat(@FieldMap Map<String, Object> parameter);


    /**
     * 混流
     */
    @POST("live/Stream/mixed")
    @FormUrlEncoded
    Observable<StreamMixedResult> mixStream(@FieldMap Map<String, String> parameter);

    /**
     * Hits the houseSearchV5 detail path on the urlname-selected host, while
     * HouseSearchService.getHouseDetail hits api/houseSearch/detail with no routing header; both
     * decode into LiveRoomRecommendResult.
     */
    @Headers("urlname:rent")
    @GET("api/houseSearchV5/detail")
    Observable<LiveRoomRecommendResult> getHouseDetail(@QueryMap Map<String, String> parameter);

    /**
     * 发送弹幕信息
     */
    @Headers("urlname:rent")
    @GET("live/Stream/comment")
    Observable<SendLiveMsgResult> sendComment(@QueryMap Map<String, String> parameter);


    /**
     * 获取问题列表
     */
    @GET("api/Uim/problemsLists")
    Observable<ProblemsListsResult> getProblemsLists(@QueryMap Map<String, String> parameter);

    /**
     * No routing header, so it goes to whatever base URL built this service instance.
     */
    @POST("api/Config/getInfo")
    @FormUrlEncoded
    Observable<ConfigResult> getConfigInfo(@FieldMap Map<String, String> parameter);

    /**
     * 检查是否能加入IM群组
     */
    @GET("api/intentHouse/checkImGroup")
    Observable<CheckImGroupResult> checkImGroup(@QueryMap Map<String, String> parameter);



    /**
     * 删除消息
     */
    @FormUrlEncoded
    @Headers("urlname:rent")
    @POST("api/CustomerMessage/delMessage")
    Observable<BaseData> delMessage(@FieldMap Map<String, Object> parameter);


    /**
     * 获取在播流列表
     */
    @POST("live/Stream/getAccPullList")
    @FormUrlEncoded
    Observable<PullStreamListResult> getAccPullList(@FieldMap Map<String, String> parameter);


    /**
     * 设置群成员信息
     */
    @POST("api/Uim/setGroupMemberInfo")
    @FormUrlEncoded
    Observable<SetGroupMemberInfoBean> setGroupMemberInfo(@FieldMap Map<String, String> parameter);

    /**
     * 直播咨询
     */
    @GET("live/Stream/consult")
    @Headers("urlname:rent")
    Observable<LiveConsultResult> getConsult(@QueryMap Map<String, String> parameter);

    /**
     * 记录埋点
     */
    @GET("live/CustomerLive/recordLog")
    Observable<Object> recordLog(@QueryMap Map<String, Object>  parameter);

    /**
     * 获取群信息
     */
    @GET("api/Uim/getGroupInfo")
    Observable<GetGroupTypeResultBean> getGroupInfo(@QueryMap Map<String, String>  parameter);

    /**
     * 提交认证图片
     * */
    @Headers("urlname:rent")
    @Multipart
    @POST("api/Rent/upload_certification")
    Observable<UpdateCertification> uploadCertification(@Part MultipartBody.Part file);


    /**
     * 检查恢复状态
     */
    @POST("live/Stream/getResumeStatus")
    @FormUrlEncoded
    Observable<CheckLiveResumeStatusResult> getResumeStatus(@FieldMap Map<String, String> parameter);



    /**
     *消息中心
     *
     */
    @Headers("urlname:rent")
    @GET("api/CustomerMessage/messageV2")
    Observable<OrderMsgNumResult> getMessageV2(@QueryMap Map<String, String> parameter);

    /**
     * Uses the same annotations as the other message calls in a different order; Retrofit treats
     * them identically.
     */
    @FormUrlEncoded
    @Headers("urlname:rent")
    @POST("api/CustomerMessage/hotHouseMessage")
    Observable<FavourableResult> getHotHouseMessage(@FieldMap Map<String, Object> parameter);




    @POST("api/User/role")
    @FormUrlEncoded
    Observable<ImRoleBean> getUserRole(@FieldMap Map<String, Object> parameter);


    /**
     * Same path, method and routing as getReplayComments; the two differ only in the model the
     * reply is decoded into, so the response must fit whichever one the caller picks.
     */
    @Headers("urlname:rent")
    @GET("live/Stream/getComments")
    Observable<LiveCommentsResult> getLiveComments(@QueryMap Map<String, String> parameter);

    /**
     * 举手连麦申请操作
     */
    @POST("live/Stream/micOperate")
    @FormUrlEncoded
    Observable<LiveMicOperateResult> micOperate(@FieldMap Map<String, String> parameter);

    /**
     * Object values are turned into text per field, so a numeric count of 3 is sent as 3.
     */
    @POST("live/Gift/giving")
    @FormUrlEncoded
    Observable<LiveSendGiftResult> giveGift(@FieldMap Map<String, Object> parameter);



    /**
     * The map parameter has a different name but is bound exactly like the other field maps.
     */
    @FormUrlEncoded
    @Headers("urlname:rent")
    @POST("api/wechat/getwxacode")
    Observable<GetWXCodeUrlResult> getWxAcode(@FieldMap Map<String, String> mapHttp);




    /**
     * Decodes into MyMessageResult, the same model notifyMessages uses.
     */
    @FormUrlEncoded
    @Headers("urlname:rent")
    @POST("api/CustomerMessage/orderMessages")
    Observable<MyMessageResult> getOrderMessages(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @Headers("urlname:rent")
    @POST("api/AidCoupon/getMeCoupon")
    Observable<BargainInfroResult> getMeCoupon(@FieldMap Map<String, String> parameter);

    /**
     * GET without a routing header; the map becomes query parameters, and Retrofit URL-encodes
     * each key and value.
     */
    @GET("api/House/getPolylineInfo")
    Observable<MapPolyResult> getPolylineInfo(@QueryMap Map<String, String> parameter);


    /**
     * 预约直播间
     */
    @POST("live/CustomerLive/reserve")
    @FormUrlEncoded
    Observable<ChangeReserveResult> reserve(@FieldMap Map<String, String> parameter);




}
