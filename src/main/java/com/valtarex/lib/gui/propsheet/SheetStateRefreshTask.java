package com.valtarex.lib.gui.propsheet;

/**
 * This task refreshes the state of the property sheet.
 */

class SheetStateRefreshTask implements Runnable
    {
    final JDialogPropertySheet sheet;

    SheetStateRefreshTask(JDialogPropertySheet j)
        {
        sheet = j;
        }

    public void run()
        {
        JDialogPropertySheet.updateState(sheet);
        }
    }
