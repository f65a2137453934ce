package app.cast.media;

/**
 * Holds the NotificationActionsService that the builder passes into NotificationOptions.
 */
public abstract class ActionsProviderHolder {
	/**
	 * Null by default; build() then passes a null provider.
	 */
	public NotificationActionsService actionsProvider;

	public final NotificationActionsService getActionsProvider() {
		return this.actionsProvider;
	}
}
