package com.valtarex.lib.gui.propsheet;

/**
 * This task runs the help hook for the active page.
 */
class SheetHelpTask implements Runnable
    {
    final JDialogPropertySheet sheet;

    SheetHelpTask(JDialogPropertySheet j)
        {
        sheet = j;
        }

    public void run()
        {
        // run pages help line
        ((InterfacePropertySheetPanel) sheet.jTabbedPane.getSelectedComponent()).
            onHelp();
        }
    }
