package app.adpopup;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceUtil {

    /**
     * a / b rounded half up to scale decimals; 0 when b is 0.
     */
    public static double divide(double a, double b, int scale) {
        // A zero divisor gives 0 instead of throwing, so callers cannot tell it apart from a zero
        // result.
        if (b == 0) {
            return 0;
        }
        // valueOf uses the double's shortest decimal form, so 1.1 stays 1.1. For example
        // divide(10, 3, 2) is 3.33 and divide(2, 3, 2) is 0.67.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The exact sum of two amounts given as text; an empty or unreadable amount counts as 0.
     */
    public static BigDecimal add(String a, String b) {
        return toDecimal(a).add(toDecimal(b));
    }

    public static boolean isPositive(String amount) {
        return toDecimal(amount).signum() > 0;
    }

    private static BigDecimal toDecimal(String s) {
        if (TextUtils.isEmpty(s)) {
            return BigDecimal.ZERO;
        }
        try {
            // Trimmed, so spaces around an amount do not make it unreadable.
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
