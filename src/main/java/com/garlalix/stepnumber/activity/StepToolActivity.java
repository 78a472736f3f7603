package com.garlalix.stepnumber.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlalix.base.BaseActivity;
import com.garlalix.base.TextPageActivity;
import com.garlalix.step.lib.ISportStepInterface;
import com.garlalix.stepnumber.R;

import unnamed.StepServiceLauncher;

/**
 * The step tool: today's steps from the counting service, with the distance and energy they
 * stand for (0.7 m and 0.04 kcal a step).
 */
public class StepToolActivity extends BaseActivity {

    /**
     * Reads today's step count once per connection, so steps taken while the page is open are not
     * shown until it binds again.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                show(ISportStepInterface.Stub.asInterface(service).getCurrentTimeSportStep());
            } catch (RemoteException e) {
                // If the remote call fails, the page shows zero steps rather than an older count.
                show(0);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_tool);
        TextPageActivity.setupTitle(this, R.string.step_tool_title, R.drawable.user_agreement_bg);
        // Fills the views with zeros first, so the page has figures before the service connects
        // and if it never does.
        show(0);
        StepServiceLauncher.bindService(this, connection);
    }

    /**
     * Distance is in km at 0.7 m a step and energy is rounded, e.g. 10000 steps give 7.0 km and
     * 400 kcal.
     */
    private void show(int steps) {
        ((TextView) findViewById(R.id.tv_step_count)).setText(String.valueOf(steps));
        ((TextView) findViewById(R.id.tv_step_detail)).setText(getString(R.string.step_tool_detail, steps * 0.0007, Math.round(steps * 0.04f)));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the bind in onCreate; the connection must be unbound before the activity goes
        // away.
        unbindService(connection);
        super.onDestroy();
    }
}
