/*
 * Holds app-wide helpers behind a lazily created shared instance: reading the app's version name
 * and Android ID through a stored context, checking phone-number strings against a pattern, and
 * testing whether a RecyclerView has been scrolled to its end. The version and ID methods read the
 * static appContext, so getInstance must have been given a context first.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    public static Context appContext = null;
    public static AppUtils instance = null;

    /**
     * Returns the same instance every time, but replaces appContext on each call, so later calls
     * use the most recently passed context.
     */
    public static synchronized AppUtils getInstance(Context context){
        if(instance == null){
            instance = new AppUtils();
        }
        appContext = context;

        return instance;
    }


    /**
     * Returns an empty string when the package lookup fails.
     */
    public String getAppVersion(){
        String appVersion = "";

        PackageInfo pInfo = null;
        try {
            pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appVersion;
    }

    public String getAndroidId() {
        return Settings.Secure.getString(appContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public boolean isValidPhoneNumber(String PhoneNumberStr) {
        // The pattern allows the literal prefix "0/91", then one digit from 6 to 9, then nine more
        // digits.
        Pattern p = Pattern.compile("(0/91)?[6-9][0-9]{9}");
        Matcher m = p.matcher(PhoneNumberStr);
        // find plus the equals check means the whole string must match: "9876543210" passes, while
        // "19876543210" fails because the match leaves out the first digit.
        return (m.find() && m.group().equals(PhoneNumberStr));
    }

    // true once the last item is on screen and the list holds more than nine items
    public boolean isLastItemVisible(RecyclerView recyclerView) {

        boolean isLastItemVisible = false;
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        if (totalItemCount != 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // Only a completely visible last item counts, so a partly shown last row gives false.
            // With 10 items and position 9 fully visible the result is true; with 9 items it is
            // false.
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount()>9) {
                isLastItemVisible = true;
            }
        }
        return isLastItemVisible;
    }

}
