/*
 * Keeps a JFileChooserDialog's filter and selected-file state in step with property changes of a
 * JFileChooser, matching each event's property name against two strings built once at class load.
 * For the first name it records whether the new filter is an ExtensionFileFilter, saving its
 * extension, or an all-files filter. It then marks the filter as changed and syncs the file name
 * with the chooser's UI. For the second name it copies the chooser's selected file into the
 * dialog.
 */
package com.valtarex.lib.gui.dialogs;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFileChooser;

class FileChooserPropertyListener implements PropertyChangeListener
{
    final JFileChooserDialog dialog;

    FileChooserPropertyListener(JFileChooserDialog owner)
    {
        this.dialog = owner;
    }

    public void propertyChange(PropertyChangeEvent pce)
    {
        boolean allfilesfilter = Message.fallbackEnabled;
        String name = pce.getPropertyName();
        JFileChooser me = (JFileChooser) pce.getSource();
        if (name.equals(strings[0]))
        {
            if (pce.getNewValue() instanceof ExtensionFileFilter)
            {
                JFileChooserDialog.setSelectedAllFilesFilter(dialog, false);
                ExtensionFileFilter filter = (ExtensionFileFilter) pce.getNewValue();
                JFileChooserDialog.setSelectedFileExt(dialog, filter.getExtension());
                if (allfilesfilter) JFileChooserDialog.setSelectedAllFilesFilter(dialog, true);
            }
            else
            {
                JFileChooserDialog.setSelectedAllFilesFilter(dialog, true);
            }
            JFileChooserDialog.setFilterChanged(dialog, true);
            JFileChooserDialog.syncFileNameWithUiOf(dialog, me);
            // Unless fallbackEnabled is set, handling of a filter change ends here and the
            // selected-file check below is skipped.
            if (!allfilesfilter) return;
        }
        if (name.equals(strings[1]))
        {
            JFileChooserDialog.setSelectedFileField(dialog, me.getSelectedFile());
            if (JFileChooserDialog.getSelectedFileField(dialog) != null && JFileChooserDialog.getSelectedFileField(dialog).isDirectory())
            {
                // a selected directory needs no further handling
            }
        }
    }

    /**
     * The two property names compared in propertyChange, built once when the class loads.
     */
    private static final String[] strings = {
            decrypt(prepare("")), decrypt(prepare(""))
    };

    /**
     * Returns the characters unchanged unless there is exactly one, which is XORed with 0xF.
     */
    private static char[] prepare(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
        {
            chars[0] = (char) (chars[0] ^ 0xF);
        }
        return chars;
    }

    /**
     * XORs each character in place with a key chosen by its position modulo 5, so position 7 gives
     * 7 % 5 = 2 and key 118, then returns the interned result.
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
                    key = 127;
                    break;
                case 1:
                    key = 94;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 55;
                    break;
                default:
                    key = 15;
                    break;
            }
            data[i] = (char) (data[i] ^ key);
        }
        return new String(data).intern();
    }
}
