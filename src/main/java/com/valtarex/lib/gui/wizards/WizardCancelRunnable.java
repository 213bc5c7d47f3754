/*
 * Closes the wizard by calling closeWizard(true) when run.
 */
package com.valtarex.lib.gui.wizards;

class WizardCancelRunnable implements Runnable
{
	WizardCancelRunnable(JDialogWizard wizard) { this.wizard=wizard; }
	
	@Override
	public void run() { wizard.closeWizard(true); }
	
	final JDialogWizard wizard;
}
