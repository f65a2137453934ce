/*
 * Maps any result to null, which lets PendingResults.toVoidTask complete a Task<Void>.
 */
package app.connection;

import app.api.Result;

public final class NullMapper implements PendingResults.ResultMapper {
    @Override
    public final Object map(Result result) {
        return null;
    }
}
