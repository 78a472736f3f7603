package com.garlalix.base.network.ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Host.until;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.garlalix.base.R;
import com.garlalix.base.eventbus.JumpFragmentEvent;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketAddSpeedDialog;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketAgreementDialogNew;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketDrinkWaterSignDialog;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketGetStepDialog;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketTreasureRuleDialog;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketTreasureStepDialog;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketTreasureStepNotEnoughDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.EventBusHelper2;
import unnamed.Host;
import unnamed.ServerRule;
import unnamed.SpUtils;
import unnamed.Subscribe;

/** The dialogs, opened as their callers or their own factories open them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * A local HTTP server, here providing the update dialog's download URL.
     */
    @Rule
    public final ServerRule serverRule = new ServerRule();
    private FragmentActivity activity;
    /**
     * Log of listener and bus calls. It starts empty in every test because each test has its own
     * instance.
     */
    public final List<Object> seen = new ArrayList<>();

    @Before
    public void open() {
        // Called before the activity is built, so the activity is created under whatever it sets.
        Host.phone();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Receives the jump event on the main thread, only while marketDialogsForwardTheirButtons has
     * registered this instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJump(JumpFragmentEvent event) {
        seen.add("jump " + event.getType());
    }

    private <D extends DialogFragment> D show(D dialog) {
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        // Showing is asynchronous, so this waits until the view exists; the class name labels a
        // failure.
        assertTrue(dialog.getClass().getSimpleName(), until(() -> dialog.getView() != null));
        return dialog;
    }

    private static View view(DialogFragment dialog, int id) {
        return dialog.getView().findViewById(id);
    }

    private static boolean backIgnored(DialogFragment dialog) {
        // A full back press, down then up, because a dialog may react to either.
        dialog.getDialog().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Still showing means the back press was swallowed.
        return dialog.getDialog().isShowing();
    }

    @Test
    public void everyDialogOpensWithItsLayout() {
        // Each dialog is built through its own factory or constructor, with sample arguments that
        // factory accepts.
        DialogFragment[] dialogs = {MakeMoreMoneyDialogStyle2.newInstance(11, 0, 0, 0, "", false, 0, 0.0), new AdLoadingDialog(), new AgreementDialog(),
                AppUpdateDialog.newInstance("1.2.0", "新版本", "更快", "修复问题", serverRule.server.url() + "app.apk", false),
                new BlindBoxOpenGifDialog(), DoubleCoinDialog.getInstance(), FruitBadDialog.newInstance(0, "", 1, "r", "b"),
                FruitGetDialog.newInstance(0, false, 1, "", 2, "恭喜获得苹果", 1, "r", "b"),
                GoldCoinExchangeDialog.newInstance(0, 12000), new InsertScreenBlindboxDialog(), new InsertScreenGameConsoleDialog(),
                new InsertScreenTurnTableDialog(), LuckDrawFailedDialog.newInstance(0, "r", "b"), LuckDrawSuccessDialog.newInstance(0, 0.3, "b"),
                MakeMoreMoneyDialog.newInstance(0, 3, 88, 188, 0, "r", "b"), MakeMoreMoneyDialogStyle1.newInstance(0, 3, 88, 188, "b"),
                NewUserGoldCoinDialog.newInstance(0, 0.3, 88, 188, "r"),
                NewUserRedPkgDialog.newInstance(5.88, 2), new NiuYearBoxDialog(), new NormalSignDialog(), new NormalSignDialog1(),
                NotTimeSignDialog.newInstance(0, 2, 5, 1, 60, "b"), new PhoneChargesExchangeDialog(), RandomRedBag.getInstance(),
                new RealNameTipDialog(), RedBagDialog.newInstance(0, 1, 88, "r"), new RedBagOpenDialog(),
                RewardGoldCoinDialog.newInstance(2, 0, 88, 188, "r"), RewardGoldCoinDialogFullAd.newInstance(2, 0, 88, 188, "r"),
                SignDialog.getInstance(), MarketAddSpeedDialog.newInstance(1, 2, "b"), new MarketAgreementDialogNew(),
                MarketDrinkWaterSignDialog.newInstance("b", 100), MarketGetStepDialog.newInstance("b", 66),
                MarketTreasureRuleDialog.newInstance(), MarketTreasureStepDialog.newInstance("科学锻炼", 8000, "b"),
                MarketTreasureStepNotEnoughDialog.newInstance("科学锻炼", 8000, "b")};
        for (DialogFragment dialog : dialogs) {
            show(dialog);
            assertTrue(dialog.getClass().getSimpleName(), dialog.getDialog().isShowing());
            // Dismissed and waited out before the next one, so only one dialog is on screen at a
            // time.
            dialog.dismissAllowingStateLoss();
            until(() -> !dialog.isAdded());
        }
        // Digits only, so the wording around the number does not matter: 100 steps reads as "100".
        assertEquals("100", ((TextView) view(show(MarketDrinkWaterSignDialog.newInstance("b", 100)), R.id.tv_get_steps)).getText().toString().replaceAll("\\D", ""));
    }

    @Test
    public void rewardDialogsIgnoreBackAndGrantOnlyAfterTheVideo() {
        boolean[] granted = new boolean[1];
        RewardGoldCoinDialog reward = RewardGoldCoinDialog.newInstance(2, 0, 88, 188, "r");
        reward.setListener(isReward -> granted[0] = isReward);
        show(reward);
        // Back neither closes a reward dialog nor grants anything.
        assertTrue(backIgnored(reward));
        assertFalse(granted[0]);
        // A tap on the root starts the video; the grant comes only through the listener
        // afterwards.
        reward.rootView.performClick();
        assertTrue(until(() -> granted[0]));

        List<Integer> claimed = new ArrayList<>();
        NewUserRedPkgDialog redPkg = NewUserRedPkgDialog.newInstance(5.88, 2);
        redPkg.setListener(claimed::add);
        show(redPkg);
        view(redPkg, R.id.getred_btn2).performClick();
        // The condition is never true, so this only waits and lets queued work finish.
        until(() -> false);
        // The listener gets the second argument given to newInstance, 2.
        assertEquals(List.of(2), claimed);

        DoubleCoinDialog doubleCoin = DoubleCoinDialog.getInstance();
        doubleCoin.setListener(new DoubleCoinDialog.CoinChoiceListener() {
            @Override
            public void onDoubleCoin() {
                seen.add("double");
            }

            @Override
            public void onOneCoin() {
                seen.add("one");
            }
        });
        show(doubleCoin);
        view(doubleCoin, R.id.btn_one_coin).performClick();
        // The choice is reported before the dialog goes away.
        assertEquals(List.of("one"), seen);
        assertTrue(until(() -> !doubleCoin.isAdded()));
    }

    @Test
    public void theSignDialogReportsASignAndAClose() {
        List<Boolean> results = new ArrayList<>();
        SignDialog.SignListener listener = new SignDialog.SignListener() {
            @Override
            public void onSignDismissed(boolean requestSuccess) {
                results.add(requestSuccess);
            }

            @Override
            public void onHighSign() {
                seen.add("high");
            }
        };
        SignDialog sign = SignDialog.getInstance();
        sign.setListener(listener);
        show(sign);
        Host.tap(sign.normalSignButton);
        Host.tap(sign.closeButton);
        // A sign reports true and the close after it reports false: one result per action, in
        // order.
        assertEquals(List.of(true, false), results);
    }

    @Test
    public void marketDialogsForwardTheirButtons() {
        // Registered for the jump event only in this test, and unregistered at its end.
        EventBusHelper2.getInstance().register(this);
        MarketAddSpeedDialog speed = MarketAddSpeedDialog.newInstance(1, 2, "b");
        speed.setListener(() -> seen.add("confirm"));
        show(speed);
        // Back is swallowed here too, so only the button can confirm.
        assertTrue(backIgnored(speed));
        view(speed, R.id.btn_ok).performClick();

        MarketTreasureStepDialog step = MarketTreasureStepDialog.newInstance("科学锻炼", 8000, "b");
        step.setDismissListener(() -> seen.add("look"));
        show(step);
        view(step, R.id.btn_look_treasure).performClick();

        MarketTreasureStepNotEnoughDialog notEnough = MarketTreasureStepNotEnoughDialog.newInstance("科学锻炼", 8000, "b");
        show(notEnough);
        view(notEnough, R.id.btn_go_walk).performClick();
        // The not-enough dialog reports through the bus, as a jump of type 1, rather than through
        // a listener.
        assertEquals(List.of("confirm", "look", "jump 1"), seen);
        EventBusHelper2.getInstance().unregister(this);
    }

    @Test
    public void theBoxGifCallsItsListenerOnceAndAnUnshownLoadingDialogClosesQuietly() {
        // Dismissing a dialog that was never shown must not throw.
        new AdLoadingDialog().dismiss();
        BlindBoxOpenGifDialog gif = new BlindBoxOpenGifDialog();
        gif.setListener(() -> seen.add("opened"));
        show(gif);
        gif.getView().performClick();
        until(() -> false);
        // One tap gives one call, and no second call arrives while the queue drains.
        assertEquals(List.of("opened"), seen);
    }

    @Test
    public void theAgreementPanelRewardsOnceAndTheConsentDialogStoresTheChoice() {
        AgreementDialog agreement = new AgreementDialog();
        agreement.listener = () -> seen.add("reward");
        show(agreement);
        Host.tap(view(agreement, R.id.btn_get_reward));
        // Six seconds of main-thread time let any delayed step run; the reward still arrives only
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("reward"), seen);

        MarketAgreementDialogNew consent = show(new MarketAgreementDialogNew());
        // Set after show; the buttons read the field only when clicked.
        consent.listener = new MarketAgreementDialogNew.AgreementListener() {
            public void onPrivacyPolicyClick() { }
            public void onUserAgreementClick() { }
            public void onDisagree() { seen.add("no"); }
            public void onAgree() { seen.add("yes"); }
        };
        consent.noButton.performClick();
        // The default passed is true, so false proves the refusal was written.
        assertFalse(SpUtils.getBoolean("send_data", true));
        consent.okButton.performClick();
        // The default passed is false, so true proves the consent overwrote the refusal.
        assertTrue(SpUtils.getBoolean("send_data", false));
        assertTrue(seen.containsAll(List.of("no", "yes")));
    }

    @Test
    public void thePhoneNumberIsCheckedBeforeItIsSubmitted() {
        List<String> submitted = new ArrayList<>();
        PhoneChargesExchangeDialog phone = new PhoneChargesExchangeDialog();
        phone.setPhoneRequestListener(submitted::add);
        show(phone);
        EditText number = (EditText) view(phone, R.id.et_phone);
        number.setText("12345");
        view(phone, R.id.btn_exchange).performClick();
        // A five-digit number is refused with a toast, and nothing is submitted.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        number.setText("13800138000");
        view(phone, R.id.btn_exchange).performClick();
        // Only the eleven-digit number reaches the listener.
        assertEquals(List.of("13800138000"), submitted);
    }

    @Test
    public void theRealNameTipAndTheUpdateDialogForwardTheirButtons() {
        RealNameTipDialog tip = new RealNameTipDialog();
        tip.setListener(() -> seen.add("real name"));
        show(tip);
        view(tip, R.id.btn_input_real_name).performClick();

        AppUpdateDialog update = AppUpdateDialog.newInstance("1.2.0", "新版本", "更快", "修复问题", "u", false);
        update.setOnUpdateClickListener(new AppUpdateDialog.UpdateListener() {
            public void update(AppUpdateDialog dialog) { seen.add("update"); }
            public void onCancel() { seen.add("cancel"); }
        });
        show(update);
        view(update, R.id.btn_ok).performClick();
        assertEquals(List.of("real name", "update"), seen);
        // The update button leaves the dialog in place; the listener decides what happens next.
        assertNotNull(update.getDialog());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void dialogsSizeToTheScreenWidthAndShowTheRealBalance() {
        // 360 dp at xhdpi is 720 px, the width the layouts are designed for.
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        InsertScreenTurnTableDialog turnTable = show(new InsertScreenTurnTableDialog());
        assertTrue(view(turnTable, R.id.ll_bg_layout).getLayoutParams().width <= screen);
        RedBagDialog redBag = show(RedBagDialog.newInstance(0, 1, 88, "r"));
        // The bag is designed 590 wide on a 720 wide screen.
        assertEquals(screen * 590 / 720, view(redBag, R.id.ll_red_bag_layout).getLayoutParams().width, 1);

        DialogFragment[] cash = {RewardGoldCoinDialog.newInstance(2, 0.5, 88, 12345, "r"),
                RewardGoldCoinDialogFullAd.newInstance(2, 0.5, 88, 12345, "r"), NewUserGoldCoinDialog.newInstance(2, 0.5, 88, 12345, "r")};
        for (DialogFragment dialog : cash) {
            show(dialog);
            // The real balance is shown, not the reward: 12345 coins at 10000 to a yuan is 1.2345,
            // shown to two places as 1.23.
            assertEquals("我的现金币12345≈1.23元", ((TextView) view(dialog, R.id.tv_my_gold_coins_info)).getText().toString());
        }
    }

    @Test
    public void signDialogsStopTurningAndCountingWhenClosedAndGrantOnlyAWatchedVideo() {
        NormalSignDialog1 normal = show(new NormalSignDialog1());
        NotTimeSignDialog notTime = show(NotTimeSignDialog.newInstance(0, 2, 5, 1, 60, "b"));
        notTime.adCompleteListener = () -> seen.add("complete");
        // Shown and then closed without a reward callback: a video not watched to the end grants
        // nothing.
        notTime.rewardAd.rewardAdListener.onRewardedAdShow();
        notTime.rewardAd.rewardAdListener.onRewardedAdClosed();
        assertEquals(List.of(), seen);
        normal.dismiss();
        notTime.dismiss();
        until(() -> !normal.isAdded() && !notTime.isAdded());
        // Read after dismissal; the next three seconds must change neither rotation nor the
        // countdown text.
        float[] turns = {normal.lightBg.getRotation(), notTime.lightBgView.getRotation()};
        String left = notTime.countDownText.getText().toString();
        // Advanced one second at a time, so every per-second tick gets its turn to run.
        for (int second = 0; second < 3; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(turns[0], normal.lightBg.getRotation(), 0);
        assertEquals(turns[1], notTime.lightBgView.getRotation(), 0);
        assertEquals(left, notTime.countDownText.getText().toString());
    }
}
