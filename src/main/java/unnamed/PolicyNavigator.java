/*
 * Opens the user agreement or privacy policy screen by starting the matching activity from the
 * given context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.garlalix.stepnumber.activity.PrivacyPolicyActivity;
import com.garlalix.stepnumber.activity.UserAgreementActivity;

public class PolicyNavigator implements PolicyHandler {
    @Override
    public void openUserAgreement(Context context) {
        // Explicit intent with no extra flags or data, so the given context must be able to start
        // an activity.
        Intent intent = new Intent(context, UserAgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void openPrivacyPolicy(Context context) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        context.startActivity(intent);
    }
}
