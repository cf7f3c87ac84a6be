/*
 * Builds a GetTokenResult from a token and the claims parsed out of it.
 */
package auth.core;

import com.google.android.gms.common.logging.Logger;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.auth.GetTokenResult;

public final class GetTokenResultFactory {

    public static final Logger logger;

    public static GetTokenResult createTokenResult(String token) {

        Map<String, Object> claims;

        try {

            claims = TokenClaimsParser.parse(token);
        }
        catch (TokenClaimsException e) {

            logger.e("Error parsing token claims", e, new Object[0]);

            claims = new HashMap<>();
        }

        return new GetTokenResult(token, claims);
    }

    static {

        logger = new Logger("GetTokenResultFactory");
    }

}
