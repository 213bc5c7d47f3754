package com.valtarex.lib.gui.propsheet;

/**
 * This task updates the state of the property sheet.
 */

class SheetUpdateTask implements Runnable
    {
    final JDialogPropertySheet sheet;

    SheetUpdateTask(JDialogPropertySheet j)
        {
        sheet = j;
        }

    public void run()
        {
        JDialogPropertySheet.updateState(sheet);
        }
    }
