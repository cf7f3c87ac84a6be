/*
 * Holds DEFAULT_CODE, which is set to 0 in the static initializer when the class loads.
 */
package app.smsretriever;

public class SmsRetrieverConstants {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        SmsRetrieverConstants.class.getClassLoader();
    }
}
