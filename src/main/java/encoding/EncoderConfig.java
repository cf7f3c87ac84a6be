/*
 * Holds two class-keyed registries of encoders, one for objects and one for plain values, that a
 * JSON encoder reads when it writes output. Every new instance starts with value encoders for
 * String, Boolean and Date. The register methods add more, each refusing a class that already has
 * an entry and returning the same config so calls can be chained.
 */
package encoding;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class EncoderConfig {

    public static final DateEncoder dateEncoder = new DateEncoder();

    public static final class DateEncoder implements ValueEncoder {

        /**
         * The 'Z' is a literal, so the text is correct only because the time zone below is set to
         * UTC; the epoch instant formats as 1970-01-01T00:00:00.000Z.
         */
        public static final DateFormat ISO_DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            ISO_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Object obj, Object context) throws com.google.firebase.encoders.EncodingException, IOException {
            ((ValueEncoderContext) context).add(ISO_DATE_FORMAT.format((Date) obj));
        }
    }

    public final Map<Class<?>, com.google.firebase.encoders.ObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();

    {
        // Runs on each construction, so registering String, Boolean or Date again on any instance
        // throws.
        registerValueEncoder(String.class, StringEncoder.INSTANCE);
        registerValueEncoder(Boolean.class, BooleanEncoder.INSTANCE);
        registerValueEncoder(Date.class, dateEncoder);
    }

    public <T> EncoderConfig registerObjectEncoder(
        Class<T> clazz,
        com.google.firebase.encoders.ObjectEncoder<? super T> encoder
    ) {
        if (objectEncoders.containsKey(clazz)) {
            throw new IllegalArgumentException(
                "Encoder already registered for " + clazz.getName()
            );
        }
        objectEncoders.put(clazz, encoder);
        return this;
    }

    public <T> EncoderConfig registerValueEncoder(
        Class<T> clazz,
        ValueEncoder<? super T> encoder
    ) {
        if (valueEncoders.containsKey(clazz)) {
            throw new IllegalArgumentException(
                "Encoder already registered for " + clazz.getName()
            );
        }
        valueEncoders.put(clazz, encoder);
        return this;
    }
}
