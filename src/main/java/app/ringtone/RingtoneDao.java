/*
 * Reads and writes the RINGTONE table through RingtoneDbHelper. open must run before insert or
 * getAll, because both use the database field that open sets. insert writes one Ringtone as a row,
 * and getAll reads every row back into a new list.
 */
package app.ringtone;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class RingtoneDao {

    public SQLiteDatabase database;

    public RingtoneDbHelper ringtoneDbHelper;

    /**
     * The order matters because getAll reads by position: 0 idTitleImage, 1 idRingtone, 2 path, 3
     * rate, 4 title.
     */
    public String[] allColumns = {"idTitleImage", "idRingtone"
            , "path", "rate", "title"};

    public RingtoneDao(Context context) {
        ringtoneDbHelper = new RingtoneDbHelper(context);
    }

    public void open(){
        database = ringtoneDbHelper.getWritableDatabase();
    }

    public void insert(Ringtone ringtone){

        ContentValues contentValues = new ContentValues();
        contentValues.put("idTitleImage", ringtone.titleImageId);
        contentValues.put("idRingtone", ringtone.ringtoneId);
        contentValues.put("path", ringtone.path);
        contentValues.put("rate", ringtone.rate);
        contentValues.put("title", ringtone.title);

        // The table declares path and title not null, so every Ringtone passed here needs a
        // non-null path and title.
        database.insert("RINGTONE", null, contentValues);
    }


    public ArrayList<Ringtone> getAll(){

        ArrayList<Ringtone> list = new ArrayList<Ringtone>();
        Cursor cursor = database.query("RINGTONE", allColumns, null, null, null, null, null);
        cursor.moveToFirst();
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        while(!cursor.isAfterLast()){
            list.add(new Ringtone(cursor.getInt(0), cursor.getString(4)
                    , cursor.getInt(3), cursor.getString(2)
                    , cursor.getInt(1)));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

}
