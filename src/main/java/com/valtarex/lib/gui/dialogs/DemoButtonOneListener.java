package com.valtarex.lib.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Demo of Message.show: shows the pressed button's text from a background thread and waits for it to be closed.
 */
class DemoButtonOneListener implements ActionListener
{
    final JFrame frame;

    DemoButtonOneListener(JFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        final String message = e.getActionCommand();
        new Thread(() -> Message.show(frame, message)).start();
    }
}
