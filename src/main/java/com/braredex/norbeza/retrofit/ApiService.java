/*
 * Declares Retrofit endpoints that each take their address through @Url and their parameters as a
 * map, and return RxJava Observables that run the call when subscribed. None of them carries an
 * urlname header, so MoreBaseUrlInterceptor passes these requests on with their host unchanged.
 * The typed methods let the Retrofit converter parse the body into a model, while the two execute
 * methods return the raw body for the caller to read.
 */
package com.braredex.norbeza.retrofit;

import com.braredex.norbeza.model.CityResult;
import com.braredex.norbeza.model.HotCityResult;
import com.braredex.norbeza.model.HotSchoolResult;
import com.braredex.norbeza.model.HouseListAdResult;
import com.braredex.norbeza.model.HouseResult;
import com.braredex.norbeza.model.HouseSimilarHousesResult;
import com.braredex.norbeza.model.HouseVideosResult;
import com.braredex.norbeza.model.HousesResult;
import com.braredex.norbeza.model.NearBySchoolResult;
import com.braredex.norbeza.model.RoomMateResult;
import com.braredex.norbeza.model.SchoolResult;
import com.braredex.norbeza.model.SendVertificationCodeResult;
import com.braredex.norbeza.model.VideoListResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {


    /**
     * Generic GET: each map entry becomes a URL query parameter, and Retrofit throws when the
     * request is built if a key or value in the map is null.
     */
    @GET
    Observable<ResponseBody> executeGet(@Url String url,
                                        @QueryMap Map<String, String> maps);

    /**
     * Generic form POST: the map becomes an application/x-www-form-urlencoded body, which
     * HeaderInterceptor rebuilds to add the src and sourceApp fields.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> executePost(@Url String url,
                                         @FieldMap Map<String, String> maps);

    @GET
    Observable<HousesResult> rqHouseList(@Url String url,
                                         @QueryMap Map<String, String> maps);

    @GET
    Observable<HouseListAdResult>rqAdList(@Url String url,
                                          @QueryMap Map<String, String> maps);

    @GET
    Observable<RoomMateResult>rqRoommateList(@Url String url,
                                             @QueryMap Map<String, String> maps);

    @GET
    Observable<SchoolResult>rqSchool(@Url String url,
                                     @QueryMap Map<String, String> maps);

    @GET
    Observable<HotSchoolResult> rqHotSchool(@Url String url,
                                            @QueryMap Map<String, String> maps);

    @GET
    Observable<VideoListResult> rqVideosList(@Url String url,
                                            @QueryMap Map<String, String> maps);

    @GET
    Observable<CityResult> rqCity(@Url String url,
                                  @QueryMap Map<String, String> maps);

    @GET
    Observable<HotCityResult> rqHotCity(@Url String url,
                                        @QueryMap Map<String, String> maps);

    @GET
    Observable<NearBySchoolResult> rqNearBySchool(@Url String url,
                                                  @QueryMap Map<String, String> maps);

    @GET
    Observable<HouseResult> rqHouseDetail(@Url String url,
                                          @QueryMap Map<String, String> maps);

    @GET
    Observable<HouseVideosResult> rqGetHouseVideos(@Url String url,
                                                @QueryMap Map<String, String> maps);

    @GET
    Observable<HouseSimilarHousesResult> rqGetSimilarHouses(@Url String url,
                                                            @QueryMap Map<String, String> maps);

    /**
     * Unlike the other methods, this map holds Object values, which Retrofit turns into query
     * strings through the converter's string conversion (toString by default).
     */
    @GET
    Observable<SendVertificationCodeResult> rqSendVertificatoncode(@Url String url,
                                                                   @QueryMap Map<String, Object> maps);


}
