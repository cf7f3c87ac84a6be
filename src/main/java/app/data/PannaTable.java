package app.data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The pannas of each digit 0-9: every three-digit panna whose digits add up to that digit (last
 * digit of the sum). A panna is three digits that never fall, 0 counting as the highest digit
 * (the rule the sangam screens check), so each digit has its single, double and triple pannas.
 */
public class PannaTable {
    public HashMap<Integer, int[]> pannaNumbers = new HashMap<>();

    public PannaTable() {
        for (int digit = 0; digit < 10; digit++) {
            ArrayList<Integer> pannas = new ArrayList<>();
            for (int panna = 0; panna < 1000; panna++) {
                int a = rank(panna / 100), b = rank(panna / 10 % 10), c = rank(panna % 10);
                if (a <= b && b <= c && (a + b + c) % 10 == digit) {
                    pannas.add(panna);
                }
            }
            int[] values = new int[pannas.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = pannas.get(i);
            }
            pannaNumbers.put(digit, values);
        }
    }

    /** A digit's place in panna order, where 0 comes after 9. */
    private static int rank(int digit) {
        return digit == 0 ? 10 : digit;
    }
}
