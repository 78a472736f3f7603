/*
 * Retrofit client for one service: a shared instance holds the created TurnTableService, and
 * fetchTurnTable passes the request to service.fetch and returns its ApiCall.
 */
package unnamed;

import com.garlalix.base.network.webview.turntable.bean.TurnTableRequest;
import com.garlalix.base.network.webview.turntable.bean.TurnTableResponse;

public class TurnTableApi extends BaseRetrofitClient {

    public TurnTableApi(String baseUrl) {
        super(baseUrl, "大转盘apiservice");
    }

    /**
     * Field initializers run after the super constructor, so the retrofit set up by
     * BaseRetrofitClient exists when this runs.
     */
    public TurnTableService service = retrofit.create(TurnTableService.class);

    public static TurnTableApi getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The instance is built when this holder class is first initialized, that is, on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public  static final TurnTableApi instance = new TurnTableApi("http://api.service.example/");
        public  static TurnTableApi getInstance() {
            return instance;
        }
    }

    public ApiCall<TurnTableResponse> fetchTurnTable(TurnTableRequest request) {
        return service.fetch(request);
    }
}
