/*
 * Builds SettingsMessage values, starting from SettingsMessage's shared default instance.
 */
package app.analytics;

/**
 * Builder for {@link SettingsMessage}.
 */
public final class RequestBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
  public RequestBuilder(ExtensionRegistry extensions) {
    super(SettingsMessage.getDefaultInstance());
  }
}
