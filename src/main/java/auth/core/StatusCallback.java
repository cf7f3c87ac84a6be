/*
 * Callback that receives a Status through its one method.
 */
package auth.core;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onResult(Status status);
}
