/*
 * Declares the Retrofit endpoints for customer, Alipay binding, configuration, version, region,
 * advertising and device-record calls. Each returns an RxJava2 Observable that performs the HTTP
 * request when subscribed. Paths are relative, so they resolve under the base URL of the Retrofit
 * that creates the proxy; ServiceRegistry uses AppConfig2.buserBaseUrl. @FormUrlEncoded POST
 * methods send the map entries as a form body, while GET methods append them as query parameters.
 * A null key or value in either map makes Retrofit throw when the request is built.
 */
package com.braredex.norbeza.retrofit;

import com.braredex.norbeza.model.ImUserInforResult;
import com.braredex.norbeza.model.AliAuthResult;
import com.braredex.norbeza.model.AppVersionResult;
import com.braredex.norbeza.model.BaseErrorCodeBaen;
import com.braredex.norbeza.model.BindUserAliResult;
import com.braredex.norbeza.model.CheckAliAuthResult;
import com.braredex.norbeza.model.CheckPhoneBindingResult;
import com.braredex.norbeza.model.ConfigResultV2;
import com.braredex.norbeza.model.CountryCodeResult;
import com.braredex.norbeza.model.LocationInforResult;
import com.braredex.norbeza.model.OssResult;
import com.braredex.norbeza.model.PrivacyVersionResult;
import com.braredex.norbeza.model.UserBaseInfor;
import com.braredex.norbeza.model.bean.LauncherGuangGao;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 用户服务接口类
 */

public interface BuserApi {

    /**
     * Map values typed Object are written into the form in their string form; for example, an
     * Integer 5 becomes "5".
     */
    @FormUrlEncoded
    @POST("buser/api/Customer/getImCustInfo")
    Observable<ImUserInforResult> getImCustomerInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded//weex相关的错误日志记录
    @Headers("urlname" + ":rent")
    @POST("buser/api/tracing/recordWeexError")
    Observable<Object> recordWeexError(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("buser/api/Customer/setImInfoShow")
    Observable<BaseErrorCodeBaen> setImInfoShow(@FieldMap Map<String, Object> params);

    @FormUrlEncoded//查询隐私协议更新
    @POST("buser/api/Core/checkPrivacyPolicyVersion")
    Observable<PrivacyVersionResult> checkPrivacyPolicyVersion(@FieldMap Map<String, Object> params);

    /**
     * 绑定支付宝
     */
    @GET("buser/api/Alipay/bindAlipay")
    Observable<BindUserAliResult> bindAlipay(@QueryMap Map<String, String> params);

    /**
     * With an Observable<Object> result, the caller receives whatever JSON the server returns,
     * with no model class to check its shape.
     */
    @FormUrlEncoded//更新记录
    @POST("buser/api/Core/statisticsVersionUpdateCnt")
    Observable<Object> recordVersionUpdateStat(@FieldMap Map<String, Object> params);

    /**
     * 获得地理信息
     */
    @FormUrlEncoded
    @POST("buser/api/region/getInfoByLocation")
    Observable<LocationInforResult> getInfoByLocation(@FieldMap Map<String, String> params);

    @GET("buser/api/Alipay/bindStatus")
    Observable<CheckAliAuthResult> getAlipayBindStatus(@QueryMap Map<String, String> params);

    /**
     * This GET path uses Customer with a capital C, while getCustomerInfo posts to customer in
     * lower case. Paths are sent exactly as written, so these are distinct URLs.
     */
    @GET("buser/api/Customer/customerInfo")
    Observable<CheckPhoneBindingResult> getCustomerPhoneBinding(@QueryMap Map<String, String> params);

    /**
     * 获取支付宝签名
     */
    @GET("buser/api/Alipay/getSign")
    Observable<AliAuthResult> getAlipaySign(@QueryMap Map<String, String> params);

    /**
     * 新版获取配置信息
     */
    @GET("buser/api/configs/getInfoV2")
    Observable<ConfigResultV2> getConfigInfoV2(@QueryMap Map<String, String> params);


    /**
     * 获得客户扩展信息
     */
    @FormUrlEncoded
    @POST("buser/api/Customer/extend")
    Observable<UserBaseInfor> extendCustomer(@FieldMap Map<String, Object> params);

    /**
     * 上传凭证
     */
    @FormUrlEncoded
    @POST("buser/api/UploadConfig/requestUploadTokenV1")
    Observable<OssResult> requestUploadToken(@FieldMap Map<String, String> params);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("buser/api/customer/customerInfo")
    Observable<UserBaseInfor> getCustomerInfo(@FieldMap Map<String, Object> params);

    /**
     * The response is parsed with the same model as getAlipayBindStatus.
     */
    @GET("buser/api/customer/setLanguage")
    Observable<CheckAliAuthResult> setLanguage(@QueryMap Map<String, String> params);

    /**
     * Carries the same urlname: rent header as recordWeexError and listLauncherAds.
     */
    @FormUrlEncoded
    @Headers("urlname" + ":rent")
    @POST("buser/api/Core/checkVersion")
    Observable<AppVersionResult> checkAppVersion(@FieldMap Map<String, String> params);

    /**
     * Sent as a GET, so the agreement parameters travel in the query string rather than in a body.
     */
    @GET("buser/api/Customer/submitAgreement")
    Observable<CheckPhoneBindingResult> submitAgreement(@QueryMap Map<String, String> params);

    /**
     * Query values are Object, so each is converted to its string form before being appended to
     * the URL.
     */
    @GET("buser/api/Region/getCountryCodeByIp")
    Observable<CountryCodeResult> getCountryCodeByIp(@QueryMap Map<String, Object> params);

    /**
     * 启动页广告
     */
    @FormUrlEncoded
    @Headers("urlname" + ":rent")
    @POST("buser/api/ads/list")
    Observable<LauncherGuangGao> listLauncherAds(@FieldMap Map<String, String> params);

    /**
     * 设备记录
     */
    @FormUrlEncoded
    @POST("buser/api/Customer/deviceRecord")
    Observable<Object> recordDevice(@FieldMap Map<String, String> params);
}
