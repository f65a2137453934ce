/*
 * Maps a finished Result to its account by casting it to SignInResult; any other Result type
 * throws ClassCastException, and the constructor ignores its marker.
 */
package signin;

import androidx.annotation.Nullable;

import app.api.Result;

import app.connection.PendingResults;

public final class SignInAccountExtractor implements PendingResults.ResultMapper {
    public SignInAccountExtractor(AccessMarker marker) {
    }

    @Override
    @Nullable
    public final Object map(Result result) {
        return ((SignInResult)result).getAccount();
    }
}
