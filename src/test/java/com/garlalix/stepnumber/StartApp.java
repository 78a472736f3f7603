package com.garlalix.stepnumber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import appserver.AppServer;

import com.garlalix.base.network.ad.dialog.marketdialog.MarketAgreementDialogNew;
import com.garlalix.stepnumber.activity.SplashActivity;
import com.garlalix.step.lib.TodayStepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): runs the app in Robolectric as a phone would. It starts the server
 * stand-in, lets Robolectric create the application, launches SplashActivity, agrees to the terms,
 * allows the permissions, and opens each tab of the main screen that the splash routes to. Every
 * screen reached is saved as a PNG under target/screens/. -Dappserver.audit=0 gives the money
 * variant, 1 (the default) the market one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {
    private final File dir = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        // Started first so every request the app makes has an answer; the finally block stops it
        // even when a step fails.
        AppServer server = AppServer.start();
        try {
            dir.mkdirs();
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a bind to the step service reaches a running instance of it.
            Intent stepIntent = new Intent(app, TodayStepService.class);
            TodayStepService stepService = Robolectric.buildService(TodayStepService.class, stepIntent).create().get();
            // Robolectric hands this binder to any bindService for the service's component, so the
            // app connects to the instance created just above.
            shadowOf(app).setComponentNameAndServiceForBindService(stepIntent.getComponent(), stepService.onBind(stepIntent));
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // 300 ms of main-looper time, six 50 ms steps, lets the splash show its agreement
            // dialog before it is looked up by tag.
            run(Duration.ofMillis(300));
            DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("agreement_dialog");
            save(splash, consent, "consent");
            ((MarketAgreementDialogNew) consent).okButton.performClick();
            // Once the agreement is accepted the splash asks for permissions; this pause lets that
            // request happen.
            run(Duration.ofMillis(300));
            ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every
            // permission is reported as allowed.
            int[] results = new int[asked.requestedPermissions.length];
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);

            Intent next = null;
            // At most 100 rounds of 50 ms, five seconds of looper time, for the splash to start
            // its next screen. An intent without a component cannot be built into an activity
            // here, so it is logged and the wait goes on.
            for (int i = 0; i < 100 && next == null; i++) {
                run(Duration.ofMillis(50));
                next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    System.out.println("started: " + next);
                    next = null;
                }
            }
            if (next == null) {
                throw new AssertionError("the splash screen opened no main screen");
            }
            @SuppressWarnings("unchecked")
            Class<? extends FragmentActivity> type = (Class<? extends FragmentActivity>) Class.forName(next.getComponent().getClassName());
            // Built with the splash's own intent so the main screen gets the extras it was started
            // with.
            FragmentActivity main = Robolectric.buildActivity(type, next).setup().get();
            String[] tabs = {"llt_home", "llt_love", "llt_market", "llt_personal"};
            for (String tab : tabs) {
                // A tab this layout lacks gives no view and is skipped.
                int id = main.getResources().getIdentifier(tab, "id", main.getPackageName());
                View button = main.findViewById(id);
                if (button == null) {
                    continue;
                }
                button.performClick();
                run(Duration.ofSeconds(2));
                // substring(4) drops the "llt_" prefix, so "llt_market" is saved as
                // "<Activity>-market".
                save(main, null, type.getSimpleName() + "-" + tab.substring(4));
            }
            System.out.println("Screens saved in " + dir.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Lets the main thread run what is due, with the network answering in between. */
    private static void run(Duration time) throws InterruptedException {
        // One 50 ms idle per step, at least one: 300 ms gives 6 steps, 2 s gives 40, and 30 ms
        // still gives 1. Each step first sleeps 20 ms of real time so the server thread can
        // answer.
        long steps = Math.max(1, time.toMillis() / 50);
        for (long i = 0; i < steps; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * The decor view must already be laid out, as Bitmap.createBitmap rejects a zero width or
     * height.
     */
    private void save(Activity activity, DialogFragment dialog, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.getDialog() != null) {
            View window = dialog.getDialog().getWindow().getDecorView();
            // The dialog has its own window: a half-transparent black goes over the screen, then
            // the dialog is drawn centred. At 360dp and xhdpi the screen is 720 px wide, so a 600
            // px dialog shifts 60 px right.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The counter orders the files as taken: 01-consent.png, then 02-….
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getPath());
    }
}
