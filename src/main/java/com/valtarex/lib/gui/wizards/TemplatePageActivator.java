/*
 * A Runnable that, when run, sets the wizard buttons and the default button of the dialog holding
 * its page template.
 */
package com.valtarex.lib.gui.wizards;

class TemplatePageActivator implements Runnable
{
	TemplatePageActivator(JPanelWizardTemplate template) { this.template=template; }
	
	@Override
	public void run()
	{
		JPanelWizardTemplate.getDialogWizard(template).setWizardButtons(11);
		JPanelWizardTemplate.getDialogWizard(template).setDefaultButton(2);
	}
	
	final JPanelWizardTemplate template;
}
