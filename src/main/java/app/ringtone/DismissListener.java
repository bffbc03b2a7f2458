/*
 * Click listener that dismisses its Dialog; RingtoneDialog attaches it to the cancel button of the
 * set-as dialog.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class DismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public DismissListener(RingtoneDialog ringtoneDialog, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
