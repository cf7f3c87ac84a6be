// Part of the stand-in for the app's backend server: the add fund (UPI payment), payment done, withdraw,
// fund request, transaction and winning history endpoints.
package backend;

import com.google.gson.JsonObject;

import static backend.BackendServer.failure;
import static backend.BackendServer.success;

/** Adding funds by UPI, withdraw requests, and the transaction, fund request and winning histories. */
class WalletRoutes {
    static final long MIN_ADD = 200, MIN_WITHDRAW = 200, MAX_WITHDRAW = 3000;

    static void register(BackendServer server) {
        Store store = server.store;
        // Issues a pending add-fund request that the payment-done call then settles.
        server.route("initPayment", r -> {
            Store.User user = store.session(r);
            if (user == null) return failure("User not found, please log in");
            long amount = (long) Double.parseDouble(r.get("amount"));
            if (amount < MIN_ADD) return failure("Minimum amount is " + MIN_ADD);
            fundRequest(store, user, amount, "Add fund");
            JsonObject data = new JsonObject();
            data.addProperty("paymentAddress", Store.PAYMENT_ADDRESS);
            data.addProperty("amount", String.valueOf(amount));
            JsonObject reply = success("Payment started");
            reply.add("data", data);
            return reply;
        });
        // Credits the wallet only against a pending add-fund request of that amount.
        server.route("paymentDone", r -> {
            Store.User user = store.session(r);
            if (user == null) return failure("User not found, please log in");
            for (JsonObject request : store.fundRequests) {
                if (request.get("userId").getAsString().equals(user.id)
                        && request.get("description").getAsString().equals("Add fund")
                        && request.get("status").getAsString().equals("pending")
                        && request.get("fundAmount").getAsString().equals(r.get("amount"))) {
                    request.addProperty("status", "approved");
                    long amount = Long.parseLong(r.get("amount"));
                    store.changeWallet(user, amount, "Added by UPI " + r.get("transaction_id"));
                    user.totalAmount += amount;
                    return AccountRoutes.withDetails(success("Payment received"), user);
                }
            }
            return failure("No payment was started for this amount");
        });
        server.route("withdraw", r -> {
            Store.User user = store.session(r);
            if (user == null) return failure("User not found, please log in");
            long amount = Long.parseLong(r.get("amount"));
            if (amount < MIN_WITHDRAW || amount > MAX_WITHDRAW) {
                return failure("Amount must be between " + MIN_WITHDRAW + " and " + MAX_WITHDRAW);
            }
            if (amount >= user.wallet) return failure("Insufficient balance");
            fundRequest(store, user, amount, "Withdraw");
            return success("Withdraw request sent");
        });
        server.route("fundRequests", r -> {
            Store.User user = store.session(r);
            return user == null ? failure("User not found, please log in") : Store.page(store.fundRequests, user.id, r.get("pageNo"));
        });
        server.route("transactions", r -> {
            Store.User user = store.session(r);
            return user == null ? failure("User not found, please log in") : Store.page(store.transactions, user.id, r.arg);
        });
        server.route("winningHistory", r -> {
            Store.User user = store.session(r);
            return user == null ? failure("User not found, please log in") : Store.page(store.winnings, user.id, r.get("pageNo"));
        });
    }

    static JsonObject fundRequest(Store store, Store.User user, long amount, String description) {
        JsonObject request = new JsonObject();
        request.addProperty("userId", user.id);
        request.addProperty("fundId", store.newId());
        request.addProperty("fundAmount", String.valueOf(amount));
        request.addProperty("description", description);
        request.addProperty("status", "pending");
        request.addProperty("date", Store.now());
        store.fundRequests.add(request);
        return request;
    }
}
