/*
 * Holds the event-name strings as public static fields of one class, grouped by screen or feature,
 * so callers can refer to a field instead of typing the string. The value, not the field name, is
 * the text that exists at run time. Field names drop the underscores and sometimes spell words
 * differently from their values. The fields are static but not final, so an assignment from
 * anywhere replaces the value for every reader of the class. Implementing Serializable adds
 * nothing to these values, because static fields are not part of an instance's serialized state
 * and the class declares no instance fields.
 */
package unnamed;

import java.io.Serializable;

/**
 * Only static members are declared, so an instance carries no data; callers read the fields
 * through the class name.
 */
public class EventIds implements Serializable {

    /**
     * These five values share the prefix "abc_live_" and differ only in the duration suffix:
     * "30min", "1hour", "8hour", "24hour" and "48hour". Each suffix matches the end of its field
     * name.
     */
    public static String abcLive30min = "abc_live_30min";
    public static String abcLive1hour = "abc_live_1hour";
    public static String abcLive8hour = "abc_live_8hour";
    public static String abcLive24hour = "abc_live_24hour";
    public static String abcLive48hour = "abc_live_48hour";
    /**
     * The three agreement values share "market_agreement_" and end in "show", "ok" or "no".
     */
    public static String mainActivityPv = "main_activity_pv";
    public static String tokenFail = "token_fail";
    public static String marketAgreementShow = "market_agreement_show";
    public static String marketAgreementOk = "market_agreement_ok";
    public static String marketAgreementNo = "market_agreement_no";
    /**
     * The values from here on begin with either "splash_activity_" or "splash_ad_activity_". Those
     * prefixes differ, so matching on one of them leaves out the other set.
     */
    public static String splashActivityAttributionSuccess = "splash_activity_attribution_success";
    public static String splashActivityAttribution = "splash_activity_attribution";
    public static String splashActivityPermissionPv = "splash_activity_permission_pv";

    public static String splashActivityPermissionClick = "splash_activity_permission_click";
    public static String splashActivityPermissionNone = "splash_activity_permission_none";
    /**
     * "showfail" is one word in both the field and the value, while "show", "fail" and "dismiss"
     * stand as separate words.
     */
    public static String splashActivitySplashAdSuccess = "splash_activity_splash_ad_success";
    public static String splashActivitySplashAdFail = "splash_activity_splash_ad_fail";
    public static String splashActivitySplashAdSkip = "splash_activity_splash_ad_skip";
    public static String splashActivitySplashAdShowfail = "splash_activity_splash_ad_showfail";
    public static String splashActivitySplashAdShow = "splash_activity_splash_ad_show";
    public static String splashActivitySplashAdDismiss = "splash_activity_splash_ad_dismiss";
    public static String splashActivityLoginSuccess = "splash_activity_login_success";
    public static String splashActivityLoginFail = "splash_activity_login_fail";
    public static String splashActivityLoginData = "splash_activity_login_data";
    public static String splashActivityUserIdFail = "splash_activity_user_id_fail";
    /**
     * The s1 and s2 series are not symmetric. s1 has request, success, fail and close values,
     * while s2 has success, close and show. So there is no s2 request or fail value and no s1 show
     * value.
     */
    public static String splashAdActivityS1Success = "splash_ad_activity_s1_success";
    public static String splashAdActivityS1Fail = "splash_ad_activity_s1_fail";
    public static String splashAdActivityS1Request = "splash_ad_activity_s1_request";
    public static String splashAdActivityS1Close = "splash_ad_activity_s1_close";
    public static String splashAdActivityS2Success = "splash_ad_activity_s2_success";
    public static String splashAdActivityS2Close = "splash_ad_activity_s2_close";
    public static String splashAdActivityS2Show = "splash_ad_activity_s2_show";
    /**
     * The digits in these two values match the digits in their field names, 10 and 5.
     */
    public static String splashActivityTime10 = "splash_activity_time_10";
    public static String splashActivityTime5 = "splash_activity_time_5";
    public static String splashActivityTotal = "splash_activity_total";
    /**
     * The last of these four tab values, "drink_water_walk_tab", joins the drink-water and walk
     * names into one value.
     */
    public static String walkTab = "walk_tab";
    public static String gameTab = "game_tab";
    public static String blindBoxTab = "blind_box_tab";
    public static String drinkWaterWalkTab = "drink_water_walk_tab";



