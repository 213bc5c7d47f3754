package com.valtarex.lib.gui.propsheet;

/**
 * This task updates the state of the property sheet.
 */

class SheetDeferredUpdateTask implements Runnable
    {
    final JDialogPropertySheet sheet;

    SheetDeferredUpdateTask(JDialogPropertySheet j)
        {
        sheet = j;
        }

    public void run()
        {
        JDialogPropertySheet.updateState(sheet);
        }
    }
