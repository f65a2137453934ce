/*
 * Checks two rules of CastAnalyticsHelper. Status codes are mapped through the dictionary passed
 * in its bundle, while the error code itself is offset. A receiver session id is hashed from its
 * leading hex digits, and each built message advances the session's sequence.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CastAnalyticsHelperTest {

    @Test
    public void statusCodesMapThroughTheDictionaryElseAreOffsetBy10000() {
        HashMap<Integer, Integer> changeReasons = new HashMap<>();
        changeReasons.put(2005, 7);
        Bundle dictionaries = new Bundle();
        dictionaries.putSerializable(
                "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON", changeReasons);
        CastAnalyticsHelper helper = new CastAnalyticsHelper(dictionaries, "4F8B3483");
        AnalyticsSession session = AnalyticsSession.create(false);

        PayloadInfo payload = helper.buildErrorMessage(session, 2005).getPayloadInfo();

        // The dictionary maps status 2005 to change reason 7.
        assertEquals(7, payload.changeReason);
        // The session error is the status plus 10000: 2005 becomes 12005, whatever the dictionary
        // holds.
        assertEquals(12005, payload.sessionError);
    }

    @Test
    public void receiverSessionIdHashesItsFirst16HexDigitsAndEachMessageTakesTheNextSequence() {
        CastAnalyticsHelper helper = new CastAnalyticsHelper(new Bundle(), "4F8B3483");
        AnalyticsSession session = AnalyticsSession.create(false);
        session.receiverSessionId = "01234567-89ab-cdef-1111-222233334444";

        PayloadInfo payload = helper.buildMessage(session).getPayloadInfo();
        helper.buildMessage(session);

        // The first 16 hex digits with the dashes dropped, 0123456789abcdef, are read as one long.
        assertEquals(0x0123456789abcdefL, payload.receiverSessionHash);
        // Two buildMessage calls on a fresh session leave the sequence at 2, one step per message.
        assertEquals(2, session.sequence);
    }
}
