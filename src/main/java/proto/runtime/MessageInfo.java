package proto.runtime;

import com.google.protobuf.MessageLite;

/** What a message's schema is built from: its flags and its default instance. */
public interface MessageInfo {
  int getFlagsVersion();

  boolean isMessageSetWireFormat();

  MessageLite getDefaultMessage();
}
