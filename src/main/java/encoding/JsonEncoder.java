/*
 * Turns an object into JSON text using the encoders registered in one EncoderConfig, either into a
 * caller's Writer or into a returned String.
 */
package encoding;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public class JsonEncoder implements com.google.firebase.encoders.DataEncoder {

    public final EncoderConfig config;

    public JsonEncoder(EncoderConfig encoderConfig) {
        config = encoderConfig;
    }

    public void encode(Object obj, Writer writer)
        throws IOException, com.google.firebase.encoders.EncodingException {
        final JsonValueWriter jsonWriter = new JsonValueWriter(
            writer,
            config.objectEncoders,
            config.valueEncoders
        );

        // The order is writeObject, then finish, then flush; flushing last makes sure anything
        // finish writes also reaches the writer.
        jsonWriter.writeObject(obj);
        jsonWriter.finish();
        jsonWriter.writer.flush();
    }

    /**
     * Returns the JSON text. A writer error cannot happen with a StringWriter, so it is ignored.
     */
    public String encode(Object obj) {
        StringWriter writer = new StringWriter();
        try {
            encode(obj, writer);
        } catch (IOException ignored) {
        }
        return writer.toString();
    }
}
