/*
 * Click listener that sets one registry entry as the alarm sound. On click it reads only the
 * ringtoneId of the Ringtone at index in RingtoneRegistry. It passes that id, the title and path
 * given to the constructor, and the type "ALARM" to MainActivity.setSoundAs, then shows a short
 * confirmation toast.
 */
package app.ringtone;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gtunstor.roostersoundringtones.MainActivity;

public class AlarmSetter implements View.OnClickListener{

    public final MainActivity.ItemClickListener owner;

    public final AdapterView source;

    public final String path;

    public final String title;

    public final int index;

    /**
     * The title and path are fixed here, so only ringtoneId depends on the registry's state at
     * click time.
     */
    public AlarmSetter(MainActivity.ItemClickListener owner, int index, String title, String path, AdapterView source) {
        this.owner = owner;
        this.index = index;
        this.title = title;
        this.path = path;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // Any throwable from the lookup or from setSoundAs is printed and swallowed, and the
        // confirmation toast follows only on success.
        try {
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
