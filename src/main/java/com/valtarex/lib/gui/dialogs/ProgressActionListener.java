/*
 * Passes every action event it receives, unchanged, to the owning JDialogProgress's
 * onCancelPressed handler.
 */
package com.valtarex.lib.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProgressActionListener implements ActionListener
{
    final JDialogProgress owner;

    ProgressActionListener(JDialogProgress owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt)
    {
        owner.onCancelPressed(evt);
    }
}
