package unnamed;

import com.garlalix.base.network.response.OppoAttributionResponse;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The attribution server: install attribution and the event stream, both sent as forms.
 */
public interface ApiEndpoint {

    @FormUrlEncoded
    @POST("adr/attribution")
    ApiCall<OppoAttributionResponse> attribution(@Field("imei") String imei, @Field("oaid") String oaid,
                                                 @Field("android") String android, @Field("ua") String ua,
                                                 @Field("model") String model, @Field("brand") String brand,
                                                 @Field("token") String token, @Field("pn") String pn,
                                                 @Field("app_version") String appVersion, @Field("from") String from,
                                                 @Field("qudao") String qudao, @Field("longitude") String longitude,
                                                 @Field("latitude") String latitude, @Field("mac") String mac,
                                                 @Field("os_version") String osVersion, @Field("ab_test") String abTest);

    @FormUrlEncoded
    @POST("adr/event")
    ApiCall<ResponseBody> postForm(@FieldMap Map<String, Object> form);
}
