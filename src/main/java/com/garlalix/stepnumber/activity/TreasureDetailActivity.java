package com.garlalix.stepnumber.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlalix.base.BaseActivity;
import com.garlalix.base.TextPageActivity;
import com.garlalix.stepnumber.R;

import unnamed.TreasureItem;

/**
 * A health article unlocked with steps: the TreasureItem passed as "bean".
 */
public class TreasureDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_detail);
        // The caller must put the item under the key "bean"; an extra of another type makes this
        // cast throw.
        TreasureItem item = (TreasureItem) getIntent().getSerializableExtra("bean");
        TextPageActivity.setupTitle(this, R.string.app_name, R.drawable.custom_market_title_bg);
        // With no item there is nothing to show, so the page closes; the return keeps the lookups
        // below off a null item.
        if (item == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_page_title)).setText(item.getTitle());
        ((ImageView) findViewById(R.id.iv_treasure_detail)).setImageResource(item.getDetailImageRes());
        ((TextView) findViewById(R.id.tv_treasure_text)).setText(item.getTextRes());
    }
}
