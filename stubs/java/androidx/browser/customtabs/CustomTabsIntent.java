// Stand-in for androidx.browser:browser (not served): the default-locale lookup CustomTabsIntent uses.
package androidx.browser.customtabs;

import android.os.LocaleList;

public final class CustomTabsIntent {
    public static final class Api24Impl {
        /** The language tag of the first preferred locale, or null when there is none. */
        public static String getDefaultLocale() {
            LocaleList locales = LocaleList.getAdjustedDefault();
            return locales.size() > 0 ? locales.get(0).toLanguageTag() : null;
        }
    }
}
