/*
 * Checks three panels. JPanelSizeConstrained clamps its bounds between its minimum and preferred
 * sizes. EventTrappingPanel, used as a glass pane, swallows real mouse clicks. JPanelSelector
 * applies button text that is set from a thread other than the event thread.
 */
package com.valtarex.lib.gui.panels;

import static com.valtarex.lib.gui.SwingSupport.edt;
import static com.valtarex.lib.gui.SwingSupport.onEdt;
import static com.valtarex.lib.gui.SwingSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class PanelsTest
{
    @Test
    void sizeConstrainedPanelStaysBetweenItsMinimumAndPreferredSizes()
    {
        JPanelSizeConstrained panel = new JPanelSizeConstrained();
        panel.setMinimumSize(new Dimension(20, 10));
        panel.setPreferredSize(new Dimension(100, 50));
        // Width 500 is cut to the preferred 100, while height 30 lies between 10 and 50 and stays.
        panel.setBounds(0, 0, 500, 30);
        assertEquals(new Dimension(100, 30), panel.getSize());
        // Both sides are below the minimum and are raised to it, giving 20 by 10.
        panel.setBounds(0, 0, 5, 5);
        assertEquals(new Dimension(20, 10), panel.getSize());
    }

    @Test
    void eventTrappingGlassPaneKeepsAClickFromTheButtonUnderIt() throws Exception
    {
        int[] clicks = new int[1];
        JFrame frame = onEdt(() -> {
            JFrame f = new JFrame();
            JButton button = new JButton("under");
            button.addActionListener(e -> clicks[0]++);
            f.getContentPane().add(button);
            f.setGlassPane(new EventTrappingPanel());
            f.setBounds(100, 100, 200, 100);
            f.setVisible(true);
            return f;
        });
        waitFor(frame::isShowing);
        Point centre = onEdt(() -> {
            Point p = frame.getContentPane().getLocationOnScreen();
            p.translate(frame.getContentPane().getWidth() / 2, frame.getContentPane().getHeight() / 2);
            return p;
        });
        // A Robot sends real mouse events through the window system, which doClick would bypass,
        // so the glass pane gets the chance to take them.
        Robot robot = new Robot();
        robot.setAutoWaitForIdle(true);

        edt(() -> frame.getGlassPane().setVisible(true));
        // The pointer stays at the centre, so the second click below lands on the same spot.
        robot.mouseMove(centre.x, centre.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        assertEquals(0, clicks[0]);

        edt(() -> frame.getGlassPane().setVisible(false));
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // With the glass pane hidden, the same click reaches the button. The listener runs on the
        // event thread, so the count is polled.
        waitFor(() -> clicks[0] == 1);
        frame.dispose();
    }

    @Test
    void selectorSetsTheButtonTextFromAnotherThread() throws Exception
    {
        JPanelSelector selector = new JPanelSelector();
        ButtonSelector button = new ButtonSelector();
        selector.add(button);
        // The text is set from the test thread and appears later, so the check polls rather than
        // reading once.
        selector.setButtonText(button, "Pick");
        waitFor(() -> "Pick".equals(button.getText()));
    }
}
