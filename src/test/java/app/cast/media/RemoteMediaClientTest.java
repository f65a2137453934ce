/*
 * Feeds hand-written MEDIA_STATUS messages to a RemoteMediaClient whose channel is given null. It
 * checks that the player state, duration, position and media info come from the JSON, and that a
 * second status updates the same client.
 */
package app.cast.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cast.media.MediaControlChannel;

@RunWith(RobolectricTestRunner.class)
public class RemoteMediaClientTest {

    /**
     * Every status has mediaSessionId 1 and the same buffered 60-second media; only playerState
     * and currentTime vary.
     */
    private static String status(String playerState, double currentTime) {
        return "{\"type\":\"MEDIA_STATUS\",\"requestId\":0,\"status\":[{\"mediaSessionId\":1,"
                + "\"playbackRate\":1,\"playerState\":\"" + playerState + "\",\"currentTime\":" + currentTime + ","
                + "\"supportedMediaCommands\":15,\"volume\":{\"level\":1,\"muted\":false},"
                + "\"media\":{\"contentId\":\"movie\",\"streamType\":\"BUFFERED\",\"duration\":60}}]}";
    }

    @Test
    public void receiverStatusSetsPlayerStateAndTimesThenUpdatesInPlace() {
        RemoteMediaClient client = new RemoteMediaClient(new MediaControlChannel(null));

        client.onSessionStarted(null, "urn:x-cast:com.google.cast.media", status("PLAYING", 12.5));
        assertTrue(client.isPlaying());
        // The duration in seconds becomes milliseconds: 60 becomes 60000.
        assertEquals(60000L, client.getStreamDuration());
        assertEquals("movie", client.getMediaInfo().contentId);
        // A streamType of BUFFERED is not treated as live.
        assertFalse(client.isLiveStream());

        client.onSessionStarted(null, "urn:x-cast:com.google.cast.media", status("PAUSED", 30));
        assertTrue(client.isPaused());
        // A reported currentTime of 30 seconds reads back as 30000 ms while paused.
        assertEquals(30000L, client.getApproximateStreamPosition());
    }
}
