/*
 * Sends a click report for one red-packet id through ReportClient, asynchronously, without
 * blocking the caller. The request runs on the io scheduler and its result is delivered to the
 * main thread, where the observer does nothing with it.
 */
package unnamed;

import com.garlalix.base.network.report.bean.ClickReportRequest;

import okhttp3.ResponseBody;

public class ClickReporter {
    public static void reportClick(int redpkgId) {

        ClickReportRequest clickReportRequest = new ClickReportRequest(redpkgId);

        // Subscribing starts the request. Nothing is done with the response, the error or
        // completion, so callers get no signal of success or failure.
        ReportClient
                .getInstance()
                .reportClick(clickReportRequest)
                .subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Subscription d) {

                    }

                    @Override
                    public void onNext(ResponseBody response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
