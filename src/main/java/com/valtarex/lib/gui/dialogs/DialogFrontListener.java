/*
 * Raises the given dialog in front of other windows as soon as it first opens, so a message shown
 * by MessageDialogRunnable does not start hidden.
 */
package com.valtarex.lib.gui.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

class DialogFrontListener extends WindowAdapter
{
    final MessageDialogRunnable runnable;

    final JDialog dialog;

    DialogFrontListener(MessageDialogRunnable runnable, JDialog dialog)
    {
        this.runnable = runnable;
        this.dialog = dialog;
    }

    public void windowOpened(WindowEvent evt)
    {
        dialog.toFront();
    }
}
