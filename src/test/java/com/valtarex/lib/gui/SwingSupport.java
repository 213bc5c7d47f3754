package com.valtarex.lib.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives Swing dialogs from a test: modal calls on a background thread, checks on the event thread.
 */
public final class SwingSupport
{
    private static final List<Thread> m_threads = new CopyOnWriteArrayList<Thread>();

    private SwingSupport()
    {
    }

    /** Starts a call on a background thread, as the caller of a modal dialog does. */
    public static <T> FutureTask<T> inBackground(Callable<T> call)
    {
        FutureTask<T> task = new FutureTask<T>(call);
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        m_threads.add(thread);
        thread.start();
        return task;
    }

    /** Runs a call on the event thread and gives its result. */
    public static <T> T onEdt(Callable<T> call) throws Exception
    {
        FutureTask<T> task = new FutureTask<T>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    /** Runs a task on the event thread and waits for it. */
    public static void edt(Runnable task) throws Exception
    {
        SwingUtilities.invokeAndWait(task);
    }

    /** Clicks a button on the event thread. */
    public static void click(AbstractButton button) throws Exception
    {
        edt(button::doClick);
    }

    /**
     * Whether the background threads are done or wait in a modal loop or for the event thread: a modal dialog hidden
     * between being shown and its loop starting would leave its caller waiting for ever.
     */
    private static boolean backgroundParked()
    {
        for (Thread thread : m_threads)
        {
            if (thread.getState() == Thread.State.TERMINATED)
            {
                m_threads.remove(thread);
                continue;
            }
            boolean waiting = false;
            for (StackTraceElement frame : thread.getStackTrace())
            {
                waiting |= frame.getClassName().endsWith("WaitDispatchSupport") || frame.getMethodName().equals("invokeAndWait");
            }
            if (!waiting || thread.getState() != Thread.State.WAITING)
            {
                return false;
            }
        }
        return true;
    }

    /** Waits up to ten seconds for the condition, checked on the event thread once the background threads wait. */
    public static void waitFor(BooleanSupplier condition) throws Exception
    {
        long end = System.currentTimeMillis() + 10000;
        while (!backgroundParked() || !onEdt(() -> condition.getAsBoolean()))
        {
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Waits for a showing window of the type. */
    public static <W extends Window> W waitForWindow(Class<W> type) throws Exception
    {
        List<W> found = new ArrayList<W>();
        waitFor(() -> {
            for (Window window : Window.getWindows())
            {
                if (type.isInstance(window) && window.isShowing())
                {
                    found.add(type.cast(window));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** Waits for a showing window that holds a JOptionPane, and gives the pane. */
    public static JOptionPane waitForOptionPane() throws Exception
    {
        List<JOptionPane> found = new ArrayList<JOptionPane>();
        waitFor(() -> {
            for (Window window : Window.getWindows())
            {
                if (window.isShowing() && !find(window, JOptionPane.class).isEmpty())
                {
                    found.add(find(window, JOptionPane.class).get(0));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** Closes an option pane's dialog as if the option were pressed. */
    public static void answer(JOptionPane pane, int option) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> pane.setValue(Integer.valueOf(option)));
    }

    /** Presses Escape in a dialog, through its key bindings. */
    public static void pressEscape(JDialog dialog) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> SwingUtilities.processKeyBindings(new KeyEvent(dialog.getRootPane(),
                KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
    }

    /** The components of the type within a container, in tree order. */
    public static <C extends Component> List<C> find(Container root, Class<C> type)
    {
        List<C> found = new ArrayList<C>();
        for (Component child : root.getComponents())
        {
            if (type.isInstance(child))
            {
                found.add(type.cast(child));
            }
            if (child instanceof Container)
            {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }
}
