package com.garlalix.stepnumber.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.garlalix.base.BaseActivity;
import com.garlalix.base.TextPageActivity;
import com.garlalix.base.network.report.bean.CommitQuestionRequest;
import com.garlalix.stepnumber.R;

import okhttp3.ResponseBody;
import unnamed.AndroidSchedulers;
import unnamed.Disposable;
import unnamed.IoScheduler;
import unnamed.ReportClient;
import unnamed.ResponseObserver;
import unnamed.ToastUtil;

/**
 * How to reach us, and a feedback form: a question type and a description are needed, a contact
 * is optional.
 */
public class ContactUsMarketActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        TextPageActivity.setupTitle(this, R.string.contact_us_title, R.drawable.custom_market_title_bg);
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        RadioGroup group = findViewById(R.id.rg_question);
        String content = ((EditText) findViewById(R.id.et_question_content)).getText().toString().trim();
        // An empty contact is sent as an empty string.
        String contact = ((EditText) findViewById(R.id.et_question_contact)).getText().toString().trim();
        // -1 is RadioGroup's value when no button is checked.
        if (group.getCheckedRadioButtonId() == -1) {
            ToastUtil.show(getString(R.string.question_type_missing));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(getString(R.string.question_content_missing));
            return;
        }
        // The checked button's label is sent as the question type.
        String question = ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
        // Disabled while the request runs so a second tap cannot send it twice. It is re-enabled
        // only on error.
        findViewById(R.id.btn_commit).setEnabled(false);
        ReportClient.getInstance().commitQuestion(new CommitQuestionRequest(question, content, contact))
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // Any body counts as success, and its content is not read.
                        ToastUtil.show(getString(R.string.question_committed));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        findViewById(R.id.btn_commit).setEnabled(true);
                        ToastUtil.show(getString(R.string.question_commit_failed));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
