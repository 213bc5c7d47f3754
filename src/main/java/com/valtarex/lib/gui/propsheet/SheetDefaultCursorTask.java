package com.valtarex.lib.gui.propsheet;

import java.awt.Cursor;

/**
 * Restores the default cursor on the property sheet.
 */
class SheetDefaultCursorTask implements Runnable
{
    final JDialogPropertySheet sheet;

    SheetDefaultCursorTask(JDialogPropertySheet jdps)
        {
        sheet = jdps;
        }

    public void run()
        {
        sheet.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
}
