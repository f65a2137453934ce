/*
 * Turns an AnalyticsSession into CastMessage analytics records. Every build method starts from
 * newBuilder, which builds a fresh message from the session: its request id, namespace, receiver
 * id and device id, a header with VERSION and the application id, and a base payload; it also
 * takes one number from the session's sequence counter. Each variant then swaps in a payload
 * carrying a flag, change reason, status or session error. Two status-code tables are read from a
 * Bundle in the constructor, and only buildErrorMessage(session, statusCode) uses them. Because
 * the session's counter advances on each build, the order of calls on one session decides each
 * message's status value.
 */
package app.analytics;

import android.os.Bundle;

import androidx.annotation.MainThread;

import app.connection.Preconditions;
import cast.media.CastLogger;

import java.math.BigInteger;
import java.util.Map;

@MainThread
public final class CastAnalyticsHelper {
    /**
     * Logger used only to report receiver session ids that cannot be hashed.
     */
    public static final CastLogger TAG = new CastLogger("ApplicationAnalyticsUtils");
    /**
     * Header version that newBuilder writes into every message.
     */
    public static final String VERSION = "21.2.0";
    public final String applicationId;
    /**
     * Maps status codes to session error values; when null, buildErrorMessage treats every code as
     * unmapped.
     */
    public final Map sessionErrorMap;
    /**
     * Maps status codes to change reasons; when null, buildErrorMessage treats every code as
     * unmapped.
     */
    public final Map sessionChangeReasonMap;

    /**
     * Reads both tables once; the helper keeps whatever getIntegerMap returned for its lifetime.
     */
    public CastAnalyticsHelper(Bundle bundle, String applicationId) {
        this.applicationId = applicationId;
        this.sessionErrorMap = BundleMapUtils.getIntegerMap(bundle, "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR");
        this.sessionChangeReasonMap = BundleMapUtils.getIntegerMap(bundle, "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON");
    }

    /**
     * Base message only, so the payload flag stays false as newBuilder set it.
     */
    public final CastMessage buildMessage(AnalyticsSession analyticsSession) {
        return (CastMessage) newBuilder(analyticsSession).build();
    }

    /**
     * Starts from the builder's current payload (via getSender), changes the flag and stores the
     * result; call it after any setPayloadInfo, because a later setPayloadInfo replaces the whole
     * payload and drops the flag.
     */
    public static void setFlag(CastMessageBuilder castMessageBuilder, boolean flag) {
        PayloadInfoBuilder newBuilder = PayloadInfo.newBuilder(castMessageBuilder.getSender());
        newBuilder.setFlag(flag);
        castMessageBuilder.setPayload(newBuilder);
    }

    public final CastMessage buildMessage(AnalyticsSession analyticsSession, boolean flag) {
        CastMessageBuilder newBuilder = newBuilder(analyticsSession);
        setFlag(newBuilder, flag);
        return (CastMessage) newBuilder.build();
    }

    /**
     * Change reason 10 is stored first so that setFlag, which starts from the stored payload,
     * keeps it while setting the flag to true.
     */
    public final CastMessage buildStatusMessage(AnalyticsSession analyticsSession) {
        CastMessageBuilder newBuilder = newBuilder(analyticsSession);
        PayloadInfoBuilder newBuilder2 = PayloadInfo.newBuilder(newBuilder.getSender());
        newBuilder2.setChangeReason(10);
        newBuilder.setPayloadInfo((PayloadInfo) newBuilder2.build());
        setFlag(newBuilder, true);
        return (CastMessage) newBuilder.build();
    }

    public final CastMessage buildErrorMessage(AnalyticsSession analyticsSession) {
        CastMessageBuilder newBuilder = newBuilder(analyticsSession);
        // Only resultType 1 gets change reason 17; any other value yields the plain newBuilder
        // message.
        if (analyticsSession.resultType == 1) {
            PayloadInfoBuilder newBuilder2 = PayloadInfo.newBuilder(newBuilder.getSender());
            newBuilder2.setChangeReason(17);
            newBuilder.setPayloadInfo((PayloadInfo) newBuilder2.build());
        }
        return (CastMessage) newBuilder.build();
    }

    /**
     * Both codes are copied into the payload as given, with no table lookup.
     */
    public final CastMessage buildStatusMessage(AnalyticsSession analyticsSession, int statusCode, int detailCode) {
        CastMessageBuilder newBuilder = newBuilder(analyticsSession);
        PayloadInfoBuilder newBuilder2 = PayloadInfo.newBuilder(newBuilder.getSender());
        newBuilder2.setStatusCode(statusCode);
        newBuilder2.setDetailCode(detailCode);
        newBuilder.setPayloadInfo((PayloadInfo) newBuilder2.build());
        return (CastMessage) newBuilder.build();
    }

