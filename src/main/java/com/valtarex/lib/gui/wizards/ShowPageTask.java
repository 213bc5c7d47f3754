/*
 * Runnable that switches the wizard to a page. It sets the dialog title, then tells the CardLayout
 * of jPanelWizardTop to show the card named cardName, and logs before, between and after these two
 * steps. The logged strings come from encodedStrings, which is built once at class load by passing
 * each literal through toCharArrayXor and then decodeString.
 */
package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;

import java.awt.CardLayout;

class ShowPageTask
    implements Runnable
{
    final String title;
    final String cardName;
    final JDialogWizard wizard;

    ShowPageTask(JDialogWizard w, String t, String cn)
    {
        wizard = w;
        title = t;
        cardName = cn;
    }

    @Override
    public void run()
    {
        Trace.logInfo(ShowPageTask.encodedStrings[3], ShowPageTask.encodedStrings[4]);
        wizard.setTitle(title);
        // The cast below requires jPanelWizardTop to use a CardLayout, and any other layout raises
        // ClassCastException; if no card has the name cardName, the panel is left unchanged.
        Trace.logInfo(ShowPageTask.encodedStrings[0], ShowPageTask.encodedStrings[1]);
        ((CardLayout) wizard.jPanelWizardTop.getLayout()).show(wizard.jPanelWizardTop, cardName);
        Trace.logInfo(ShowPageTask.encodedStrings[2], ShowPageTask.encodedStrings[5]);
    }

    /**
     * Only a one-character string is altered, with its char XORed by 3; other lengths pass through
     * unchanged.
     */
    private static char[] toCharArrayXor(String s)
    {
        char ac[] = s.toCharArray();
        if (ac.length == 1)
        {
            ac[0] ^= 3;
        }
        return ac;
    }

    /**
     * XORs each char in place with a key picked by index mod 5 (0x4e, 0x5c, 0x5d, 0x65, 3) and
     * interns the result; for example, index 7 gives 7 % 5 = 2, so key 0x5d.
     */
    private static String decodeString(char ac[])
    {
        for (int i = 0; i < ac.length; i++)
        {
            switch (i % 5)
            {
                case 0:
                    ac[i] ^= 0x4e;
                    break;

                case 1:
                    ac[i] ^= 0x5c;
                    break;

                case 2:
                    ac[i] ^= 0x5d;
                    break;

                case 3:
                    ac[i] ^= 0x65;
                    break;

                default:
                    ac[i] ^= 3;
                    break;
            }
        }
        return (new String(ac)).intern();
    }

    private static final String encodedStrings[] =
    {
        decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor(""))
    };

}
