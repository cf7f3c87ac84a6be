/*
 * Checks JsonEncoder on a Bid written by a registered ObjectEncoder that adds strings, a list, a
 * date, a boolean, a long and a null. The expected text shows quotes inside strings escaped, the
 * list as a JSON array, the epoch date as an ISO-8601 UTC string, and null written as null. An
 * encoder with no encoder for Bid throws EncodingException. Registering a value encoder for String
 * on this config is refused with IllegalArgumentException.
 */
package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class JsonEncoderTest {

    static final class Bid {
        final String market = "Kalyan \"Day\"";
        final Integer[] digits = {4, 7};
        final Date placed = new Date(0);
    }

    @Test
    public void writesAnObjectsFieldsAsJson() {
        EncoderConfig config = new EncoderConfig().registerObjectEncoder(Bid.class, (ObjectEncoder<Bid>) (bid, ctx) -> ctx
                .add("market", bid.market)
                .add("digits", Arrays.asList(bid.digits))
                .add("placed", bid.placed)
                .add("open", Boolean.TRUE)
                .add("amount", 25L)
                .add("note", null));
        assertEquals("{\"market\":\"Kalyan \\\"Day\\\"\",\"digits\":[4,7],\"placed\":\"1970-01-01T00:00:00.000Z\","
                + "\"open\":true,\"amount\":25,\"note\":null}", new JsonEncoder(config).encode(new Bid()));

        assertThrows(EncodingException.class, () -> new JsonEncoder(new EncoderConfig()).encode(new Bid()));
        assertThrows(IllegalArgumentException.class, () -> config.registerValueEncoder(String.class, StringEncoder.INSTANCE));
    }
}
