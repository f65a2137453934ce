/*
 * Empty marker type that CertResult takes as an extra constructor parameter.
 */
package app.certificate;

public final class EmptyHolder {
    public EmptyHolder() {
        super();
    }
}
