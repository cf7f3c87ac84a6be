package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's one preference store: the default SharedPreferences, read with "" for a missing key.
 * The wallet ("amount") and the amount ever added ("totalAmount") are written whole by the login,
 * user-details and payment callbacks; every getter of one key reads the same value.
 */
public class PreferenceStore {

    public static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void setString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static String getUserId(Context context) {
        return getString(context, "userId");
    }

    public static String getToken(Context context) {
        return getString(context, "token");
    }

    public static String getFirebaseId(Context context) {
        return getString(context, "firebaseId");
    }

    public static String getMobile(Context context) {
        return getString(context, "userMobile");
    }

    /** The game's contact number that the withdraw note and the notice board show. */
    public static String getContactNumber(Context context) {
        return getString(context, "contactNumberGame");
    }

    public static String getStatusCode(Context context) {
        return getString(context, "statusCode");
    }

    public static String getAmount(Context context) {
        return getString(context, "amount");
    }

    public static String getWalletBalance(Context context) {
        return getAmount(context);
    }

    public static String getWalletAmount(Context context) {
        return getAmount(context);
    }

    public static String getBalance(Context context) {
        return getAmount(context);
    }

    public static String getAddedAmount(Context context) {
        return getString(context, "totalAmount");
    }

    public static String getDepositAmount(Context context) {
        return getAddedAmount(context);
    }

    public static void clearSession(Context context) {
        preferences(context).edit().clear().apply();
    }
}
