package app.cast;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Interface used to obtain information from an options provider.
 */
public interface OptionsProvider {

    /**
     * Gets the {@link ReceiverConfig} instance from the provider.
     *
     * @param context The application context.
     * @return The current options instance from the provider.
     */
    @NonNull ReceiverConfig getCastOptions(@NonNull Context context);

    /**
     * Gets the {@link SessionProviderBase} instances from the provider.
     *
     * @param context The application context.
     * @return The list of session providers.
     */
    @Nullable List<SessionProviderBase> getAdditionalSessionProviders(
            @NonNull Context context);
}
