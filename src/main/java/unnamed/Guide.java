package unnamed;

/**
 * The guide {@link GuideBuilder} creates.
 */
public class Guide extends GuidePopup {

    Guide(GuideBuilder builder) {
        super(builder);
    }

    public void setShouldCheckLocation(boolean inWindow) {
        setShouldCheckLocInWindow(inWindow);
    }
}
