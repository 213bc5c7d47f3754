package com.valtarex.lib.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Demo of Message.invokeLater: shows the pressed button's text without waiting.
 */
class DemoButtonTwoListener implements ActionListener
{
    final JFrame frame;

    DemoButtonTwoListener(JFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        Message.invokeLater(frame, e.getActionCommand());
    }
}
