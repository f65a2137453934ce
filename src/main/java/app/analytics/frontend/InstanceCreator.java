package app.analytics.frontend;

/** Creates new message instances for the lite runtime. */
public class InstanceCreator {
}