    //提现相关
    public static String cashClick = "cash_click";
    /**
     * Each click value has a "_params" twin with the same prefix: cash_click pairs with
     * cash_click_params, and cashout_click pairs with cashout_click_params. "cash" and "cashout"
     * are separate value families.
     */
    public static String cashClickParams = "cash_click_params";
    public static String getCashClick = "get_cash_click";
    public static String getCashVerify = "get_cash_verify";
    public static String cashoutClick = "cashout_click";
    public static String cashoutClickParams = "cashout_click_params";

    public static String getGoldCoinBtn = "get_gold_coin_btn";


    /**
     * "abc_open" shares the "abc_" prefix with the live-duration values above but not "abc_live_",
     * so matching on "abc_live_" excludes it.
     */
    public static String startServiceEx = "start_service_ex";
    public static String wakeOpen = "wake_open";
    public static String abcOpen = "abc_open";
    public static String startUpShow = "start_up_show";
    public static String relaxMoment = "relax_moment";

    //喝水能量收集
    public static String drinkWaterBuble1 = "drink_water_buble1";
    /**
     * The drink-water values spell the word "buble" and put the digit straight after it, as in
     * "drink_water_buble1". The walk values spell "bubble" and put an underscore first, as in
     * "walk_bubble_1". Code that builds these names from a number must follow each family's own
     * form.
     */
    public static String drinkWaterBuble2 = "drink_water_buble2";
    public static String drinkWaterBuble3 = "drink_water_buble3";
    public static String walkBubble1 = "walk_bubble_1";
    public static String walkBubble2 = "walk_bubble_2";
    public static String walkBubble3 = "walk_bubble_3";
    /**
     * The fruit-guide values go from show to click, and then to the more specific
     * "fruit_guide_fruit_get_click".
     */
    public static String fruitGuideShow = "fruit_guide_show";
    public static String fruitGuideClick = "fruit_guide_click";
    public static String fruitGuideFruitGetClick = "fruit_guide_fruit_get_click";


    //申请微信开放权限
    public static String grantWeixin = "grant_weixin";
    /**
     * These two values contain "8.8" with a dot, while their field names write "88". The
     * main-cache values below use "_88_" without a dot.
     */
    public static String dialog88redpkgShow = "dialog_8.8redpkg_show";
    public static String dialog88redpkgOk = "dialog_8.8redpkg_ok";

    /**
     * Dialog values follow dialog, then a name, then an action (show, close or ok). "normalsign"
     * is written as one word and has only an ok value.
     */
    public static String dialogAgreementShow = "dialog_agreement_show";
    public static String dialogAgreementClose = "dialog_agreement_close";
    public static String dialogAgreementOk = "dialog_agreement_ok";
    public static String dialogMakeMoreMoneyShow = "dialog_make_more_money_show";
    public static String dialogSignShow = "dialog_sign_show";
    public static String dialogSignClose = "dialog_sign_close";
    public static String dialogSignOk = "dialog_sign_ok";
    public static String dialogNormalsignOk = "dialog_normalsign_ok";
    public static String dialogLotteryTurntableRedBag = "dialog_lottery_turntable_red_bag";

