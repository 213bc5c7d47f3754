/*
 * Passes every action event it receives, unchanged, to the owning JDialogLogin's onOk handler.
 */
package com.valtarex.lib.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginActionListener
    implements ActionListener
{
    final JDialogLogin owner;

    LoginActionListener(JDialogLogin owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt)
    {
        owner.onOk(evt);
    }
}
