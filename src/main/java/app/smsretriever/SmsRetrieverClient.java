package app.smsretriever;

import android.content.Context;

import k2.a_2;

public final class SmsRetrieverClient extends a_2 {

    public SmsRetrieverClient(Context context) {
        // Adds nothing beyond passing the context to the superclass.
        super(context);
    }

}
