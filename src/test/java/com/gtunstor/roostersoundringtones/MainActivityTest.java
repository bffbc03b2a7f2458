/*
 * Robolectric tests of the main screen: seeding and rereading the database, the loading dialog
 * around the ad load, and the favourite star. The helpers row, title and star are also used by
 * ShowMainScreen; row builds a fresh view on each call, so a later look reflects the registry's
 * current state rather than an old view.
 */
package com.gtunstor.roostersoundringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.ringtone.DialogCloseCallback;
import app.ringtone.RingtoneDao;
import app.ringtone.RingtoneRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static View row(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        return list.getAdapter().getView(position, null, list);
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    static int star(View row) {
        // Reads which mipmap resource the star drawable was made from, through the Robolectric
        // shadow.
        return shadowOf(((ImageView) row.findViewById(R.id.rating)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsTheFiftyRingtonesOfTheDatabaseAndASecondStartInsertsNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(50, list.getAdapter().getCount());
        assertEquals("Rooster Sound 50", title(row(activity, 49)));
        // Position 49 holds the fiftieth seeded row, unstarred because seeding gives every row
        // rate 0.
        assertEquals(R.mipmap.fav, star(row(activity, 49)));

        RingtoneDao ringtoneDao = new RingtoneDao(activity);
        ringtoneDao.open();
        ContentValues values = new ContentValues();
        values.put("title", "Renamed");
        // Renaming a row straight in the table shows that a second start reads the stored rows
        // instead of seeding again; the count staying 50 shows nothing was added.
        ringtoneDao.database.update("RINGTONE", values, "title = ?", new String[] {"Rooster Sound 1"});

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Renamed", title(row(second, 0)));
        assertEquals(50, ringtoneDao.getAll().size());
    }

    @Test
    public void loadingDialogShowsWhileTheAdLoadsAndClosesOnceItLoaded() {
        // Only create(), not setup(): the load result is posted to the main looper, so until
        // idle() runs the dialog is still up and no ad has been shown.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(activity.loadingDialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("Interstitial").isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(1, ShadowLog.getLogsForTag("Interstitial").size());
    }

    @Test
    public void failedAdLoadClosesTheLoadingDialogWithoutShowingTheAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // Calls the callback's a(3) directly; the dialog closes and show() is never reached.
        new DialogCloseCallback(activity).a(3);
        assertFalse(activity.loadingDialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("Interstitial").isEmpty());
    }

    @Test
    public void tappingTheStarFlipsTheRowsRateAndIconAndASecondTapFlipsThemBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = row(activity, 3);
        row.findViewById(R.id.rating).performClick();
        assertEquals(1, RingtoneRegistry.get(3).rate);
        assertEquals(R.mipmap.fav_yes, star(row));
        // A newly built row also shows the filled star, so the state lives in the registry entry
        // and not only in the clicked view; row 4 stays unrated.
        assertEquals(R.mipmap.fav_yes, star(row(activity, 3)));
        assertEquals(0, RingtoneRegistry.get(4).rate);

        row.findViewById(R.id.rating).performClick();
        assertEquals(0, RingtoneRegistry.get(3).rate);
        assertEquals(R.mipmap.fav, star(row));
    }
}
