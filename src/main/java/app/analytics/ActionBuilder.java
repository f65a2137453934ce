/*
 * Builds ChoiceMessage values, starting from ChoiceMessage's shared default instance.
 */
package app.analytics;

/**
 * Builder for {@link ChoiceMessage}.
 */
public final class ActionBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
  public ActionBuilder(ExtensionRegistry extensions) {
    super(ChoiceMessage.getDefaultInstance());
  }
}
