package com.valtarex.lib.gui.propsheet;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window adapter for property sheet.  Redirects to parent sheet for
 * event processing.
 */
class SheetWindowCloseAdapter extends WindowAdapter
{
    final JDialogPropertySheet sheet;

    SheetWindowCloseAdapter(JDialogPropertySheet jdps)
        {
        super();
        sheet = jdps;
        }

    public void windowClosing(WindowEvent e)
        {
        sheet.handleWindowClosing(e);
        }
}
