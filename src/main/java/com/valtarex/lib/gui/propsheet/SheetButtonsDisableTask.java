package com.valtarex.lib.gui.propsheet;

/**
 * This task is run to disable command buttons and it caches
 * a bit to indicate if the Apply button should be enabled
 * later.
 */
class SheetButtonsDisableTask implements Runnable
    {
    final JDialogPropertySheet sheet;

    SheetButtonsDisableTask(JDialogPropertySheet j)
        {
        sheet = j;
        }

    public void run()
        {
        JDialogPropertySheet.setApplyWasEnabled(sheet, sheet.jButtonApply.isEnabled());
        sheet.jButtonApply.setEnabled(false);
        sheet.jButtonOK.setEnabled(false);
        sheet.jButtonCancel.setEnabled(false);
        sheet.jButtonHelp.setEnabled(false);
        }
    }
