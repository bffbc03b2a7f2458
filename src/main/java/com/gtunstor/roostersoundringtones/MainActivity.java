/*
 * Shows the bundled rooster sounds in a list and lets a tap make one the phone's ringtone,
 * notification or alarm sound. onCreate loads the rows into the static RingtoneRegistry.items,
 * which both the adapter and the click listener index by list position, so the two must keep the
 * same order. It then shows a progress dialog while an interstitial loads; the static
 * getLoadingDialog and onLoadingFinished give the callback holding this activity the dialog and
 * the ad's show(). setSoundAs copies a raw sound into the media store and makes it a default.
 */
package com.gtunstor.roostersoundringtones;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.action.callback.ActionCallback;
import app.ringtone.AlarmSetter;
import app.ringtone.DialogCloseCallback;
import app.ringtone.DialogDismissListener;
import app.ringtone.NotificationSetter;
import app.ringtone.Ringtone;
import app.ringtone.RingtoneAdapter;
import app.ringtone.RingtoneDao;
import app.ringtone.RingtoneDialog;
import app.ringtone.RingtoneRegistry;
import app.ringtone.RingtoneSetter;
import c.b.b.a.a.Interstitial;

public class MainActivity extends Activity {

    public ProgressDialog loadingDialog;

    public Interstitial interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);

        // The first start fills the database with the 50 sounds in res/raw; later starts read them.
        RingtoneDao ringtoneDao = new RingtoneDao(this);
        ringtoneDao.open();
        RingtoneRegistry.items = ringtoneDao.getAll();
        // Seeding happens only when the table is wholly empty; a table with even one row is used
        // as it is, so missing sounds are not added back.
        if (RingtoneRegistry.items.isEmpty()) {
            for (int i = 1; i <= 50; i++) {
                // Names run rooster1 to rooster50, so position p holds rooster(p+1), e.g. position
                // 49 is "Rooster Sound 50"; getIdentifier gives 0 when no such raw resource
                // exists, and that 0 is stored.
                int ringtoneId = getResources().getIdentifier("rooster" + i, "raw", getPackageName());
                ringtoneDao.insert(new Ringtone(0, "Rooster Sound " + i, 0, "rooster" + i + ".wav", ringtoneId));
            }
            RingtoneRegistry.items = ringtoneDao.getAll();
        }

        ListView list = findViewById(R.id.list);
        list.setAdapter(new RingtoneAdapter(this, R.layout.activity_main));
        list.setOnItemClickListener(new ItemClickListener(this));

        // The dialog is assigned before load(), so a load callback that fetches it through
        // getLoadingDialog finds it set.
        loadingDialog = ProgressDialog.show(this, null, "Loading...");
        interstitial = new Interstitial(new DialogCloseCallback(this));
        interstitial.load();
    }

    public static ProgressDialog getLoadingDialog(MainActivity activity) {
        return activity.loadingDialog;
    }

    public static void onLoadingFinished(MainActivity activity) {
        activity.interstitial.show();
    }

    /**
     * Copies the raw sound into the media store as a new audio entry named path and makes it the
     * phone's default ringtone, notification or alarm, as type says.
     */
    public static void setSoundAs(MainActivity activity, int ringtoneId, String title, String path, String type) throws IOException {
        // Only exact, case-sensitive "RINGTONE" and "NOTIFICATION" select those kinds; any other
        // string, such as "ALARM" or "ringtone", becomes TYPE_ALARM, and a null type throws
        // NullPointerException.
        int kind = type.equals("RINGTONE") ? RingtoneManager.TYPE_RINGTONE
                : type.equals("NOTIFICATION") ? RingtoneManager.TYPE_NOTIFICATION
                : RingtoneManager.TYPE_ALARM;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, path);
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav");
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, kind == RingtoneManager.TYPE_RINGTONE);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, kind == RingtoneManager.TYPE_NOTIFICATION);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, kind == RingtoneManager.TYPE_ALARM);

        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // Both streams close at the end of this block, before the entry is made the default, so
        // the stored copy is complete when it is used.
        try (InputStream in = activity.getResources().openRawResource(ringtoneId);
             OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[4096];
            // read returns -1 at the end, which stops the loop; with a non-empty buffer it never
            // returns 0 before then.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer))
                out.write(buffer, 0, n);
        }

        // This writes system settings, which from API 23 needs the WRITE_SETTINGS grant.
        RingtoneManager.setActualDefaultRingtoneUri(activity, kind, uri);
    }

    /**
     * A tap on a row offers to set that row's sound.
     */
    public static class ItemClickListener implements AdapterView.OnItemClickListener {

        public final MainActivity activity;

        public ItemClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped position indexes the registry directly, so the adapter must list rows in
            // registry order.
            String title = RingtoneRegistry.get(position).title;
            String path = RingtoneRegistry.get(position).path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActionCallback callback = new RingtoneDialog(this, position, title, path, parent);
                callback.showSetOptions();
            } else {
                // WRITE_SETTINGS is granted at install below API 23, so the options show at once.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog);
                dialog.findViewById(R.id.button_ringtone).setOnClickListener(new RingtoneSetter(this, position, title, path, parent));
                dialog.findViewById(R.id.button_notification).setOnClickListener(new NotificationSetter(this, position, title, path, parent));
                dialog.findViewById(R.id.button_alarm).setOnClickListener(new AlarmSetter(this, position, title, path, parent));
                dialog.findViewById(R.id.cancelBtn).setOnClickListener(new DialogDismissListener(this, dialog));
                dialog.show();
            }
        }
    }
}
