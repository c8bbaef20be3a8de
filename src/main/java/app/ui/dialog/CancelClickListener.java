/*
 * Dialog button handler that cancels its dialog whatever button was pressed.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
