/*
 * Declares Retrofit endpoints for the blind box list and its detail. Each POSTs its request object
 * as the body to a path relative to the client's base URL and returns an ApiCall wrapping the
 * typed response.
 */
package unnamed;

import com.garlalix.blindbox.request.BlindboxListItemRequest;
import com.garlalix.blindbox.request.BlindboxListRequest;
import com.garlalix.blindbox.response.BlindboxItemResponse;
import com.garlalix.blindbox.response.BlindboxListResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BlindboxApi {

    /**
     * 盲盒列表
     *
     * @param req 请求信息
     * @return 响应信息
     */
    @POST("adr/box")
    ApiCall<BlindboxListResponse> queryBoxList(@Body BlindboxListRequest req);

    /**
     * 盲盒详情
     *
     * @param req 请求信息
     * @return 响应信息
     */
    @POST("adr/boxDetail")
    ApiCall<BlindboxItemResponse> queryBoxDetail(@Body BlindboxListItemRequest req);
}
