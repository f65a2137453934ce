package app.analytics;

/**
 * A list of message strings whose elements are read as they are asked for.
 */
public interface LazyList extends ProtoList {
}
