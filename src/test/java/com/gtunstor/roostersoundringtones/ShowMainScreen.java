/*
 * Prints the activity title, then one line per list row, using MainActivityTest's helpers on a
 * fully set-up activity.
 */
package com.gtunstor.roostersoundringtones;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. It starts MainActivity and prints its list, a row a line
 * with its star ([*] favourite, [ ] not) and its title.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMainScreen {

    @Test
    public void show() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        System.out.println(activity.getTitle());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = MainActivityTest.row(activity, i);
            // Only fav_yes counts as starred; any other icon prints as "[ ]".
            String star = MainActivityTest.star(row) == R.mipmap.fav_yes ? "[*] " : "[ ] ";
            System.out.println(star + MainActivityTest.title(row));
        }
    }
}
