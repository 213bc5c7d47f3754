/*
 * Runnable that, when run, closes the wizard it holds by calling closeWizard(true).
 */
package com.valtarex.lib.gui.wizards;

class CloseWizardTask
    implements Runnable
{
    final JDialogWizard wizard;

    CloseWizardTask(JDialogWizard w)
    {
        wizard = w;
    }

    @Override
    public void run()
    {
        wizard.closeWizard(true);
    }
}
