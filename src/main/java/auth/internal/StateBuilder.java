/*
 * Builds a ProtoMessage; setState calls ensureMutable, then writes the value through
 * ProtoMessage.setVersion and returns this for chaining.
 */
package auth.internal;

public final class StateBuilder extends MessageBuilder implements MessageOrBuilder {
  public StateBuilder() {
    super(ProtoMessage.getDefaultInstance());
  }

  public final StateBuilder setState(int i) {
    ensureMutable();
    ProtoMessage.setVersion((ProtoMessage) instance, i);
    return this;
  }

  public StateBuilder(StateSource stateSource) {
    this();
  }
}
