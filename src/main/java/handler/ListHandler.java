package handler;

/**
 * One of the classes that reflect.PreloadClassLoader hands out before its parent, so that the classes
 * it defines link against this one.
 */
public final class ListHandler {
}
