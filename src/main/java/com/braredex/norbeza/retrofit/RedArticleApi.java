package com.braredex.norbeza.retrofit;

import com.evnora.data.GetArticleDetailBean;
import com.evnora.data.GetArticleFloatLiveBean;
import com.evnora.data.GetContentLengthBean;
import com.evnora.data.PublishVideoResult;
import com.evnora.data.ShortVideoSelectLocationResult;
import com.braredex.norbeza.model.LiveAttentionResult;
import com.braredex.norbeza.model.LiveNumericalResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 视频主播，发布，点赞，关注接口类
 */

public interface RedArticleApi {

    /**
     * 搜索地点
     */
    @FormUrlEncoded
    @POST("red/Article/amapSearchPlace")
    Observable<ShortVideoSelectLocationResult> searchPlace(@FieldMap Map<String, Object> params);

    /**
     * 获取最大字数
     */
    @FormUrlEncoded
    @POST("red/Config/contentLength")
    Observable<GetContentLengthBean> getContentLength(@FieldMap Map<String, Object> params);

    /**
     * 数据统计
     */
    @FormUrlEncoded
    @POST("red/Customer/numericalData")
    Observable<LiveNumericalResult> getNumericalData(@FieldMap Map<String, Object> params);
    //点赞
    @FormUrlEncoded
    @POST("red/Customer/like")
    Observable<Object> likeCustomer(@FieldMap Map<String, Object> params);
    //发布
    @FormUrlEncoded
    @POST("red/Article/release")
    Observable<PublishVideoResult> releaseArticle(@FieldMap Map<String, Object> params);
    //文章详情
    @FormUrlEncoded
    @POST("red/Article/detail")
    Observable<GetArticleDetailBean> getArticleDetail(@FieldMap Map<String, Object> params);
    //关注
    @FormUrlEncoded
    @POST("red/Customer/follow")
    Observable<LiveAttentionResult> followCustomer(@FieldMap Map<String, Object> params);
    //文章浮层直播
    @FormUrlEncoded
    @POST("red/Article/floatLive")
    Observable<GetArticleFloatLiveBean> getArticleFloatLive(@FieldMap Map<String, Object> params);

}
