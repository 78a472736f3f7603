package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic for coin and money amounts, free of binary floating-point noise.
 */
public class MathUtils {

    /**
     * Keeps 10 decimal places, rounded half up: divide(1, 3) gives 0.3333333333. A b of 0 throws
     * ArithmeticException.
     */
    public static double divide(double a, double b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 10, RoundingMode.HALF_UP).doubleValue();
    }

    public static double multiply(double a, double b) {
        // valueOf goes through the double's shortest decimal form, so multiply(0.1, 3) gives 0.3
        // and not 0.30000000000000004.
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * Rounds half up to the given number of decimal places.
     */
    public static double round(double value, int scale) {
        // round(2.345, 2) gives 2.35, since the decimal form "2.345" is rounded and not the binary
        // value.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
