package app.analytics.frontend;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Flag overrides a device may hold in a file of key=value lines under the app's files. */
public final class ConfigSource {
    static final String FILE_NAME = "phenotype_overrides.txt";

    private ConfigSource() {}

    /** The overrides, or absent when the device holds no override file. */
    public static Optional create(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.isFile()) {
            return Optional.absent();
        }
        Map<String, String> overrides = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int separator = line.indexOf('=');
                if (separator > 0) {
                    overrides.put(line.substring(0, separator).trim(), line.substring(separator + 1).trim());
                }
            }
        } catch (IOException e) {
            return Optional.absent();
        }
        return Optional.of(overrides);
    }
}
