/*
 * Checks DispositivosActivity, which lists the devices stored in the account's Limiter record and
 * lets one be deleted. setUp sets the device id "a1b2c3", signs up through SettingsTest, resets
 * the profiles and writes one perfil2 device whose id matches this device. The row therefore shows
 * the own-device marker. Confirming the delete dialog empties the list and leaves the perfil2
 * field null.
 */
package com.solveno.dvex.clientes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solveno.dvex.clientes.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.tasks.Task;
import remote.LimiterRepository;
import store.ProfileSnapshot;

/** Devices: the profiles' devices of the account's Limiter record; deleting one. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    private LimiterRepository limiter;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        SettingsTest.signUp();
        limiter = new LimiterRepository();
        limiter.resetProfiles(SettingsTest.EMAIL);
        SettingsTest.settle();
        limiter.setArrayField(SettingsTest.EMAIL, "perfil2",
                new JSONArray("[\"\",\"1700000000000\",\"Pixel 7\",\"Lima\",\"a1b2c3\"]"));
        SettingsTest.settle();
    }

    @Test
    public void listsTheRecordsDevicesAndDeletesOne() throws Exception {
        DispositivosActivity devices = Robolectric.buildActivity(DispositivosActivity.class).setup().get();
        SettingsTest.settle();
        RecyclerView list = devices.findViewById(R.id.listDates);
        // A RecyclerView binds rows only after measure and layout, so without these
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Pixel 7", ((TextView) row.itemView.findViewById(R.id.textViewDispositivo)).getText().toString());
        assertEquals("a1b2c3", ((TextView) row.itemView.findViewById(R.id.textViewUid)).getText().toString());
        // The marker is visible because the row's id equals this device's ANDROID_ID.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.textViewYo).getVisibility());

        row.itemView.findViewById(R.id.desactivar).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SettingsTest.settle();

        assertEquals(0, list.getAdapter().getItemCount());
        Task<ProfileSnapshot> record = limiter.getLimiterDocument(SettingsTest.EMAIL);
        SettingsTest.settle();
        // The field stays in the record with a null value; it is not removed.
        assertTrue(record.getResult().contains("perfil2"));
        assertNull(record.getResult().get("perfil2"));
    }
}
