// Stand-in for the ads SDK's ad loader (ad services are not rebuilt here): the project's
// TimeoutWatchdog and AdsPingThread only hold it and abort it when a load times out.
package ads.report;

public class AdLoader {
    public volatile boolean aborted;

    public void abort() {
        aborted = true;
    }
}
