package com.garlalix.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlalix.base.R;

/**
 * A page of text under a title bar whose back button closes it: agreements, policies and rules.
 */
public abstract class TextPageActivity extends BaseActivity {

    protected abstract int titleRes();

    protected abstract int textRes();

    /** The title bar's background; the market variant's pages use their own. */
    protected int titleBarRes() {
        return R.drawable.user_agreement_bg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before setupTitle, which looks up its views.
        setContentView(R.layout.activity_text_page);
        setupTitle(this, titleRes(), titleBarRes());
        ((TextView) findViewById(R.id.tv_page_text)).setText(textRes());
    }

    /** Fills the title bar of an activity's page and lets its back button finish the activity. */
    public static void setupTitle(BaseActivity activity, int titleRes, int titleBarRes) {
        // The activity's content must contain title_bar, tv_page_title and iv_useragreement_close,
        // or these lookups return null and throw.
        activity.findViewById(R.id.title_bar).setBackgroundResource(titleBarRes);
        ((TextView) activity.findViewById(R.id.tv_page_title)).setText(titleRes);
        activity.findViewById(R.id.iv_useragreement_close).setOnClickListener(v -> activity.finish());
    }
}
