package proto.runtime;

import com.google.protobuf.MessageLite;

/** Message info read from a template string and its object table. */
public final class SchemaInfo implements MessageInfo {

  public final MessageLite defaultInstance;

  public final int flags;

  public final String template;

  public final Object[] objects;

  /**
   * Flags example: chars 0xE001 then 0x0002 give 1 | (2 << 13) = 16385, and i stops after the last
   * char.
   */
  public SchemaInfo(MessageLite defaultInstance, String template, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.template = template;
    this.objects = objects;

    int i = 0;

    // The leading chars hold the flags; chars from 0xD800 up carry 13 bits each and continue.
    int flags = template.charAt(i++);
    if (flags >= 0xD800) {
      int result = flags & 0x1FFF;
      int shift = 13;
      while ((flags = template.charAt(i++)) >= 0xD800) {
        result |= (flags & 0x1FFF) << shift;
        shift += 13;
      }
      flags = result | (flags << shift);
    }
    this.flags = flags;
  }

  @Override
  public int getFlagsVersion() {
    // Bit 0 set means version 1; anything else is 2.
    return (flags & 1) == 1 ? 1 : 2;
  }

  @Override
  public boolean isMessageSetWireFormat() {
    return (flags & 2) == 2;
  }

  @Override
  public MessageLite getDefaultMessage() {
    return defaultInstance;
  }
}
