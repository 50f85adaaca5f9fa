/*
 * Fills the AlertDialog from string resources in its constructor; the OK button gets a null
 * listener, so a click does nothing beyond the dialog's own dismissal.
 */
package com.daltetro.checkspelling;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The About menu item's dialog: the about title and text, with an OK button that closes it.
 */
public class AboutDialog extends AlertDialog {

    public AboutDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.about_dialog_title));
        setMessage(context.getString(R.string.about_dialog_text));
        setButton(BUTTON_POSITIVE, context.getString(R.string.about_dialog_button_ok),
                (OnClickListener) null);
    }
}
