package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Message helper class. Show SYNCHRNOUS info dialogs from non-UI threads.
 */
public class Message
{
    public static final String CNAME = decrypt(prepare(""));

    static ResourceManager resources = ResourceManager.getManager(decrypt(prepare("")));

    public static final int DEFAULT_COLUMN_COUNT = 35;

    public static int m_nRvalue = -1;

    public static boolean fallbackEnabled;

    private static final String[] strings = {
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare(""))
    };

    /**
     * Displays the specified message with an 'OK' button. The implementation guarantees that this will work from the event dispatch thread or
     * other threads. This method automatically blocks until the user presses 'OK', although if the method is called from the event dispatch
     * thread this is highly discouraged.
     * 
     * @param component
     *            The component to block on.
     * @param message
     *            The message to display.
     */
    public static void show(Component component, String message)
    {
        show(component, message, null);
    }

    /**
     * Displays the specified message with an 'OK' button. The implementation guarantees that this will work from the event dispatch thread or
     * other threads. This method automatically blocks until the user presses 'OK', although if the method is called from the event dispatch
     * thread this is highly discouraged.
     * 
     * @param component
     *            The component to block on.
     * @param message
     *            The message to display.
     * @param focusComponent
     *            the component to try and set the focus to.
     */
    public static void show(Component component, String message, Component focusComponent)
    {
        if (SwingUtilities.isEventDispatchThread())
        {
            JOptionPaneFixedSize.showMessageDialog(component, message);

            if (focusComponent == null)
            {
                return;
            }
            focusComponent.requestFocus();
            if (!fallbackEnabled)
            {
                return;
            }
        }
        try
        {
            SwingUtilities.invokeAndWait(new ShowMessageRunnable(component, message, focusComponent));
        }
        catch (Exception e)
        {
            Trace.logError(strings[10], strings[9]);
            Trace.logError(strings[12], strings[7] + message);
            Trace.logError(strings[8], strings[11] + e.getMessage());
        }
    }

    /**
     * Displays the specified message with an 'OK' button. The implementation guarantees that this will work from the event dispatch thread or
     * other threads. This method returns immediately regardless of which thread calls it.
     * 
     * @param component
     *            The component to block on.
     * @param message
     *            The message to display.
     */
    public static void invokeLater(Component component, String message)
    {
        invokeLater(component, message, null);
    }

    /**
     * Displays the specified message with an 'OK' button. The implementation guarantees that this will work from the event dispatch thread or
     * other threads. This method returns immediately regardless of which thread calls it.
     * 
     * @param component
     *            The component to block on.
     * @param message
     *            The message to display.
     * @param focusComponent
     *            the component to try and set the focus to.
     */
    public static void invokeLater(Component component, String message, Component focusComponent)
    {
        SwingUtilities.invokeLater(new ShowMessageLaterRunnable(component, message, focusComponent));
    }

    /**
     * Shows a reason message titled 'description', whose text is 'message' followed by a localized label and 'subject'.
     * 
     * @param component
     *            is the parent component
     * @param description
     *            the dialog title.
     * @param message
     *            the start of the text displayed in the JWrappingLabel.
     * @param subject
     *            the text appended after the localized label.
     */
    public static void show(Component component, String description, String message, String subject)
    {
        String localized = resources.getString(strings[2]);
        String format = message + strings[4] + localized + strings[3] + subject;

        showReasonMessage(component, format, description);
    }

    public static void showReasonMessage(Component parentComponent, String message, String title)
    {
        Runnable showReasonDialog = new ReasonMessageRunnable(message, parentComponent, title);

        if (SwingUtilities.isEventDispatchThread())
        {
            showReasonDialog.run();
            if (!fallbackEnabled)
            {
                return;
            }
        }
        try
        {
            SwingUtilities.invokeAndWait(showReasonDialog);
        }
        catch (Exception e)
        {
            Trace.logError(strings[1], strings[0], e);
        }
    }

    public static int showReasonMessage(
            Component parentComponent,
            String message,
            String title,
            int optionType,
            int messageType,
            boolean useMessageLabel)
    {

        Runnable runner = new ReasonOptionRunnable(optionType, useMessageLabel, message, messageType, parentComponent, title);

        if (SwingUtilities.isEventDispatchThread())
        {
            runner.run();
            if (!fallbackEnabled)
            {
                return m_nRvalue;
            }
        }
        try
        {
            SwingUtilities.invokeAndWait(runner);
        }
        catch (Exception e)
        {
            Trace.logError(strings[13], strings[14], e);
            return -1;
        }

        return m_nRvalue;
    }

    public static void main(String[] args)
    {
        try
        {
            JFrame f = new JFrame();
            JButton buttonOne = new JButton(strings[6]);
            buttonOne.addActionListener(new DemoButtonOneListener(f));
            JButton buttonTwo = new JButton(strings[5]);
            buttonTwo.addActionListener(new DemoButtonTwoListener(f));
            f.getContentPane().setLayout(new GridLayout(1, 0));
            f.getContentPane().add(buttonOne);
            f.getContentPane().add(buttonTwo);
            f.pack();
            f.setVisible(true);
        }
        catch (Exception e)
        {
        }
    }

    private static char[] prepare(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
        {
            chars[0] = (char) (chars[0] ^ 0x7B);
        }
        return chars;
    }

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
                    key = 82;
                    break;
                case 1:
                    key = 77;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 114;
                    break;
                default:
                    key = 123;
                    break;
            }
            data[i] = (char) (data[i] ^ key);
        }
        return new String(data).intern();
    }
}
