// Part of the stand-in for the app's backend server: the markets, bid dates and types, bid entry, bid history
// and notification endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.failure;
import static backend.BackendServer.success;

/** Markets, their bid dates and types, bids and bid history, notifications. */
class MarketRoutes {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** Game names by game id, as the games list orders them. */
    static final String[] GAMES = {"Single Digit", "Jodi", "Single Pana", "Double Pana", "Triple Pana",
            "SP DP TP", "SP Motor", "DP Motor", "Half Sangam", "Full Sangam"};
    static final int BID_DAYS = 3;

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("gameProviders", r -> {
            if (store.session(r) == null) return failure("User not found, please log in");
            LocalTime now = LocalTime.now();
            JsonArray data = new JsonArray();
            for (Store.Market market : store.markets) {
                JsonObject details = new JsonObject();
                details.addProperty("id", market.id);
                details.addProperty("name", market.name);
                details.addProperty("openBids", market.openTime.toString());
                details.addProperty("closeBids", market.closeTime.toString());
                details.addProperty("sundayOpenBids", market.openTime.toString());
                details.addProperty("sundayCloseBids", market.closeTime.toString());
                details.addProperty("isClosed", market.isClosed(now));
                details.addProperty("publishedResult", market.result);
                data.add(details);
            }
            JsonObject reply = success("Markets");
            reply.add("data", data);
            return reply;
        });
        server.route("notifications", r -> Store.page(store.notifications, null, r.arg));
        // Today and the next days; today takes bids until the market closes.
        server.route("cutoffTime", r -> {
            Store.Market market = store.market(r.get("gameProviderId"));
            if (store.session(r) == null || market == null) return failure("User not found, please log in");
            JsonArray data = new JsonArray();
            LocalDate today = LocalDate.now();
            for (int day = 0; day < BID_DAYS; day++) {
                LocalDate date = today.plusDays(day);
                JsonObject item = new JsonObject();
                item.addProperty("date", date.format(DATE));
                item.addProperty("day", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                item.addProperty("isBid", day > 0 || !market.isClosed(LocalTime.now()));
                data.add(item);
            }
            JsonObject reply = success("Dates");
            reply.add("data", data);
            return reply;
        });
        // The open session is offered until the market opens on the day, the close one until it closes.
        server.route("selectType", r -> {
            Store.Market market = store.market(r.get("gameProviderId"));
            if (store.session(r) == null || market == null) return failure("User not found, please log in");
            boolean today = r.get("date").isEmpty() || r.get("date").equals(LocalDate.now().format(DATE));
            LocalTime now = LocalTime.now();
            JsonArray data = new JsonArray();
            if (!today || now.isBefore(market.openTime)) data.add(market.name + " OPEN");
            if (!today || !market.isClosed(now)) data.add(market.name + " CLOSE");
            JsonObject reply = success("Types");
            reply.add("data", data);
            return reply;
        });
        // Takes the bids only when the wallet holds all their points, and lowers it by them.
        server.route("gameEntry", r -> {
            Store.User user = store.session(r);
            if (user == null) return failure("User not found, please log in");
            JsonArray list = r.body.getAsJsonArray("list");
            long points = 0;
            for (JsonElement bid : list) points += Long.parseLong(bid.getAsJsonObject().get("point").getAsString());
            if (points > user.wallet) return failure("Insufficient balance");
            for (JsonElement element : list) {
                JsonObject bid = element.getAsJsonObject();
                Store.Market market = store.market(bid.get("gameProviderId").getAsString());
                if (market == null) return failure("Unknown market");
                String date = bid.has("date") ? bid.get("date").getAsString() : "";
                if (date.equals(LocalDate.now().format(DATE)) && market.isClosed(LocalTime.now())) {
                    return failure("Bid is closed for " + market.name);
                }
            }
            for (JsonElement element : list) {
                JsonObject bid = element.getAsJsonObject();
                long point = Long.parseLong(bid.get("point").getAsString());
                Store.Market market = store.market(bid.get("gameProviderId").getAsString());
                String game = GAMES[Integer.parseInt(r.arg)];
                store.changeWallet(user, -point, "Bid on " + market.name + " " + game);
                JsonObject record = new JsonObject();
                record.addProperty("userId", user.id);
                record.addProperty("gameProviderId", market.id);
                record.addProperty("bidId", store.newId());
                record.addProperty("digit", digits(bid));
                record.addProperty("point", String.valueOf(point));
                record.addProperty("gameName", market.name);
                record.addProperty("gameType", game);
                String type = bid.has("type") ? bid.get("type").getAsString() : "";
                record.addProperty("bidedFor", (bid.has("date") ? bid.get("date").getAsString() : "")
                        + (type.equals("1") ? " OPEN" : type.equals("0") ? " CLOSE" : ""));
                record.addProperty("bidedOn", Store.now());
                record.addProperty("closing_amount", String.valueOf(user.wallet));
                store.bids.add(record);
            }
            return success("Bids placed successfully");
        });
        server.route("bidHistory", r -> {
            Store.User user = store.session(r);
            if (user == null) return failure("User not found, please log in");
            List<JsonObject> market = new ArrayList<>();
            long total = 0;
            for (JsonObject bid : store.bids) {
                if (bid.get("gameProviderId").getAsString().equals(r.get("gameProviderId"))) {
                    market.add(bid);
                    if (bid.get("userId").getAsString().equals(user.id)) total += bid.get("point").getAsLong();
                }
            }
            JsonObject reply = Store.page(market, user.id, r.get("pageNo"));
            reply.addProperty("total", String.valueOf(total));
            return reply;
        });
    }

    /** What a bid was placed on: its digit or panna, or both halves of a sangam. */
    static String digits(JsonObject bid) {
        if (bid.has("open_digit")) return bid.get("open_digit").getAsString() + "-" + bid.get("close_panna").getAsString();
        if (bid.has("close_digit")) return bid.get("open_panna").getAsString() + "-" + bid.get("close_digit").getAsString();
        for (String key : new String[]{"panna", "digit"}) {
            if (bid.has(key) && !bid.get(key).getAsString().isEmpty()) return bid.get(key).getAsString();
        }
        return "";
    }
}
