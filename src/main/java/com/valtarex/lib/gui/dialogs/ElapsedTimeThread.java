package com.valtarex.lib.gui.dialogs;

import javax.swing.SwingUtilities;

/**
 * Writes the time elapsed since its start, as H:MM:SS, into the elapsed-time label of its dialog about once a second,
 * until stopThread() is called.
 */
class ElapsedTimeThread extends Thread
{
    final JDialogElapsedTime dialog;

    private volatile boolean m_bRunning = true;

    ElapsedTimeThread(JDialogElapsedTime dialog)
    {
        this.dialog = dialog;
        setDaemon(true);
    }

    public void run()
    {
        long lStart = System.currentTimeMillis();
        while (m_bRunning)
        {
            long lSeconds = (System.currentTimeMillis() - lStart) / 1000;
            final String text = String.format("%d:%02d:%02d", lSeconds / 3600, lSeconds / 60 % 60, lSeconds % 60);
            SwingUtilities.invokeLater(() -> dialog.jLabelElapsedTime.setText(text));
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                return;
            }
        }
    }

    void stopThread()
    {
        m_bRunning = false;
        interrupt();
    }
}
