/*
 * Checks PannaTable's lists for digits 0 to 9: each panna's digits sum to its key modulo 10, and
 * each list holds a fixed count of each kind.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PannaTableTest {

    /** Each digit has 12 single, 9 double and 1 triple panna (000, the int 0, for digit 0), summing to it. */
    @Test
    public void digitsHoldTheirSingleDoubleAndTriplePannas() {
        PannaTable table = new PannaTable();
        int total = 0;
        for (int digit = 0; digit < 10; digit++) {
            int[] kinds = new int[4];
            for (int panna : table.pannaNumbers.get(digit)) {
                // Splits a three-digit panna such as 123 into 1, 2 and 3; 000 is stored as 0 and
                // splits to 0, 0, 0.
                int a = panna / 100, b = panna / 10 % 10, c = panna % 10;
                assertEquals(digit, (a + b + c) % 10);
                // Counts matching digit pairs: 0 means all distinct, 1 means two alike, 3 means
                // all three alike; 2 cannot occur.
                kinds[(a == b ? 1 : 0) + (b == c ? 1 : 0) + (a == c ? 1 : 0)]++;
                total++;
            }
            assertEquals(12, kinds[0]);
            assertEquals(9, kinds[1]);
            assertEquals(1, kinds[3]);
        }
        assertEquals(0, table.pannaNumbers.get(0)[0]);
        // Ten digits with 22 pannas each give 220.
        assertEquals(220, total);
        assertEquals(null, table.pannaNumbers.get(10));
    }
}
