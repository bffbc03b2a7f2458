/*
 * Offers to set one sound as ringtone, notification or alarm. showSetOptions returns at once below
 * API 23. Otherwise, if the app may not write system settings, it shows an alert whose Allow
 * button opens this package's write-settings screen. If it may, it shows a custom dialog whose
 * three set buttons call MainActivity.setSoundAs with the matching type string, and whose cancel
 * button dismisses it. The inner listeners read owner, index, title and path from the enclosing
 * instance.
 */
package app.ringtone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import app.action.callback.ActionCallback;

import com.gtunstor.roostersoundringtones.MainActivity;
import com.gtunstor.roostersoundringtones.R;

public class RingtoneDialog implements ActionCallback {

    public final MainActivity.ItemClickListener owner;

    public final AdapterView source;

    public final String path;

    public final String title;

    public final int index;

    public RingtoneDialog(MainActivity.ItemClickListener owner, int index, String title, String path, AdapterView source) {
        this.owner = owner;
        this.index = index;
        this.title = title;
        this.path = path;
        this.source = source;
    }

    public void showSetOptions() {
        // Settings.System.canWrite exists only from API 23, so this check must come before it;
        // below that nothing is shown and no sound is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;
        else {
            boolean permission = Settings.System.canWrite(owner.activity.getApplicationContext());
            // Without the permission the set-as dialog is not shown in this call, even after the
            // user grants access on the settings screen.
            if (!permission) {
                AlertDialog.Builder alert = new AlertDialog.Builder(owner.activity);
                alert.setTitle(R.string.app_name);
                alert.setIcon(R.mipmap.ic_launcher);
                alert.setMessage("Allow modify system setting for set as ringtones");
                alert.setPositiveButton("Allow", new AllowListener());
                alert.setNegativeButton("Don't Allow", new DenyListener());
                alert.show();
            } else {
                final Dialog dialog = new Dialog(owner.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog);

                Button btnNotification = dialog.findViewById(R.id.button_notification);
                Button btnAlarm = dialog.findViewById(R.id.button_alarm);
                Button btnCancel = dialog.findViewById(R.id.cancelBtn);
                Button btnRingtone = dialog.findViewById(R.id.button_ringtone);

                btnRingtone.setOnClickListener(new RingtoneListener());
                btnNotification.setOnClickListener(new NotificationListener());
                btnAlarm.setOnClickListener(new AlarmListener());
                // Only cancel dismisses the dialog; the three set buttons leave it open after
                // setting the sound.
                btnCancel.setOnClickListener(new DismissListener(this, dialog));

                dialog.show();
                owner.activity.getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
            }
        }

    }

    /**
     * Each inner set listener looks up ringtoneId at click time, so the registry entry at index
     * must still exist when the button is pressed.
     */
    class AlarmListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // An error from the registry lookup or from setSoundAs is printed and swallowed,
                // and skips the toast below.
                MainActivity.setSoundAs(owner.activity
                        , RingtoneRegistry.get(index).ringtoneId
                        , title
                        , path
                        , "ALARM");
                Toast.makeText(owner.activity.getApplicationContext(), "Set "+title+" as Alarm", Toast.LENGTH_SHORT).show();
            }
            catch(Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Same flow as AlarmListener with the type "NOTIFICATION"; a throwable is printed and no toast
     * is shown.
     */
    class NotificationListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                MainActivity.setSoundAs(owner.activity
                        , RingtoneRegistry.get(index).ringtoneId
                        , title
                        , path
                        , "NOTIFICATION");
                Toast.makeText(owner.activity.getApplicationContext(), "Set "+title+" as Notification", Toast.LENGTH_SHORT).show();
            }
            catch(Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Same flow again with the type "RINGTONE", the third of the set buttons.
     */
    class RingtoneListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                MainActivity.setSoundAs(owner.activity
                        , RingtoneRegistry.get(index).ringtoneId
                        , title
                        , path
                        , "RINGTONE");
                Toast.makeText(owner.activity.getApplicationContext(), "Set "+title+" as Ringtone", Toast.LENGTH_SHORT).show();
            }
            catch(Throwable t) {
                t.printStackTrace();
            }
        }
    }

    class AllowListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which){
            // The package: URI opens the settings screen on this app's own write-settings toggle.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + owner.activity.getPackageName()));

            // The outcome comes back to the activity's onActivityResult with request code 200;
            // nothing in this class handles it.
            owner.activity.startActivityForResult(intent, 200);
        }
    }

    class DenyListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which){}
    }
}
