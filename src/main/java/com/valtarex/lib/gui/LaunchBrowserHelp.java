/*
 * Turns a local help-file path into a URL string and opens it in the default browser, reporting
 * problems through Trace logs and Message dialogs. showPage calls pageToURLStr, which checks that
 * the file exists, may fall back to a path with the default locale's language code replaced, and
 * then puts a prefix on the forward-slash absolute path. A null result means an error dialog has
 * already been shown, so showPage then does nothing. Log texts and resource keys come from the
 * strings table, which is XOR-decoded when the class is initialized, and dialog texts are looked
 * up through the shared resourceManager.
 */
package com.valtarex.lib.gui;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.gui.dialogs.JDialogCentered;
import com.valtarex.lib.gui.dialogs.Message;
import com.valtarex.lib.util.ResourceManager;

import java.io.File;
import java.util.Locale;

/**
 * This class launches a browser so that online help page is shown.
 */
public class LaunchBrowserHelp {

    /**
     * Used by every method for dialog texts; it is assigned once in the static block below, which
     * runs before any public method can be called.
     */
    static ResourceManager resourceManager;

    /*
     * Determines if a given file exists.  If the file doesn't exist, a file with the language part
     * of the path replaced is tried; if that doesn't exist either, an error is shown.
     * If a file exists, return an URL specifying that file.
     *
     * localPath is the path of the file.
     */
    public static String pageToURLStr(String localPath) {
        int guardCount = ShowDuplicateApp.guardFlag;
        // A null or empty path is rejected before any File is built: the problem is logged, a
        // dialog joins two resource texts, and null tells the caller not to launch anything.
        if (localPath == null || localPath.length() == 0)
        {
            Trace.logInfo(
                strings[14],
                strings[9]
                    + localPath);
            String infoMsg = resourceManager.getString(strings[8]);
            String detailMsg = resourceManager.getString(strings[6]);
            Message.show(null, infoMsg + detailMsg);
            return null;
        }
        Trace.logInfo(strings[0], strings[5] + localPath);
        File localPathFile = new File(localPath);
        if (!localPathFile.exists()) {
            // The fallback depends on the JVM's default locale; for the language held in
            // strings[15] no fallback is tried and the missing file is reported at once.
            String language = Locale.getDefault().getLanguage();
            if (language.equals(strings[15])) {
                Trace.logInfo(
                    strings[7],
                    strings[1]
                        + localPathFile);
                showMissingFile(localPathFile);
                return null;
            } else {
                Trace.logInfo(
                    strings[4],
                    strings[13]
                        + localPathFile
                        + strings[16]);
            }
            // Kept so that the error dialog names the file the caller asked for, not the rewritten
            // fallback path.
            File missingFile = localPathFile;
            // replaceAll treats the language code as a regular expression and replaces every
            // occurrence anywhere in the path; with language fr, docs/fr/help.html becomes docs/,
            // then strings[2], then /help.html.
            localPathFile =
                new File(localPath
                    .replaceAll(""
                        + language + "", strings[2]));
            if (!localPathFile.exists()) {
                Trace.logInfo(
                    strings[3],
                    strings[12]
                        + localPathFile);
                showMissingFile(missingFile);
                return null;
            }
        }

        // Convert the file path to a URL
        String path = localPathFile.getAbsolutePath();
        // Separators become '/' to fit URL syntax; C:\help\a.html becomes C:/help/a.html, which
        // does not start with '/' and so takes the strings[11] prefix, while /opt/help/a.html
        // takes strings[10]. An absolute path is never empty, so charAt(0) is safe to read.
        path = path.replace(File.separatorChar, '/');
        if (path.charAt(0) != '/') {
            path = strings[11] + path + ""; //$NON-NLS-1$
            if (JDialogCentered.guardEnabled) {
                ShowDuplicateApp.guardFlag = guardCount + 1;
            }
            return path;
        } else {
            return strings[10] + path;
        }    
    }

    /**
     * Logs the missing file and shows a dialog that puts its absolute path between two resource
     * strings.
     */
    private static void showMissingFile(File localPathFile) {
        Trace.logInfo(
            strings[26],
            strings[23]
                + localPathFile);
        String message = resourceManager.getString(strings[24]);
        String errorDetails = resourceManager.getString(strings[25]);
        Message.show(null, message + localPathFile.getAbsolutePath() + errorDetails);
        
    }

    /*
     * Determines an URL for the given local path.  If the corresponding file doesn't exist, 
     * display an error message. If not, launch a browser with the URL.
     *
     * localPath is the path of the file.
     */
    public static void showPage(String localPath) {
        // A null URL means pageToURLStr has already shown its own dialog, so only a non-null URL
        // is launched.
        String url = pageToURLStr(localPath);

        if (url != null) {
            Trace.logInfo(
                strings[19],
                strings[20]
                    + url);
            // Any exception from the launcher is caught and logged with its message. It is then
            // turned into a dialog that names the absolute form of the path passed in, even when a
            // fallback file was the one being opened.
            try {
                LaunchBrowser.launchDefaultBrowser(url);
            } catch (Exception e) {
                Trace.logInfo(
                    strings[21],
                    strings[22]
                        + url
                        + " " + e.getMessage() );
                String infoMsg = resourceManager.getString(strings[17]);
                String errorDetails = resourceManager.getString(strings[18]);
                Message.show(
                    null,
                    infoMsg
                        + new File(localPath).getAbsolutePath()
                        + errorDetails);
            }
        }
    }

    /**
     * Public constant, decoded like every other string here; it is initialized before the static
     * block, because static initializers run in textual order.
     */
    public static final String CNAME = decryptString(toXorChars(""));

    static {
        resourceManager =
            com
                .valtarex
                .lib
                .util
                .ResourceManager
                .getManager(decryptString(toXorChars("")));
    }

    /**
     * Log texts and resource keys, indexed by number throughout the class; each entry is decoded
     * once during class initialization and interned.
     */
    private static final String[] strings =
        {
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars(""))};

    /**
     * Only a one-character input gets an extra XOR with 0x57; longer or empty inputs come back as
     * an unchanged char copy.
     */
    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        int len = chars.length;
        if (len == 1)
            chars[0] = (char) (chars[0] ^ 0x57);
        return chars;
    }

    /**
     * XORs each char in place with the five-entry key, cycling by index modulo 5, so index 7 uses
     * key entry 2 (0x37); an empty array yields the empty string.
     */
    private static String decryptString(char[] chars) {
        char[] xor = {(char) 0x50, (char) 0x31, (char) 0x37, (char) 0x03, (char) 0x57};
        int len = chars.length;
        for (int i = 0; i < len; i++)
            chars[i] = (char) (chars[i] ^ xor[i % 5]);
        return new String(chars).intern();
    }

}
