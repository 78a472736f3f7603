package com.garlalix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Host.until;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Intent;

import com.garlalix.base.eventbus.ShowHomeTaskRewardDailogEvent;
import com.garlalix.base.network.ad.dialog.FruitGetDialog;
import com.garlalix.base.network.ad.dialog.NotTimeSignDialog;
import com.garlalix.base.network.ad.dialog.RandomRedBag;
import com.garlalix.base.network.ad.dialog.RealNameTipDialog;
import com.garlalix.base.network.ad.dialog.RewardGoldCoinDialog;
import com.garlalix.base.network.ad.dialog.SignDialog;
import com.bytedance.msdk.stub.StubAds;
import com.garlalix.blindbox.BlindBoxFragment;
import com.garlalix.blindbox.adapter.BlindBoxAdapter;
import com.garlalix.stepnumber.activity.BindWXActivity;
import com.garlalix.stepnumber.activity.PersonalOriginFragment;
import com.garlalix.stepnumber.taskreward.TaskRewardAdaper;
import com.garlalix.stepnumber.taskreward.TaskRewardDialog;
import com.garlalix.stepnumber.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper2;
import unnamed.Host;
import unnamed.ServerRule;
import unnamed.SpUtils;

/** The money variant's jobs, through the tabs as MainActivity hosts them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalkVariantJobsTest {

    /**
     * Each test gets a new rule, and tests read and set its server counters (goldCoins, signDay,
     * keepLoginDay) directly.
     */
    @Rule
    public final ServerRule serverRule = new ServerRule();
    private MainActivity main;

    @Before
    public void start() {
        Host.phone();
        SpUtils.putInt("user_type", 1);
        // A returning user: the new-user dialogs were all seen before.
        for (int stage = 1; stage <= 5; stage++) {
            // Stages 1 to 5 are all marked seen. A test that wants one shown turns it back on
            // after start(), as the daily sign-in does for stage 4.
            SpUtils.putBoolean("dialog_type" + stage + "_show", false);
        }
    }

    /**
     * Every controller started here is kept so that close() tears it down, including the
     * TaskRewardDialog started from an intent.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private void open() {
        main = started(MainActivity.class, null);
    }

    private <A extends Activity> A started(Class<A> type, Intent intent) {
        // setup() runs create, start and resume and makes the activity visible, so the returned
        // screen is already laid out.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screens close, as when the user leaves the app, so nothing of this test outlives it. */
    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            // Pause and stop come before destroy, following the order Android uses.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Fragment> T shown(String tag) {
        // A one-element array, because the lambda can only capture effectively final locals. The
        // poll stores its last lookup here.
        Fragment[] found = new Fragment[1];
        // ViewPager2's FragmentStateAdapter tags its pages "f" plus the item id, which is the
        // position by default. So f0, f1 and f2 are the tab indexes.
        until(() -> (found[0] = main.getSupportFragmentManager().findFragmentByTag(tag)) != null);
        @SuppressWarnings("unchecked")
        T fragment = (T) found[0];
        return fragment;
    }

    private HomeFragment home() {
        open();
        HomeFragment home = shown("f0");
        // Waits for the coin label's loaded text, so callers start from a home that has its data.
        assertTrue(until(() -> home.binding.tvGoldCoins.getText().toString().contains("现金币")));
        return home;
    }

    @Test
    public void homeShowsTodaysStepsCoinsAndCash() {
        // The first reading is the baseline. 2345 - 2000 = 345 steps today.
        Host.counter(2000);
        Host.counter(2345);
        HomeFragment home = home();
        assertTrue(until(() -> home.sportStep == 345));
        assertTrue(until(() -> coins(home).contains("我的现金币：" + serverRule.server.goldCoins)
                && home.binding.tvCash.getText().toString().equals(serverRule.server.cash() + "元")));
    }

    @Test
    public void aSecondRenderLeavesOneCashOutCountdownAndOneTipTimer() {
        HomeFragment home = home();
        // Home has already started both timers once. Calling again must replace them, not add a
        // second. A doubled countdown would count about 20 in the ten seconds.
        home.startCashOutCountDown(home.binding.cashOutLayout.findViewById(R.id.time_cashout_text));
        home.startWalkTipsAnim();
        int start = home.cashOutCountDown;
        int[] tips = {0};
        home.binding.tvWalkTip.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(android.text.Editable s) {
                tips[0]++;
            }
        });
        // Ten seconds of main-looper time, advanced one second at a time.
        for (int second = 0; second < 10; second++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        int counted = start - home.cashOutCountDown;
        // The 9 to 11 range allows one tick either way at the window's edges.
        assertTrue("counted " + counted, counted >= 9 && counted <= 11);
        assertEquals(1, tips[0]); // the new timer's next tip, ten seconds on
    }

    @Test
    public void aCoinBubbleAddsItsCoinsAfterTheReward() {
        HomeFragment home = home();
        int before = serverRule.server.goldCoins;
        // bubble1 must credit exactly 88, since the label is checked for before + 88.
        Host.tap(home.binding.bubble1);
        reward(() -> serverRule.server.goldCoins > before);
        assertTrue(until(() -> coins(home).contains("我的现金币：" + (before + 88))));
    }

    private static String coins(HomeFragment home) {
        return home.binding.tvGoldCoins.getText().toString();
    }

    /** Taps the reward dialog the job opened, unless a video asked for earlier has played already. */
    private void reward(java.util.function.BooleanSupplier done) {
        RewardGoldCoinDialog[] dialog = new RewardGoldCoinDialog[1];
        // Stops either when the coins are credited or when the dialog is attached with its root
        // view.
        until(() -> done.getAsBoolean() || (dialog[0] = (RewardGoldCoinDialog) main.getSupportFragmentManager()
                .findFragmentByTag("rewardGoldCoin")) != null && dialog[0].rootView != null);
        // Checked again, because if the reward landed while polling, dialog[0] may still be null.
        if (!done.getAsBoolean()) {
            dialog[0].rootView.performClick();
        }
        assertTrue(until(done));
    }

    @Test
    public void theDailySignInCreditsItsRewardAndCountsTheDay() {
        // Stage 4 is turned back on, so the sign dialog opens on home.
        SpUtils.putBoolean("dialog_type4_show", true);
        HomeFragment home = home();
        SignDialog sign = shown("sign_dialog");
        until(() -> sign.normalSignButton != null);
        // Before signing, no days are kept and no countdown runs.
        NotTimeSignDialog before = signIcon(home, null);
        assertEquals("再签到3天即可获得红包现金奖励", before.signTipText.getText().toString());
        assertEquals(0, before.keepSignDay);
        assertEquals(0, before.countDowns);
        before.dismiss();
        // One sign-in must both credit coins and count day 1 on the server.
        Host.tap(sign.normalSignButton);
        assertTrue(until(() -> serverRule.server.goldCoins > 0 && serverRule.server.signDay == 1));
        // Home fetches again; without it, the label keeps the old day count.
        home.reloadHome();
        assertTrue(until(() -> home.binding.tvSignDays.getText().toString().equals("连续签到1天")));
        // Passing the dismissed dialog makes the poll wait for a new instance.
        NotTimeSignDialog after = signIcon(home, before);
        assertEquals("再签到2天即可获得红包现金奖励", after.signTipText.getText().toString());
        assertEquals(1, after.keepSignDay);
        assertTrue(after.countDowns > 0);
        // The countdown reads mm:ss or hh:mm:ss.
        assertTrue(until(() -> after.countDownText.getText().toString().matches("\\d\\d:\\d\\d(:\\d\\d)?")));
    }

    /** Taps the home's sign icon once the sign info has loaded, and waits for a new not-time dialog. */
    private NotTimeSignDialog signIcon(HomeFragment home, NotTimeSignDialog last) {
        // Waits until the loaded sign info matches the server's day count, so the icon opens a
        // dialog built on current data.
        until(() -> home.homeDialogInfo != null && home.homeDialogInfo.getSignDialogInfo().getKeepSignDay() == serverRule.server.signDay);
        Host.tap(home.binding.ivSign);
        NotTimeSignDialog[] dialog = new NotTimeSignDialog[1];
        assertTrue(until(() -> (dialog[0] = (NotTimeSignDialog) main.getSupportFragmentManager()
                .findFragmentByTag("not_time_sign_dialog")) != null && dialog[0] != last && dialog[0].countDownText != null));
        return dialog[0];
    }

    @Test
    public void theTreasureBoxsRedBagIsCreditedOnlyAfterAFullVideo() {
        HomeFragment home = home();
        // The personal tab is visited first so its fragment exists and its total (textSix) can be
        // checked after the credit.
        Host.tap(main.personalTab);
        PersonalOriginFragment personal = shown("f2");
        assertTrue(until(() -> personal.zeroPointThree != null));
        Host.tap(main.homeTab);
        int before = serverRule.server.goldCoins;
        // The first box tap's video fails to load. The red bag must report adFailed and not stay
        // added, and no coins are credited.
        StubAds.failNextLoad = true;
        Host.tap(home.binding.ivTreasureBox);
        assertTrue(until(() -> RandomRedBag.getInstance().adFailed && !RandomRedBag.getInstance().isAdded()));
        assertEquals(before, serverRule.server.goldCoins);
        Host.tap(home.binding.ivTreasureBox);
        assertTrue(until(() -> serverRule.server.goldCoins > before));
        int total = serverRule.server.goldCoins;
        assertTrue(until(() -> coins(home).contains("我的现金币：" + total)
                && personal.binding.textSix.getText().toString().equals(String.valueOf(total))));
        // A third tap credits again, so the box can be taken more than once.
        Host.tap(home.binding.ivTreasureBox);
        assertTrue(until(() -> serverRule.server.goldCoins > total));
        assertTrue(until(() -> coins(home).contains("我的现金币：" + serverRule.server.goldCoins)));
    }

    @Test
    public void collectingAFruitCountsItAfterItsVideo() {
        HomeFragment home = home();
        until(() -> home.binding.rvFruit.getChildCount() > 0);
        Host.tap(home.binding.rvFruit.getChildAt(0));
        FruitGetDialog dialog = shown("fruitgetdialog_receive_1");
        until(() -> dialog.getFruitLayout != null);
        assertEquals("+1", dialog.fruitCountText.getText().toString());
        Host.tap(dialog.getFruitLayout);
        assertTrue(until(() -> home.fruitList.get(0).getCurrentTotal() == 1));
    }

    @Test
    public void openingABlindBoxGivesItsRewardAndShowsItOpened() {
        open();
        Host.tap(main.loveTab);
        BlindBoxFragment boxes = shown("f1");
        until(() -> boxes.binding.boxList.getChildCount() > 0);
        int before = serverRule.server.goldCoins;
        serverRule.server.keepLoginDay = 4; // past the three-day box's third day
        Host.tap(((BlindBoxAdapter.BoxViewHolder) boxes.binding.boxList.findViewHolderForAdapterPosition(0)).bubbleView);
        reward(() -> serverRule.server.goldCoins > before);
        assertTrue(until(() -> ((BlindBoxAdapter) boxes.binding.boxList.getAdapter()).items.get(0).isOpen()));
        assertTrue(until(() -> boxes.binding.totalGoldText.getText().toString().contains(String.valueOf(serverRule.server.goldCoins))));
        int afterFirst = serverRule.server.goldCoins;
        // Position 4 may be off screen. Scroll and wait for its holder, or
        // findViewHolderForAdapterPosition returns null.
        boxes.binding.boxList.scrollToPosition(4);
        until(() -> boxes.binding.boxList.findViewHolderForAdapterPosition(4) != null);
        Host.tap(((BlindBoxAdapter.BoxViewHolder) boxes.binding.boxList.findViewHolderForAdapterPosition(4)).bubbleView);
        reward(() -> serverRule.server.goldCoins > afterFirst);
        assertTrue(until(() -> ((BlindBoxAdapter) boxes.binding.boxList.getAdapter()).items.get(4).isOpen()));
    }

    @Test
    public void theFullCashBoxGoesThroughTheRealNameTipToTheBindWeChatScreen() {
        open();
        Host.tap(main.personalTab);
        PersonalOriginFragment personal = shown("f2");
        assertTrue(until(() -> personal.zeroPointThree != null));
        assertTrue(personal.binding.textSix.getText().toString().equals(String.valueOf(serverRule.server.goldCoins)));
        for (int video = 1; video <= 10; video++) {
            Host.tap(personal.binding.layoutTwo);
            // Each video raises cashAmount by 3. After ten videos, 10 × 3 = 30, the 30.0 cash
            // extra handed to BindWXActivity.
            int cash = video * 3;
            assertTrue(until(() -> personal.cashAmount == cash));
        }
        Host.tap(personal.binding.textOne);
        RealNameTipDialog tip = shown("realnametip");
        tip.getView().findViewById(com.garlalix.base.R.id.btn_input_real_name).performClick();
        Intent bind = Host.nextActivity();
        assertEquals(BindWXActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(30.0, bind.getDoubleExtra("cash", 0), 0);
    }

    @Test
    public void theTaskRewardListCashesOutTheFirstRedBag() {
        SpUtils.putInt("time_cashout", 0); // the new user's wait for the first red bag is over
        open();
        EventBusHelper2.getInstance().post(new ShowHomeTaskRewardDailogEvent());
        Intent intent = Host.nextActivity();
        TaskRewardDialog tasks = started(TaskRewardDialog.class, intent);
        until(() -> tasks.rewardList.getChildCount() > 0);
        TaskRewardAdaper.TaskRewardViewHolder first = (TaskRewardAdaper.TaskRewardViewHolder) tasks.rewardList.findViewHolderForAdapterPosition(0);
        Host.tap(first.actionButton);
        assertTrue(until(() -> tasks.getSupportFragmentManager().findFragmentByTag("getcash_success") != null));
        // The 0.3 cash-out used the new user's tier, so the 0.4 tier opens: its videos count down to a cash-out.
        Host.tap(main.personalTab);
        PersonalOriginFragment personal = shown("f2");
        assertTrue(until(() -> personal.zeroPointFour != null && personal.binding.selectorSix.getAlpha() == 1f));
        Host.tap(personal.binding.selectorSix);
        // The tip counts 3, 2, 1. After the third video the button reads as an immediate cash-out.
        for (int left = 3; left > 0; left--) {
            assertEquals("再看" + left + "个视频即可提现", personal.binding.textFive.getText().toString());
            assertEquals("看广告提现", personal.binding.textEight.getText().toString());
            Host.tap(personal.binding.layoutSix);
            int shown = left - 1;
            // Waits for the tip to leave the count just asserted, so the next tap sees the updated
            // counter.
            until(() -> !personal.binding.textFive.getText().toString().equals("再看" + (shown + 1) + "个视频即可提现"));
        }
        assertEquals("立即提现", personal.binding.textEight.getText().toString());
        Host.tap(personal.binding.layoutSix);
        RealNameTipDialog tip = shown("realnametip");
        tip.getView().findViewById(com.garlalix.base.R.id.btn_input_real_name).performClick();
        Intent bind = Host.nextActivity();
        assertEquals(2, bind.getIntExtra("amountId", 0));
        // The red bag every other row points to stays the one to take when its row is bound again.
        TaskRewardAdaper adapter = (TaskRewardAdaper) tasks.rewardList.getAdapter();
        adapter.notifyItemChanged(adapter.pendingPosition);
        // Rebinding must settle before the holder is looked up, or the stale holder is tapped.
        until(() -> !tasks.rewardList.hasPendingAdapterUpdates() && !tasks.rewardList.isLayoutRequested());
        Host.tap(((TaskRewardAdaper.TaskRewardViewHolder) tasks.rewardList.findViewHolderForAdapterPosition(adapter.pendingPosition)).actionButton);
        // Taking the pending red bag closes the task list.
        assertTrue(tasks.isFinishing());
    }
}
