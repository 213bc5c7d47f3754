/*
 * Shows a message in a modal option-pane dialog with caller-chosen option and message types, and
 * stores the user's answer in the shared static Message.m_nRvalue, which Message.showReasonMessage
 * returns after running it. The message sits in a grid-bag panel with 10-pixel insets. When
 * useMessageLabel is set, the wrapping label is limited to Message.DEFAULT_COLUMN_COUNT columns.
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

final class ReasonOptionRunnable implements Runnable
{
    final int optionType;
    final boolean useMessageLabel;
    final String message;
    final int messageType;
    final Component parent;
    final String title;

    ReasonOptionRunnable(int optionType, boolean useMessageLabel, String message, int messageType, Component parent, String title)
    {
        this.optionType = optionType;
        this.useMessageLabel = useMessageLabel;
        this.message = message;
        this.messageType = messageType;
        this.parent = parent;
        this.title = title;
    }

    public void run()
    {
        JPanel panel = new JPanel();
        JOptionPane jop = new JOptionPane();
        jop.setOptionType(optionType);
        panel.setLayout(new GridBagLayout());
        if (useMessageLabel)
        {
            JWrappingLabel standardLabel = new JWrappingLabel(message);
            standardLabel.setColumns(Message.DEFAULT_COLUMN_COUNT);
            panel.add(standardLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    new Insets(10, 10, 10, 10), 0, 0));
            if (Message.fallbackEnabled)
            {
                panel.add(new JWrappingLabel(message), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                        new Insets(10, 10, 10, 10), 0, 0));
            }
        }
        else
        {
            panel.add(new JWrappingLabel(message), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    new Insets(10, 10, 10, 10), 0, 0));
        }
        jop.setMessageType(messageType);
        jop.setMessage(panel);
        Dialog dialog;
        // The parent must be a Dialog, a Frame or null; other component types fail the Frame cast.
        if (parent instanceof Dialog)
            dialog = jop.createDialog((Dialog) parent, title);
        else
            dialog = jop.createDialog((Frame) parent, title);
        panel.doLayout();
        dialog.pack();
        // show blocks until the modal dialog closes, so getValue below reads the choice the user
        // actually made.
        dialog.show();
        Object value = jop.getValue();
        // A null value means the dialog was closed without pressing a button and maps to
        // CLOSED_OPTION (-1); an Integer, such as YES_OPTION 0 or NO_OPTION 1, is stored as it is.
        // Any other value leaves m_nRvalue at whatever the previous dialog set.
        if (value == null) Message.m_nRvalue = JOptionPane.CLOSED_OPTION;
        if (value instanceof Integer)
        {
            Message.m_nRvalue = ((Integer) value).intValue();
        }
    }
}
