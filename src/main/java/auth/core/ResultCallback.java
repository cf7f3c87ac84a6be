/*
 * Callback receiving an STS token response together with its user.
 */
package auth.core;

import auth.model.AuthUser;
import auth.model.StsTokenResponse;

public interface ResultCallback {

    void onResult(StsTokenResponse response, AuthUser user);
}
