// Stand-in for Firestore's field values: the server timestamp marker, stored as the current time.
package store;

public final class BinderMessenger {
    private static final BinderMessenger SERVER_TIMESTAMP = new BinderMessenger();

    private BinderMessenger() {
    }

    public static BinderMessenger getServerTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
