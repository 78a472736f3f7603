/*
 * Sends signed attribution requests and raw form posts through a Retrofit-backed endpoint, shared
 * as one process-wide instance. getAttribution serializes the request with its sign field left out
 * and signs that JSON. It stores the signature on the request, then passes each request field to
 * the endpoint call as a separate argument.
 */
package unnamed;

import com.garlalix.base.network.request.AttributionRequest;
import com.garlalix.base.network.response.OppoAttributionResponse;

import java.util.Map;

import okhttp3.ResponseBody;

public class AttributionClient  extends BaseRetrofitClient {
    /**
     * This is built during field initialization, which runs after the superclass constructor
     * returns, so it relies on the inherited retrofit field being ready by then.
     */
    public ApiEndpoint apiService = retrofit.create(ApiEndpoint.class);

    public AttributionClient(String baseUrl) {
        super(baseUrl, "app Apiservice");
    }

    //#region 懒汉式
    public static class InstanceHolder {
        /**
         * This is created the first time InstanceHolder is initialized, which happens on first
         * access rather than when AttributionClient loads.
         */
        public static AttributionClient instance = new AttributionClient("http://attribution-api.example/");

        public static AttributionClient getInstance() {
            return instance;
        }
    }

    public static AttributionClient getInstance() {
        return InstanceHolder.getInstance();
    }
    //#endregion

    public ApiCall<OppoAttributionResponse> getAttribution(AttributionRequest attributionRequest) {
        // The sign is computed over JSON that lacks the sign field itself, so a sign left on the
        // request by an earlier call does not change the data being signed.
        String signData = GsonUtils.toJsonExcludingSign(attributionRequest);
        attributionRequest.setSign(RequestIdUtils.sign(signData));

        return apiService.attribution(
                attributionRequest.getImei(),
                attributionRequest.getOaid(),
                attributionRequest.getAndroid(),
                attributionRequest.getUa(),
                attributionRequest.getModel(),
                attributionRequest.getBrand(),
                attributionRequest.getToken(),
                attributionRequest.getPn(),
                attributionRequest.getApp_version(),
                attributionRequest.getFrom(),
                attributionRequest.getQudao(),
                attributionRequest.getLongitude(),
                attributionRequest.getLatitude(),
                attributionRequest.getMac(),
                attributionRequest.getOs_version(),
                attributionRequest.getAb_test()
        );
    }

    public ApiCall<ResponseBody> postForm(Map<String, Object> formRequest) {
        return apiService.postForm(formRequest);
    }
}
