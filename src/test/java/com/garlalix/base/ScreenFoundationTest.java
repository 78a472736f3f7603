package com.garlalix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garlalix.base.view.CountDownView;
import com.garlalix.stepnumber.R;
import com.garlalix.stepnumber.databinding.FragmentPersonalMarketBinding;
import com.garlalix.stepnumber.view.AccountSelector;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ErrorState;
import unnamed.LoadStateHelper;
import unnamed.SelectorGroup;

@RunWith(RobolectricTestRunner.class)
public class ScreenFoundationTest {

    /**
     * A minimal page that counts how often BaseFragment asks it to load.
     */
    public static class PageFragment extends BaseFragment<FragmentPersonalMarketBinding> {
        public int loads;

        @Override
        public int getLayoutId() {
            return R.layout.fragment_personal_market;
        }

        @Override
        public void initData() {
            loads++;
        }
    }

    /**
     * JUnit builds a new test instance per test, so each test gets a fresh started activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private PageFragment show() {
        PageFragment fragment = new PageFragment();
        // commitNow attaches synchronously, so the fragment is fully created when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void tappingTheErrorStateReloads() {
        PageFragment fragment = show();
        LoadStateHelper.showCallback(fragment.loadService, ErrorState.class);
        ViewGroup loadLayout = fragment.loadService.getLoadLayout();
        View content = loadLayout.getChildAt(0);
        View errorView = loadLayout.getChildAt(loadLayout.getChildCount() - 1);
        // The content is hidden, not removed, while the error layer sits on top, so the content
        // keeps its state.
        assertEquals(View.INVISIBLE, content.getVisibility());
        errorView.performClick();
        // One load on attach plus one from the tap on the error view.
        assertEquals(2, fragment.loads);
        LoadStateHelper.showSuccess(fragment.loadService);
        // Success brings the content back and takes the error layer out of layout entirely.
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, errorView.getVisibility());
    }

    @Test
    public void countdownShowsTheTimeLeftAndReportsItsEnd() {
        CountDownView view = new CountDownView(activity);
        List<String> finished = new ArrayList<>();
        // 3725000 ms is 1 h 2 min 5 s.
        view.start(3_725_000L, () -> finished.add(view.getText()));
        assertEquals("01:02:05", view.getText());
        // 65 s later, 3660 s are left: 01:01:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("01:01:00", view.getText());
        assertTrue(finished.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        // The end callback runs exactly once, and the text already reads zero when it runs.
        assertEquals(List.of("00:00:00"), finished);
    }

    @Test
    public void selectorGroupKeepsOneChoice() {
        SelectorGroup group = new SelectorGroup();
        group.setMode(1);
        List<String> labels = new ArrayList<>();
        group.setListener(new SelectorGroup.SelectorListener() {
            @Override
            public String resolveLabel(String tag) {
                // The tag doubles as the label, so the log shows which selector fired.
                return tag;
            }

            @Override
            public void onSelectionChanged(String groupTag, String selectorTag, boolean isSelected, String label) {
                labels.add(label);
            }
        });
        AccountSelector small = new AccountSelector(activity);
        small.setTag("0.3");
        AccountSelector big = new AccountSelector(activity);
        big.setTag("30");
        // Both join the same group key, which is what makes them exclusive.
        small.bindGroup("single", group);
        big.bindGroup("single", group);
        small.performClick();
        big.performClick();
        assertFalse(small.isSelected());
        assertTrue(big.isSelected());
        // Exactly two reports: the first pick, then the switch from 0.3 to 30 reported once.
        assertEquals(List.of("0.3", "30"), labels);
    }
}
