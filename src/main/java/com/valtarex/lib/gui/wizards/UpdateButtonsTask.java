/*
 * Runnable that sets the wizard's Back, Cancel and combined Next/Finish/Done buttons from a bit
 * mask. Bit 1 enables Back, bit 8 enables Cancel, and bits 2, 4 and 0x10 each give the combined
 * button its own text and mnemonic from JDialogWizard.resources. The mask is first passed to
 * JDialogWizard.setButtonCount. The static JDialogWizard.flowFlag changes the outcome: when it is
 * set, Back and Cancel end disabled and the combined button always reaches the disabled fallback
 * at the end.
 */
package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;

class UpdateButtonsTask
    implements Runnable
{
    final int flags;
    final JDialogWizard wizard;

    UpdateButtonsTask(JDialogWizard w, int f)
    {
        wizard = w;
        flags = f;
    }

    @Override
    public void run()
    {
        // The flag is read once, so every branch below uses the same value.
        boolean flag = JDialogWizard.flowFlag;

        // All three button modes requested at once is an error; take no action.
        if ((flags & 2) != 0 && (flags & 4) != 0 && (flags & 0x10) != 0)
        {
            // A mask such as 0x16, which has 2, 4 and 0x10 all set, is rejected before
            // setButtonCount or any button is changed.
            Trace.logError(UpdateButtonsTask.encodedStrings[1], UpdateButtonsTask.encodedStrings[8]);
            return;
        }

        JDialogWizard.setButtonCount(wizard, flags);

        // Set state of Back button
        if ((flags & 1) != 0)
        {
            wizard.jButtonBack.setEnabled(true);
            if (flag)
            {
                // With flowFlag set, Back ends disabled even though bit 1 asked for it, and Cancel
                // does the same below.
                wizard.jButtonBack.setEnabled(false);
            }
        }
        else
        {
            wizard.jButtonBack.setEnabled(false);
        }

        // Set state of Cancel button
        if ((flags & 8) != 0)
        {
            wizard.jButtonCancel.setEnabled(true);
            if (flag)
            {
                wizard.jButtonCancel.setEnabled(false);
            }
        }
        else
        {
            wizard.jButtonCancel.setEnabled(false);
        }

        // Set state of the NEXT/FINISH/DONE button
        if ((flags & 2) != 0)
        {
            // Bit 2 takes precedence when flowFlag is clear; for mask 6 (2|4) the method returns
            // with the text for bit 2 and never looks at bit 4.
            wizard.jButtonNextFinDone.setEnabled(true);
            wizard.jButtonNextFinDone.setText(JDialogWizard.resources.getString(UpdateButtonsTask.encodedStrings[7]));
            // charAt(0) takes the mnemonic from the first char of the resource value, so that
            // value must not be empty.
            wizard.jButtonNextFinDone.setMnemonic(JDialogWizard.resources.getString(UpdateButtonsTask.encodedStrings[4]).charAt(
                0));
            if (!flag)
            {
                return;
            }
        }
        // This is reached when bit 2 is clear, or when flowFlag is set, in which case later bits
        // overwrite the text set above.
        if ((flags & 4) != 0)
        {
            wizard.jButtonNextFinDone.setEnabled(true);
            wizard.jButtonNextFinDone.setText(JDialogWizard.resources.getString(UpdateButtonsTask.encodedStrings[3]));
            wizard.jButtonNextFinDone.setMnemonic(JDialogWizard.resources.getString(UpdateButtonsTask.encodedStrings[2]).charAt(
                0));
            if (!flag)
            {
                return;
            }
        }
        if ((flags & 0x10) != 0)
        {
            wizard.jButtonNextFinDone.setEnabled(true);
            wizard.jButtonNextFinDone.setText(JDialogWizard.resources.getString(UpdateButtonsTask.encodedStrings[9]));
            wizard.jButtonNextFinDone.setMnemonic(JDialogWizard.resources.getString(UpdateButtonsTask.encodedStrings[5]).charAt(
                0));
            if (!flag)
            {
                return;
            }
        }
        // No button mode requested: disable the button.
        wizard.jButtonNextFinDone.setEnabled(false);
        // This is reached when none of 2, 4 or 0x10 is set, or whenever flowFlag is set, so the
        // button ends disabled with this fallback text and mnemonic.
        wizard.jButtonNextFinDone.setText(JDialogWizard.resources.getString(UpdateButtonsTask.encodedStrings[0]));
        wizard.jButtonNextFinDone.setMnemonic(JDialogWizard.resources.getString(UpdateButtonsTask.encodedStrings[6]).charAt(0));
    }

    /**
     * Only a one-character string is altered, with its char XORed by 0x47.
     */
    private static char[] toCharArrayXor(String s)
    {
        char ac[] = s.toCharArray();
        if (ac.length == 1)
        {
            ac[0] ^= 0x47;
        }
        return ac;
    }

    /**
     * XORs each char in place with a key picked by index mod 5 (0x4c, 9, 0x3b, 0x38, 0x47) and
     * interns the result.
     */
    private static String decodeString(char ac[])
    {
        for (int i = 0; i < ac.length; i++)
        {
            switch (i % 5)
            {
                case 0:
                    ac[i] ^= 0x4c;
                    break;

                case 1:
                    ac[i] ^= 9;
                    break;

                case 2:
                    ac[i] ^= 0x3b;
                    break;

                case 3:
                    ac[i] ^= 0x38;
                    break;

                default:
                    ac[i] ^= 0x47;
                    break;
            }
        }
        return (new String(ac)).intern();
    }

    private static final String encodedStrings[] =
    {
        decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
        decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor(""))
    };

}