    /**
     * These nine values form a three-by-three set. Each of the variants plain, "88" and "sign" has
     * a show, close and failed value, for example "main_cache_fullvideo_sign_failed".
     */
    public static String mainCacheFullvideoShow = "main_cache_fullvideo_show";
    public static String mainCacheFullvideo88Show = "main_cache_fullvideo_88_show";
    public static String mainCacheFullvideoSignShow = "main_cache_fullvideo_sign_show";
    public static String mainCacheFullvideoClose = "main_cache_fullvideo_close";
    public static String mainCacheFullvideo88Close = "main_cache_fullvideo_88_close";
    public static String mainCacheFullvideoSignClose = "main_cache_fullvideo_sign_close";
    public static String mainCacheFullvideoFailed = "main_cache_fullvideo_failed";
    public static String mainCacheFullvideo88Failed = "main_cache_fullvideo_88_failed";
    public static String mainCacheFullvideoSignFailed = "main_cache_fullvideo_sign_failed";
    /**
     * This value begins with a digit and contains a dot, and the field name reorders it as show03.
     * It therefore cannot be read off the field name the way most other values can.
     */
    public static String show03 = "0.3show";





    /**
     * Three values share the "bindwx_access_" prefix and end in success, error or cancel. Beside
     * them are "bindwx_not_install" and the separate final "bindwx_success".
     */
    public static String bindwxAccessSuccess = "bindwx_access_success";
    public static String bindwxNotInstall = "bindwx_not_install";
    public static String bindwxAccessError = "bindwx_access_error";
    public static String bindwxAccessCancel = "bindwx_access_cancel";
    public static String bindwxSuccess = "bindwx_success";

    /**
     * One request value is followed by one success value and three numbered failure values,
     * "request_wx_cashout_fail1" to "request_wx_cashout_fail3".
     */
    public static String requestWxCashout = "request_wx_cashout";
    public static String requestWxCashoutSuccess = "request_wx_cashout_success";
    public static String requestWxCashoutFail1 = "request_wx_cashout_fail1";
    public static String requestWxCashoutFail2 = "request_wx_cashout_fail2";
    public static String requestWxCashoutFail3 = "request_wx_cashout_fail3";

    /**
     * Every value in this family starts with "homefragment_". The home-data request and its
     * response form a pair that differ only by "_response".
     */
    public static String homefragmentRequestHomedata = "homefragment_request_homedata";
    public static String homefragmentRequestHomedataResponse = "homefragment_request_homedata_response";
    public static String homefragmentLoadnet = "homefragment_loadnet";
    public static String homefragmentSigncount = "homefragment_signcount";
    public static String homefragmentFilldata = "homefragment_filldata";
    public static String homefragmentNotnull = "homefragment_notnull";
    public static String homefragmentDialogStart = "homefragment_dialog_start";
    public static String homefragmentDialogNotadShow = "homefragment_dialog_notad_show";
    public static String homefragmentRequestHomedialogStart = "homefragment_request_homedialog_start";

    /**
     * The step values run from step1 to step6 with no gap. A step number n from 1 to 6 maps to
     * "homefragment_request_homedialog_step" followed by n, so step4 gives
     * "homefragment_request_homedialog_step4".
     */
    public static String homefragmentRequestHomedialogStep1 = "homefragment_request_homedialog_step1";
    public static String homefragmentRequestHomedialogStep2 = "homefragment_request_homedialog_step2";
    public static String homefragmentRequestHomedialogStep3 = "homefragment_request_homedialog_step3";
    public static String homefragmentRequestHomedialogStep4 = "homefragment_request_homedialog_step4";
    public static String homefragmentRequestHomedialogStep5 = "homefragment_request_homedialog_step5";
    public static String homefragmentRequestHomedialogStep6 = "homefragment_request_homedialog_step6";

