package encoding;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

/**
 * Stateless encoder that writes a Boolean value through the ValueEncoderContext; the shared INSTANCE is
 * reused.
 */
public final class BooleanEncoder implements ValueEncoder {

    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override
    public void encode(Object obj, Object valueContext)
        throws IOException, com.google.firebase.encoders.EncodingException {
        // A non-Boolean value fails here with ClassCastException before anything is written.
        final Boolean bool = (Boolean) obj;
        final ValueEncoderContext ctx = (ValueEncoderContext) valueContext;

        ctx.add(bool);
    }
}
