/*
 * Shows an information message with a default OK option in a parentless, non-resizable option-pane
 * dialog, titled from a resource read through JOptionPaneFixedSize.res. A DialogFrontListener is
 * attached so the dialog comes to the front when it opens.
 */
package com.valtarex.lib.gui.dialogs;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

final class MessageDialogRunnable implements Runnable
{
    final String message;

    MessageDialogRunnable(String message)
    {
        this.message = message;
    }

    public void run()
    {
        JOptionPane pane = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION);
        JDialog dialog = pane.createDialog(null, JOptionPaneFixedSize.res.getString(strings));
        dialog.setResizable(false);
        dialog.addWindowListener(new DialogFrontListener(this, dialog));
        // The dialog from createDialog is modal, so show blocks and run returns only after the
        // user dismisses the message.
        dialog.show();
    }

    /**
     * Resource key for the dialog title, built once at class load.
     */
    private static final String strings = decrypt(prepare(""));

    /**
     * Unchanged unless exactly one character, which is XORed with 0x73.
     */
    private static char[] prepare(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
        {
            chars[0] = (char) (chars[0] ^ 0x73);
        }
        return chars;
    }

    /**
     * XORs each character in place with 26, 76, 83, 12 or 115 by position modulo 5, returning the
     * interned result.
     */
    private static String decrypt(char[] chars)
    {
        char[] data = chars;
        int len = chars.length;
        for (int i = 0; i < len; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 83;
                    break;
                case 3:
                    key = 12;
                    break;
                default:
                    key = 115;
                    break;
            }
            data[i] = (char) (data[i] ^ key);
        }
        return new String(data).intern();
    }
}
