/*
 * Mutable record for one sound, holding the two ids, title, path and rate that RingtoneDao stores
 * as one RINGTONE row; the list shows rate 1 as a favourite.
 */
package app.ringtone;

public class Ringtone {

    public int titleImageId;

    public String title;

    public int rate;

    public String path;

    public int ringtoneId;

    public Ringtone(int titleImageId, String title, int rate, String path, int ringtoneId) {
        this.titleImageId = titleImageId;
        this.title = title;
        this.rate = rate;
        this.path = path;
        this.ringtoneId = ringtoneId;
    }

}
