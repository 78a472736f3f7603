package com.garlalix.stepnumber.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Host.until;

import appserver.AppServer;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garlalix.base.bean.UpdateGoldCoinAcount;
import com.garlalix.base.network.webview.EasyWebActivity;
import com.garlalix.home.FruitGetRuleActivity;
import com.garlalix.stepnumber.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.EventBusHelper2;
import unnamed.Host;
import unnamed.WxLoginHelper;
import unnamed.ServerRule;
import unnamed.Subscribe;
import unnamed.TreasureItem;

/**
 * Screens outside the main tabs, each run against the test server that ServerRule provides, with
 * Host.phone() set up before every test.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Rule
    public final ServerRule serverRule = new ServerRule();
    public final List<UpdateGoldCoinAcount> updates = new ArrayList<>();

    @Before
    public void phone() {
        Host.phone();
    }

    /**
     * Collects each balance update posted while this test is registered with EventBusHelper2;
     * delivery is on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateGoldCoinAcount update) {
        updates.add(update);
    }

    @Test
    public void feedbackIsSentAndAnEmptyFormRefused() {
        ContactUsMarketActivity contact = Robolectric.buildActivity(ContactUsMarketActivity.class).setup().get();
        // With no question type chosen the form is refused with a toast.
        Host.tap(contact.findViewById(R.id.btn_commit));
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        ((RadioButton) ((RadioGroup) contact.findViewById(R.id.rg_question)).getChildAt(0)).setChecked(true);
        ((EditText) contact.findViewById(R.id.et_question_content)).setText("步数不更新");
        Host.tap(contact.findViewById(R.id.btn_commit));
        // The request is answered on another thread, so the test waits for the server to record
        // exactly one suggestion.
        assertTrue(until(() -> serverRule.server.suggestions.size() == 1));
        assertEquals("步数不更新", serverRule.server.suggestions.get(0).get("content"));
        assertTrue(until(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anArticleShowsWhatItsBeanNames() {
        // The last argument is the string resource the detail screen shows as its text, read back
        // the same way below.
        TreasureItem item = new TreasureItem(3000, "寻找蛋白质", 2131231349, 2131231395, 2131755269);
        Intent intent = new Intent(Host.app(), TreasureDetailActivity.class).putExtra("bean", item);
        TreasureDetailActivity detail = Robolectric.buildActivity(TreasureDetailActivity.class, intent).setup().get();
        assertEquals("寻找蛋白质", ((TextView) detail.findViewById(R.id.tv_page_title)).getText().toString());
        assertEquals(detail.getString(2131755269), ((TextView) detail.findViewById(R.id.tv_treasure_text)).getText().toString());
    }

    @Test
    public void bindingWeChatCashesOutAndPostsTheNewBalance() {
        // Worked numbers: 400000 coins, cashing out 30.0, leave 100000, shown as 10.0 cash; 10000
        // coins make one unit of cash, as 5000 and 0.5 do in the last test.
        serverRule.server.goldCoins = 400000;
        EventBusHelper2.getInstance().register(this);
        Intent intent = new Intent(Host.app(), BindWXActivity.class).putExtra("cash", 30.0).putExtra("open_id", "");
        BindWXActivity bind = Robolectric.buildActivity(BindWXActivity.class, intent).setup().get();
        // An empty real name is refused first.
        Host.tap(bind.findViewById(R.id.btn_bind_wx));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_real_name)).setText("张三");
        Host.tap(bind.findViewById(R.id.btn_bind_wx));
        assertTrue(until(() -> updates.size() == 1));
        assertEquals(100000, updates.get(0).getGoldeCoins());
        assertEquals(10.0, updates.get(0).getCash(), 0);
        assertTrue(bind.isFinishing());
        // Asking again, as the next sign-in does, adds no second receiver for WeChat's refresh.
        WxLoginHelper.isWxInstalled(bind);
        // Exactly one receiver for that action must be registered after the repeated check.
        assertEquals(1, shadowOf(Host.app()).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")).count());
        EventBusHelper2.getInstance().unregister(this);
    }

    @Test
    public void theSettingsRowsOpenTheirScreensAndTheWebPageLoadsItsUrl() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // One tap per row, each paired with the activity it started; the order must match the list
        // below.
        int[] rows = {R.id.setting_about, R.id.setting_fruit_rule, R.id.setting_user_agreement, R.id.setting_privacy_policy};
        List<String> opened = new ArrayList<>();
        for (int row : rows) {
            Host.tap(settings.findViewById(row));
            opened.add(Host.nextActivity().getComponent().getClassName());
        }
        assertEquals(List.of(MarketAboutUsActivity.class.getName(), FruitGetRuleActivity.class.getName(),
                UserAgreementActivity.class.getName(), PrivacyPolicyActivity.class.getName()), opened);

        String url = serverRule.server.url() + "h5/news";
        EasyWebActivity web = Robolectric.buildActivity(EasyWebActivity.class,
                new Intent(Host.app(), EasyWebActivity.class).putExtra("url", url)).setup().get();
        // The web screen must load exactly the url passed in its extra.
        assertEquals(url, shadowOf((WebView) web.findViewById(com.garlalix.base.R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aBalanceUpdateBeforeThePersonalPageLoadedShowsItAndClearsTheChips() {
        System.setProperty(AppServer.SERVER_PROPERTY, "http://127.0.0.1:9/"); // offline: the page never loads
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalOriginFragment personal = (PersonalOriginFragment) PersonalOriginFragment.newInstance();
        // commitNow runs the transaction at once, so the binding exists before the next line uses
        // it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, personal).commitNow();
        // Selected first so the assertion sees the update clear it.
        personal.binding.selectorSix.setSelected(true);
        // 5000 coins arrive while the page has loaded nothing; the text shows them and the chip is
        // deselected.
        EventBusHelper2.getInstance().post(new UpdateGoldCoinAcount(0, 5000, 0.5));
        assertEquals("5000", personal.binding.textSix.getText().toString());
        assertFalse(personal.binding.selectorSix.isSelected());
    }
}
