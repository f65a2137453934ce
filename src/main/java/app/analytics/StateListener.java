/*
 * Start and stop callbacks that ListenerRegistry fires when the app is foregrounded or
 * backgrounded.
 */
package app.analytics;

public interface StateListener
{
    void onStarted();
    
    void onStopped();
}
