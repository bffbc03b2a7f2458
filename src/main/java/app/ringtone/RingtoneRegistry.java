/*
 * A static Ringtone list that the adapter and listeners index by list position; get throws outside
 * 0 to size-1.
 */
package app.ringtone;

import java.util.ArrayList;

public class RingtoneRegistry {

    public static ArrayList<Ringtone> items = new ArrayList<Ringtone>();

    public static Ringtone get(int position) {
        return items.get(position);
    }

}
