// Stand-in for the ad SDK's interstitial ad. There is no ad network here: load() reports a loaded
// ad to its listener on the main thread, and show() stands for the ad screen by logging it.
package c.b.b.a.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Interstitial {

    public final a_2 listener;

    public Interstitial(a_2 listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.d();
            }
        });
    }

    public void show() {
        Log.i("Interstitial", "ad shown");
    }
}
