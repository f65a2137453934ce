/*
 * Groups a required UserKey with two lazy providers that may be null, one for AuthCredentials and
 * one for SessionData, plus a string-keyed map that starts empty. All fields are public and the
 * map is a plain HashMap, so holders of this object read and change the map directly.
 */
package app.holder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import key.UserKey;

import auth.AuthCredentials;

import session.SessionData;

import provider.LazyProvider;

public class ServiceHolder {
    public final UserKey component;

    @Nullable
    public final LazyProvider<AuthCredentials> primaryProvider;

    @Nullable
    public final LazyProvider<SessionData> secondaryProvider;

    public final Map<String, Object> values = new HashMap<>();

    public ServiceHolder(@NonNull UserKey component, @Nullable LazyProvider<AuthCredentials> primaryProvider,
                         @Nullable LazyProvider<SessionData> secondaryProvider) {
        this.component = component;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }
}
