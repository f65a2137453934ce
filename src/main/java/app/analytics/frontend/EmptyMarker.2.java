package app.analytics.frontend;

public final class EmptyMarker implements Placeholder {}
