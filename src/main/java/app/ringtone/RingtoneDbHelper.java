/*
 * SQLiteOpenHelper for the file RINGTONE_DATABASE.db at schema version 1. onCreate creates the
 * RINGTONE table, and onUpgrade drops and recreates it, so raising the version discards all stored
 * rows.
 */
package app.ringtone;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RingtoneDbHelper extends SQLiteOpenHelper {

    public RingtoneDbHelper(Context context) {
        super(context, "RINGTONE_DATABASE.db", null, 1);
        Log.i("TAG", "tao file db");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only path and title are declared not null; the other three columns accept null.
        db.execSQL("create table RINGTONE(idTitleImage integer, idRingtone integer, path text not null, title text not null, rate integer);");
        Log.i("TAG", "taoj bangr");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL( "DROP TABLE IF EXISTS RINGTONE" );
        db.execSQL("create table RINGTONE(idTitleImage integer, idRingtone integer, path text not null, title text not null, rate integer);");
    }
}
