/*
 * Each method executes throw null, which raises a NullPointerException instead of returning a
 * value.
 */
package app.analytics.frontend;

public final class ThrowingStub implements MessageField {

    @Override
    public final int getTag() {
        throw null;
    }

    @Override
    public final boolean isPacked() {
        throw null;
    }

    @Override
    public final Message2 getSchema() {
        throw null;
    }

}
