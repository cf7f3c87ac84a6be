package com.google.android.gms.common.api.internal;

import android.widget.EditText;

/** The screens' field check: whether an EditText holds exactly the given text. */
public class a_2 {

    public static boolean c(EditText editText, String text) {
        return editText.getText().toString().equals(text);
    }
}
