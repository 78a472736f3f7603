package com.garlalix.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.AnalyticsManager;

/**
 * Base of the app's activities: {@link #initWindow()} sets up the window before the content, and
 * page statistics follow the activity's resume and pause. Subclasses register on the bus themselves.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the platform's onCreate but before a subclass's own onCreate sets its
        // content, so window features requested in an override still apply.
        initWindow();
    }

    /**
     * Empty by default; override it to set up the window.
     */
    public void initWindow() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.create().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsManager.create().onPause(this);
    }
}
