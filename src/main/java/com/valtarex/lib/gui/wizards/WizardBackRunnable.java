package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;

import java.awt.Component;
import java.awt.Cursor;

class WizardBackRunnable implements Runnable
{
	WizardBackRunnable(JDialogWizard wizard) { this.wizard=wizard; }
	
	@Override
	public void run()
	{
		boolean flag=JDialogWizard.wizardLoopGuard;
		
		wizard.jPanelWizardTop.grabFocus();
		
		Component[] array=wizard.jPanelWizardTop.getComponents();
		
		for(int j=0;j<array.length;j++){
			InterfaceWizardPanel wizardPanel=(InterfaceWizardPanel)array[j];
			if(JDialogWizard.getCurrentPageId(wizard)==wizardPanel.getID()){
				final int allowableButtons=JDialogWizard.getButtonCount(wizard);
				
				wizard.setWizardButtons(0);
				
				wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				
				Trace.logInfo(strings[2],strings[6]);
				
				int backPage=wizardPanel.onBack();
				Trace.logInfo(strings[9],strings[4]+backPage);
				
				wizard.setWizardButtons(allowableButtons);
				
				pageChange:
				{
					if(backPage==-1 || backPage==JDialogWizard.getCurrentPageId(wizard)){
						Trace.logInfo(strings[10],strings[0]+backPage+strings[1]);
						if(!flag) break pageChange;
					}
					
					if(JDialogWizard.getPreviousPages(wizard).size()>0)
						JDialogWizard.getPreviousPages(wizard).removeElementAt(JDialogWizard.getPreviousPages(wizard).size()-1);
					Trace.logInfo(strings[5],strings[8]+backPage);
					wizard.showPage(backPage);
				}
				
				Trace.logInfo(strings[7],strings[3]+allowableButtons+"");
				
				wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				
				break;
			}
			if(flag) break;
		}
	}
	
	final JDialogWizard wizard;
	private static final String[] strings={decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars(""))};
	
	private static char[] prepareChars(String toBeDecoded)
	{
		char[] chars=toBeDecoded.toCharArray();
		if(chars.length == 1) chars[0]=(char)(chars[0]^'\u0009');
		return chars;
	}
	
	// XORs each char with a repeating five-char key
	private static String decodeString(char[] string)
	{
		final char[] CIPHER={'6',';','<','l','\t'};
		int cursor=0;
		for(int length=string.length;length>cursor;cursor++)
			string[cursor]=(char)(string[cursor]^CIPHER[cursor%CIPHER.length]);
		return new String(string).intern();
	}
}
