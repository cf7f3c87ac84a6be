/*
 * Task completion listener whose branch is fixed by kind at construction: kind 0 opens the sign-in
 * Uri from the completed task for a GenericIdpActivity, and any other kind hands an Intent payload
 * to an IntentHandler. The context and payload are held as Object and cast only in onComplete, so
 * the caller must pair each kind with matching types or a ClassCastException follows. For kind 0
 * the link opens in a Custom Tabs browser when a Custom Tabs service is installed, and otherwise
 * in a plain browser window.
 */
package auth.core;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.auth.internal.GenericIdpActivity;

import java.util.List;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CustomTabsLauncher implements OnCompleteListener {

    public final int kind;

    public final Object context;

    public final Object payload;

    public CustomTabsLauncher(ContextWrapper context, Object payload, int kind) {

        this.kind = kind;

        this.context = context;

        this.payload = payload;

    }

    @Override
    public final void onComplete(Task task) {

        switch (kind) {

            case 0:

                GenericIdpActivity activity = (GenericIdpActivity) context;

                // For kind 0 the payload is the application id string; it goes to finishWithStatus
                // when VIEW cannot be resolved, or onto the plain browser intent.
                String applicationId = (String) payload;

                Intent intent = new Intent("android.intent.action.VIEW");

                // No activity handles VIEW, so nothing is opened. The application id and null go
                // to activity.finishWithStatus instead.
                if (activity.getPackageManager().resolveActivity(intent, 0) == null) {

                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");

                    activity.finishWithStatus(applicationId, null);
                }
                else {

                    // Any installed service for the Custom Tabs action selects the custom tab
                    // path; a null or empty list falls back to a plain VIEW intent.
                    List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);

                    if (resolveInfoList != null && !resolveInfoList.isEmpty()) {

                        Intent customTabsIntent = new Intent("android.intent.action.VIEW");

                        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {

                            Bundle sessionBundle = new Bundle();

                            BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);

                            customTabsIntent.putExtras(sessionBundle);
                        }

                        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                        customTabsIntent.putExtras(new Bundle());

                        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                        // The Accept-Language header is added only from API 24, from the default
                        // locale tag; an empty tag adds nothing, and an existing Accept-Language
                        // entry is kept rather than overwritten.
                        if (Build.VERSION.SDK_INT >= 24) {

                            String languageTag = CustomTabsIntent.Api24Impl.getDefaultLocale();

                            Bundle bundle;

                            if (!TextUtils.isEmpty(languageTag)) {

                                if (customTabsIntent.hasExtra("com.android.browser.headers")) {

                                    bundle = customTabsIntent.getBundleExtra("com.android.browser.headers");
                                }
                                else {

                                    bundle = new Bundle();
                                }

                                if (!bundle.containsKey("Accept-Language")) {

                                    bundle.putString("Accept-Language", languageTag);

                                    customTabsIntent.putExtra("com.android.browser.headers", bundle);
                                }
                            }
                        }

                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");

                        // The task's result is cast to Uri and becomes the page the custom tab
                        // opens.
                        customTabsIntent.setData((Uri) task.getResult());

                        ContextCompat.startActivity(activity, customTabsIntent, null);
                    }
                    else {

                        Uri uri = (Uri) task.getResult();

                        Intent browserIntent = new Intent("android.intent.action.VIEW", uri);

                        browserIntent.putExtra("com.android.browser.application_id", applicationId);

                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");

                        // NO_HISTORY keeps the browser page off the history stack once the user
                        // leaves it, and NEW_TASK starts it in its own task.
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        activity.startActivity(browserIntent);
                    }
                }

                break;

            default:

                // Every kind other than 0 lands here and ignores the task; the context must be an
                // IntentHandler and the payload an Intent.
                IntentHandler intentHandler = (IntentHandler) this.context;

                Intent receivedIntent = (Intent) this.payload;

                intentHandler.handleIntent(receivedIntent);
        }
    }
}
