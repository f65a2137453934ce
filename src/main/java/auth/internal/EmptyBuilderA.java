package auth.internal;

/**
 * Builder that starts from BasicProto's default instance; its EmptyMessageA argument is ignored.
 */
public final class EmptyBuilderA extends MessageBuilderBase implements MessageView {
    public EmptyBuilderA(EmptyMessageA marker) {
        super(BasicProto.getDefaultInstance());
    }
}
