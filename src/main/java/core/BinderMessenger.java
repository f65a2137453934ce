package core;

/** The scheduler that the graph's ConnectionTask hands in. */
public interface BinderMessenger {
}
