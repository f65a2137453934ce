/*
 * Mutable holder pairing a media error with optional custom JSON data.
 */
package cast.media;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaError;

import org.json.JSONObject;

public final class MediaResultData
{
    public MediaError error;
    @Nullable
    public JSONObject customData;
}
