/*
 * Copies the file currently selected in the JFileChooser that fired the action into its
 * JFileChooserDialog, and flags the dialog when that selection is null.
 */
package com.valtarex.lib.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

class FileChooserActionListener implements ActionListener
{
    final JFileChooserDialog dialog;

    FileChooserActionListener(JFileChooserDialog owner)
    {
        this.dialog = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        JFileChooser fc = (JFileChooser) e.getSource();
        JFileChooserDialog.setSelectedFileField(dialog, fc.getSelectedFile());
        // Only a null selection touches the no-file flag; a non-null selection leaves the flag as
        // it was.
        if (JFileChooserDialog.getSelectedFileField(dialog) == null)
        {
            JFileChooserDialog.setNoFileSelected(dialog, true);
        }
    }
}
