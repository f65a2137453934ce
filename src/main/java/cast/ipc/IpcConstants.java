/*
 * Declares an empty final class with no fields or methods.
 */
package cast.ipc;

public final class IpcConstants {}
