package app.bid;

import android.widget.EditText;

/** The screens' field check: whether an EditText holds exactly the given text. */
public class FieldCheck {

    public static boolean textEquals(EditText editText, String text) {
        return editText.getText().toString().equals(text);
    }
}
