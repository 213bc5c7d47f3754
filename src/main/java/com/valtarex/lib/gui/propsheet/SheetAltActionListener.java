package com.valtarex.lib.gui.propsheet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for property sheet.  Redirects to parent sheet for
 * event processing.
 */
class SheetAltActionListener implements ActionListener
{
    final JDialogPropertySheet sheet;

    SheetAltActionListener(JDialogPropertySheet jdps)
        {
        super();
        sheet = jdps;
        }

    public void actionPerformed(ActionEvent e)
        {
        sheet.handleAltAction(e);
        }
}
