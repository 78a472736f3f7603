package unnamed;

/**
 * The event names of {@link EventIds} plus the home screen's own.
 */
public class EventNames extends EventIds {

    /**
     * Bubbles 1 to 4 each have a type1 and a type2 click name. Every value is its field name in
     * snake case, so homefragmentCashoutShow is "homefragment_cashout_show"; new names should keep
     * that pattern.
     */
    public static String homefragmentBubble1ClickType1 = "homefragment_bubble1_click_type1";
    public static String homefragmentBubble1ClickType2 = "homefragment_bubble1_click_type2";
    public static String homefragmentBubble2ClickType1 = "homefragment_bubble2_click_type1";
    public static String homefragmentBubble2ClickType2 = "homefragment_bubble2_click_type2";
    public static String homefragmentBubble3ClickType1 = "homefragment_bubble3_click_type1";
    public static String homefragmentBubble3ClickType2 = "homefragment_bubble3_click_type2";
    public static String homefragmentBubble4ClickType1 = "homefragment_bubble4_click_type1";
    public static String homefragmentBubble4ClickType2 = "homefragment_bubble4_click_type2";
    public static String homefragmentCashoutShow = "homefragment_cashout_show";
    public static String homefragmentCountdownRefresh = "homefragment_countdown_refresh";
    public static String homefragmentFruitGuideShow = "homefragment_fruit_guide_show";
    public static String homefragmentFruitItemClick = "homefragment_fruit_item_click";
    public static String homefragmentMakemoremoneyDialogClose = "homefragment_makemoremoney_dialog_close";
    public static String homefragmentNewuserCoinDialogAddcoin = "homefragment_newuser_coin_dialog_addcoin";
    public static String homefragmentNewuserRedpkgDialogShow = "homefragment_newuser_redpkg_dialog_show";
    public static String homefragmentNewuserRedpkgReceive = "homefragment_newuser_redpkg_receive";
    public static String homefragmentRenderHomedata = "homefragment_render_homedata";
    public static String homefragmentRenderHomedataNotNull = "homefragment_render_homedata_not_null";
}
