/*
 * Checks ZigZagCodec's int and long decoders on small inputs and at the extremes, where 0xFFFFFFFE
 * and 0xFFFFFFFF decode to the largest and smallest value.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ZigZagCodecTest {

    @Test
    public void decodesZigZagValues() {
        int[] encoded = {0, 1, 2, 3, 4, 0xFFFFFFFE, 0xFFFFFFFF};
        int[] decoded = {0, -1, 1, -2, 2, Integer.MAX_VALUE, Integer.MIN_VALUE};
        for (int i = 0; i < encoded.length; i++) {
            assertEquals(decoded[i], ZigZagCodec.zigzagDecodeInt(encoded[i]));
            // Masking with 0xFFFFFFFFL widens the int without sign extension, so the long decoder
            // sees the same 32-bit pattern.
            assertEquals(decoded[i], ZigZagCodec.zigzagDecodeLong(encoded[i] & 0xFFFFFFFFL));
        }
        assertEquals(Long.MAX_VALUE, ZigZagCodec.zigzagDecodeLong(-2L));
        assertEquals(Long.MIN_VALUE, ZigZagCodec.zigzagDecodeLong(-1L));
    }
}
