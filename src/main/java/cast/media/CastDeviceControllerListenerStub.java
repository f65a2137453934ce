/*
 * Decodes transactions arriving on the Cast device controller listener binder and forwards each to
 * the matching CastDeviceControllerListener callback, which a subclass implements. Every case
 * reads its arguments in the exact order and types the sender wrote them, checks that no data
 * remains, and only then invokes the callback. Handled codes fall through to a single return of
 * true, while unknown codes return false.
 */
package cast.media;

import android.os.Parcel;

import app.binder.BinderStub;
import app.binder.ParcelCodec;

import app.cast.data.AppInfo;

public abstract class CastDeviceControllerListenerStub extends BinderStub
        implements CastDeviceControllerListener {

    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    @Override
    public final boolean dispatchTransaction(
            int code,
            Parcel in,
            Parcel out,
            int flags) {
        // Transaction codes map to callbacks by number, not by interface order, so code 1 is a
        // disconnect reason while code 15 is a playback state. Renumbering any case breaks
        // agreement with the sender.
        switch (code) {
            case 1: {
                int reason = in.readInt();
                ParcelCodec.enforceNoDataAvail(in);
                onDisconnectReason(reason);
                break;
            }
            case 2: {
                // The AppInfo parcelable comes first, then two strings and a boolean; reading them
                // in another order would misalign every later value.
                AppInfo info = ParcelCodec.createParcelable(in, AppInfo.CREATOR);
                String sessionId = in.readString();
                String status = in.readString();
                boolean pageRedirect = ParcelCodec.readBoolean(in);
                ParcelCodec.enforceNoDataAvail(in);
                onApplicationConnected(info, sessionId, status, pageRedirect);
                break;
            }
            case 3:
                int inputState = in.readInt();
                ParcelCodec.enforceNoDataAvail(in);
                onActiveInput(inputState);
                break;
            case 4: {
                String namespace = in.readString();
                // The double sits between the string and the boolean, so it must be read second.
                double volume = in.readDouble();
                boolean mute = ParcelCodec.readBoolean(in);
                ParcelCodec.enforceNoDataAvail(in);
                onVolumeChange(namespace, volume, mute);
                break;

            }
            case 5: {
                String applicationId = in.readString();
                String status = in.readString();
                ParcelCodec.enforceNoDataAvail(in);
                onApplicationStatus(applicationId, status);
                break;
            }
            case 6: {
                String id = in.readString();
                // createByteArray reads a length-prefixed byte array, and a null array written by
                // the sender arrives as null.
                byte[] data = in.createByteArray();
                ParcelCodec.enforceNoDataAvail(in);
                onBinaryMessage(id, data);
                break;
            }
            case 7: {
                int status = in.readInt();
                ParcelCodec.enforceNoDataAvail(in);
                onDeviceStop(status);
                break;
            }
            case 8:
                int standbyState = in.readInt();
                ParcelCodec.enforceNoDataAvail(in);
                onStandbyChanged(standbyState);
                break;
            case 9:
                int async = in.readInt();
                ParcelCodec.enforceNoDataAvail(in);
                onLaunchFailed(async);
                break;
            case 10: {
                // The long and int follow the string in that order and are handed to onRequestSent
                // unchanged.
                String id = in.readString();
                long messageId = in.readLong();
                int reason = in.readInt();
                ParcelCodec.enforceNoDataAvail(in);
                onRequestSent(id, messageId, reason);
                break;
            }
            case 11: {
                String namespace = in.readString();
                long messageId = in.readLong();
                ParcelCodec.enforceNoDataAvail(in);
                onMessageSent(namespace, messageId);
                break;
            }
            case 12: {
                // Parcelable payloads are rebuilt through their CREATOR, so the decoding rules for
                // ApplicationId and DeviceStatus live in their own creator classes.
                ApplicationId metaData = ParcelCodec.createParcelable(in, ApplicationId.CREATOR);
                ParcelCodec.enforceNoDataAvail(in);
                onApplicationMetadata(metaData);
                break;
            }
            case 13: {
                DeviceStatus status = ParcelCodec.createParcelable(in, DeviceStatus.CREATOR);
                ParcelCodec.enforceNoDataAvail(in);
                onDeviceStatus(status);
                break;
            }
            case 14:
                int notUsed = in.readInt();
                ParcelCodec.enforceNoDataAvail(in);
                onDeviceStatusChanged(notUsed);
                break;
            case 15: {
                int playbackState = in.readInt();
                ParcelCodec.enforceNoDataAvail(in);
                onPlaybackState(playbackState);
                break;
            }
            default:
                return false;
        }
        // Reached only after a handled case breaks out of the switch.
        return true;
    }
}
