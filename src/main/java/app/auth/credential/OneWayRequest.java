package app.auth.credential;

/**
 * A name, as TokenCreator reads it from a parcel.
 */
public final class OneWayRequest {
    public final String name;

    public OneWayRequest(String name) {
        this.name = name;
    }
}
