/*
 * Click listener that sets one registry entry as the phone ringtone. On click it reads only
 * ringtoneId from the RingtoneRegistry entry at index. It passes that id, the constructor's title
 * and path, and the type "RINGTONE" to MainActivity.setSoundAs, then shows a short toast.
 */
package app.ringtone;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gtunstor.roostersoundringtones.MainActivity;

public class RingtoneSetter implements View.OnClickListener {

    public final MainActivity.ItemClickListener owner;

    public final AdapterView source;

    public final String path;

    public final String title;

    public final int index;

    /**
     * Only ringtoneId is read from the registry at click time; title and path stay as given here.
     */
    public RingtoneSetter(MainActivity.ItemClickListener owner, int index, String title, String path, AdapterView source) {
        this.owner = owner;
        this.index = index;
        this.title = title;
        this.path = path;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // A bad index or a failure in setSoundAs is only printed, and no confirmation toast shows.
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
