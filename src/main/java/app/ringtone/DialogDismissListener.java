/*
 * Click listener whose every click calls dismiss on the Dialog it was built with; the dialog is
 * the only thing it stores.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

import com.gtunstor.roostersoundringtones.MainActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(MainActivity.ItemClickListener callback, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
