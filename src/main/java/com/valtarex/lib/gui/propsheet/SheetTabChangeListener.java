package com.valtarex.lib.gui.propsheet;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Tab change listener for property sheet.  Redirects to parent sheet for
 * processing.
 */
class SheetTabChangeListener implements ChangeListener
{
    final JDialogPropertySheet sheet;

    SheetTabChangeListener(JDialogPropertySheet j)
        {
        super();
        sheet = j;
        }

    public void stateChanged(ChangeEvent e)
        {
        sheet.handleTabChanged(e);
        }
}
