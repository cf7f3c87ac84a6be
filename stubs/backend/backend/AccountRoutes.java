// Part of the stand-in for the app's backend server: the sign-up, log-in, forgotten password and user name,
// user details and change password endpoints.
package backend;

import com.google.gson.JsonObject;

import static backend.BackendServer.failure;
import static backend.BackendServer.success;

/** Sign-up, log-in, forgotten passwords and user names, user details. */
class AccountRoutes {

    static void register(BackendServer server) {
        Store store = server.store;

        // For sign-up the mobile number must be free; for a forgotten password ("isForgot" true) known.
        server.route("checkMobile", r -> {
            boolean known = store.byMobile(r.get("mobile")) != null;
            if (r.get("isForgot").equals("true")) {
                return known ? success("OTP will be sent") : failure("Mobile number is not registered");
            }
            if (known) return failure("Mobile number is already registered");
            if (!r.get("referralCode").isEmpty() && store.byReferralCode(r.get("referralCode")) == null) {
                return failure("Invalid referral code");
            }
            return success("OTP will be sent");
        });
        server.route("signup", r -> {
            if (store.byMobile(r.get("mobile")) != null) return failure("Mobile number is already registered");
            if (store.byUserName(r.get("userName")) != null) return failure("User name is already taken");
            Store.User user = store.addUser(r.get("name"), r.get("userName"), r.get("mobile"), r.get("password"));
            user.firebaseId = r.get("firebaseId");
            return success("Registered successfully, please log in");
        });
        server.route("login", r -> {
            Store.User user = store.byUserName(r.get("userName"));
            if (user == null || !user.password.equals(r.get("password"))) {
                return failure("Invalid user name or password");
            }
            user.token = Store.newToken();
            if (!r.get("firebaseId").isEmpty()) user.firebaseId = r.get("firebaseId");
            return withDetails(success("Logged in successfully"), user);
        });
        server.route("forgotPassword", r -> {
            Store.User user = store.byMobile(r.get("mobile"));
            if (user == null) return failure("Mobile number is not registered");
            user.password = r.get("password");
            return success("Password changed successfully");
        });
        server.route("forgotUserName", r -> {
            Store.User user = store.byMobile(r.get("mobile"));
            if (user == null) return failure("Mobile number is not registered");
            return success("Your user name is " + user.userName);
        });
        server.route("userDetails", r -> {
            Store.User user = store.session(r);
            return user == null ? failure("User not found, please log in") : withDetails(success("User details"), user);
        });
        server.route("changePassword", r -> {
            Store.User user = store.session(r);
            if (user == null) return failure("User not found, please log in");
            if (!user.password.equals(r.get("oldPassword"))) return failure("Old password is wrong");
            user.password = r.get("newPassword");
            return success("Password changed successfully");
        });
    }

    static JsonObject withDetails(JsonObject reply, Store.User user) {
        reply.add("data", user.details());
        return reply;
    }
}
