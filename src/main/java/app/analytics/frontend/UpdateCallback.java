/*
 * One no-argument hook, onTrigger, for code reacting when triggered.
 */
package app.analytics.frontend;

public interface UpdateCallback {
    void onTrigger();
}
