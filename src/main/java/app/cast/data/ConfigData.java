/*
 * Immutable value object holding a timeout in milliseconds, a retry count, an enabled flag and
 * optional JSON parameters, created directly or through the nested Builder. equals and hashCode
 * both cover all four fields, with params compared through ObjectUtils.areObjectsEqual.
 */
package app.cast.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.connection.ObjectUtils;

public class ConfigData {

    public final long timeoutMillis;
    public final int retryCount;
    public final boolean enabled;

    @Nullable
    public final JSONObject params;

    public ConfigData(long timeoutMillis,int retryCount,boolean enabled,JSONObject jsonObject){
        this.timeoutMillis=timeoutMillis;
        this.retryCount=retryCount;
        this.enabled=enabled;
        this.params=jsonObject;
    }

    @Nullable
    public JSONObject getParams() {
        return params;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(this==obj) return true;
        if(!(obj instanceof ConfigData)) return false;

        ConfigData data=(ConfigData) obj;

        return timeoutMillis== data.timeoutMillis && retryCount== data.retryCount && enabled== data.enabled && ObjectUtils.areObjectsEqual(params,data.params);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashAll(timeoutMillis,retryCount,enabled,params);
    }

    /**
     * Mutable builder whose setters return this for chaining. Unset fields keep Java defaults, so
     * build() with nothing set gives timeout 0, retries 0, enabled false and null params. There is
     * no setter for enabled; it changes only when the public field is assigned directly.
     */
    public static class Builder {
        public long timeoutMillis;
        public int retryCount ;
        public boolean enabled;
        @Nullable
        public JSONObject params;

        public Builder(){
            retryCount=0;
        }
        @NonNull
        public ConfigData build(){
            // Each call creates a new ConfigData from the current values, so one builder can yield
            // several instances that share the same params object.
            return new ConfigData(timeoutMillis,retryCount,enabled,params);
        }

        @NonNull
        public Builder setParams(@Nullable JSONObject jsonObject){
            this.params=jsonObject;
            return this;
        }

        @NonNull
        public Builder setTimeoutMillis(long timeoutMillis){
            this.timeoutMillis=timeoutMillis;
            return this;
        }

        @NonNull
        public Builder setRetryCount(int retryCount){
            this.retryCount=retryCount;
            return this;
        }
    }

}
