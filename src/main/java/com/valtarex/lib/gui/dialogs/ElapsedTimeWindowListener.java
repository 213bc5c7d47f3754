/*
 * Treats closing the elapsed-time window like pressing cancel: the dialog's cancel flag is set
 * first, then the cancel-button notification is fired with no event.
 */
package com.valtarex.lib.gui.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ElapsedTimeWindowListener extends WindowAdapter
{
    final JDialogElapsedTime dialog;

    ElapsedTimeWindowListener(JDialogElapsedTime dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent e)
    {
        JDialogElapsedTime.setCancelFlag(dialog, true);
        dialog.fireCancelButtonPressed(null);
    }
}
