/*
 * Writes objects as JSON through Android's JsonWriter over the given Writer. writeObject picks the
 * output by type, the named add methods write a field name and then its value, and the
 * FieldDescriptor overloads forward to them by field name. Value encoders write their single value
 * through the unnamed add overloads. Output stays buffered until finish flushes it.
 */
package encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * The context JsonEncoder runs the registered encoders in. An object with an object encoder
 * becomes a JSON object of the fields it adds; one with a value encoder becomes a single value.
 */
public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {

    /**
     * Kept alongside json, which wraps it and does all the writing.
     */
    public final Writer writer;
    public final JsonWriter json;
    /**
     * Both maps are looked up by the object's exact runtime class, so an encoder registered for a
     * superclass or interface is not found.
     */
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;

    public JsonValueWriter(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }

    /**
     * Writes null, numbers, collections and maps directly, anything else through the encoder
     * registered for its exact class. A class with no encoder throws EncodingException.
     */
    @SuppressWarnings("unchecked")
    public JsonValueWriter writeObject(Object obj) throws IOException {
        // Null, Number, Collection and Map are checked before the encoder maps, so an encoder
        // registered for a class such as ArrayList is never used. A String or Boolean passed here
        // reaches the maps and throws unless an encoder is registered for it.
        if (obj == null) {
            json.nullValue();
        } else if (obj instanceof Number) {
            json.value((Number) obj);
        } else if (obj instanceof Collection) {
            json.beginArray();
            // Elements recurse through writeObject, so nested collections nest as arrays, e.g.
            // [[1,2],[3]].
            for (Object item : (Collection<?>) obj) {
                writeObject(item);
            }
            json.endArray();
        } else if (obj instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                // Keys become names through String.valueOf, so a null key writes "null", and keys
                // 1 and "1" both write the name "1".
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            json.endObject();
        } else if (objectEncoders.containsKey(obj.getClass())) {
            // The object encoder runs between beginObject and endObject, so it may only add named
            // fields.
            json.beginObject();
            ((ObjectEncoder<Object>) objectEncoders.get(obj.getClass())).encode(obj, this);
            json.endObject();
        } else if (valueEncoders.containsKey(obj.getClass())) {
            ((ValueEncoder<Object>) valueEncoders.get(obj.getClass())).encode(obj, this);
        } else {
            throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
        return this;
    }

    /**
     * Pushes what is buffered to the writer.
     */
    public void finish() throws IOException {
        json.flush();
    }

    /**
     * Must be called while a JSON object is open, because json.name needs an open object.
     */
    @Override
    public JsonValueWriter add(String name, Object obj) throws IOException {
        json.name(name);
        return writeObject(obj);
    }

    @Override
    public JsonValueWriter add(String name, double value) throws IOException {
        json.name(name).value(value);
        return this;
    }

    @Override
    public JsonValueWriter add(String name, int value) throws IOException {
        json.name(name).value(value);
        return this;
    }

    @Override
    public JsonValueWriter add(String name, long value) throws IOException {
        json.name(name).value(value);
        return this;
    }

    @Override
    public JsonValueWriter add(String name, boolean value) throws IOException {
        json.name(name).value(value);
        return this;
    }

    @Override
    public JsonValueWriter add(FieldDescriptor field, Object obj) throws IOException {
        return add(field.getName(), obj);
    }

    @Override
    public JsonValueWriter add(FieldDescriptor field, float value) throws IOException {
        // The float is widened to double, so 0.1f is written as 0.10000000149011612.
        return add(field.getName(), (double) value);
    }

    @Override
    public JsonValueWriter add(FieldDescriptor field, double value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public JsonValueWriter add(FieldDescriptor field, int value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public JsonValueWriter add(FieldDescriptor field, long value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public JsonValueWriter add(FieldDescriptor field, boolean value) throws IOException {
        return add(field.getName(), value);
    }

    /**
     * Writes the fields of obj into the current JSON object.
     */
    @Override
    @SuppressWarnings("unchecked")
    public JsonValueWriter inline(Object obj) throws IOException {
        // Unlike writeObject, no object is opened or closed here, and value encoders are not
        // consulted.
        ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
        if (encoder == null) {
            throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
        encoder.encode(obj, this);
        return this;
    }

    @Override
    public ObjectEncoderContext nested(String name) {
        // Nested contexts are never supported; callers must add the nested object by name.
        throw new EncodingException("Nested contexts are not supported; add the nested object instead");
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor field) {
        // Forwards to the name overload, so it throws as well.
        return nested(field.getName());
    }

    @Override
    public JsonValueWriter add(String value) throws IOException {
        json.value(value);
        return this;
    }

    @Override
    public JsonValueWriter add(float value) throws IOException {
        json.value(value);
        return this;
    }

    @Override
    public JsonValueWriter add(double value) throws IOException {
        json.value(value);
        return this;
    }

    @Override
    public JsonValueWriter add(int value) throws IOException {
        json.value(value);
        return this;
    }

    @Override
    public JsonValueWriter add(long value) throws IOException {
        json.value(value);
        return this;
    }

    @Override
    public JsonValueWriter add(boolean value) throws IOException {
        json.value(value);
        return this;
    }

    @Override
    public JsonValueWriter add(byte[] value) throws IOException {
        // Bytes are written as one Base64 string without line breaks, e.g. {1, 2, 3} becomes
        // "AQID"; a null array writes JSON null.
        json.value(value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
        return this;
    }
}
