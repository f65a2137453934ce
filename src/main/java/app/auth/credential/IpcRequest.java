package app.auth.credential;

/**
 * A name and its value, as PairCreator reads them from a parcel.
 */
public final class IpcRequest {
    public final String name;
    public final String value;

    public IpcRequest(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
