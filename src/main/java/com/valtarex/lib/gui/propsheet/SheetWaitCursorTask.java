package com.valtarex.lib.gui.propsheet;

import java.awt.Cursor;

/**
 * Shows the wait cursor on the property sheet.
 */
class SheetWaitCursorTask implements Runnable
{
    final JDialogPropertySheet sheet;

    SheetWaitCursorTask(JDialogPropertySheet jdps)
        {
        sheet = jdps;
        }

    public void run()
        {
        sheet.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
}
