/*
 * Declares two GET endpoints for house data; each method's map becomes the query string, and the
 * call returns an RxJava Observable of the decoded result.
 */
package com.braredex.norbeza.retrofit;

import com.braredex.norbeza.model.HouseTypeResult;
import com.braredex.norbeza.model.LiveRoomRecommendResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HouseSearchService {

    @GET("api/houseSearch/houseStatic")
    Observable<HouseTypeResult> getHouseStatic(@QueryMap Map<String, String> parameter);

    @GET("api/houseSearch/detail")
    Observable<LiveRoomRecommendResult> getHouseDetail(@QueryMap Map<String, String> parameter);

}
