package unnamed;

import com.garlalix.base.network.report.bean.PvReportRequest;

import okhttp3.ResponseBody;

/**
 * Page-view statistics of screens and ad places, fire-and-forget like {@link ClickReporter};
 * the four names are the callers' own.
 */
public class AdStats {

    /**
     * Results and errors are ignored. A failed report is not retried and never reaches the caller.
     */
    public static void track(int pvId) {
        // The request and its disposal run on the io scheduler, and the empty callbacks arrive on
        // the main thread.
        ReportClient.getInstance()
                .reportPageView(new PvReportRequest(pvId))
                .subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new RxObserver<ResponseBody>() {
                    // No handle is kept, so a report cannot be cancelled once started.
                    @Override
                    public void onSubscribe(Subscription s) {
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
