package unnamed;

import java.io.Serializable;

/**
 * A health article unlocked with steps: its price in steps, title, list picture, and the picture
 * and text of its detail page.
 */
public class TreasureItem implements Serializable {
    /**
     * Serializable so an item can travel in an Intent or Bundle. The resource ids are valid only
     * within the same build of the app.
     */
    private final int needStep;
    private final String title;
    private final int imageRes;
    private final int detailImageRes;
    private final int textRes;

    public TreasureItem(int needStep, String title, int imageRes, int detailImageRes, int textRes) {
        this.needStep = needStep;
        this.title = title;
        this.imageRes = imageRes;
        this.detailImageRes = detailImageRes;
        this.textRes = textRes;
    }

    public int getNeedStep() {
        return needStep;
    }

    /**
     * Same value as getNeedStep under a second name.
     */
    public int getNeedSteps() {
        return needStep;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getDetailImageRes() {
        return detailImageRes;
    }

    public int getTextRes() {
        return textRes;
    }
}
