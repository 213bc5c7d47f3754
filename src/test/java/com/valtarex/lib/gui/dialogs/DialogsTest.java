/*
 * Drives the library's modal dialogs from the test thread. Each blocking show call runs on a
 * background thread through inBackground. The test waits for the window and changes it on the
 * event thread through edt or onEdt. It then reads the returned option from the FutureTask, with a
 * ten second limit. The tests cover the password dialog, the progress dialog and its output
 * stream, the elapsed time dialog, and the file chooser in open and save modes. Files go into a
 * JUnit temporary directory.
 */
package com.valtarex.lib.gui.dialogs;

import static com.valtarex.lib.gui.SwingSupport.answer;
import static com.valtarex.lib.gui.SwingSupport.click;
import static com.valtarex.lib.gui.SwingSupport.edt;
import static com.valtarex.lib.gui.SwingSupport.inBackground;
import static com.valtarex.lib.gui.SwingSupport.onEdt;
import static com.valtarex.lib.gui.SwingSupport.pressEscape;
import static com.valtarex.lib.gui.SwingSupport.waitFor;
import static com.valtarex.lib.gui.SwingSupport.waitForOptionPane;
import static com.valtarex.lib.gui.SwingSupport.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtarex.lib.exceptions.ExceptionInvalidArgument;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DialogsTest
{
    @TempDir
    Path dir;

    /**
     * Runs the modal password dialog off the event thread so the test thread stays free to fill it
     * in and close it; the future holds the option the dialog returns.
     */
    private static FutureTask<Integer> showPassword(StringBuffer buffer)
    {
        return inBackground(() -> JDialogPassword.showDialog((Frame) null, buffer));
    }

    /**
     * Sets both password fields on the event thread, where Swing components are meant to be
     * changed.
     */
    private static void enter(JDialogPassword dialog, String password, String verify) throws Exception
    {
        edt(() -> {
            dialog.m_jpfPassword.setText(password);
            dialog.m_jpfPasswordVerify.setText(verify);
        });
    }

    @Test
    void passwordDialogGivesThePasswordOnlyForMatchingEntriesAndOk() throws Exception
    {
        StringBuffer buffer = new StringBuffer();
        FutureTask<Integer> shown = showPassword(buffer);
        JDialogPassword dialog = waitForWindow(JDialogPassword.class);
        // Both verify strings differ from the password, the second only by a trailing space, so
        // the entries must match exactly, with no trimming.
        for (String verify : new String[] { "other", "secret " })
        {
            enter(dialog, "secret", verify);
            // OK is pressed through invokeLater so this thread can go on to find and answer the
            // mismatch message the press opens; afterwards the password dialog must still be open.
            SwingUtilities.invokeLater(() -> dialog.m_jbOk.doClick());
            answer(waitForOptionPane(), JOptionPane.OK_OPTION);
            assertTrue(dialog.isVisible());
        }
        enter(dialog, "secret", "secret");
        click(dialog.m_jbOk);
        // Only matching entries and OK complete the future, with OK_OPTION, and the buffer then
        // holds the password.
        assertEquals(JDialogPassword.OK_OPTION, shown.get(10, TimeUnit.SECONDS).intValue());
        assertEquals("secret", buffer.toString());
    }

    @Test
    void passwordDialogCancelAndEscapeLeaveTheBufferEmpty() throws Exception
    {
        StringBuffer buffer = new StringBuffer();
        FutureTask<Integer> cancelled = showPassword(buffer);
        JDialogPassword dialog = waitForWindow(JDialogPassword.class);
        enter(dialog, "secret", "secret");
        click(dialog.m_jbCancel);
        assertEquals(JDialogPassword.CANCEL_OPTION, cancelled.get(10, TimeUnit.SECONDS).intValue());

        // The same buffer is passed to the second dialog, so the empty check below covers both
        // Cancel and Escape.
        FutureTask<Integer> escaped = showPassword(buffer);
        JDialogPassword second = waitForWindow(JDialogPassword.class);
        enter(second, "secret", "secret");
        pressEscape(second);
        assertEquals(JDialogPassword.CLOSED_OPTION, escaped.get(10, TimeUnit.SECONDS).intValue());
        assertEquals("", buffer.toString());

        // A buffer that already holds text is rejected with ExceptionInvalidArgument, so callers
        // must pass an empty one.
        assertThrows(ExceptionInvalidArgument.class, () -> JDialogPassword.showDialog((Frame) null, new StringBuffer("x")));
    }

    @Test
    void progressScalesItsValueWithinTheRangeAndReportsCancel() throws Exception
    {
        JDialogProgress progress = onEdt(() -> new JDialogProgress((Frame) null, "t"));
        // Percent is (value - lower) / (upper - lower): 150 in the range 100..300 gives 50 / 200 =
        // 25.
        progress.setRange(100, 300);
        progress.setValue(150);
        assertEquals(25, progress.getPercentValue());
        progress.setStep(20);
        // One step of 20 moves the value to 170, which is 70 / 200 = 35.
        progress.stepIt();
        assertEquals(35, progress.getPercentValue());
        // An offset of 500 would reach 670 but is held at the upper limit. The next offset of -20
        // therefore starts from 300 and gives 280, which is 180 / 200 = 90.
        progress.offsetValue(500);
        assertEquals(100, progress.getPercentValue());
        progress.offsetValue(-20);
        assertEquals(90, progress.getPercentValue());
        // The empty range 5..5 is not taken, so the earlier limits stay.
        progress.setRange(5, 5);
        assertEquals(300, progress.getUpperLimit());

        int[] heard = new int[1];
        progress.addListener(e -> heard[0]++);
        click(progress.jButtonCancel);
        assertEquals(1, heard[0]);
        // Reading the cancel state clears it: it is true once after Cancel, then false.
        assertTrue(progress.checkCancelButton());
        assertFalse(progress.checkCancelButton());
        // Closing the window counts as a cancel as well, with a second listener call.
        edt(() -> progress.dispatchEvent(new WindowEvent(progress, WindowEvent.WINDOW_CLOSING)));
        assertEquals(2, heard[0]);
        assertTrue(progress.checkCancelButton());
        progress.dispose();
    }

    @Test
    void outputStreamWritesToTheFileMovesTheProgressAndStopsOnCancel() throws Exception
    {
        JDialogProgress progress = onEdt(() -> new JDialogProgress((Frame) null, "t"));
        File file = dir.resolve("out.bin").toFile();
        // The stream expects 8 bytes in all and reports how many it has written to the progress
        // dialog.
        OutputStreamProgressMonitoring out = new OutputStreamProgressMonitoring(file, 8, progress);
        out.write(new byte[] { 1, 2, 3, 4 });
        // Writes elements 1 and 2 of the array, that is 5 and 6. The total is now 6 of 8 bytes, or
        // 75 percent.
        out.write(new byte[] { 9, 5, 6, 9 }, 1, 2);
        assertEquals(75, progress.getPercentValue());
        click(progress.jButtonCancel);
        // After Cancel the next write fails with IOException, and the byte 7 never reaches the
        // file.
        assertThrows(IOException.class, () -> out.write(new byte[] { 7 }));
        out.close();
        assertArrayEquals(new byte[] { 1, 2, 3, 4, 5, 6 }, Files.readAllBytes(file.toPath()));
        progress.dispose();
    }

    @Test
    void elapsedTimeCountsUpAndCancelAndEscapeReachTheListeners() throws Exception
    {
        JDialogElapsedTime dialog = onEdt(() -> new JDialogElapsedTime(null, "t"));
        int[] heard = new int[1];
        dialog.addListener(e -> heard[0]++);
        edt(() -> dialog.setVisible(true));
        // Polls for the label to read 0:00:01, which shows the timer counts while the dialog is
        // visible.
        waitFor(() -> "0:00:01".equals(dialog.jLabelElapsedTime.getText()));

        click(dialog.jButtonCancel);
        assertEquals(1, heard[0]);
        // Cancel and Escape each notify the listeners and set the cancel state; the third check is
        // false because each read clears it.
        assertTrue(dialog.checkCancelButton());
        pressEscape(dialog);
        assertEquals(2, heard[0]);
        assertTrue(dialog.checkCancelButton());
        assertFalse(dialog.checkCancelButton());
        edt(() -> dialog.setVisible(false));
        dialog.dispose();
    }

    /**
     * Shows the chooser with Go as its approve button text on a background thread, since
     * showDialog blocks until the chooser closes.
     */
    private static FutureTask<Integer> showChooser(JFileChooserDialog chooser)
    {
        return inBackground(() -> chooser.showDialog(null, "Go"));
    }

    /**
     * Waits until the chooser is on screen, then selects the file and approves it on the event
     * thread, as pressing the approve button would.
     */
    private static void approve(JFileChooserDialog chooser, File file) throws Exception
    {
        waitFor(chooser::isShowing);
        edt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    @Test
    void fileChooserInOpenModeGivesTheApprovedFile() throws Exception
    {
        File file = Files.createFile(dir.resolve("a.txt")).toFile();

        // The filters map file extensions to descriptions, and the txt key given to the
        // constructor picks the active filter.
        Properties filters = new Properties();
        filters.setProperty("txt", "Text");
        filters.setProperty("csv", "Table");
        JFileChooserDialog filtered = onEdt(() -> new JFileChooserDialog(null, filters, "txt", "Open", "Open", true));
        assertTrue(filtered.getFileFilter().accept(file));
        assertFalse(filtered.getFileFilter().accept(dir.resolve("b.csv").toFile()));
        // Directories pass the filter, so the user can still move between folders.
        assertTrue(filtered.getFileFilter().accept(dir.toFile()));
        // The same approval is checked on a chooser without filters and on the filtered one.
        for (JFileChooserDialog chooser : new JFileChooserDialog[] { onEdt(() -> new JFileChooserDialog(true)), filtered })
        {
            FutureTask<Integer> shown = showChooser(chooser);
            approve(chooser, file);
            assertEquals(JFileChooser.APPROVE_OPTION, shown.get(10, TimeUnit.SECONDS).intValue());
            assertEquals(file, chooser.getSelectedFile());
        }

        // The filtered chooser can be shown again after an approval, and cancelling it gives
        // CANCEL_OPTION.
        FutureTask<Integer> cancelled = showChooser(filtered);
        waitFor(filtered::isShowing);
        edt(() -> filtered.cancelSelection());
        assertEquals(JFileChooser.CANCEL_OPTION, cancelled.get(10, TimeUnit.SECONDS).intValue());
    }

    @Test
    void fileChooserInSaveModeTakesAnExistingFileOnlyAfterYes() throws Exception
    {
        // The file is created first because choosing an existing file in save mode is what raises
        // the confirmation.
        File file = Files.createFile(dir.resolve("a.txt")).toFile();
        JFileChooserDialog chooser = onEdt(() -> new JFileChooserDialog(false));
        FutureTask<Integer> shown = showChooser(chooser);
        approve(chooser, file);
        // Answering No keeps the chooser open, so the file can be approved again while the call
        // has still not returned.
        answer(waitForOptionPane(), JOptionPane.NO_OPTION);
        approve(chooser, file);
        assertFalse(shown.isDone());
        // Only Yes to the second prompt ends the call, with APPROVE_OPTION.
        answer(waitForOptionPane(), JOptionPane.YES_OPTION);
        assertEquals(JFileChooser.APPROVE_OPTION, shown.get(10, TimeUnit.SECONDS).intValue());
        assertEquals(file, chooser.getSelectedFile());
    }
}
