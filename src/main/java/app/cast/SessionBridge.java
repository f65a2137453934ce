/*
 * Binder stub that answers session-provider calls by delegating to the owning SessionProviderBase.
 * It holds no state of its own beyond that owner.
 */
package app.cast;

import androidx.annotation.Nullable;

import app.dynamic.IObjectWrapper;

public final class SessionBridge extends SessionProviderStub {
    public final SessionProviderBase owner;

    public SessionBridge(SessionProviderBase sessionProviderBase, EmptyHolder emptyHolderB) {
        this.owner = sessionProviderBase;
    }

    @Override // app.cast.SessionProviderStub
    public final boolean isConnected() {
        return this.owner.isConnected();
    }

    /**
     * Reports the owner's category string as the session id.
     */
    @Override // app.cast.SessionProviderStub
    public final String getSessionId() {
        return this.owner.getCategory();
    }

    @Override // app.cast.SessionProviderStub
    @Nullable
    public final IObjectWrapper createSession(@Nullable String str) {
        BaseCastSession session = this.owner.findSession(str);
        // When the owner finds no session for the given id, the result is null instead of a
        // wrapper.
        if (session == null) {
            return null;
        }
        return session.getWrappedObject();
    }
}
