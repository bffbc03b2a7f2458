/*
 * Toggles the favourite mark of the registry entry at index, changing the rate and the icon
 * together. The change is made to the in-memory RingtoneRegistry entry and the ImageView; nothing
 * here writes it to the database.
 */
package app.ringtone;

import android.view.View;
import android.widget.ImageView;

import com.gtunstor.roostersoundringtones.R;

public class FavoriteClickListener implements View.OnClickListener {

    public final int index;

    public final ImageView imageView;

    public FavoriteClickListener(RingtoneAdapter adapter, int index, ImageView imageView) {
        this.index = index;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (RingtoneRegistry.get(index).rate == 0) {
            imageView.setImageResource(R.mipmap.fav_yes);
            RingtoneRegistry.get(index).rate = 1;
        } else {
            imageView.setImageResource(R.mipmap.fav);
            RingtoneRegistry.get(index).rate = 0;
        }
    }
}
