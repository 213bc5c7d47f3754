package com.valtarex.lib.debug;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Logging of the library. Errors always reach System.err; info lines are
 * written only once startLogging has been called.
 */
public class Trace
{
    private static PrintStream m_psInfo = null;

    /**
     * Starts logging the info lines.
     * 
     * @param fileName
     *            the file the info lines are appended to, or null for System.err.
     */
    public static synchronized void startLogging(String fileName)
    {
        if (fileName == null)
        {
            m_psInfo = System.err;
            return;
        }
        try
        {
            m_psInfo = new PrintStream(new FileOutputStream(fileName, true), true);
        }
        catch (IOException e)
        {
            logError(Trace.class.getName(), fileName, e);
        }
    }

    /**
     * Logs an info line, once logging has been started.
     * 
     * @param source
     *            the class or method that logs.
     * @param message
     *            the text to log.
     */
    public static synchronized void logInfo(String source, String message)
    {
        if (m_psInfo != null)
        {
            m_psInfo.println(source + ": " + message);
        }
    }

    /**
     * Logs an error line to System.err.
     * 
     * @param source
     *            the class or method that logs.
     * @param message
     *            the text to log.
     */
    public static synchronized void logError(String source, String message)
    {
        System.err.println(source + ": " + message);
    }

    /**
     * Logs an error line and the stack trace of its cause to System.err.
     * 
     * @param source
     *            the class or method that logs.
     * @param message
     *            the text to log.
     * @param t
     *            the cause of the error.
     */
    public static synchronized void logError(String source, String message, Throwable t)
    {
        logError(source, message);
        t.printStackTrace();
    }
}
