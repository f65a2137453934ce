package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

public final class AnalyticsEventListener implements EventListener {
    public final AppContextHolder service;

    public AnalyticsEventListener(AppContextHolder appcontextholder) {
        this.service = appcontextholder;
    }

    @Override
    public final void onEvent(String appId, String eventName, Bundle params) {
        if (!TextUtils.isEmpty(appId)) {
            this.service.getExecutor().execute(new ErrorEventTask(this, appId, "_err", params));
        } else if (AppContextHolder.getInstance(this.service) != null) {
            AppContextHolder.getInstance(this.service).getLogger().getError().log("AppId not known when logging event", "_err");
        }
    }
}
