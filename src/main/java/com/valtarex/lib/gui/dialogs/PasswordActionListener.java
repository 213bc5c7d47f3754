/*
 * Passes every action event, with the owning dialog, to JDialogPassword.handleOkPressed, which
 * does the actual handling.
 */
package com.valtarex.lib.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PasswordActionListener implements ActionListener
{
    final JDialogPassword owner;

    PasswordActionListener(JDialogPassword owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        JDialogPassword.handleOkPressed(owner, e);
    }
}
