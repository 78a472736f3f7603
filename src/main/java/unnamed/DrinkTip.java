package unnamed;

import java.io.Serializable;

/**
 * A drinking tip: when to drink, and why.
 */
public class DrinkTip implements Serializable {
    /**
     * Both fields stay null until set. No serialVersionUID is declared, so one is computed from
     * the class's shape.
     */
    private String time;
    private String content;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
