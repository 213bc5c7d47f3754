/*
 * ActionListener that passes every action event it receives, unchanged, to the wizard's
 * runNextAction method.
 */
package com.valtarex.lib.gui.wizards;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WizardEventListener
    implements ActionListener
{
    final JDialogWizard wizard;

    WizardEventListener(JDialogWizard w)
    {
        wizard = w;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        wizard.runNextAction(evt);
    }
}
