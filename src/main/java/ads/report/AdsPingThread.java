/*
 * Sends a parameter map as a ping on its own thread. Each map entry becomes a query parameter on a
 * fixed URL, and the built URL string goes to HttpPinger.send.
 */
package ads.report;

import android.net.Uri;

import java.util.Iterator;
import java.util.Map;

public final class AdsPingThread extends Thread {
    public final Map params;

    public AdsPingThread(AdLoader loader, Map params) {
        super();
        this.params = params;
    }

    @Override
    public final void run() {
        Map map = this.params;
        Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        Iterator i = map.keySet().iterator();
        while (i.hasNext()) {
            // Keys and values are cast to String, so any entry of another type throws
            // ClassCastException and nothing is sent.
            String str = (String) i.next();
            builder.appendQueryParameter(str, (String) map.get(str));
        }
        HttpPinger.send(builder.build().toString());
    }
}
