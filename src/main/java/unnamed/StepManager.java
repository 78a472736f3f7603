package unnamed;

/**
 * The market variant's steps in memory: those walked since the last collect, and the account's
 * total from the server.
 */
public class StepManager {

    /**
     * Both fields are touched only through these synchronized methods, which all share the class
     * lock.
     */
    private static int currentSteps;
    private static int totalSteps;

    public static synchronized int getCurrentSteps() {
        return currentSteps;
    }

    public static synchronized void setCurrentSteps(int steps) {
        currentSteps = steps;
    }

    /**
     * Concurrent adds are not lost under the lock. An int sum past Integer.MAX_VALUE wraps.
     */
    public static synchronized void addSteps(int steps) {
        currentSteps += steps;
    }

    public static synchronized int getTotalSteps() {
        return totalSteps;
    }

    public static synchronized void setTotalSteps(int steps) {
        totalSteps = steps;
    }
}
