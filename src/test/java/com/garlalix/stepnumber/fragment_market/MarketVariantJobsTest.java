package com.garlalix.stepnumber.fragment_market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Host.until;

import appserver.AppServer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalix.base.network.ad.dialog.marketdialog.MarketTreasureStepDialog;
import com.garlalix.stepnumber.activity.ContactUsMarketActivity;
import com.garlalix.stepnumber.activity.MainMarketActiviy;
import com.garlalix.stepnumber.activity.MarketAboutUsActivity;
import com.garlalix.stepnumber.activity.MarketPrivacyPolicyActivity;
import com.garlalix.stepnumber.activity.MarketUserAgreementActivity;
import com.garlalix.stepnumber.activity.TreasureDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.Host;
import unnamed.ServerRule;
import unnamed.StepManager;

/** The market variant's jobs, through the tabs as MainMarketActiviy hosts them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MarketVariantJobsTest {

    @Rule
    public final ServerRule serverRule = new ServerRule();
    private ActivityController<MainMarketActiviy> controller;
    private MainMarketActiviy main;

    @Before
    public void start() {
        Host.phone();
    }

    /**
     * Opens the main screen and waits until the walk tab "f0" has a view and its walk data,
     * speedBean1, from the server. A test expecting no walk data builds the screen itself.
     */
    private MarketHomeFragment open() {
        controller = Robolectric.buildActivity(MainMarketActiviy.class).setup();
        main = controller.get();
        MarketHomeFragment walk = shown("f0");
        assertTrue(until(() -> walk.speedBean1 != null));
        return walk;
    }

    /**
     * Destroys a screen a test left open so its timers do not run into the next test; tests that
     * destroy it themselves set controller to null.
     */
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Waits until the fragment with this tag exists and has a view; the one-element array carries
     * it out of the lambda. The tabs are "f0" to "f3": home, love, market, personal.
     */
    private <T extends Fragment> T shown(String tag) {
        Fragment[] found = new Fragment[1];
        until(() -> (found[0] = main.getSupportFragmentManager().findFragmentByTag(tag)) != null && found[0].getView() != null);
        @SuppressWarnings("unchecked")
        T fragment = (T) found[0];
        return fragment;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void walkingAddsStepsAndCollectingMovesThemToTheAccount() {
        MarketHomeFragment walk = open();
        Host.tap(walk.binding.btnStartWalk);
        // At least three steps walked, so there is something to collect.
        assertTrue(until(() -> StepManager.getCurrentSteps() >= 3));
        int walked = StepManager.getCurrentSteps();
        Host.tap(walk.binding.btnCollectStep);
        assertNotNull(shown("get_step_dialog"));
        // Collecting moves the current count to the server: the total is positive and at most what
        // had been walked before the tap.
        assertTrue(serverRule.server.stepsTotal > 0 && serverRule.server.stepsTotal <= walked);
        assertEquals(serverRule.server.stepsTotal + "步", text(walk.binding.tvTotalStep));
        // The screen then shows the server's total and a current count of zero.
        assertEquals("0步", text(walk.binding.tvCurrentStep));
    }

    @Test
    public void aWalkEndedAtTheCapStartsAgainOnlyWithATap() {
        // The server's walked count starts just short of the cap, so the walk ends (state 2) soon
        // after it starts (state 1).
        serverRule.server.walkingSteps = 59_990;
        MarketHomeFragment walk = open();
        Host.tap(walk.binding.btnStartWalk);
        assertTrue(until(() -> walk.walkState == 1));
        assertTrue(until(() -> walk.walkState == 2));
        Host.tap(walk.binding.btnCollectStep);
        assertNotNull(shown("get_step_dialog"));
        // Six seconds of looper time with no tap: anything that restarted the walk on its own
        // would run now.
        for (int second = 0; second < 6; second++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        int[] rounds = {0};
        // The condition turns true only on its 101st check, so this just spends that many rounds.
        until(() -> ++rounds[0] > 100); // any walk request sent meanwhile is answered
        // Still ended, and the label offers a new start.
        assertEquals(2, walk.walkState);
        assertEquals("开始行走", text(walk.binding.tvWalkStatus));
    }

    @Test
    public void leavingWhileWalkingStopsTheWalkAndItsTimers() {
        MarketHomeFragment walk = open();
        Host.tap(walk.binding.btnStartWalk);
        assertTrue(until(() -> walk.walkState == 1 && StepManager.getCurrentSteps() > 0));
        // Set to null after destroying so close() does not destroy it twice.
        controller.pause().stop().destroy();
        controller = null;
        int steps = StepManager.getCurrentSteps();
        // Six more seconds of looper time must add no steps once the screen is gone.
        for (int second = 0; second < 6; second++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals(steps, StepManager.getCurrentSteps());
    }

    @Test
    public void aSpeedUpIsRefusedBeforeWalkingAndStartsItsCountdownWhileWalking() {
        MarketHomeFragment walk = open();
        Host.tap(walk.binding.btnSpeedUpOne);
        // Before walking the speed-up is refused with a toast.
        assertEquals("请先开始行走", ShadowToast.getTextOfLatestToast());
        Host.tap(walk.binding.btnStartWalk);
        assertTrue(until(() -> walk.walkState == 1));
        Host.tap(walk.binding.btnSpeedUpOne);
        Fragment dialog = shown("marketAddSpeedDialog");
        Host.tap(dialog.getView().findViewById(com.garlalix.base.R.id.btn_ok));
        // "待加速" labels a bubble not yet sped up; once its countdown runs it shows something else.
        assertTrue(until(() -> walk.speedUp1Active && !text(walk.binding.tvBubbleOneStatus).equals("待加速")));
    }

    @Test
    public void watchingAVideoAddsStepsAndCountsTheVideo() {
        MarketHomeFragment walk = open();
        Host.tap(walk.binding.btnWatchAd);
        // One video: the counter reads 1 of 30 and the total reads 200 steps.
        assertTrue(until(() -> text(walk.binding.tvWatchAdProgress).equals("1/30")));
        assertEquals("200步", text(walk.binding.tvTotalStep));
    }

    @Test
    public void signingTheFirstWaterCupAddsItsSteps() {
        MarketHomeFragment walk = open();
        assertTrue(until(() -> walk.binding.rvDrinkWaterSign.getChildCount() > 0));
        Host.tap(walk.binding.rvDrinkWaterSign.getChildAt(0));
        assertNotNull(shown("sign_success_dialog"));
        // The first cup is worth 100 steps on the server.
        assertEquals(100, serverRule.server.stepsTotal);
    }

    /**
     * Taps the article at this adapter position once the list has bound a holder for it.
     */
    private void article(LoveDrinkWaterMarketFragment water, int position) {
        RecyclerView list = water.binding.rvTreasure;
        assertTrue(until(() -> list.findViewHolderForAdapterPosition(position) != null));
        Host.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void anArticleOpensBySpendingStepsAndNotWithTooFew() {
        // Worked numbers: 4000 steps are too few for the article at position 2, while the one at
        // position 1 costs 3000, leaving 1000.
        serverRule.server.stepsTotal = 4000;
        open();
        Host.tap(main.loveTab);
        LoveDrinkWaterMarketFragment water = shown("f1");
        article(water, 2);
        assertNotNull(shown("treasure_step_not_enough_dialog"));
        article(water, 1);
        MarketTreasureStepDialog dialog = shown("treasure_step_dialog");
        Host.tap(dialog.getView().findViewById(com.garlalix.base.R.id.btn_look_treasure));
        Intent detail = Host.nextActivity();
        assertEquals(TreasureDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1000, serverRule.server.stepsTotal);
    }

    @Test
    public void thePersonalPageShowsTheUserAndOpensItsFourLinks() {
        serverRule.server.stepsTotal = 1234;
        open();
        Host.tap(main.personalTab);
        PersonalMarketFragment personal = shown("f3");
        assertTrue(until(() -> text(personal.binding.subtitleText).equals("当前步数：1234")));
        List<String> opened = new ArrayList<>();
        for (View row : new View[]{personal.binding.layoutFirst, personal.binding.layoutThird,
                personal.binding.layoutFourth, personal.binding.layoutFifth}) {
            Host.tap(row);
            opened.add(Host.nextActivity().getComponent().getClassName());
        }
        // All four screens must open, in any order.
        assertTrue(opened.containsAll(List.of(MarketAboutUsActivity.class.getName(), MarketPrivacyPolicyActivity.class.getName(),
                MarketUserAgreementActivity.class.getName(), ContactUsMarketActivity.class.getName())));
    }

    @Test
    public void withoutTheWalkDataTheSpeedUpsOpenNothing() {
        // With the server unreachable the walk data never arrives and open() would wait for it, so
        // the screen is built here.
        System.setProperty(AppServer.SERVER_PROPERTY, "http://127.0.0.1:9/"); // the phone is offline
        controller = Robolectric.buildActivity(MainMarketActiviy.class).setup();
        main = controller.get();
        MarketHomeFragment walk = shown("f0");
        for (View view : new View[]{walk.binding.bubbleOne, walk.binding.bubbleTwo, walk.binding.btnSpeedUpTwo,
                walk.binding.bubbleThree, walk.binding.btnSpeedUpThree}) {
            Host.tap(view);
        }
        // None of the bubbles or speed-up buttons opened the speed-up dialog.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("marketAddSpeedDialog"));
    }

    @Test
    public void aSignAnsweredAfterTheUserLeftReachesNoScreen() throws InterruptedException {
        open();
        Host.tap(main.marketTab);
        BaodianFragment baodian = shown("f2");
        assertTrue(until(() -> baodian.binding.signRecyclerView.getChildCount() > 0));
        // The list shown now, kept to check by identity that the late answer does not replace it.
        Object shownList = baodian.signAdapter.items;
        Host.tap(baodian.binding.signRecyclerView.getChildAt(0));
        // The server signs while the main thread waits, so the answer comes only after the user left.
        for (int wait = 0; wait < 500 && serverRule.server.stepsTotal != 100; wait++) {
            // Up to 500 waits of 10 ms, five seconds of real time, for the server to record the
            // 100 steps.
            Thread.sleep(10);
        }
        assertEquals(100, serverRule.server.stepsTotal);
        controller.pause().stop().destroy();
        controller = null;
        int[] rounds = {0};
        until(() -> ++rounds[0] > 100); // the answer reaches the main thread
        // The adapter still holds the very same list object.
        assertSame(shownList, baodian.signAdapter.items);
    }
}
