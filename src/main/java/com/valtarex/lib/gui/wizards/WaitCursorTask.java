/*
 * Runnable that sets the wizard dialog's cursor to the predefined wait cursor, which
 * DefaultCursorTask later restores.
 */
package com.valtarex.lib.gui.wizards;

import java.awt.Cursor;

class WaitCursorTask
    implements Runnable
{
    final JDialogWizard wizard;

    WaitCursorTask(JDialogWizard w)
    {
        wizard = w;
    }

    @Override
    public void run()
    {
        wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
}
