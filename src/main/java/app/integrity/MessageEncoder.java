package app.integrity;

import encoder.MessageBuffer;
import encoder.MessageWriter;
import encoding.VarIntCodec;
import playcore.IntegrityServiceSupplier;
import playcore.LogTag;
import strings.MessageFormat;

public final class MessageEncoder implements IntegrityServiceSupplier, MessageWriter {

    public MessageEncoder(){}

    @Override
    public Object get() {
        return new LogTag("IntegrityService");
    }

    /**
     * Writes the buffer's pending characters as one length-prefixed, scrambled block.
     *
     * @param buffer source of the characters and target of the block
     */
    @Override
    public void encode(MessageBuffer buffer) {
        StringBuilder builder = new StringBuilder();
        // placeholder for the length prefix
        builder.append((char) 0);

        // Characters are copied until lookAhead reports a mode other than 5. That mode is stored
        // and copying stops.
        while (buffer.hasNext()) {
            builder.append(buffer.nextChar());
            int position = ++buffer.position;
            int nextMode = VarIntCodec.lookAhead(buffer.message, position, 5);
            if (nextMode != 5) {
                buffer.nextMode = nextMode;
                break;
            }
        }
        // One is subtracted for the placeholder character.
        int messageLength = builder.length() - 1;
        int newSize = buffer.offset() + messageLength + 1;
        buffer.setOffset(newSize);
        boolean hasSpaceLeft = buffer.sizeInfo.capacity - newSize > 0;
        // The prefix is filled only when input remains or capacity is left. Otherwise it stays 0.
        if (buffer.hasNext() || hasSpaceLeft) {
            if (messageLength <= 249) {
                // length fits in one character
                builder.setCharAt(0, (char) messageLength);
            } else {
                // Lengths above 1555 throw.
                if (messageLength <= 249 || messageLength > 1555) {
                    throw new IllegalStateException(MessageFormat.format(
                            "Message length not in valid ranges: ",
                            messageLength));
                }
                // length takes two characters
                char highByte = (char) (messageLength / 250 + 249);
                char lowByte = (char) (messageLength % 250);
                builder.setCharAt(0, highByte);
                builder.insert(1, lowByte);
            }
        }

        for (int i = 0, len = builder.length(); i < len; ++i) {
            char x = builder.charAt(i);
            // each character is shifted by a value derived from its output position
            final int b = buffer.offset() + 1;
            // With offset 0, b is 1 and the shift is 149+1, so character 10 becomes 160. Sums
            // above 255 drop 256.
            final int n = x + 1 + (149 * b) % 0xFF;
            // wrap around
            x = (n > 0xFF) ? (char) (n - 0x100) : (char) n;
            buffer.output.append(x);
        }
    }
}
