/*
 * Calls the static helpers of Message and JOptionPaneFixedSize from a background thread. Each call
 * returns only after the test finds and answers the option pane it opened. The file also checks
 * ResourceManager's text lookup and how JDialogCentered handles Escape. Static switches such as
 * Message.fallbackEnabled are set inside a try and reset in finally, so other tests see their
 * default.
 */
package com.valtarex.lib.gui.dialogs;

import static com.valtarex.lib.gui.SwingSupport.answer;
import static com.valtarex.lib.gui.SwingSupport.edt;
import static com.valtarex.lib.gui.SwingSupport.find;
import static com.valtarex.lib.gui.SwingSupport.inBackground;
import static com.valtarex.lib.gui.SwingSupport.onEdt;
import static com.valtarex.lib.gui.SwingSupport.pressEscape;
import static com.valtarex.lib.gui.SwingSupport.waitFor;
import static com.valtarex.lib.gui.SwingSupport.waitForOptionPane;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtarex.lib.gui.components.JWrappingLabel;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class MessageTest
{
    @Test
    void showFromAnotherThreadReturnsOnlyOnceTheMessageIsClosed() throws Exception
    {
        FutureTask<Object> shown = inBackground(() -> {
            Message.show(null, "disk full");
            return null;
        });
        JOptionPane pane = waitForOptionPane();
        assertEquals("disk full", pane.getMessage());
        // Gives a show that wrongly did not block time to return, so the isDone check below means
        // something.
        Thread.sleep(200);
        assertFalse(shown.isDone());
        answer(pane, JOptionPane.OK_OPTION);
        shown.get(10, TimeUnit.SECONDS);
    }

    /** Waits for a reason message, checks its title and that its text runs from start to end, and closes it. */
    private static void closeReasonMessage(String title, String start, String end, int option) throws Exception
    {
        JOptionPane pane = waitForOptionPane();
        // The title belongs to the dialog that holds the pane and is read on the event thread.
        assertEquals(title, onEdt(() -> ((Dialog) SwingUtilities.getWindowAncestor(pane)).getTitle()));
        // The message text is shown in a JWrappingLabel inside the pane, so it is read from that
        // label rather than through getMessage.
        String text = onEdt(() -> find(pane, JWrappingLabel.class).get(0).getText());
        assertTrue(text.startsWith(start) && text.endsWith(end), text);
        answer(pane, option);
    }

    @Test
    void reasonMessagesShowTheMessageAsTextAndTheTitleAsTitle() throws Exception
    {
        // Both calls run in one task, so the second message opens only after the first is closed,
        // and the checks below must come in this order.
        FutureTask<Object> shown = inBackground(() -> {
            Message.showReasonMessage(null, "The disk is full.", "Error");
            Message.show(null, "Save failed", "Could not save", "a.txt");
            return null;
        });
        closeReasonMessage("Error", "The disk is full.", "The disk is full.", JOptionPane.OK_OPTION);
        // The four-argument show uses its second string as the title and shows a text that starts
        // with the third string and ends with the fourth.
        closeReasonMessage("Save failed", "Could not save", "a.txt", JOptionPane.OK_OPTION);
        shown.get(10, TimeUnit.SECONDS);
    }

    @Test
    void reasonMessageOverADialogIsOwnedByItWhenTheFallbackIsOn() throws Exception
    {
        JDialog owner = onEdt(() -> new JDialog((Frame) null, "owner"));
        // A static switch shared with every other test, turned on only inside this try.
        Message.fallbackEnabled = true;
        try
        {
            FutureTask<Object> shown = inBackground(() -> {
                Message.showReasonMessage(owner, "The disk is full.", "Error");
                return null;
            });
            JOptionPane pane = waitForOptionPane();
            // With the fallback on, the window holding the message is owned by the given dialog.
            assertSame(owner, onEdt(() -> SwingUtilities.getWindowAncestor(pane).getOwner()));
            answer(pane, JOptionPane.OK_OPTION);
            shown.get(10, TimeUnit.SECONDS);
        }
        finally
        {
            Message.fallbackEnabled = false;
            owner.dispose();
        }
    }

    @Test
    void reasonMessageWithOptionsReturnsTheOptionPressed() throws Exception
    {
        FutureTask<Integer> shown = inBackground(() -> Message.showReasonMessage(null, "Delete it?", "Confirm",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, true));
        closeReasonMessage("Confirm", "Delete it?", "Delete it?", JOptionPane.NO_OPTION);
        // The call returns the option that closed the pane, here NO_OPTION.
        assertEquals(JOptionPane.NO_OPTION, shown.get(10, TimeUnit.SECONDS).intValue());
    }

    @Test
    void inputDialogReturnsTheTextEnteredOrNullWhenCancelled() throws Exception
    {
        FutureTask<String> entered = inBackground(() -> JOptionPaneFixedSize.showInputDialog("Name?"));
        JOptionPane pane = waitForOptionPane();
        edt(() -> {
            find(pane, JTextField.class).get(0).setText("Ada");
            // Button 0 of the pane is OK, so the typed text comes back.
            find(pane, JButton.class).get(0).doClick();
        });
        assertEquals("Ada", entered.get(10, TimeUnit.SECONDS));

        FutureTask<String> cancelled = inBackground(() -> JOptionPaneFixedSize.showInputDialog("Name?"));
        JOptionPane second = waitForOptionPane();
        edt(() -> {
            find(second, JTextField.class).get(0).setText("Ada");
            // Button 1 is Cancel, which gives null even though text was typed.
            find(second, JButton.class).get(1).doClick();
        });
        assertNull(cancelled.get(10, TimeUnit.SECONDS));
    }

    @Test
    void resourceManagerGivesTheBundleTextOrTheMarker()
    {
        ResourceManager manager = ResourceManager.getManager("com.valtarex.lib.gui.propsheet.PropertySheetResources");
        // Managers are cached by bundle name, so a second lookup gives the same instance.
        assertSame(manager, ResourceManager.getManager("com.valtarex.lib.gui.propsheet.PropertySheetResources"));
        assertEquals("OK", manager.getString("ok"));
        // A missing key, or any key in a bundle that cannot be found, comes back as the key
        // between exclamation marks.
        assertEquals("!nothing!", manager.getString("nothing"));
        assertEquals("!ok!", ResourceManager.getManager("no.such.Bundle").getString("ok"));
    }

    @Test
    void escapeClosesTheDialogOrOnlyHidesItWhenDoEscapeSaysSo() throws Exception
    {
        for (boolean close : new boolean[] { true, false })
        {
            // The anonymous subclass fixes doEscape to the loop value so that both outcomes are
            // checked.
            JDialogCentered dialog = onEdt(() -> new JDialogCentered((Frame) null, "t", false)
            {
                @Override
                public boolean doEscape()
                {
                    return close;
                }
            });
            boolean[] closing = new boolean[1];
            dialog.addWindowListener(new WindowAdapter()
            {
                @Override
                public void windowClosing(WindowEvent e)
                {
                    closing[0] = true;
                }
            });
            edt(() -> dialog.setVisible(true));
            pressEscape(dialog);
            waitFor(() -> !dialog.isVisible());
            // Escape hides the dialog either way, but a windowClosing event is sent only when
            // doEscape returns true.
            assertEquals(close, closing[0]);
            dialog.dispose();
        }
    }
}
