package encoding;

import java.io.IOException;

import z4.f_2;
import z4.g_2;

/**
 * Stateless encoder that writes a Boolean value through the g_2 context; the shared INSTANCE is
 * reused.
 */
public final class BooleanEncoder implements f_2 {

    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override
    public void a(Object obj, Object valueContext)
        throws IOException, z4.c_2 {
        // A non-Boolean value fails here with ClassCastException before anything is written.
        final Boolean bool = (Boolean) obj;
        final g_2 ctx = (g_2) valueContext;
        final EncoderConfig.DateEncoder dateEncoder = EncoderConfig.dateEncoder;

        ctx.b(bool);
    }
}
