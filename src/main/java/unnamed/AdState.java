package unnamed;

/**
 * Where the new user's reward chain is (stages 1 to 5, 6 when done) and the interstitial's state.
 */
public class AdState {
    /**
     * This state is static and process-wide. It restarts at stage 1 with each process and is not
     * saved here.
     */
    public static int dialogStage = 1;
    public static boolean shown;
    public static boolean closed;
    public static boolean closeResult;
}
