/*
 * Combines the success, failure and cancel callbacks so that one object can be registered for all
 * three.
 */
package app.tasks;

public interface ConnectionTask<T> extends OnSuccessListener<T>, OnFailureListener, OnCanceledListener {
}
