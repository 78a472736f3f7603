/*
 * Shows the consent dialog for the service terms and privacy policy. It builds a styled body text,
 * makes the two document titles inside it tappable and records the user's choice. setupViews
 * assembles the text with SpanUtils, finds the titles in the finished string and attaches a
 * ClickableSpan to each, then wires the agree and disagree buttons. Each button stores the
 * "send_data" preference, notifies the AgreementListener if one is set and tracks an analytics
 * event, while title taps only notify the listener. onCreateView tracks the show event after
 * setupViews and, unlike the other market dialogs, lets the dialog be cancelled by a back press or
 * an outside touch.
 */
package com.garlalix.base.network.ad.dialog.marketdialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garlalix.base.R;
import com.garlalix.base.network.ad.dialog.BaseAdDialog;
import com.garlalix.base.utils.SpanUtils;

import unnamed.AnalyticsManager;
import unnamed.SpUtils;
import unnamed.EventNames;

public class MarketAgreementDialogNew extends BaseAdDialog {

    public View rootView;
    public  TextView contentView ;
    public  TextView okButton ;
    public TextView noButton;
    /**
     * May be null. Every callback checks it first, so with no listener set, taps only write the
     * preference and track analytics.
     */
    public AgreementListener listener;

    /**
     * Runs once per onCreateView, after rootView is inflated. The view fields it fills are only
     * valid from that point on.
     */
    public final void setupViews() {
        contentView = rootView.findViewById(R.id.tv_content);
        okButton = rootView.findViewById(R.id.btn_ok);
        noButton = rootView.findViewById(R.id.btn_no);
        // Styling calls are interleaved with the appends piece by piece. The heading is coloured
        // and bold, and one colour call near the third point uses a different colour resource from
        // the rest.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("服务协议及隐私政策");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.step_text_color));
        spanUtils.setBold();
        spanUtils.appendLine();
        spanUtils.appendLine();
        spanUtils.append("1.为了让您能够正常使用本APP相关功能，");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.step_text_color));
        spanUtils.append("我们将向您申请以下权限：存储空间、电话");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.step_text_color));
        spanUtils.append("权限、地理位置等权限，您有权拒绝或者撤回");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.step_text_color));
        spanUtils.append("授权；");
        spanUtils.appendLine();
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.step_text_color));
        spanUtils.append("2.未经您的同意，我们不会从第三方获取、");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.step_text_color));
        spanUtils.append("共享或者对外提供您的信息；");
        spanUtils.appendLine();
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.step_text_color));
        spanUtils.append("3.我们会采取安全保护措施来保护您的隐私。");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_D63B30));

        spanUtils.appendLine();
        // The second title is split across two appends, with its closing bracket in the next call.
        // It only exists as one run in the finished string, which is why the spans are placed by
        // searching the built text below.
        spanUtils.append("您可以查看完整的《隐私政策》和《用户协议");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.step_text_color));
        spanUtils.append("》。如您同意，请点击下方按钮开始我们");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.step_text_color));
        spanUtils.append("接受本APP服务。");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.step_text_color));

        SpannableStringBuilder spannableString =  spanUtils.create();
        // updateDrawState is overridden without calling super, so the span does not repaint the
        // title, and the title keeps the colour set through SpanUtils.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onPrivacyPolicyClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 不应用默认的链接颜色和下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onUserAgreementClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 不应用默认的链接颜色和下划线
            }
        };
        // Each link covers its own title in the built text.
        String text = spannableString.toString();
        // indexOf returns the first match, and each title appears once. If a title is reworded so
        // that its bracketed form no longer occurs, indexOf yields -1 and setSpan throws an
        // IndexOutOfBoundsException.
        int privacyStart = text.indexOf("《隐私政策》");
        int agreementStart = text.indexOf("《用户协议》");
        // The length 6 covers the two brackets and the four characters of each title.
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start of a span join it, but not text
        // inserted at its end.
        spannableString.setSpan(clickableSpan1, privacyStart, privacyStart + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, agreementStart, agreementStart + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is written before the listener runs, so the listener already sees
                // the new value. Neither button dismisses the dialog here.
                SpUtils.putBoolean("send_data",false);
                if (listener != null) {
                    listener.onDisagree();
                }
                AnalyticsManager.create().trackEvent(EventNames.marketAgreementNo);
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.putBoolean("send_data",true);
                if (listener != null) {
                    listener.onAgree();
                }
                AnalyticsManager.create().trackEvent(EventNames.marketAgreementOk);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        rootView = inflater.inflate(R.layout.dialog_agreement_market_new, container, false);
        setupViews();
        AnalyticsManager.create().trackEvent(EventNames.marketAgreementShow);
        // The dialog can be cancelled, so a back press or an outside tap closes it without calling
        // onAgree or onDisagree and without writing send_data.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }


    public interface AgreementListener {
        void onPrivacyPolicyClick();
        void onUserAgreementClick();
        void onDisagree();
        void onAgree();
    }


}
