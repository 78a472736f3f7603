package com.garlalix.stepnumber;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlalix.stepnumber.databinding.FragmentWalkBindingImpl;
import com.garlalix.stepnumber.databinding.FragmentMarketDrinkWaterBindingImpl;
import com.garlalix.stepnumber.databinding.FragmentBaodianBindingImpl;
import com.garlalix.stepnumber.databinding.FragmentPersonalMarketBindingImpl;
import com.garlalix.stepnumber.databinding.FragmentPersonalOriginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's mapper: its own bound layouts, and through collectDependencies those of the modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each bound layout to a local index 1 to 5 for the switch below. SparseIntArray.get
     * returns 0 for a layout not listed here.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

    static {
        LAYOUT_IDS.put(R.layout.fragment_walk, 1);
        LAYOUT_IDS.put(R.layout.fragment_market_drink_water, 2);
        LAYOUT_IDS.put(R.layout.fragment_baodian, 3);
        LAYOUT_IDS.put(R.layout.fragment_personal_market, 4);
        LAYOUT_IDS.put(R.layout.fragment_personal_origin, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four module mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.garlalix.base.DataBinderMapperImpl());
        result.add(new com.garlalix.home.DataBinderMapperImpl());
        result.add(new com.garlalix.blindbox.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Returning null for 0 lets a dependent mapper handle the layout.
        if (localizedLayoutId > 0) {
            // A bound layout's root carries a tag of the form "layout/<name>_0". An untagged view
            // was not inflated from a binding layout.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must match exactly. A view tagged for another layout throws instead
                    // of being bound with the wrong fields.
                    if ("layout/fragment_walk_0".equals(tag)) {
                        return new FragmentWalkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_walk is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_market_drink_water_0".equals(tag)) {
                        return new FragmentMarketDrinkWaterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_market_drink_water is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_baodian_0".equals(tag)) {
                        return new FragmentBaodianBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_baodian is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_personal_market_0".equals(tag)) {
                        return new FragmentPersonalMarketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_market is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_personal_origin_0".equals(tag)) {
                        return new FragmentPersonalOriginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_origin is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has more than one root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means the tag names no layout known to this mapper.
        if (tag == null) {
            return 0;
        }
        // This table is the reverse of the tags checked above, so it must list the same five
        // layouts as LAYOUT_IDS.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, "_all", is known. Any other id gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/fragment_walk_0", R.layout.fragment_walk);
            sKeys.put("layout/fragment_market_drink_water_0", R.layout.fragment_market_drink_water);
            sKeys.put("layout/fragment_baodian_0", R.layout.fragment_baodian);
            sKeys.put("layout/fragment_personal_market_0", R.layout.fragment_personal_market);
            sKeys.put("layout/fragment_personal_origin_0", R.layout.fragment_personal_origin);
        }
    }
}
