package com.valtarex.lib.gui.propsheet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key adapter for property sheet.  Redirects to parent sheet for
 * processing.
 */
class SheetSecondKeyAdapter extends KeyAdapter
{
    final JDialogPropertySheet sheet;

    SheetSecondKeyAdapter(JDialogPropertySheet jdps)
        {
        super();
        sheet = jdps;
        }

    public void keyPressed(KeyEvent e)
        {
        sheet.handleKeyPressed(e);
        }
}
