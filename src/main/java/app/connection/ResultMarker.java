package app.connection;

/** Marks what a pending-result-to-task conversion does with the result. */
public interface ResultMarker {
}
