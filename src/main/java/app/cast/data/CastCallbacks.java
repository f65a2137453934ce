/*
 * Callback type for connection, error, status and disconnection events, which
 * CastClient.addListener stores in its listener list.
 */
package app.cast.data;

public class CastCallbacks {

    public void onConnected(){
        throw null;
    }

    public void onError(int i){
        throw null;
    }

    public void onStatus(int i){
        throw null;
    }

    public void onDisconnected(int i){
        throw null;
    }

}
