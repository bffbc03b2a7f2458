/*
 * Click listener that sets one registry entry as the notification sound. On click it reads only
 * ringtoneId from the RingtoneRegistry entry at index. It passes that id, the constructor's title
 * and path, and the type "NOTIFICATION" to MainActivity.setSoundAs, then shows a short toast.
 */
package app.ringtone;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gtunstor.roostersoundringtones.MainActivity;

public class NotificationSetter implements View.OnClickListener {

    public final MainActivity.ItemClickListener owner;

    public final AdapterView source;

    public final String path;

    public final String title;

    public final int index;

    /**
     * Title and path are captured here, so a later change to the registry entry affects only the
     * ringtoneId that is looked up.
     */
    public NotificationSetter(MainActivity.ItemClickListener owner, int index, String title, String path, AdapterView source) {
        this.owner = owner;
        this.index = index;
        this.title = title;
        this.path = path;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // Errors from the registry lookup or from setSoundAs are printed and ignored; the toast
        // appears only on success.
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
