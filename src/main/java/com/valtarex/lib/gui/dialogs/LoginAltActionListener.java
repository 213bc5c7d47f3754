/*
 * Passes every action event it receives, unchanged, to the owning JDialogLogin's onCancel handler.
 */
package com.valtarex.lib.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginAltActionListener
    implements ActionListener
{
    final JDialogLogin owner;

    LoginAltActionListener(JDialogLogin owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt)
    {
        owner.onCancel(evt);
    }
}
