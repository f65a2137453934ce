package app.tasks;

/** Told of a task's outcome, whichever it is. */
public interface CombinedListener extends OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
}
