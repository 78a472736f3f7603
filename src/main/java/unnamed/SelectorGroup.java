/*
 * Keeps one remembered SingleSelector per group tag and changes selection states through a
 * strategy chosen by setMode. addSelector passes the new selector to the strategy first and
 * records it only when a listener is set. applySelection sets the state, stores selected selectors
 * and notifies the listener.
 */
package unnamed;

import android.text.TextUtils;

import com.garlalix.base.view.SingleSelector;

import java.util.HashMap;

/**
 * 单选组件：维护指定分组内的单个选择状态。
 */
public class SelectorGroup {

    public interface SelectorListener {
        String resolveLabel(String selectorTag);

        void onSelectionChanged(String groupTag, String selectorTag, boolean isSelected, String label);
    }

    public interface SelectionStrategy {
        void onSelect(SingleSelector selector, SelectorGroup group, SelectorListener listener);
    }

    /**
     * Keyed by group tag, not selector tag, so each group holds at most one selector and a later
     * put replaces the earlier one.
     */
    public final HashMap<String, SingleSelector> selectors = new HashMap<>();

    public SelectionStrategy strategy;

    public SelectorListener listener;

    public class SingleChoiceStrategy implements SelectionStrategy {
        @Override
        public void onSelect(SingleSelector selector, SelectorGroup group, SelectorListener listener) {
            if (listener == null) {
                return;
            }
            // Without a listener this mode changes nothing. The selector already stored for the
            // same group tag is deselected before the new one is selected and stored.
            String label = listener.resolveLabel(selector.getSelectorTag());
            deselectOthers(selector);
            applySelection(true, selector, label);
            if (!TextUtils.isEmpty(label)) {
            }
        }
    }

    public class ToggleStrategy implements SelectionStrategy {
        @Override
        public void onSelect(SingleSelector selector, SelectorGroup group, SelectorListener listener) {
            // Flips the current state and reports an empty label. Turning a selector off leaves it
            // in the map, since only selections are stored.
            boolean targetState = !selector.isSelected();
            applySelection(targetState, selector, "");
        }
    }

    public final void deselectOthers(SingleSelector newSelector) {
        SingleSelector current = getSelector(newSelector.getGroupTag());
        if (current != null) {
            current.setSelected(false);
        }
    }

    public SingleSelector getSelector(String selectorTag) {
        return selectors.get(selectorTag);
    }

    public void addSelector(SingleSelector selector) {
        if (strategy != null) {
            strategy.onSelect(selector, this, listener);
        }
        if (listener != null) {
            selectors.put(selector.getGroupTag(), selector);
        }
    }

    public SelectorGroup() {
    }

    /**
     * Mode 1 selects single choice and mode 2 selects toggle. Any other value keeps the current
     * strategy; with no strategy set, addSelector only stores the selector.
     */
    public void setMode(int mode) {
        switch (mode) {
            case 1:
                this.strategy = new SingleChoiceStrategy();
                break;
            case 2:
                this.strategy = new ToggleStrategy();
                break;
        }
    }

    public void applySelection(boolean selected, SingleSelector selector, String label) {
        if (selector == null) {
            return;
        }
        if (selected) {
            selectors.put(selector.getGroupTag(), selector);
        }
        selector.setSelected(selected);
        if (listener != null) {
            listener.onSelectionChanged(
                    selector.getGroupTag(),
                    selector.getSelectorTag(),
                    selected,
                    label);
        }
    }

    public void setListener(SelectorListener listener) {
        this.listener = listener;
    }

}
