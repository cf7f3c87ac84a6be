/*
 * OkHttp Authenticator that never supplies a retry request, since authenticate returns null, plus
 * static zig-zag decoders for long and int values.
 */
package app.common;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class ZigZagCodec implements Authenticator {
    public static ZigZagCodec sharedInstance = null;
    public static final Authenticator DEFAULT = new ZigZagCodec();

    @Override
    public Request authenticate(Route route, Response response) {
        return null;
    }

    // zig-zag decoding: maps 0, 1, 2, 3, ... back to 0, -1, 1, -2, ...
    public static long zigzagDecodeLong(long j) {
        // For example, j = 5: -(5 & 1) is all ones, 5 >>> 1 is 2, and their XOR gives -3.
        return (-(j & 1)) ^ (j >>> 1);
    }

    public static int zigzagDecodeInt(int i) {
        return (-(i & 1)) ^ (i >>> 1);
    }
}
