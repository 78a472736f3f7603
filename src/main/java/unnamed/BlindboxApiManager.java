package unnamed;

import com.garlalix.blindbox.request.BlindboxListItemRequest;
import com.garlalix.blindbox.request.BlindboxListRequest;
import com.garlalix.blindbox.response.BlindboxItemResponse;
import com.garlalix.blindbox.response.BlindboxListResponse;

/**
 * The blind-box endpoints of {@link BlindboxApi}, with each request signed.
 */
public class BlindboxApiManager extends BaseRetrofitClient {

    public final BlindboxApi api;

    public BlindboxApiManager(String baseUrl) {
        super(baseUrl, "盲盒apiservice");
        api = retrofit.create(BlindboxApi.class);
    }

    public static BlindboxApiManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final BlindboxApiManager INSTANCE = new BlindboxApiManager("http://api.service.example/");
    }

    public ApiCall<BlindboxListResponse> getBoxList(BlindboxListRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.queryBoxList(req);
    }

    public ApiCall<BlindboxItemResponse> getBoxDetail(BlindboxListItemRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.queryBoxDetail(req);
    }
}
