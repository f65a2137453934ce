package app.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Класс, управляющий настройками сервиса.
 */
public final class SettingsStore {
    @Nullable
    public static SettingsStore instance;
    @Nullable
    public ServiceSettings settings;
    public static final ServiceSettings DEFAULT_SETTINGS = new ServiceSettings(0, false, false, 0, 0);

    /**
     * Lazy singleton; synchronized so concurrent first calls get the same instance.
     */
    @NonNull
    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    @Nullable
    public ServiceSettings getSettings() {
        return this.settings;
    }

    public final synchronized void setSettings(@Nullable ServiceSettings settings) {
        // Если передан null, сбрасываем в настройки по умолчанию
        if (settings == null) {
            this.settings = DEFAULT_SETTINGS;
            return;
        }
        
        // Обновляем только если версия новая (больше текущей) или текущих настроек нет
        if (this.settings == null || this.settings.getVersion() < settings.getVersion()) {
            this.settings = settings;
        }
    }
}
