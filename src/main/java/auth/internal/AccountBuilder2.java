/*
 * Builds Account2 messages, starting from Account2's default instance; the constructor ignores its
 * argument.
 */
package auth.internal;

/**
 * Builder of Account2.
 */
public final class AccountBuilder2 extends MessageBuilderBase {
    public AccountBuilder2(Object unused) {
        super(Account2.getDefaultInstance());
    }
}
