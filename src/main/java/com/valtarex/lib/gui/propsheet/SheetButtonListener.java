package com.valtarex.lib.gui.propsheet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for property sheet.  Redirects to parent sheet for
 * event processing.
 */
class SheetButtonListener implements ActionListener
{
    final JDialogPropertySheet sheet;

    SheetButtonListener(JDialogPropertySheet jdps)
        {
        super();
        sheet = jdps;
        }

    public void actionPerformed(ActionEvent e)
        {
        sheet.handleButtonAction(e);
        }
}
