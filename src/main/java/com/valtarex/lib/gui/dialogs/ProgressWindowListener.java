/*
 * Makes closing the progress window count as cancelling: the cancel flag is set first, then the
 * cancel-button notification fires with a null event.
 */
package com.valtarex.lib.gui.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ProgressWindowListener extends WindowAdapter
{
    final JDialogProgress owner;

    ProgressWindowListener(JDialogProgress owner)
    {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent we)
    {
        JDialogProgress.setCancelFlag(owner, true);
        owner.fireCancelButtonPressed(null);
    }
}
