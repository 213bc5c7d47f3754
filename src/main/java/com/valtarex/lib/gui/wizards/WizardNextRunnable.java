/*
 * Handles the wizard's Next/Finish action for the current page. run finds the child of
 * jPanelWizardTop whose getID equals the current page id. If the Next button shows either of two
 * resource labels, it calls onFinish and closes the wizard when that returns true. Otherwise it
 * calls onNext, pushes the current id onto the previous-pages history and shows the returned page.
 * Around each panel callback the buttons are cleared and a wait cursor shown, then the saved
 * button mask and default cursor are restored.
 */
package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;

import java.awt.Component;
import java.awt.Cursor;

class WizardNextRunnable implements Runnable
{
	WizardNextRunnable(JDialogWizard wizard) { this.wizard=wizard; }
	
	@Override
	public void run()
	{
		boolean flag=JDialogWizard.wizardLoopGuard;
		
		wizard.jPanelWizardTop.grabFocus();
		
		Component[] array=wizard.jPanelWizardTop.getComponents();
		
		for(int j=0;j<array.length;j++){
			// Every child of jPanelWizardTop is cast to InterfaceWizardPanel, so a child of any
			// other type throws ClassCastException here.
			InterfaceWizardPanel wizardPanel=(InterfaceWizardPanel)array[j];
			
			if(JDialogWizard.getCurrentPageId(wizard)==wizardPanel.getID()){
				String text=wizard.jButtonNextFinDone.getText();
				
				// The comparison ignores case and uses localized strings, so the finish branch is
				// chosen by the label the button currently shows.
				if(text.equalsIgnoreCase(JDialogWizard.resources.getString(strings[16])) ||
						text.equalsIgnoreCase(JDialogWizard.resources.getString(strings[11]))){
					
					// The mask is saved before setWizardButtons(0) and put back after onFinish, so
					// the dialog returns to the same button set whatever the result.
					final int allowableButtons=JDialogWizard.getButtonCount(wizard);
					
					wizard.setWizardButtons(0);
					
					wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					
					
					Trace.logInfo(strings[4],strings[7]);
					boolean finish=wizardPanel.onFinish();
					Trace.logInfo(strings[10],strings[12]+finish);
					
					
					wizard.setWizardButtons(allowableButtons);
					
					wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					
					
					
					// A false result leaves the wizard open on the same page with its buttons
					// restored.
					if(finish) wizard.closeWizard(false);
					
					if(!flag){
						Trace.logInfo(strings[2],strings[20]);
						return;
					}
				}
				
				Trace.logInfo(strings[8],strings[17]+JDialogWizard.getButtonCount(wizard)+"");
				
				// Same save, clear and restore pattern as the finish branch, this time around
				// onNext.
				final int allowableButtons=JDialogWizard.getButtonCount(wizard);
				
				wizard.setWizardButtons(0);
				
				wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				Trace.logInfo(strings[0],strings[21]);
				
				
				int nextPage=wizardPanel.onNext();
				Trace.logInfo(strings[3],strings[5]+nextPage);
				
				Trace.logInfo(strings[22],strings[6]+allowableButtons+"");
				
				
				wizard.setWizardButtons(allowableButtons);
				
				
				wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				
				
				
				// A result of -1 or the current id means staying on the page: unless
				// wizardLoopGuard is set, the method returns here without touching the history or
				// calling showPage.
				if(nextPage==-1 || nextPage==JDialogWizard.getCurrentPageId(wizard)){
					Trace.logInfo(strings[14],strings[18]+nextPage+strings[13]);
					if(!flag){
						Trace.logInfo(strings[2],strings[20]);
						return;
					}
				}
				
				// The current id is pushed before showPage changes it; for example, moving from
				// page 2 to page 5 appends 2, the entry WizardBackRunnable removes from the end.
				JDialogWizard.getPreviousPages(wizard).addElement(new Integer(JDialogWizard.getCurrentPageId(wizard)));
				
				Trace.logInfo(strings[19],strings[9]+nextPage);
				
				wizard.showPage(nextPage);
				Trace.logInfo(strings[2],strings[20]);
				return;
			}
			if(flag) break;
		}
		// Reached only when no panel checked had an ID matching the current page.
		Trace.logError(strings[15],strings[1]+JDialogWizard.getCurrentPageId(wizard));
	}
	
	final JDialogWizard wizard;
	/**
	 * Twenty-three strings indexed 0 to 22; 11 and 16 are resource keys for the finish labels, and
	 * the rest are trace arguments.
	 */
	private static final String[] strings={decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars(""))};
	
	private static char[] prepareChars(String toBeDecoded)
	{
		char[] chars=toBeDecoded.toCharArray();
		// Only a one-character input is XORed with '#' before decodeString runs.
		if(chars.length == 1) chars[0]=(char)(chars[0]^'#');
		return chars;
	}
	
	// XORs each char with a repeating five-char key
	private static String decodeString(char[] string)
	{
		final char[] CIPHER={'4','F','\u001d','d','#'};
		int cursor=0;
		for(int length=string.length;length>cursor;cursor++)
			string[cursor]=(char)(string[cursor]^CIPHER[cursor%CIPHER.length]);
		// Decoding overwrites the array in place, and intern returns the shared canonical
		// instance.
		return new String(string).intern();
	}
}
