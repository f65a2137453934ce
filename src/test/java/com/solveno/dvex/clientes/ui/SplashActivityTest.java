/*
 * These tests check how SplashActivity hands off to login. The choice panel (R.id.desing) stays
 * invisible while the intro GIF plays, which three seconds of looper time cover. With no stored
 * device mode, the panel then appears and nothing is started until the phone or TV button is
 * tapped. The tap stores "mobil" or "tv", starts LoginActivity and finishes the splash. With a
 * mode already stored, the panel never appears and login starts as soon as the GIF ends.
 */
package com.solveno.dvex.clientes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solveno.dvex.clientes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import prefs.PreferencesStore;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void freshPreferences() {
        // Clears the cached PreferencesStore so no device mode stored by an earlier test carries
        // over.
        PreferencesStore.instance = null;
    }

    private static void playGifOnce() {
        // idleFor moves the main looper's clock forward and runs every task scheduled within those
        // three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void assertOpensLogin(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so pressing back from login does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstUseOffersTheChoiceWhenTheGifEndsAndPhoneIsStored() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View choice = splash.findViewById(R.id.desing);
        assertEquals(View.INVISIBLE, choice.getVisibility());

        playGifOnce();

        assertEquals(View.VISIBLE, choice.getVisibility());
        // Until a choice is made, no activity is started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.findViewById(R.id.telefono).performClick();
        assertEquals("mobil", PreferencesStore.getInstance(splash).getDeviceMode());
        assertOpensLogin(splash);
    }

    @Test
    public void tvChoiceIsStored() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        playGifOnce();

        splash.findViewById(R.id.television).performClick();

        assertEquals("tv", PreferencesStore.getInstance(splash).getDeviceMode());
        assertOpensLogin(splash);
    }

    @Test
    public void storedChoiceGoesStraightToLoginWhenTheGifEnds() {
        PreferencesStore.getInstance(RuntimeEnvironment.getApplication()).setDeviceMode("tv");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Even with a mode stored, nothing starts before the GIF has played.
        assertNull(shadowOf(splash).getNextStartedActivity());

        playGifOnce();

        assertEquals(View.INVISIBLE, splash.findViewById(R.id.desing).getVisibility());
        assertOpensLogin(splash);
    }
}
