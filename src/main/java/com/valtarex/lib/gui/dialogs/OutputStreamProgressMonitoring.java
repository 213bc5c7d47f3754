package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A class that layers a progress bar on top of an existing buffered output stream.
 */
public class OutputStreamProgressMonitoring extends OutputStream
{
    protected JDialogProgress m_jdpProgress;
    protected BufferedOutputStream m_bosStream;

    private static final String[] strings = {
        decrypt(prepare("")),
        decrypt(prepare("")),
        decrypt(prepare(""))
    };

    /**
     * Constructor, initialized to operate with a specified OutputStream.
     * 
     * @param out
     *            Output stream to base this progress based output on.
     * @param nMax
     *            Maximum number of bytes to expect through this OutputStream.
     * @param jdpProgress
     *            Pointer to a JDialogProgress object on which the progress update will be displayed to the user.
     */
    public OutputStreamProgressMonitoring(OutputStream out, int nMax, JDialogProgress jdpProgress)
            throws ExceptionConstructorFailed
    {
        super();
        m_jdpProgress = jdpProgress;
        m_jdpProgress.setRange(0, nMax);
        if ((!Message.fallbackEnabled) && (out instanceof BufferedOutputStream))
        {
            m_bosStream = (BufferedOutputStream) out;
        }
        else
        {
            m_bosStream = new BufferedOutputStream(out);
        }
    }

    /**
     * Constructor, initialized to automatically create an OutputStream around an File.
     * 
     * @param file
     *            a File object instance that may be created automatically upon a call to this OutputStream's methods.
     * @param nMax
     *            Maximum number of bytes to expect through this OutputStream.
     * @param jdpProgress
     *            Pointer to a JDialogProgress object on which the progress update will be displayed to the user.
     * @exception ExceptionConstructorFailed
     *                would have been thrown if a problem occured in creating the FileOutpusStream.
     */
    public OutputStreamProgressMonitoring(File file, long nMax, JDialogProgress jdpProgress)
            throws ExceptionConstructorFailed
    {
        super();
        try
        {
            m_jdpProgress = jdpProgress;
            m_jdpProgress.setRange(0, (int) nMax);
            m_bosStream = new BufferedOutputStream(new FileOutputStream(file));
        }
        catch (FileNotFoundException e)
        {
            Trace.logError(strings[0], e.getMessage(), e);
            throw new ExceptionConstructorFailed(e.getMessage());
        }
    }

    public void write(byte[] b) throws IOException
    {
        if (m_jdpProgress.checkCancelButton())
        {
            throw new IOException(strings[2]);
        }
        else
        {
            m_jdpProgress.offsetValue(b.length);
            m_bosStream.write(b);
        }
    }

    public void write(byte[] b, int index, int length) throws IOException
    {
        if (m_jdpProgress.checkCancelButton())
        {
            throw new IOException(strings[1]);
        }
        else
        {
            m_jdpProgress.offsetValue(length);
            m_bosStream.write(b, index, length);
        }
    }

    public void write(int b) throws IOException
    {
        if (m_jdpProgress.checkCancelButton())
        {
            throw new IOException(strings[2]);
        }
        m_jdpProgress.offsetValue(1);
        m_bosStream.write(b);
    }

    public void flush() throws IOException
    {
        m_bosStream.flush();
    }

    public void close() throws IOException
    {
        m_bosStream.close();
    }

    private static char[] prepare(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
        {
            chars[0] = (char) (chars[0] ^ 0x41);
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
                    key = 27;
                    break;
                case 1:
                    key = 51;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 97;
                    break;
                default:
                    key = 65;
                    break;
            }
            data[i] = (char) (data[i] ^ key);
        }
        return new String(data).intern();
    }
}
