package unnamed;

import android.content.Context;

/**
 * Opens the user agreement and the privacy policy.
 */
public interface PolicyHandler {
    /**
     * Only a Context is given; each implementation decides how the document opens.
     */
    void openUserAgreement(Context context);

    void openPrivacyPolicy(Context context);
}
