package encoding;

import java.io.IOException;

import z4.f_2;
import z4.g_2;

/**
 * Stateless encoder that writes a String value through the g_2 context; the shared INSTANCE is
 * reused.
 */
public final class StringEncoder implements f_2 {

    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public void a(Object obj, Object valueContext)
        throws IOException, z4.c_2 {
        // A non-String value fails here with ClassCastException before anything is written.
        final String s = (String) obj;
        final g_2 ctx = (g_2) valueContext;
        final EncoderConfig.DateEncoder dateEncoder = EncoderConfig.dateEncoder;

        ctx.a(s);
    }
}
