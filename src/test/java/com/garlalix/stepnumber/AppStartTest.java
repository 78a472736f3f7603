package com.garlalix.stepnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Host.nextActivity;

import android.content.Intent;

import com.garlalix.base.eventbus.JumpFragmentEvent;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketAgreementDialogNew;
import com.garlalix.blindbox.BlindBoxFragment;
import com.garlalix.home.HomeFragment;
import com.garlalix.stepnumber.activity.MainActivity;
import com.garlalix.stepnumber.activity.MainMarketActiviy;
import com.garlalix.stepnumber.activity.PersonalOriginFragment;
import com.garlalix.stepnumber.activity.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.EventBusHelper2;
import unnamed.Host;
import unnamed.ServerRule;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final ServerRule serverRule = new ServerRule();

    @Before
    public void phone() {
        Host.phone();
    }

    private static MarketAgreementDialogNew consent(SplashActivity splash) {
        // Null when the splash showed no consent dialog.
        return (MarketAgreementDialogNew) splash.getSupportFragmentManager().findFragmentByTag("agreement_dialog");
    }

    private static String opened() {
        Intent intent = nextActivity();
        // Null when no activity was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstStartAsksConsentThenLogsInAndOpensTheMarketVariant() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        consent(splash).okButton.performClick();
        // With the rule's default audit flag, consent leads to the market variant.
        assertEquals(MainMarketActiviy.class.getName(), opened());
        assertTrue(SpUtils.getBoolean("is_agree"));
        assertTrue(SpUtils.getBoolean("is_granted"));
        // The default is false, so a missing key fails.
        assertTrue(SpUtils.getBoolean("is_audit", false));
        assertEquals(10001, SpUtils.getInt("user_id"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withAuditOffTheMoneyVariantOpensWithItsThreeTabs() {
        // With audit 0, the money variant opens instead.
        serverRule.server.audit = 0;
        consent(Robolectric.buildActivity(SplashActivity.class).setup().get()).okButton.performClick();
        Intent intent = nextActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(3, main.pagerAdapter.getItemCount());
        assertTrue(main.pagerAdapter.createFragment(0) instanceof HomeFragment);
        assertTrue(main.pagerAdapter.createFragment(1) instanceof BlindBoxFragment);
        assertTrue(main.pagerAdapter.createFragment(2) instanceof PersonalOriginFragment);
        // Each call must build a new fragment, because the adapter recreates pages from it.
        assertNotSame(main.pagerAdapter.createFragment(0), main.pagerAdapter.createFragment(0));
    }

    @Test
    public void decliningKeepsTheDataUnsentAndStillOpensTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        consent(splash).noButton.performClick();
        assertEquals(MainMarketActiviy.class.getName(), opened());
        assertFalse(SpUtils.getBoolean("is_agree"));
        // The default is true, so only an explicit false passes.
        assertFalse(SpUtils.getBoolean("send_data", true));
        assertFalse(SpUtils.getBoolean("is_granted"));
    }

    @Test
    public void aLaterStartSkipsTheConsent() {
        SpUtils.putBoolean("is_agree", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A stored agreement means no consent dialog.
        assertNull(consent(splash));
        assertEquals(MainMarketActiviy.class.getName(), opened());
    }

    @Test
    public void aTabTapAndAJumpEventSwitchPages() {
        MainMarketActiviy main = Robolectric.buildActivity(MainMarketActiviy.class).setup().get();
        main.marketTab.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        EventBusHelper2.getInstance().post(new JumpFragmentEvent(4));
        // JumpFragmentEvent(4) lands on page 3, so the event's number is not the page index.
        assertEquals(3, main.viewPager.getCurrentItem());
    }
}
