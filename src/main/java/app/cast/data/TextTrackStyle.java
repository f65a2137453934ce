/*
 * Text track style holding a font scale, colors, edge and window types, font choices and custom
 * data. It converts to and from JSON and writes itself to a Parcel. In JSON, colors travel as
 * "#RRGGBBAA" strings through parseColor and formatColor, and the int codes for edge type, window
 * type, font family and font style map to fixed names, both in readFromJson and in toJson.
 * customData and customDataString are kept apart: the constructor derives the object from the
 * string, readFromJson sets only the object, and writeToParcel rebuilds the string from the object
 * before writing it.
 */
package app.cast.data;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cast.media.ArrayUtils;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import app.connection.ObjectUtils;

import app.json.JsonEquality;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextTrackStyle extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<TextTrackStyle> CREATOR = new TextStyleCreator();

    public float fontScale;
    public int foregroundColor;
    public int backgroundColor;
    /**
     * Codes 0 to 4 map to NONE, OUTLINE, DROP_SHADOW, RAISED and DEPRESSED. -1, the no-argument
     * default, has no name, so toJson leaves it out.
     */
    public int edgeType;
    public int edgeColor;
    /**
     * Codes 0 to 2 map to NONE, NORMAL and ROUNDED_CORNERS. Only 2 makes windowRoundedCornerRadius
     * count in JSON, both when reading and when writing.
     */
    public int windowType;
    public int windowColor;
    public int windowRoundedCornerRadius;

    @Nullable public String fontFamily;

    /**
     * Codes 0 to 6 map to the names in readFromJson, from SANS_SERIF to SMALL_CAPITALS. The
     * default -1 maps to no name.
     */
    public int fontGenericFamily;
    /**
     * Codes 0 to 3 map to NORMAL, BOLD, ITALIC and BOLD_ITALIC. The default -1 maps to no name.
     */
    public int fontStyle;  
    @Nullable public JSONObject customData;

    /**
     * Only the constructor and writeToParcel set this string, so it can lag behind customData
     * until writeToParcel refreshes it.
     */
    @Nullable public String customDataString;

    public TextTrackStyle() {
        // The defaults are scale 1.0, colors 0 (which toJson treats as unset), the four type codes
        // at -1 (outside every name mapping) and a radius of 0.
        this(1.0F, 0, 0, -1, 0, -1, 0, 0, null, -1, -1, null);
    }

    /**
     * Parameters i to i9 set the int fields in declaration order, from foregroundColor through
     * fontStyle; str sets fontFamily and str2 sets customDataString. Custom data that fails to
     * parse leaves both customData and customDataString null.
     */
    public TextTrackStyle(float textStyleScale, int i, int i2, int i3, int i4, int i5, int i6, int i7, @Nullable String str, int i8, int i9, @Nullable String str2) {
        this.fontScale = textStyleScale;
        this.foregroundColor = i;
        this.backgroundColor = i2;
        this.edgeType = i3;
        this.edgeColor = i4;
        this.windowType = i5;
        this.windowColor = i6;
        this.windowRoundedCornerRadius = i7;
        this.fontFamily = str;
        this.fontGenericFamily = i8;
        this.fontStyle = i9;
        this.customDataString = str2;
        if (this.customDataString != null) {
            try {
                this.customData = new JSONObject(this.customDataString);
            } catch (JSONException e) {
                this.customData = null;
                this.customDataString = null;
            }
        } else {
            this.customData = null;
        }
    }

    // Parses a "#RRGGBBAA" string; returns 0 for anything else.
    public static final int parseColor(String str) {
        // Channels are read from fixed offsets. For example, "#FF000080" gives red 0xFF, green 0,
        // blue 0 and alpha 0x80, which is Color.argb(128, 255, 0, 0). Non-hex digits throw
        // NumberFormatException and also fall back to 0.
        if (str == null || str.length() != 9 || str.charAt(0) != '#') {
            return 0;
        }
        try {
            return Color.argb(
                    Integer.parseInt(str.substring(7, 9), 16),
                    Integer.parseInt(str.substring(1, 3), 16),
                    Integer.parseInt(str.substring(3, 5), 16),
                    Integer.parseInt(str.substring(5, 7), 16));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Formats a color as "#RRGGBBAA".
    public static final String formatColor(int i) {
        // Reverses parseColor's byte order, moving alpha last: Color.argb(128, 255, 0, 0) formats
        // as "#FF000080".
        return String.format("#%02X%02X%02X%02X", Color.red(i), Color.green(i), Color.blue(i), Color.alpha(i));
    }

    /**
     * Updates this object in place. fontScale defaults to 1.0, and missing or malformed colors
     * become 0. A type or font key that is absent, or holds an unknown name, leaves the current
     * code unchanged. If a call throws, fields already assigned keep their new values.
     */
    public void readFromJson(@NonNull JSONObject jSONObject) throws JSONException {
        this.fontScale = (float) jSONObject.optDouble("fontScale", 1.0d);
        this.foregroundColor = parseColor(jSONObject.optString("foregroundColor"));
        this.backgroundColor = parseColor(jSONObject.optString("backgroundColor"));
        if (jSONObject.has("edgeType")) {
            String string = jSONObject.getString("edgeType");
            if ("NONE".equals(string)) {
                this.edgeType = 0;
            } else if ("OUTLINE".equals(string)) {
                this.edgeType = 1;
            } else if ("DROP_SHADOW".equals(string)) {
                this.edgeType = 2;
            } else if ("RAISED".equals(string)) {
                this.edgeType = 3;
            } else if ("DEPRESSED".equals(string)) {
                this.edgeType = 4;
            }
        }
        this.edgeColor = parseColor(jSONObject.optString("edgeColor"));
        if (jSONObject.has("windowType")) {
            String string2 = jSONObject.getString("windowType");
            if ("NONE".equals(string2)) {
                this.windowType = 0;
            } else if ("NORMAL".equals(string2)) {
                this.windowType = 1;
            } else if ("ROUNDED_CORNERS".equals(string2)) {
                this.windowType = 2;
            }
        }
        this.windowColor = parseColor(jSONObject.optString("windowColor"));
        // windowType must be read before this point, because the radius is only taken when it is
        // 2; for any other window type the old radius stays.
        if (this.windowType == 2) {
            this.windowRoundedCornerRadius = jSONObject.optInt("windowRoundedCornerRadius", 0);
        }
        this.fontFamily = ArrayUtils.optStringOrNull(jSONObject, "fontFamily");
        if (jSONObject.has("fontGenericFamily")) {
            String string3 = jSONObject.getString("fontGenericFamily");
            if ("SANS_SERIF".equals(string3)) {
                this.fontGenericFamily = 0;
            } else if ("MONOSPACED_SANS_SERIF".equals(string3)) {
                this.fontGenericFamily = 1;
            } else if ("SERIF".equals(string3)) {
                this.fontGenericFamily = 2;
            } else if ("MONOSPACED_SERIF".equals(string3)) {
                this.fontGenericFamily = 3;
            } else if ("CASUAL".equals(string3)) {
                this.fontGenericFamily = 4;
            } else if ("CURSIVE".equals(string3)) {
                this.fontGenericFamily = 5;
            } else if ("SMALL_CAPITALS".equals(string3)) {
                this.fontGenericFamily = 6;
            }
        }
        if (jSONObject.has("fontStyle")) {
            String string4 = jSONObject.getString("fontStyle");
            if ("NORMAL".equals(string4)) {
                this.fontStyle = 0;
            } else if ("BOLD".equals(string4)) {
                this.fontStyle = 1;
            } else if ("ITALIC".equals(string4)) {
                this.fontStyle = 2;
            } else if ("BOLD_ITALIC".equals(string4)) {
                this.fontStyle = 3;
            }
        }
        // optJSONObject gives null when the key is absent or does not hold an object. Only the
        // parsed object is replaced here: customDataString keeps its old value until writeToParcel
        // rebuilds it.
        this.customData = jSONObject.optJSONObject("customData");
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getEdgeColor() {
        return this.edgeColor;
    }

    @Nullable
    public String getFontFamily() {
        return this.fontFamily;
    }

    public int getEdgeType() {
        return this.edgeType;
    }

    public int getFontGenericFamily() {
        return this.fontGenericFamily;
    }

    public float getFontScale() {
        return this.fontScale;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextTrackStyle)) {
            return false;
        }
        TextTrackStyle textTrackStyle = (TextTrackStyle) obj;
        // A null customData on only one side makes the styles unequal. When both are set they are
        // compared with JsonEquality.areEqual, and fontScale is compared with float ==.
        boolean z = this.customData == null;
        boolean z2 = textTrackStyle.customData == null;
        if (z != z2) {
            return false;
        }
        return (this.customData == null || textTrackStyle.customData == null || JsonEquality.areEqual(this.customData, textTrackStyle.customData)) && this.fontScale == textTrackStyle.fontScale && this.foregroundColor == textTrackStyle.foregroundColor && this.backgroundColor == textTrackStyle.backgroundColor && this.edgeType == textTrackStyle.edgeType && this.edgeColor == textTrackStyle.edgeColor && this.windowType == textTrackStyle.windowType && this.windowColor == textTrackStyle.windowColor && this.windowRoundedCornerRadius == textTrackStyle.windowRoundedCornerRadius && ArrayUtils.areEqual(this.fontFamily, textTrackStyle.fontFamily) && this.fontGenericFamily == textTrackStyle.fontGenericFamily && this.fontStyle == textTrackStyle.fontStyle;
    }

    @Override
    public int hashCode() {
        // JSONObject does not define a content-based hashCode, so only the presence of customData
        // is hashed. Styles that are equal under JsonEquality therefore still hash alike.
        return ObjectUtils.hashAll(this.fontScale, this.foregroundColor, this.backgroundColor, this.edgeType, this.edgeColor, this.windowType, this.windowColor, this.windowRoundedCornerRadius, this.fontFamily, this.fontGenericFamily, this.fontStyle, this.customData != null);
    }

    public int getWindowColor() {
        return this.windowColor;
    }

    public int getWindowRoundedCornerRadius() {
        return this.windowRoundedCornerRadius;
    }

    public int getWindowType() {
        return this.windowType;
    }

    /**
     * Writes the inverse of readFromJson. fontScale is always written, colors only when non-zero,
     * each type or font code only when it has a name, and the radius only for windowType 2. With
     * the no-argument defaults the result holds just fontScale 1.0. A JSONException is swallowed,
     * returning the keys put so far.
     */
    @NonNull
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("fontScale", (double) this.fontScale);
            // A color of 0, which is fully transparent black, cannot be told apart from unset and
            // is dropped. readFromJson turns the missing key back into 0.
            if (this.foregroundColor != 0) {
                jSONObject.put("foregroundColor", formatColor(this.foregroundColor));
            }
            if (this.backgroundColor != 0) {
                jSONObject.put("backgroundColor", formatColor(this.backgroundColor));
            }
            switch (this.edgeType) {
                case 0:
                    jSONObject.put("edgeType", "NONE");
                    break;
                case 1:
                    jSONObject.put("edgeType", "OUTLINE");
                    break;
                case 2:
                    jSONObject.put("edgeType", "DROP_SHADOW");
                    break;
                case 3:
                    jSONObject.put("edgeType", "RAISED");
                    break;
                case 4:
                    jSONObject.put("edgeType", "DEPRESSED");
                    break;
            }
            if (this.edgeColor != 0) {
                jSONObject.put("edgeColor", formatColor(this.edgeColor));
            }
            switch (this.windowType) {
                case 0:
                    jSONObject.put("windowType", "NONE");
                    break;
                case 1:
                    jSONObject.put("windowType", "NORMAL");
                    break;
                case 2:
                    jSONObject.put("windowType", "ROUNDED_CORNERS");
                    break;
            }
            if (this.windowColor != 0) {
                jSONObject.put("windowColor", formatColor(this.windowColor));
            }
            if (this.windowType == 2) {
                jSONObject.put("windowRoundedCornerRadius", this.windowRoundedCornerRadius);
            }
            if (this.fontFamily != null) {
                jSONObject.put("fontFamily", this.fontFamily);
            }
            switch (this.fontGenericFamily) {
                case 0:
                    jSONObject.put("fontGenericFamily", "SANS_SERIF");
                    break;
                case 1:
                    jSONObject.put("fontGenericFamily", "MONOSPACED_SANS_SERIF");
                    break;
                case 2:
                    jSONObject.put("fontGenericFamily", "SERIF");
                    break;
                case 3:
                    jSONObject.put("fontGenericFamily", "MONOSPACED_SERIF");
                    break;
                case 4:
                    jSONObject.put("fontGenericFamily", "CASUAL");
                    break;
                case 5:
                    jSONObject.put("fontGenericFamily", "CURSIVE");
                    break;
                case 6:
                    jSONObject.put("fontGenericFamily", "SMALL_CAPITALS");
                    break;
            }
            switch (this.fontStyle) {
                case 0:
                    jSONObject.put("fontStyle", "NORMAL");
                    break;
                case 1:
                    jSONObject.put("fontStyle", "BOLD");
                    break;
                case 2:
                    jSONObject.put("fontStyle", "ITALIC");
                    break;
                case 3:
                    jSONObject.put("fontStyle", "BOLD_ITALIC");
                    break;
            }
            if (this.customData != null) {
                jSONObject.put("customData", this.customData);
            }
        } catch (JSONException e) {
        }
        return jSONObject;
    }

    public int getFontStyle() {
        return this.fontStyle;
    }

    public int getForegroundColor() {
        return this.foregroundColor;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // Refresh the serialized custom data before writing it.
        JSONObject customDataJson = this.customData;
        // readFromJson and direct field assignment change only customData, so without this step
        // the parcel would carry whatever string was set at construction.
        this.customDataString = customDataJson == null ? null : customDataJson.toString();
        // Fields 2 to 13 are written in declaration order between the header calls, and the value
        // returned by beginObjectHeader closes the object in endObjectHeader.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeFloatField(parcel, 2, getFontScale());
        ParcelWriter.writeIntField(parcel, 3, getForegroundColor());
        ParcelWriter.writeIntField(parcel, 4, getBackgroundColor());
        ParcelWriter.writeIntField(parcel, 5, getEdgeType());
        ParcelWriter.writeIntField(parcel, 6, getEdgeColor());
        ParcelWriter.writeIntField(parcel, 7, getWindowType());
        ParcelWriter.writeIntField(parcel, 8, getWindowColor());
        ParcelWriter.writeIntField(parcel, 9, getWindowRoundedCornerRadius());
        ParcelWriter.writeStringField(parcel, 10, getFontFamily(), false);
        ParcelWriter.writeIntField(parcel, 11, getFontGenericFamily());
        ParcelWriter.writeIntField(parcel, 12, getFontStyle());
        ParcelWriter.writeStringField(parcel, 13, this.customDataString, false);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }
}
