/*
 * Reads an EditText's text as a whole number with Long.parseLong; for example "250" gives 250.
 */
package app.bid;

import android.widget.EditText;

public final class AmountParser {

    private AmountParser() {
        // Prevent instantiation
    }

    public static long parseAmount(EditText editText) {
        String amount = editText.getText().toString();
        return Long.parseLong(amount);
    }
}
