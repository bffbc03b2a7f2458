/*
 * Overrides three callbacks of its superclass for one MainActivity. a(int) only dismisses the
 * loading dialog, d() dismisses it and then calls onLoadingFinished, and a() does nothing.
 */
package app.ringtone;

import com.gtunstor.roostersoundringtones.MainActivity;

public class DialogCloseCallback extends c.b.b.a.a.a_2 {

    public final MainActivity activity;

    public DialogCloseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        MainActivity.getLoadingDialog(activity).dismiss();
    }

    @Override
    public void d() {
        MainActivity.getLoadingDialog(activity).dismiss();
        MainActivity.onLoadingFinished(activity);
    }

    @Override
    public void a() {

    }
}
