package unnamed;

/**
 * The guide {@link GuideBuilder} creates.
 */
public class Guide extends GuidePopup {

    /**
     * Package-private, so guides are created through GuideBuilder.createGuide.
     */
    Guide(GuideBuilder builder) {
        super(builder);
    }
}
