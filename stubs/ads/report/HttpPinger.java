// Stand-in for the ads SDK's report pinger (ad services are not rebuilt here): the ad server can't
// be reached, so a ping is only logged.
package ads.report;

import android.util.Log;

public final class HttpPinger {
    public static void send(String url) {
        Log.d("HttpPinger", "ad report not sent: " + url);
    }
}