    /**
     * Example: if statusCode 7 is in neither table, change reason and session error are both
     * 10007; if only the reason table maps 7 to 2, the reason is 2 and the session error stays
     * 10007.
     */
    public final CastMessage buildErrorMessage(AnalyticsSession analyticsSession, int statusCode) {
        CastMessageBuilder newBuilder = newBuilder(analyticsSession);
        PayloadInfoBuilder newBuilder2 = PayloadInfo.newBuilder(newBuilder.getSender());
        // Unmapped status codes are reported offset by 10000
        if (sessionChangeReasonMap == null || !sessionChangeReasonMap.containsKey(Integer.valueOf(statusCode))) {
            newBuilder2.setChangeReason(statusCode + 10000);
        } else {
            // A key that is present with a null value goes through Preconditions.checkNotNull
            // before unboxing.
            newBuilder2.setChangeReason(Preconditions.checkNotNull((Integer) sessionChangeReasonMap.get(Integer.valueOf(statusCode))).intValue());
        }
        // The error table is checked on its own, so one code can be mapped in one table and offset
        // in the other.
        if (sessionErrorMap == null || !sessionErrorMap.containsKey(Integer.valueOf(statusCode))) {
            newBuilder2.setSessionError(statusCode + 10000);
        } else {
            newBuilder2.setSessionError(Preconditions.checkNotNull((Integer) sessionErrorMap.get(Integer.valueOf(statusCode))).intValue());
        }
        newBuilder.setPayloadInfo((PayloadInfo) newBuilder2.build());
        return (CastMessage) newBuilder.build();
    }

    /**
     * The result code goes into the status-code field, the same field the three-argument
     * buildStatusMessage uses, and no detail code is set.
     */
    public final CastMessage buildResultMessage(AnalyticsSession analyticsSession, int resultCode) {
        CastMessageBuilder newBuilder = newBuilder(analyticsSession);
        PayloadInfoBuilder newBuilder2 = PayloadInfo.newBuilder(newBuilder.getSender());
        newBuilder2.setStatusCode(resultCode);
        newBuilder.setPayloadInfo((PayloadInfo) newBuilder2.build());
        return (CastMessage) newBuilder.build();
    }

    public final CastMessageBuilder newBuilder(AnalyticsSession analyticsSession) {
        CastMessageBuilder newBuilder = CastMessage.newBuilder();
        newBuilder.setRequestId(analyticsSession.requestId);
        // Post-increment: a session at sequence 4 gives the message a status of 4 and is left at
        // 5, so the session changes even if the message is discarded.
        int sequence = analyticsSession.sequence;
        analyticsSession.sequence = sequence + 1;
        newBuilder.setStatus(sequence);
        String namespace = analyticsSession.namespace;
        // A null namespace or receiver id leaves that field unset, with the message's empty
        // default.
        if (namespace != null) {
            newBuilder.setNamespace(namespace);
        }
        String receiverId = analyticsSession.receiverId;
        if (receiverId != null) {
            newBuilder.setReceiverId(receiverId);
        }
        CastHeaderBuilder newBuilder2 = CastHeader.newBuilder();
        newBuilder2.setVersion(VERSION);
        newBuilder2.setApplicationId(this.applicationId);
        newBuilder.setHeader((CastHeader) newBuilder2.build());
        // The base payload starts empty; device info is attached only when the session has a
        // device id.
        PayloadInfoBuilder newBuilder3 = PayloadInfo.newBuilder();
        String deviceId = analyticsSession.deviceId;
        if (deviceId != null) {
            DeviceInfoBuilder newBuilder4 = DeviceInfo.newBuilder();
            newBuilder4.setDeviceId(deviceId);
            newBuilder3.setDeviceInfo((DeviceInfo) newBuilder4.build());
        }
        newBuilder3.setFlag(false);
        String receiverSessionId = analyticsSession.receiverSessionId;
        if (receiverSessionId != null) {
            // Stays 0 when parsing fails, so an unparsable id still yields a hash field of 0.
            long hash = 0;
            try {
                // Hash is the first 16 hex digits of the id without dashes
                String replace = receiverSessionId.replace("-", "");
                // Example: "12ab-34cd" becomes "12ab34cd" and parses as 0x12ab34cd. Only the first
                // 16 digits are kept, and longValue keeps the low 64 bits, so a leading digit of 8
                // or more gives a negative hash; a non-hex character throws and is caught below.
                hash = new BigInteger(replace.substring(0, Math.min(16, replace.length())), 16).longValue();
            } catch (NumberFormatException e) {
                TAG.warnThrowable(e, "receiverSessionId %s is not valid for hash", receiverSessionId);
            }
            newBuilder3.setReceiverSessionHash(hash);
        }
        // Name and flags are copied without the null checks used for the fields above.
        newBuilder3.setSessionName(analyticsSession.sessionName);
        newBuilder3.setSessionFlags(analyticsSession.sessionFlags);
        newBuilder.setPayload(newBuilder3);
        return newBuilder;
    }
}
