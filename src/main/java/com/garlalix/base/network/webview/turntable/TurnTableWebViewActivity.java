package com.garlalix.base.network.webview.turntable;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlalix.base.R;
import com.garlalix.base.network.webview.EasyWebActivity;
import com.garlalix.base.network.webview.turntable.bean.TurnTableRequest;
import com.garlalix.base.network.webview.turntable.bean.TurnTableResponse;

import unnamed.AndroidSchedulers;
import unnamed.Disposable;
import unnamed.GsonUtils;
import unnamed.IoScheduler;
import unnamed.RequestIdUtils;
import unnamed.ResponseObserver;
import unnamed.TurnTableApi;

/**
 * The lucky wheel's web page; the title shows the spins left today.
 */
public class TurnTableWebViewActivity extends EasyWebActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super, which put the app name there; it stays this text until an answer
        // arrives.
        final TextView title = findViewById(R.id.tv_page_title);
        title.setText(R.string.turntable_title);
        TurnTableRequest request = new TurnTableRequest();
        // The sign is built from the request's own JSON, so every other field must be filled
        // before this line.
        request.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(request)));
        // The request runs on the I/O scheduler and its answer comes back on the main thread,
        // where the title may be changed.
        TurnTableApi.getInstance().fetchTurnTable(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<TurnTableResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TurnTableResponse response) {
                        // A missing answer or missing data leaves the plain title in place.
                        if (response != null && response.getData() != null) {
                            title.setText(getString(R.string.turntable_left_times, response.getData().getLeftTimes()));
                        }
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
