/*
 * Borderless splash window that shows one image on a white panel, centered on the screen each time
 * it is shown. The constructor uses the given image, or keeps a default icon loaded as a class
 * resource when given null. It then lays out the label and packs, so the window size comes from
 * the image before setVisible centers it. Any layout failure is logged and rethrown as
 * ExceptionConstructorFailed. The main method runs the sequence show, wait, hide, dispose, then
 * shows a plain frame.
 */
package com.valtarex.lib.gui.panels;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

public class JWindowSplash extends JWindow
    {
    JPanel jPanelSplash = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabelSplash = new JLabel();
    /**
     * Loaded during field initialization, so this default is built even when the constructor is
     * given its own image.
     */
    ImageIcon m_iiSplash = 
        new ImageIcon(JWindowSplash.class.getResource(strings[7]));

    public JWindowSplash(ImageIcon iiSplash) throws ExceptionConstructorFailed
        {
        if (iiSplash != null)
            m_iiSplash = iiSplash;
        
        try
            {
            layoutSplash();
            // pack sizes the window to the label's preferred size, which setVisible relies on for
            // centering.
            pack();
            }
        catch(Exception e)
            {
            Trace.logError(strings[5], strings[6], e);
            throw new ExceptionConstructorFailed();
            }
        }

    private void layoutSplash() throws Exception
        {
        jPanelSplash.setLayout(gridBagLayout1);

        jLabelSplash.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelSplash.setHorizontalTextPosition(SwingConstants.CENTER);

        jLabelSplash.setIcon(m_iiSplash);
        jPanelSplash.setBackground(Color.white);

        getContentPane().add(jPanelSplash, strings[0]);
        // A single cell with fill BOTH and nonzero weights lets the label take the whole panel, so
        // its centered icon stays in the middle.
        jPanelSplash.add(jLabelSplash, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                new Insets(0, 0, 0, 0), 0, 0));
        }

    public void setVisible(boolean bVisible)
        {
        if (bVisible)
            {
            Dimension dmWindow = this.getSize();
            Dimension dmScreen = Toolkit.getDefaultToolkit().getScreenSize();

            // Uses the current size, so it must run after pack; a 400x300 window on a 1920x1080
            // screen goes to (760, 390), and a window larger than the screen gets negative
            // coordinates.
            setLocation((dmScreen.width-dmWindow.width)/2,
                        (dmScreen.height-dmWindow.height)/2);
            }

        super.setVisible(bVisible);
        }
    
    // shows the splash for eight seconds, then an empty frame
    public static void main(String[] args)
        {
        Dimension dmScreen = Toolkit.getDefaultToolkit().getScreenSize();

        JFrame jFrameApp = new JFrame(strings[1]);
        // Centers the 500x300 demo frame by hand with the same formula setVisible uses.
        jFrameApp.setLocation((dmScreen.width -500)/2, (dmScreen.height - 300)/2);
        jFrameApp.setSize(500,300);

        ImageIcon iiSplash = 
            new ImageIcon(JWindowSplash.class.getResource(strings[2]));

        try
            {
            JWindowSplash jwsShow = new JWindowSplash(iiSplash);

            jwsShow.setVisible(true);

            try
                {
                // Blocks the calling thread for eight seconds; an interrupt only ends the wait
                // early.
                Thread.sleep(8000);
                }
            catch(Exception e2)
                { }

            jwsShow.setVisible(false);       
            jwsShow.dispose();
            }
        catch(ExceptionConstructorFailed ece)
            {
            Trace.logError(strings[3], strings[4], ece);
            }

        jFrameApp.setVisible(true);
        }

private static final String[] strings;
/**
 * Only a one-character string has its character XORed with 14 before decodeXor runs; longer
 * strings pass through unchanged.
 */
private static char[] toXorChars(String s)
    {
    char[] sChars = s.toCharArray();
    if(sChars.length == 1)
        {
        sChars[0] ^= 14;
        }
    return sChars;
    }
private static String decodeXor(char[] sChars)
    {
    // Each character is XORed with one of five values chosen by its index modulo 5, and the result
    // is interned.
    for(int i=0; i < sChars.length; i++)
        {
        switch(i % 5)
            {
            case 0:
                sChars[i] ^= 101;
                break;
            case 1:
                sChars[i] ^= 96;
                break;
            case 2:
                sChars[i] ^= 15;
                break;
            case 3:
                sChars[i] ^= 122;
                break;
            case 4:
            default:
                sChars[i] ^= 14;
                break;
            }
        }
    return new String(sChars).intern();
    }
/**
 * Fills the shared string table once at class load; the rest of the class reads it by index.
 */
static
    {
    strings = new String[]
        {
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars(""))
        };
    }
}
