package unnamed;

import com.garlalix.base.network.webview.turntable.bean.TurnTableRequest;
import com.garlalix.base.network.webview.turntable.bean.TurnTableResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The lucky-wheel endpoint behind {@link TurnTableApi}.
 */
public interface TurnTableService {

    /**
     * A relative path, resolved against the base URL of the Retrofit instance that creates this
     * service.
     */
    @POST("adr/turnTable")
    ApiCall<TurnTableResponse> fetch(@Body TurnTableRequest request);
}
