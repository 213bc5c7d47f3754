/*
 * Refreshes a completion panel from values stored on its wizard dialog. run reads a button mask,
 * an error-icon switch, an optional component and three texts by key from m_dialogWizard, and
 * pushes each onto the matching widget of the JPanelCompletion held since construction. The keys
 * come from the static strings table, built once at class load by passing each literal through
 * prepareChars and then decodeString.
 */
package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

class CompletionPanelUpdater implements Runnable
{
	/**
	 * Keeps the panel whose widgets run updates.
	 */
	CompletionPanelUpdater(JPanelCompletion completion) { this.completion=completion; }
	
	@Override
	@SuppressWarnings("boxing")
	public void run()
	{
		boolean flag=JDialogWizard.wizardLoopGuard;
		
		Trace.logInfo(strings[0],strings[7]);
		
		Integer button=(Integer)completion.m_dialogWizard.getValue(strings[5]);
		// A missing button entry falls back to mask 12 with default button 4; otherwise the stored
		// Integer sets both the enabled buttons and the default.
		if(button==null){
			completion.m_dialogWizard.setWizardButtons(12);
			completion.m_dialogWizard.setDefaultButton(4);
			if(flag){
				completion.m_dialogWizard.setWizardButtons(button);
				completion.m_dialogWizard.setDefaultButton(button);
			}
		}else{
			completion.m_dialogWizard.setWizardButtons(button);
			completion.m_dialogWizard.setDefaultButton(button);
		}
		
		Boolean showErrorIcon=(Boolean)completion.m_dialogWizard.getValue(strings[2]);
		// A null or false value hides the exclamation label; only an explicit TRUE shows it.
		if(showErrorIcon==null || !showErrorIcon){
			completion.jLabelExclamation.setVisible(false);
			if(flag) completion.jLabelExclamation.setVisible(true);
		}else{
			completion.jLabelExclamation.setVisible(true);
		}
		
		Component optionalComponent=(Component)completion.m_dialogWizard.getValue(strings[3]);
		// With no component, the scroll pane gets an empty border and a single-space label as its
		// view; a supplied component is framed with a black line border instead.
		if(optionalComponent==null){
			completion.jScrollPaneOptionalComponent.setBorder(BorderFactory.createEmptyBorder());
			completion.jScrollPaneOptionalComponent.setViewportView(new JLabel(" "));
			if(flag){
				completion.jScrollPaneOptionalComponent.setBorder(BorderFactory.createLineBorder(Color.black));
				completion.jScrollPaneOptionalComponent.setViewportView(optionalComponent);
			}
		}else{
			completion.jScrollPaneOptionalComponent.setBorder(BorderFactory.createLineBorder(Color.black));
			completion.jScrollPaneOptionalComponent.setViewportView(optionalComponent);
		}
		
		// Each value is cast straight to String, so a non-String value stored under these keys
		// throws ClassCastException.
		completion.jWrappingLabelHeader.setText((String)completion.m_dialogWizard.getValue(strings[1]));
		completion.jWrappingLabelStatus.setText((String)completion.m_dialogWizard.getValue(strings[6]));
		completion.jWrappingLabelClose.setText((String)completion.m_dialogWizard.getValue(strings[4]));
	}
	
	final JPanelCompletion completion;
	/**
	 * Eight keys, indexed 0 to 7: 5 buttons, 2 error icon, 3 optional component, 1 header, 6
	 * status, 4 close text; 0 and 7 are only passed to the trace call.
	 */
	private static final String[] strings={decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars(""))};
	
	/**
	 * Only a one-character input is XORed with 'k' here; inputs of any other length pass through
	 * unchanged.
	 */
	private static char[] prepareChars(String toBeDecoded)
	{
		char[] chars=toBeDecoded.toCharArray();
		if(chars.length == 1) chars[0]=(char)(chars[0]^'k');
		return chars;
	}
	
	// XORs each char with a repeating five-char key
	private static String decodeString(char[] string)
	{
		final char[] CIPHER={'g','q','\u007f','[','k'};
		int cursor=0;
		for(int length=string.length;length>cursor;cursor++)
			string[cursor]=(char)(string[cursor]^CIPHER[cursor%CIPHER.length]);
		// The char array is changed in place, and interning makes each decoded key the shared
		// canonical String instance.
		return new String(string).intern();
	}
}
