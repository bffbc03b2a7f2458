/*
 * Robolectric tests of the tap-to-set path from MainActivity's list: the write-settings prompt
 * from API 23, and each option writing a media entry that becomes the default. tap drives the
 * list's item click with the position as both position and id. assertSets checks the toast, the
 * stored title and kind flag, and that the stored bytes equal the raw resource;
 * assertSetsEachKindAndCancels runs the three options on the latest dialog, then cancel.
 */
package com.gtunstor.roostersoundringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ListView;

import app.ringtone.Ringtone;
import app.ringtone.RingtoneRegistry;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SetSoundTest {

    static MainActivity startAndTap(int position) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(activity, position);
        return activity;
    }

    static void tap(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        list.performItemClick(null, position, position);
    }

    /** Clicks button, then checks that the default sound of kind is the row's, flagged by column. */
    static void assertSets(MainActivity activity, Dialog dialog, int button, int position, int kind, String column, String word) throws Exception {
        dialog.findViewById(button).performClick();
        Ringtone ringtone = RingtoneRegistry.get(position);
        assertEquals("Set " + ringtone.title + " as " + word, ShadowToast.getTextOfLatestToast());

        ContentResolver resolver = activity.getContentResolver();
        // The default URI for the kind must lead to a row whose TITLE is the sound's title and
        // whose kind column is 1.
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, kind);
        try (Cursor cursor = resolver.query(uri, new String[] {MediaStore.MediaColumns.TITLE, column}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(ringtone.title, cursor.getString(0));
            assertEquals(1, cursor.getInt(1));
        }
        try (InputStream stored = resolver.openInputStream(uri);
             InputStream raw = activity.getResources().openRawResource(ringtone.ringtoneId)) {
            // A byte-for-byte match shows the copy loop wrote the whole resource.
            assertArrayEquals(raw.readAllBytes(), stored.readAllBytes());
        }
    }

    static void assertSetsEachKindAndCancels(MainActivity activity, int position) throws Exception {
        // The latest dialog is the options dialog the tap opened, on either API path.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSets(activity, dialog, R.id.button_ringtone, position, RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.AudioColumns.IS_RINGTONE, "Ringtone");
        assertSets(activity, dialog, R.id.button_notification, position, RingtoneManager.TYPE_NOTIFICATION, MediaStore.Audio.AudioColumns.IS_NOTIFICATION, "Notification");
        assertSets(activity, dialog, R.id.button_alarm, position, RingtoneManager.TYPE_ALARM, MediaStore.Audio.AudioColumns.IS_ALARM, "Alarm");
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutWriteSettingsATapAsksAndOnlyAllowOpensTheSettingsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Marking the WRITE_SETTINGS app-op as errored makes the app lack the grant; the other two
        // tests make no such change and reach the options directly.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        ShadowActivity shadowActivity = shadowOf(activity);

        tap(activity, 0);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // idle() runs any work the button posted before checking that nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowActivity.getNextStartedActivityForResult());

        tap(activity, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowActivity.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
        // Allow must open the system screen for this package's write-settings grant, with request
        // code 200.
        assertEquals(200, started.requestCode);
    }

    @Test
    public void withWriteSettingsEachOptionSetsTheRowsSound() throws Exception {
        assertSetsEachKindAndCancels(startAndTap(4), 4);
    }

    @Test
    public void belowApi23TheSetterDialogSetsTheRowsSound() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // Lowering SDK_INT to 22 sends the tap down the branch that builds the options dialog
        // without RingtoneDialog; finally puts the real value back so later tests see it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            assertSetsEachKindAndCancels(startAndTap(7), 7);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
