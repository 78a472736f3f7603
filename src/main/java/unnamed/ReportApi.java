/*
 * Retrofit interface for the reporting endpoints. PV, interface-warning and click reports are
 * POSTed as request bodies, and the config fetch is a GET. Each of these four carries a sign
 * header computed by the caller. Question submission returns an ApiCall and sends no sign header.
 */
package unnamed;

import com.garlalix.base.network.report.bean.ClickReportRequest;
import com.garlalix.base.network.report.bean.CommitQuestionRequest;
import com.garlalix.base.network.report.bean.InterfaceWarningReportRequest;
import com.garlalix.base.network.report.bean.PvReportRequest;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ReportApi {

    //用户上报pv统计
    @POST(value = "api/pv")
    ReportCall<ResponseBody> reportPv(@Body PvReportRequest request, @Header("sign") String sign);

    //接口告警上报
    @POST(value = "api/interface")
    ReportCall<ResponseBody> reportInterfaceWarning(@Body InterfaceWarningReportRequest request, @Header("sign") String sign);

    /**
     * Fetches all config; each params entry becomes a query parameter.
     */
    @GET(value = "wf/all.do")
    ReportCall<ResponseBody> fetchAllConfig(@QueryMap Map<String, Object> params, @Header("sign") String sign);

    //用户点击统计
    @POST(value = "api/click")
    ReportCall<ResponseBody> reportClick(@Body ClickReportRequest request, @Header("sign") String sign);

    //用户提交问题接口
    @POST(value = "api/usersuggest")
    ApiCall<ResponseBody> submitQuestion(@Body CommitQuestionRequest request);

}
