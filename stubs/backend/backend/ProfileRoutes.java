// Part of the stand-in for the app's backend server: the address, bank, Paytm, Google Pay and PhonePe number,
// feedback, FAQ and how-to-play endpoints.
package backend;

import com.google.gson.JsonObject;

import static backend.BackendServer.failure;
import static backend.BackendServer.success;

/** A user's address, bank and payment numbers, feedback, and the FAQ and how-to-play lists. */
class ProfileRoutes {

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("address", r -> {
            Store.User user = store.session(r);
            if (user == null) return failure("User not found, please log in");
            user.address = r.get("address");
            user.city = r.get("city");
            user.pincode = r.get("pincode");
            return success("Address saved");
        });
        server.route("bank", r -> {
            Store.User user = store.session(r);
            if (user == null) return failure("User not found, please log in");
            user.accountNo = r.get("accountNo");
            user.accountHolderName = r.get("accountHolderName");
            user.ifscCode = r.get("ifscCode");
            user.bankName = r.get("bankName");
            return success("Bank details saved");
        });
        server.route("paytmNumber", r -> {
            Store.User user = store.session(r);
            if (user == null) return failure("User not found, please log in");
            user.paytmNo = r.get("paytmNo");
            return success("Paytm number saved");
        });
        server.route("googlePayNumber", r -> {
            Store.User user = store.session(r);
            if (user == null) return failure("User not found, please log in");
            user.googlePayNo = r.get("googlePayNo");
            return success("Google Pay number saved");
        });
        server.route("phonePeNumber", r -> {
            Store.User user = store.session(r);
            if (user == null) return failure("User not found, please log in");
            user.phonePeNo = r.get("phonePayNo");
            return success("PhonePe number saved");
        });
        server.route("feedback", r -> {
            Store.User user = store.session(r);
            if (user == null) return failure("User not found, please log in");
            store.feedback.add(Store.pair("userId", user.id, "feedback", r.get("feedback")));
            return success("Thank you for your feedback");
        });
        server.route("howToPlay", r -> {
            JsonObject data = new JsonObject();
            data.add("faq", store.faq);
            data.add("video", store.videos);
            JsonObject reply = success("How to play");
            reply.add("data", data);
            return reply;
        });
    }
}
