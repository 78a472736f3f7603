package unnamed;

import android.text.TextUtils;

public class PhoneUtils {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNumber(String number) {
        // Null or empty fails first; matches() needs the whole text to fit the pattern, so extra
        // characters fail.
        return !TextUtils.isEmpty(number) && number.matches("1[3-9]\\d{9}");
    }
}
