/*
 * Tests LaunchBrowserHelp.showPage against a stub opener that logs each URL it gets: an existing
 * file must be handed over once by its absolute path, while a missing file or an empty path must
 * show a message dialog and hand over nothing. Counts are taken against the log's earlier length,
 * since the log file is not in the test's temporary directory.
 */
package com.valtarex.lib.gui;

import static com.valtarex.lib.gui.SwingSupport.answer;
import static com.valtarex.lib.gui.SwingSupport.inBackground;
import static com.valtarex.lib.gui.SwingSupport.waitForOptionPane;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs with stubs/ first on the PATH: its xdg-open writes each URL to the file XDG_OPEN_LOG names.
 */
class LaunchBrowserHelpTest
{
    @TempDir
    Path dir;

    private static List<String> opened() throws Exception
    {
        Path log = Path.of(System.getenv("XDG_OPEN_LOG"));
        // A log that does not exist yet means nothing has been opened, so it reads as empty.
        return Files.exists(log) ? Files.readAllLines(log) : Collections.<String>emptyList();
    }

    /** Shows the page on a background thread, as Message.show blocks there, and gives the message shown. */
    private static String showPageWithMessage(String path) throws Exception
    {
        FutureTask<Object> shown = inBackground(() -> {
            LaunchBrowserHelp.showPage(path);
            return null;
        });
        // Returns only once the background thread waits in the modal loop, so the pane is showing.
        JOptionPane pane = waitForOptionPane();
        String message = String.valueOf(pane.getMessage());
        answer(pane, JOptionPane.OK_OPTION);
        // Rethrows any exception from showPage, and fails after ten seconds rather than hanging if
        // the dialog never closes.
        shown.get(10, TimeUnit.SECONDS);
        return message;
    }

    @Test
    void anExistingPageIsHandedToTheOpenerOnce() throws Exception
    {
        File page = Files.createFile(dir.resolve("help.html")).toFile();
        int before = opened().size();
        LaunchBrowserHelp.showPage(page.getPath());
        List<String> after = opened();
        assertEquals(before + 1, after.size());
        // endsWith rather than equals allows text before the absolute path while still requiring
        // that path.
        assertTrue(after.get(before).endsWith(page.getAbsolutePath()));
    }

    @Test
    void aMissingOrEmptyPathShowsAMessageAndOpensNothing() throws Exception
    {
        int before = opened().size();
        File missing = dir.resolve("missing.html").toFile();
        assertTrue(showPageWithMessage(missing.getPath()).contains(missing.getAbsolutePath()));
        // Expects a dialog for the empty path too; without one, waitForOptionPane times out.
        showPageWithMessage("");
        assertEquals(before, opened().size());
    }
}
