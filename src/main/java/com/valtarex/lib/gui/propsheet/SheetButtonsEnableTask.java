package com.valtarex.lib.gui.propsheet;

/**
 * This task is run to enable buttons as necesssary.
 */
class SheetButtonsEnableTask implements Runnable
    {
    final JDialogPropertySheet sheet;

    SheetButtonsEnableTask(JDialogPropertySheet j)
        {
        sheet = j;
        }

    public void run()
        {
        // enable/disable apply button according to flag
        sheet.jButtonApply.setEnabled(JDialogPropertySheet.wasApplyEnabled(sheet));
        sheet.jButtonOK.setEnabled(true);
        sheet.jButtonCancel.setEnabled(true);
        sheet.jButtonHelp.setEnabled(true);
        }
    }
