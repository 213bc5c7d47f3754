/*
 * ActionListener that passes every action event it receives, unchanged, to the wizard's
 * runCancelAction method.
 */
package com.valtarex.lib.gui.wizards;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WizardCommandListener
    implements ActionListener
{
    final JDialogWizard wizard;

    WizardCommandListener(JDialogWizard w)
    {
        wizard = w;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        wizard.runCancelAction(evt);
    }
}
