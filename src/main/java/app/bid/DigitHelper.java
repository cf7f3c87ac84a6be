package app.bid;

/** Splits an entered number into its digits and tells a valid motor number. */
public class DigitHelper {

    /** The decimal digits of a number, most significant first: 1357 gives {1,3,5,7}, 0 gives {0}. */
    public int[] digits(int number) {
        int[] digits = new int[String.valueOf(number).length()];
        for (int i = digits.length - 1; number > 0; i--, number /= 10) {
            digits[i] = number % 10;
        }
        return digits;
    }

    /**
     * A motor number has more than three digits that strictly rise, where 0 may only stand last
     * (it ranks highest): 1234 and 12340 pass, 1243, 1034 and 123 fail.
     */
    public boolean isMotorNumber(int number) {
        int[] digits = digits(number);
        if (digits.length < 4) {
            return false;
        }
        for (int i = 1; i < digits.length; i++) {
            boolean lastZero = i == digits.length - 1 && digits[i] == 0;
            if (digits[i - 1] == 0 || (!lastZero && digits[i] <= digits[i - 1])) {
                return false;
            }
        }
        return true;
    }
}
