// Part of the stand-in for the app's backend server: its in-memory state (users, markets, bids, transactions,
// fund requests, winnings, notifications, feedback, FAQ and videos) and the helpers the routes share.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/** The backend stand-in's in-memory state. */
public class Store {
    public static final int PAGE_SIZE = 10;

    public static class User {
        public String id, name, userName, mobile, password, referralCode, token = "", firebaseId = "";
        public String address = "", pincode = "", city = "", accountNo = "", bankName = "", ifscCode = "",
                accountHolderName = "", paytmNo = "", googlePayNo = "", phonePeNo = "";
        /** The wallet, and the amount ever added to it. */
        public long wallet, totalAmount;

        public JsonObject details() {
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty("name", name);
            data.addProperty("userName", userName);
            data.addProperty("mobile", mobile);
            data.addProperty("token", token);
            data.addProperty("wallet", wallet + ".00");
            data.addProperty("totalAmount", totalAmount + ".00");
            data.addProperty("referralCode", referralCode);
            data.addProperty("contactNumberGame", CONTACT_NUMBER);
            data.addProperty("address", address);
            data.addProperty("pincode", pincode);
            data.addProperty("city", city);
            data.addProperty("accountNo", accountNo);
            data.addProperty("bankName", bankName);
            data.addProperty("ifscCode", ifscCode);
            data.addProperty("accountHolderName", accountHolderName);
            data.addProperty("paytmNo", paytmNo);
            data.addProperty("googlePayNo", googlePayNo);
            data.addProperty("phonePayNo", phonePeNo);
            return data;
        }
    }

    /** A market (game provider): bids are taken until its close time of the day. */
    public static class Market {
        public final String id, name;
        public final LocalTime openTime, closeTime;
        public String result = "***-**-***";

        public Market(String id, String name, LocalTime openTime, LocalTime closeTime) {
            this.id = id;
            this.name = name;
            this.openTime = openTime;
            this.closeTime = closeTime;
        }

        public boolean isClosed(LocalTime now) {
            return !now.isBefore(closeTime);
        }
    }

    public static final String CONTACT_NUMBER = "9000000000";
    public static final String PAYMENT_ADDRESS = "merchant@upi";

    public final List<User> users = new ArrayList<>();
    public final List<Market> markets = new ArrayList<>();
    public final List<JsonObject> bids = new ArrayList<>();
    public final List<JsonObject> transactions = new ArrayList<>();
    public final List<JsonObject> fundRequests = new ArrayList<>();
    public final List<JsonObject> winnings = new ArrayList<>();
    public final List<JsonObject> notifications = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final JsonArray faq = new JsonArray();
    public final JsonArray videos = new JsonArray();
    private int nextId = 1;

    public Store() {
        markets.add(new Market("1", "SUNRISE", LocalTime.of(6, 0), LocalTime.of(11, 0)));
        markets.add(new Market("2", "MIDDAY", LocalTime.of(11, 0), LocalTime.of(15, 0)));
        markets.add(new Market("3", "EVENING", LocalTime.of(15, 0), LocalTime.of(20, 0)));
        markets.add(new Market("4", "NIGHT", LocalTime.of(20, 0), LocalTime.of(23, 59)));
        for (int i = 1; i <= 12; i++) {
            JsonObject notification = new JsonObject();
            notification.addProperty("title", "Notice " + i);
            notification.addProperty("description", "Market timings for week " + i);
            notification.addProperty("date", "01-12-2026");
            notifications.add(notification);
        }
        faq.add(pair("question", "How do I add points?", "answer", "Open Wallet and choose Add Fund."));
        faq.add(pair("question", "When are results declared?", "answer", "At each market's close time."));
        videos.add(pair("title", "How to place a bid", "url", "http://127.0.0.1:8089/videos/bid.mp4"));
    }

    static JsonObject pair(String k1, String v1, String k2, String v2) {
        JsonObject object = new JsonObject();
        object.addProperty(k1, v1);
        object.addProperty(k2, v2);
        return object;
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    public static String newToken() {
        return UUID.randomUUID().toString();
    }

    public static String now() {
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(new Date());
    }

    /** Adds a user that has signed up; the referral code is made from its id. */
    public User addUser(String name, String userName, String mobile, String password) {
        User user = new User();
        user.id = newId();
        user.name = name;
        user.userName = userName;
        user.mobile = mobile;
        user.password = password;
        user.referralCode = "RN" + (1000 + Integer.parseInt(user.id));
        users.add(user);
        return user;
    }

    public User byMobile(String mobile) {
        for (User user : users) if (user.mobile.equals(mobile)) return user;
        return null;
    }

    public User byUserName(String userName) {
        for (User user : users) if (user.userName.equalsIgnoreCase(userName)) return user;
        return null;
    }

    public User byReferralCode(String code) {
        for (User user : users) if (user.referralCode.equalsIgnoreCase(code)) return user;
        return null;
    }

    /** The signed-in user a request names by its user id and token, or null. */
    public User session(BackendServer.Request request) {
        String id = request.get("userId"), token = request.get("token");
        for (User user : users) if (user.id.equals(id) && !token.isEmpty() && user.token.equals(token)) return user;
        return null;
    }

    public Market market(String id) {
        for (Market market : markets) if (market.id.equals(id)) return market;
        return null;
    }

    /** Changes a wallet and records the change as a transaction. */
    public void changeWallet(User user, long amount, String description) {
        user.wallet += amount;
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", newId());
        transaction.addProperty("userId", user.id);
        transaction.addProperty("amount", String.valueOf(Math.abs(amount)));
        transaction.addProperty("type", amount >= 0 ? "credit" : "debit");
        transaction.addProperty("description", description);
        transaction.addProperty("date", now());
        transactions.add(transaction);
    }

    /** One page (0 first) of a user's records, newest first, as a reply with its length. */
    public static JsonObject page(List<JsonObject> records, String userId, String page) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject record : records) {
            if (userId == null || userId.equals(record.get("userId").getAsString())) own.add(0, record);
        }
        int from = Math.min(own.size(), Integer.parseInt(page.isEmpty() ? "0" : page) * PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (JsonObject record : own.subList(from, Math.min(own.size(), from + PAGE_SIZE))) data.add(record);
        JsonObject reply = BackendServer.success(data.size() + " records");
        reply.add("data", data);
        reply.addProperty("length", String.valueOf(own.size()));
        return reply;
    }
}
