/*
 * A protocol buffer lite message type, built on Tink's shaded protobuf runtime, that declares no
 * instance fields. Every static factory and parser hands DEFAULT_INSTANCE to GeneratedMessageLite,
 * which calls back into dynamicMethod to create instances, builders, the parser and the message
 * schema. The default instance is created and registered with the runtime in the static
 * initializer, while the parser is created lazily on first request and then shared.
 */
package app.proto;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ProtoMessage extends
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<ProtoMessage, ProtoMessage.Builder> implements
    com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
  private ProtoMessage() {
  }

  public static Builder newBuilder() {
    // The cast is needed because createBuilder is declared with the base builder type; the builder
    // starts from the empty default instance.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(ProtoMessage prototype) {
    // The builder starts as a copy of the prototype's contents rather than the empty default.
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static ProtoMessage parseFrom(
      ByteBuffer data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    // Each parseFrom overload uses DEFAULT_INSTANCE as the template for the runtime parser;
    // malformed bytes raise InvalidProtocolBufferException instead of returning a partial message.
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProtoMessage parseFrom(
      ByteBuffer data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoMessage parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProtoMessage parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoMessage parseFrom(byte[] data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProtoMessage parseFrom(
      byte[] data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoMessage parseFrom(java.io.InputStream input)
      throws IOException {
    // Stream-based overloads declare the wider IOException because reading the stream itself can
    // fail.
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoMessage parseFrom(
      java.io.InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProtoMessage parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length prefix and then only that many bytes, so several messages can be read
    // one after another from one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoMessage parseDelimitedFrom(
      java.io.InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  @SuppressWarnings("unused")
  public static ProtoMessage parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
      throws IOException {
    // CodedInputStream overloads let the caller control reading limits and reuse a stream
    // positioned mid-input.
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoMessage parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /** @return The shared default instance. */
  public static ProtoMessage getDefaultInstance() {
    // Every parse, builder and dynamicMethod path relies on this one instance as its template.
    return DEFAULT_INSTANCE;
  }

  public static com.google.crypto.tink.shaded.protobuf.Parser<ProtoMessage> parser() {
    // Resolves through dynamicMethod's GET_PARSER case, so each caller receives the same cached
    // parser.
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<ProtoMessage, Builder> implements
      com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    // Construct using ProtoMessage.newBuilder()
    public Builder() {
      // Binding the builder to DEFAULT_INSTANCE gives it a template for creating fresh mutable
      // messages.
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The runtime invokes this dispatcher in place of reflection; each case answers one
    // MethodToInvoke request.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProtoMessage();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile field is read once into a local, then checked again
        // under the class lock, so threads racing past the first null check still create a single
        // parser.
        com.google.crypto.tink.shaded.protobuf.Parser<ProtoMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Returns 1 on every call, so initialization checks always pass; the SET case returns null
        // and stores nothing.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = null;
        java.lang.String info =
            "\0\0";
        // The schema comes from the info string alone, with a null objects array passed alongside
        // it.
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      default: {
        // Any request not handled above is rejected.
        throw new UnsupportedOperationException();
      }
    }
  }


  private static final ProtoMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ProtoMessage();
    // Registration lets the runtime look up the default instance by class; it must finish before
    // any parse or builder call relies on it.
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ProtoMessage.class, DEFAULT_INSTANCE);
  }

  /**
   * Volatile so that a parser published inside the lock is fully visible to threads that read it
   * without locking.
   */
  private static volatile com.google.crypto.tink.shaded.protobuf.Parser<ProtoMessage> PARSER;
}
