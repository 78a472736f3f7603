package unnamed;

/**
 * A mini game in the game list: icon, title, subtitle and how many (ten thousand) play it.
 */
public class GameItem {
    private final int iconRes;
    private final String title;
    private final String subtitle;
    /**
     * Counted in units of ten thousand, so 2.5 means 25,000 players. Every field is set once, in
     * the constructor.
     */
    private final double playerCount;

    public GameItem(int iconRes, String title, String subtitle, double playerCount) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.playerCount = playerCount;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public double getPlayerCount() {
        return playerCount;
    }
}
