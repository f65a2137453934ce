/*
 * Empty marker type passed as LazyMessageResult's second constructor argument.
 */
package app.certificate;

public final class EmptyStub {
    public EmptyStub() {
    }
}
