/*
 * Passes every action event it receives, unchanged, to the owning JDialogElapsedTime's onCancel
 * handler.
 */
package com.valtarex.lib.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ElapsedTimeActionListener implements ActionListener
{
    final JDialogElapsedTime owner;

    ElapsedTimeActionListener(JDialogElapsedTime owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt)
    {
        owner.onCancel(evt);
    }
}
