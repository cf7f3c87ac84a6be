package auth.core;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the claims of a JWT and the fields of a JSON object into maps.
 */
public final class TokenClaimsParser {

    /**
     * Decodes the middle, base64url part of a JWT. A token with fewer than two parts, or whose
     * middle part is not a JSON object, throws.
     */
    public static Map<String, Object> parse(String jwt) throws TokenClaimsException {
        String[] parts = jwt.split("\\.");
        try {
            if (parts.length < 2) {
                throw new IllegalArgumentException("Invalid token: " + jwt);
            }
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return validate(new String(payload, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            throw new TokenClaimsException("Unable to read the token's claims", e);
        }
    }

    /**
     * Returns the fields of a JSON object; nested objects become maps and arrays lists. Text that
     * is not a JSON object throws IllegalArgumentException.
     */
    public static Map<String, Object> validate(String json) {
        try {
            return toMap(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a JSON object: " + json, e);
        }
    }

    static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
