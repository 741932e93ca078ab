/*
 * Retrofit GET endpoint: each map entry becomes a query parameter, and the HousePhoneResult
 * response arrives through an RxJava Observable.
 */
package app.velnenia;

import com.braredex.norbeza.model.HousePhoneResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ConsultPhoneApi {
    /**
     * 获取房源咨询手机号
     */
    @GET("buser/api/Customer/getConsultPhone")
    Observable<HousePhoneResult> getConsultPhone(@QueryMap Map<String, String> parameters);
}
