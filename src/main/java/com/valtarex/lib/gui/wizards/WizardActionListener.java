/*
 * ActionListener that passes every action event it receives, unchanged, to the wizard's
 * runBackAction method.
 */
package com.valtarex.lib.gui.wizards;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WizardActionListener
    implements ActionListener
{
    final JDialogWizard wizard;

    WizardActionListener(JDialogWizard w)
    {
        wizard = w;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        wizard.runBackAction(evt);
    }
}
