package encoding;

import java.io.IOException;
import java.io.Writer;

public class JsonEncoder implements z4.a_2 {

    public final EncoderConfig config;

    public JsonEncoder(EncoderConfig encoderConfig) {
        config = encoderConfig;
    }

    /**
     * Each call gets a fresh JsonValueWriter built over the config's current encoder maps.
     */
    public void a(Object obj, Writer writer)
        throws IOException, z4.c_2 {
        final JsonValueWriter jsonWriter = new JsonValueWriter(
            writer,
            config.objectEncoders,
            config.valueEncoders
        );

        jsonWriter.writeObject(obj);
        // finish must come before flush so that trailing output reaches the writer.
        jsonWriter.finish();
        jsonWriter.writer.flush();
    }
}
