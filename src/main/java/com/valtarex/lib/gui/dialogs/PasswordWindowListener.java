/*
 * Passes each window-closing event, with the owning dialog, to JDialogPassword.handleWindowClosing
 * for handling.
 */
package com.valtarex.lib.gui.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PasswordWindowListener extends WindowAdapter
{
    final JDialogPassword owner;

    PasswordWindowListener(JDialogPassword owner)
    {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent e)
    {
        JDialogPassword.handleWindowClosing(owner, e);
    }
}
