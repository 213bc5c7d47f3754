package com.valtarex.lib.gui;

import java.util.Locale;

/**
 * Opens a URL with the system's opener.
 */
public class LaunchBrowser {

    /**
     * Opens the URL with the system's opener: rundll32 on Windows, open on
     * macOS, xdg-open elsewhere.
     *
     * @param url the URL or path to open.
     * @throws Exception where the opener can't start or fails.
     */
    public static void launchDefaultBrowser(String url) throws Exception {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        String[] command;
        if (os.startsWith("windows")) {
            command = new String[] {"rundll32", "url.dll,FileProtocolHandler", url};
        } else if (os.startsWith("mac")) {
            command = new String[] {"open", url};
        } else {
            command = new String[] {"xdg-open", url};
        }
        Process process = new ProcessBuilder(command).inheritIO().start();
        int exitCode = process.waitFor();
        if (exitCode != 0) {
            throw new Exception(command[0] + " " + url + ": " + exitCode);
        }
    }
}
