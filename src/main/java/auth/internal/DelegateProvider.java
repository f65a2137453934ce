/*
 * Single-method interface for objects that hand out a Delegate.
 */
package auth.internal;

public interface DelegateProvider {
    Delegate getDelegate();
}
