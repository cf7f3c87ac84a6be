package app.common;

import c3.q2_2;
import c3.s_2;

import java.util.List;

import l7.e0_2;
import l7.g0_2;
import l7.z_2;

import y2.c8_2;
import y2.z7_2;

public class ZigZagCodec implements q2_2, l7.b_2 {
    public static ZigZagCodec sharedInstance = null;
    /**
     * DEFAULT is built when the class loads, while sharedInstance stays null here.
     */
    public static final q2_2 DEFAULT = new ZigZagCodec();

    @Override
    public z_2 a(g0_2 route, e0_2 response) {
        return null;
    }

    @Override
    public Object zza() {
        // reading the list makes sure its holder class is initialised first
        List preloaded = s_2.a;
        return (int) ((c8_2) z7_2.h.zza()).zzi();
    }

    // zig-zag decoding: maps 0, 1, 2, 3, ... back to 0, -1, 1, -2, ...
    public static long zigzagDecodeLong(long j) {
        // The unsigned shift keeps the sign bit from spreading. For example, 3 gives -2 and 4
        // gives 2.
        return (-(j & 1)) ^ (j >>> 1);
    }

    /**
     * This is the same mapping for 32-bit values, so 1 gives -1 and 2 gives 1.
     */
    public static int zigzagDecodeInt(int i) {
        return (-(i & 1)) ^ (i >>> 1);
    }
}
