package unnamed;

/**
 * What a tap on a guide's highlight does; the two listener names are the callers' own.
 */
public class GuideComponent {

    public interface ClickListener {
        void onClick();
    }

    public interface OnClickListener {
        void onClick();
    }

    /**
     * Both setters write this one field, so the last listener set wins; the two interfaces only
     * differ in name.
     */
    private Runnable action;

    public void setClickListener(ClickListener listener) {
        action = listener::onClick;
    }

    public void setOnClickListener(OnClickListener listener) {
        action = listener::onClick;
    }

    /**
     * With no listener set, a tap does nothing.
     */
    void click() {
        if (action != null) {
            action.run();
        }
    }
}
