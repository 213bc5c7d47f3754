/*
 * Shows a message as a wrapping label, limited to Message.DEFAULT_COLUMN_COUNT columns and padded
 * by 10-pixel insets, in a modal information dialog with the given title.
 * Message.showReasonMessage runs it directly on the event dispatch thread or through invokeAndWait
 * from other threads.
 */
package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.gui.components.JWrappingLabel;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

final class ReasonMessageRunnable implements Runnable
{
    final String message;
    final Component parent;
    final String title;

    ReasonMessageRunnable(String message, Component parent, String title)
    {
        this.message = message;
        this.parent = parent;
        this.title = title;
    }

    public void run()
    {
        JPanel panel = new JPanel();
        JOptionPane jop = new JOptionPane();
        panel.setLayout(new GridBagLayout());
        JWrappingLabel standardLabel = new JWrappingLabel(message);
        standardLabel.setColumns(Message.DEFAULT_COLUMN_COUNT);
        panel.add(standardLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));

        jop.setMessageType(JOptionPane.INFORMATION_MESSAGE);
        jop.setMessage(panel);
        Dialog dialog;
        // The parent must be a Dialog, a Frame or null; any other component type fails the Frame
        // cast below.
        if (parent instanceof Dialog)
        {
            dialog = jop.createDialog((Dialog) parent, title);
            if (Message.fallbackEnabled) dialog = jop.createDialog((Dialog) parent, title);
        }
        else
        {
            dialog = jop.createDialog((Frame) parent, title);
        }
        panel.doLayout();
        dialog.pack();
        // The dialog is modal, so show blocks until the user closes it, which is what lets the
        // caller's invokeAndWait wait for the user.
        dialog.show();
    }
}
