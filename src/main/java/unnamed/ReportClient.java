/*
 * Holds one Retrofit-backed client for the report endpoints and signs each request before sending
 * it. The request is serialized without its sign, that JSON is signed, and the result is stored on
 * the request.
 */
package unnamed;

import com.garlalix.base.network.report.bean.ClickReportRequest;
import com.garlalix.base.network.report.bean.CommitQuestionRequest;
import com.garlalix.base.network.report.bean.InterfaceWarningReportRequest;
import com.garlalix.base.network.report.bean.PvReportRequest;

import okhttp3.ResponseBody;

public class ReportClient extends BaseRetrofitClient {

    public ReportApi api;

    public ReportClient(String baseUrl) {
        super(baseUrl, "上报apiservice");
        // retrofit comes from BaseRetrofitClient, so the super call has to set it up before create
        // runs.
        api = retrofit.create(ReportApi.class);
    }

    public static ReportClient getInstance() {
        return ReportClientHolder.getInstance();
    }

    /**
     * The holder's INSTANCE is built the first time getInstance touches the holder class, and the
     * JVM's class initialization ensures it is built only once.
     */
    public static class ReportClientHolder {
        public static final ReportClient INSTANCE = new ReportClient("http://event.adreport.example/");

        public static ReportClient getInstance() {
            return ReportClient.ReportClientHolder.INSTANCE;
        }
    }

    public ReportCall<ResponseBody> reportClick(ClickReportRequest request) {
        // Excluding sign means that a sign already on the request does not feed into the new one.
        String json = GsonUtils.toJsonExcludingSign(request);
        String sign = RequestIdUtils.sign(json);
        request.setSign(sign);
        return api.reportClick(request,"");
    }

    public ReportCall<ResponseBody> reportPageView(PvReportRequest request) {
        String json = GsonUtils.toJsonExcludingSign(request);
        String sign = RequestIdUtils.sign(json);
        request.setSign(sign);
        return api.reportPv(request,"");
    }

    public ReportCall<ResponseBody> reportInterfaceWarning(InterfaceWarningReportRequest request) {
        String json = GsonUtils.toJsonExcludingSign(request);
        String sign = RequestIdUtils.sign(json);
        request.setSign(sign);
        return api.reportInterfaceWarning(request,"");
    }

    /**
     * 提交问题
     */
    public ApiCall<ResponseBody> commitQuestion(CommitQuestionRequest request) {
        String json = GsonUtils.toJsonExcludingSign(request);
        String sign = RequestIdUtils.sign(json);
        request.setSign(sign);
        return api.submitQuestion(request);
    }

}
