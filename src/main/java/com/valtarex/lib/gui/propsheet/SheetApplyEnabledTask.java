package com.valtarex.lib.gui.propsheet;

/**
 * This task enables or disables the apply button as appropriate.
 */
class SheetApplyEnabledTask implements Runnable
    {
    final JDialogPropertySheet sheet;
    final boolean enabled;

    SheetApplyEnabledTask(JDialogPropertySheet j, boolean bEnabled)
        {
        sheet = j;
        enabled = bEnabled;
        }

    public void run()
        {
        sheet.jButtonApply.setEnabled(enabled);
        }
    }
