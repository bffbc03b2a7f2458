/*
 * Builds the sound list rows from RingtoneRegistry instead of from the ArrayAdapter's own items.
 * getView makes a new row for each position and fills its title and favourite icon from the
 * registry entry at that position. It then attaches a FavoriteClickListener for that position,
 * which flips the same entry's rate, and picks a random avatar and badge.
 */
package app.ringtone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gtunstor.roostersoundringtones.R;
import com.pkmmte.view.CircularImageView;

public class RingtoneAdapter extends ArrayAdapter<String> {

    public LayoutInflater inflater = null;

    @Override
    public int getCount() {
        // The count is fixed at 50 whatever the registry holds, so RingtoneRegistry must contain
        // at least 50 entries, or get throws IndexOutOfBoundsException for the later rows.
        return 50;
    }

    public RingtoneAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new row; with a null parent the
        // layout root's layout params are not applied.
        View view = inflater.inflate(R.layout.activity_main, null);

        TextView text = view.findViewById(R.id.title);
        CircularImageView image = view.findViewById(R.id.list_image);
        RelativeLayout badge = view.findViewById(R.id.badge_icon);
        ImageView rating = view.findViewById(R.id.rating);

        // Only a rate of exactly 1 shows the filled icon; 0 or any other value shows the plain
        // one.
        if (RingtoneRegistry.get(position).rate == 1)
            rating.setImageResource(R.mipmap.fav_yes);
        else rating.setImageResource(R.mipmap.fav);

        rating.setOnClickListener(new FavoriteClickListener(this, position, rating));
        text.setText(RingtoneRegistry.get(position).title);

        //Random picture

        int[] imageIds = { R.drawable.ic1, R.drawable.ic2, R.drawable.ic3, R.drawable.ic4, R.drawable.ic5, R.drawable.ic6,
                R.drawable.ic7, R.drawable.ic8, R.drawable.ic9, R.drawable.ic10 };

        // Math.random() lies in [0,1), so with 10 ids the index is 0 to 9; for example 0.57 * 10 =
        // 5.7 truncates to 5, picking ic6. The pick is repeated every time a row is built, so a
        // row's picture can change when it is redrawn.
        int imageIndex = (int) (Math.random() * imageIds.length);
        image.setImageResource(imageIds[imageIndex]);

        int[] badgeIds = { R.drawable.sound_icon_badge, R.drawable.sound_icon_badge2, R.drawable.sound_icon_badge3};

        // The badge uses the same scheme with 3 ids; 0.99 * 3 = 2.97 truncates to index 2.
        int badgeIndex = (int) (Math.random() * badgeIds.length);
        badge.setBackgroundResource(badgeIds[badgeIndex]);

        return view;
    }
}
