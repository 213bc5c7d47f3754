package com.valtarex.lib.gui.propsheet;

/**
 * This task updates the state of the property sheet.
 */

class SheetQueuedUpdateTask implements Runnable
    {
    final JDialogPropertySheet sheet;

    SheetQueuedUpdateTask(JDialogPropertySheet j)
        {
        sheet = j;
        }

    public void run()
        {
        JDialogPropertySheet.updateState(sheet);
        }
    }
