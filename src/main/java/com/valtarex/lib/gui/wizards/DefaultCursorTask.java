/*
 * Runnable that sets the wizard dialog's cursor back to the predefined default cursor, undoing
 * what WaitCursorTask sets.
 */
package com.valtarex.lib.gui.wizards;

import java.awt.Cursor;

class DefaultCursorTask
    implements Runnable
{
    final JDialogWizard wizard;

    DefaultCursorTask(JDialogWizard w)
    {
        wizard = w;
    }

    @Override
    public void run()
    {
        wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
