// Stand-in for Firestore's listener registration: removing it stops a snapshot listener.
package store;

public interface BundleRequest {
    void remove();
}
