package unnamed;

/**
 * The signed-in user's state shared by the screens. userId and seed are the same id; both fall back
 * to the stored "user_id" when the login has not set them in this process.
 */
public class SeedUtils {

    /** 0 none, 1 blind box, 2 drink water. */
    public static int userType;
    public static int userId;
    public static int seed;
    public static String openId;
    public static int advertShowLogic;
    public static int advertShowSdkId;
    public static int flag;
    public static int seedType;
    public static int status;
    public static boolean showFruitGuide;
    public static boolean updateDialogShowing;
    public static boolean showGuideDirectly;
    public static boolean guideEnabled;
    public static boolean handGuideShown;

    public static int getType() {
        // 0 means unset in this process; until the field is assigned, every call reads the stored
        // "user_type".
        return userType != 0 ? userType : SpUtils.getInt("user_type");
    }

    public static int getUserId() {
        return userId != 0 ? userId : SpUtils.getInt("user_id");
    }

    public static int getSeed() {
        // Falls back to the same stored key as getUserId, so a seed of 0 reads as the stored user
        // id.
        return seed != 0 ? seed : SpUtils.getInt("user_id");
    }
}
