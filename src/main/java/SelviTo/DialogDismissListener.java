/*
 * Dismisses the dialog whose button was clicked; the constructor argument is ignored and nothing
 * is stored.
 */
package SelviTo;

import android.content.DialogInterface;

class DialogDismissListener  implements DialogInterface.OnClickListener {
    DialogDismissListener(final RaptCoreServices value){ }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
