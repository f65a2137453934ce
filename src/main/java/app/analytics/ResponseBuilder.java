/*
 * Builds SettingsDefault values, starting from SettingsDefault's shared default instance.
 */
package app.analytics;

/**
 * Builder for {@link SettingsDefault}.
 */
public final class ResponseBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
  public ResponseBuilder(ExtensionRegistry extensions) {
    super(SettingsDefault.getDefaultInstance());
  }
}
