package com.valtarex.lib.gui.propsheet;

/**
 * This task synchronizes the state of the property sheet.
 */

class SheetSyncTask implements Runnable
    {
    final JDialogPropertySheet sheet;

    SheetSyncTask(JDialogPropertySheet j)
        {
        sheet = j;
        }

    public void run()
        {
        JDialogPropertySheet.updateState(sheet);
        }
    }
