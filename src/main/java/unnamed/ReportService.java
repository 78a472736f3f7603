package unnamed;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Uploads ad events (requests, fills, impressions, clicks) as JSON maps.
 */
public class ReportService extends BaseRetrofitClient {

    public interface AdReportApi {
        /**
         * A relative path, resolved against the base URL given to the constructor.
         */
        @POST("adr/adReport")
        ApiCall<ResponseBody> report(@Body Map<String, Object> map);
    }

    public final AdReportApi api;

    public ReportService(String baseUrl) {
        super(baseUrl, "广告上报apiservice");
        api = retrofit.create(AdReportApi.class);
    }

    public static ReportService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance() call, once, under the class
     * initialisation lock.
     */
    public static class InstanceHolder {
        public static final ReportService INSTANCE = new ReportService("http://event.adreport.example/");
    }

    public ApiCall<ResponseBody> report(Map<String, Object> map) {
        return api.report(map);
    }
}
