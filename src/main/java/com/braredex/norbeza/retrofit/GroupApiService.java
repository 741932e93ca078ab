package com.braredex.norbeza.retrofit;

import com.braredex.norbeza.model.ApplyJoinGroupsResult;
import com.braredex.norbeza.model.CountrysResult;
import com.braredex.norbeza.model.NoDataResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 群组相关接口
 */
public interface GroupApiService {

    /**
     * 邀请加入群聊
     */
    @FormUrlEncoded
    @POST("wechatapp/group/addGroupMember")
    Observable<ApplyJoinGroupsResult> addGroupMember(
            @FieldMap Map<String, String> hashMap);

    /**
     * 加入群聊（申请成功后调用）
     */
    @FormUrlEncoded
    @POST("wechatapp/group/joinGroup")
    Observable<Object> joinGroup(
            @FieldMap Map<String, String> hashMap);

    /**
     * 拉取群详情
     */
    @FormUrlEncoded
    @POST("wechatapp/group/groupDetail")
    Observable<Object> getGroupDetail(
            @FieldMap Map<String, String> hashMap);

    /**
     * 获取国家地区
     */
    @FormUrlEncoded
    @POST("wechatapp/region/countries")
    Observable<CountrysResult> getCountries(
            @FieldMap Map<String, String> hashMap);


    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("message/del")
    Observable<NoDataResult> deleteMessage(
            @FieldMap Map<String, String> hashMap);


}