    /**
     * The three reward-loading values differ only in the word before "_reward_loading": redbag,
     * tonglan or bubble.
     */
    public static String homefragmentRedbagShow = "homefragment_redbag_show";
    public static String homefragmentRedbagClick = "homefragment_redbag_click";
    public static String homefragmentRedbagAutoclick = "homefragment_redbag_autoclick";
    public static String homefragmentRedbagRewardLoading = "homefragment_redbag_reward_loading";
    public static String homefragmentTonglanRewardLoading = "homefragment_tonglan_reward_loading";
    public static String homefragmentBubbleRewardLoading = "homefragment_bubble_reward_loading";
    public static String homefragmentDoublecoinDialogShow = "homefragment_doublecoin_dialog_show";

    /**
     * This value writes "double_coin" with an underscore, while the show value just above writes
     * "doublecoin". Both spellings exist in the same family.
     */
    public static String homefragmentDoubleCoinDialogPv = "homefragment_double_coin_dialog_pv";

    /**
     * The red-bag coin flow has an add value followed by success and fail outcomes.
     * "homefragment_redbag_end" stands apart from both.
     */
    public static String homefragmentRedbagCoinAdd = "homefragment_redbag_coin_add";
    public static String homefragmentRedbagCoinSuccess = "homefragment_redbag_coin_success";

    public static String homefragmentRedbagCoinFail = "homefragment_redbag_coin_fail";

    public static String homefragmentRedbagEnd = "homefragment_redbag_end";

    /**
     * The sign-dialog family repeats one pattern twice. There is a "requestsign" value and an
     * "addcoin" value, and each has "_success" and "_fail" variants.
     */
    public static String homefragmentSigndialogShow = "homefragment_signdialog_show";
    public static String homefragmentSigndialogPv = "homefragment_signdialog_pv";
    public static String homefragmentSigndialogClick = "homefragment_signdialog_click";
    public static String homefragmentSigndialogAutoclick = "homefragment_signdialog_autoclick";
    public static String homefragmentSigndialogRequestsign = "homefragment_signdialog_requestsign";
    public static String homefragmentSigndialogRequestsignSuccess = "homefragment_signdialog_requestsign_success";
    public static String homefragmentSigndialogRequestsignFail = "homefragment_signdialog_requestsign_fail";
    public static String homefragmentSigndialogAddcoin = "homefragment_signdialog_addcoin";
    public static String homefragmentSigndialogAddcoinSuccess = "homefragment_signdialog_addcoin_success";
    public static String homefragmentSigndialogAddcoinFail = "homefragment_signdialog_addcoin_fail";

    /**
     * There are twenty-seven numbered values, from "blind_box_1" to "blind_box_27", with no gaps
     * or leading zeros. Each field name ends in the same number as its value, so "blind_box_" plus
     * n covers every n from 1 to 27.
     */
    public static String blindBox1 = "blind_box_1";
    public static String blindBox2 = "blind_box_2";
    public static String blindBox3 = "blind_box_3";
    public static String blindBox4 = "blind_box_4";
    public static String blindBox5 = "blind_box_5";
    public static String blindBox6 = "blind_box_6";
    public static String blindBox7 = "blind_box_7";
    public static String blindBox8 = "blind_box_8";
    public static String blindBox9 = "blind_box_9";
    public static String blindBox10 = "blind_box_10";
    public static String blindBox11 = "blind_box_11";
    public static String blindBox12 = "blind_box_12";
    public static String blindBox13 = "blind_box_13";
    public static String blindBox14 = "blind_box_14";
    public static String blindBox15 = "blind_box_15";
    public static String blindBox16 = "blind_box_16";
    public static String blindBox17 = "blind_box_17";
    public static String blindBox18 = "blind_box_18";
    public static String blindBox19 = "blind_box_19";
    public static String blindBox20 = "blind_box_20";
    public static String blindBox21 = "blind_box_21";
    public static String blindBox22 = "blind_box_22";
    public static String blindBox23 = "blind_box_23";
    public static String blindBox24 = "blind_box_24";
    public static String blindBox25 = "blind_box_25";
    public static String blindBox26 = "blind_box_26";
    public static String blindBox27 = "blind_box_27";
}
