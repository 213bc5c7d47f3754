package com.valtarex.lib.gui.propsheet;

/**
 * This task updates the state of the property sheet.
 */

class SheetPendingUpdateTask implements Runnable
    {
    final JDialogPropertySheet sheet;

    SheetPendingUpdateTask(JDialogPropertySheet j)
        {
        sheet = j;
        }

    public void run()
        {
        JDialogPropertySheet.updateState(sheet);
        }
    }
