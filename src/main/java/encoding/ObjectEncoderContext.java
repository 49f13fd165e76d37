/*
 * Declares the sink that object encoders write named fields into, with typed variants for long,
 * int and boolean values.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    /**
     * Each method returns a context, so several field writes can be chained; any of them may throw
     * IOException.
     */
    ObjectEncoderContext encode(FieldDescriptor fieldDescriptor, Object value) throws IOException;

    ObjectEncoderContext encodeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    ObjectEncoderContext encodeInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    ObjectEncoderContext encodeBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;
}
