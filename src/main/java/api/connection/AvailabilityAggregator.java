/*
 * Gathers a connection result and an optional message per API key while counting down the keys
 * still outstanding; when the count hits zero it completes the shared task, failing it with an
 * AvailabilityException over every recorded result if any key was unsuccessful, or succeeding with
 * the message map.
 */
package api.connection;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.Set;

import app.api.AvailabilityException;
import app.certificate.ConnectionResult;
import app.tasks.TaskCompletionSource;

public final class AvailabilityAggregator {
    public int pendingCount;
    public ArrayMap<ApiKey<?>, ConnectionResult> availabilityMap;
    public TaskCompletionSource<Map<ApiKey<?>, String>> callback;
    public boolean hasNonSuccess;
    public ArrayMap<ApiKey<?>, String> messages;

    public final void recordResult(ApiKey<?> apiKey, ConnectionResult availabilityResult, @Nullable String connectionResult) {
        ArrayMap arrayMap = this.availabilityMap;
        ArrayMap arrayMap2 = this.messages;
        arrayMap.put(apiKey, availabilityResult);
        arrayMap2.put(apiKey, connectionResult);
        // Decrements per call, not per distinct key: a repeated key overwrites its entries yet
        // still uses up a count.
        this.pendingCount--;
        if (!availabilityResult.isSuccess()) {
            this.hasNonSuccess = true;
        }
        if (this.pendingCount == 0) {
            if (this.hasNonSuccess) {
                AvailabilityException availabilityException = new AvailabilityException(this.availabilityMap);
                this.callback.setException(availabilityException);
                return;
            }
            this.callback.setResult(this.messages);
        }
    }

    public final Set<ApiKey<?>> getApiKeys() {
        return this.availabilityMap.keySet();
    }
}
