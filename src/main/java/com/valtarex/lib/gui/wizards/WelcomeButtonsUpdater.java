package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;

class WelcomeButtonsUpdater implements Runnable
{
	WelcomeButtonsUpdater(JPanelWelcome welcome) { this.welcome=welcome; }
	
	@Override
	public void run()
	{
		Trace.logInfo(strings[0],strings[1]);
		
		JPanelWelcome.getDialogWizard(welcome).setWizardButtons(10);
		JPanelWelcome.getDialogWizard(welcome).setDefaultButton(2);
	}
	
	final JPanelWelcome welcome;
	private static final String[] strings={decodeString(prepareChars("")),decodeString(prepareChars(""))};
	
	private static char[] prepareChars(String toBeDecoded)
	{
		char[] chars=toBeDecoded.toCharArray();
		if(chars.length == 1) chars[0]=(char)(chars[0]^'W');
		return chars;
	}
	
	// XORs each char with a repeating five-char key
	private static String decodeString(char[] string)
	{
		final char[] CIPHER={'/','\u000f','\t','\u001f','W'};
		int cursor=0;
		for(int length=string.length;length>cursor;cursor++)
			string[cursor]=(char)(string[cursor]^CIPHER[cursor%CIPHER.length]);
		return new String(string).intern();
	}
}
