package encoding;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

/**
 * Stateless encoder that writes a String value through the ValueEncoderContext; the shared INSTANCE is
 * reused.
 */
public final class StringEncoder implements ValueEncoder {

    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public void encode(Object obj, Object valueContext)
        throws IOException, com.google.firebase.encoders.EncodingException {
        // A non-String value fails here with ClassCastException before anything is written.
        final String s = (String) obj;
        final ValueEncoderContext ctx = (ValueEncoderContext) valueContext;

        ctx.add(s);
    }
}
