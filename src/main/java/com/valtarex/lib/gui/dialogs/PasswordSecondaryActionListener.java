/*
 * Passes every action event, with the owning dialog, to JDialogPassword.handleCancelPressed, which
 * does the actual handling.
 */
package com.valtarex.lib.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PasswordSecondaryActionListener implements ActionListener
{
    final JDialogPassword owner;

    PasswordSecondaryActionListener(JDialogPassword owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        JDialogPassword.handleCancelPressed(owner, e);
    }
}
