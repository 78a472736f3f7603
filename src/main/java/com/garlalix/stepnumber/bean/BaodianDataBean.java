package com.garlalix.stepnumber.bean;

import com.garlalix.stepnumber.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TreasureItem;

/**
 * The nine health articles of the articles tab, the same as the drink-water tab's list.
 */
public class BaodianDataBean {

    /**
     * Builds a new list on each call, so a caller that changes it affects no other caller. The
     * order set here is the order on screen and the positions click handlers get.
     */
    public static List<TreasureItem> getDatas() {
        List<TreasureItem> list = new ArrayList<>();
        list.add(new TreasureItem(0, "肥胖不缠身", R.drawable.fragment_baodian_image_1, R.drawable.feipangbuchanshen, R.string.feipangbuchanshen));
        list.add(new TreasureItem(3000, "寻找蛋白质", R.drawable.fragment_baodian_image_2, R.drawable.xunzhaodanbaizhi, R.string.xunzhaodanbaizhi));
        list.add(new TreasureItem(5000, "如何吃不胖", R.drawable.fragment_baodian_image_3, R.drawable.feipangbuchanshen, R.string.ruhechibupang));
        list.add(new TreasureItem(8000, "科学锻炼", R.drawable.fragment_baodian_image_4, R.drawable.kexueduanlian, R.string.kexueduanlian));
        list.add(new TreasureItem(10000, "7天食谱", R.drawable.fragment_baodian_image_5, R.drawable.qitianshipu, R.string.qitianshipu));
        list.add(new TreasureItem(18000, "减脂法宝", R.drawable.fragment_baodian_image_6, R.drawable.jianzhifabao, R.string.jianzhifabao));
        list.add(new TreasureItem(25000, "小腿减肥", R.drawable.fragment_baodian_image_7, R.drawable.xiaotuijianfei, R.string.xiaotuijianfei));
        list.add(new TreasureItem(50000, "均衡营养减肥餐", R.drawable.fragment_baodian_image_8, R.drawable.junhengyingyangjainfeican, R.string.junhengyingyangjainfeican));
        list.add(new TreasureItem(88000, "傲人马甲线", R.drawable.fragment_baodian_image_9, R.drawable.aorenmajiaxian, R.string.aorenmajiaxian));
        return list;
    }
}
