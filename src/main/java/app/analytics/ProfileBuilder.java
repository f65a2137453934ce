/*
 * Builds ProfileDefault values, starting from ProfileDefault's shared default instance.
 */
package app.analytics;

/**
 * Builder for {@link ProfileDefault}.
 */
public final class ProfileBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
  public ProfileBuilder(ExtensionRegistry extensions) {
    super(ProfileDefault.getDefaultInstance());
  }
}
