package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.gui.components.JWrappingLabel;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The dialog that displays status information, a progress bar and a cancel
 * button while some work is being done.  The parent can be disabled with
 * <i>disableParent</i> and re-enabled with <i>reEnableParent</i>.
 */
public class JDialogProgress extends JDialogCentered
    {
    public static final String CNAME = decodeString(encodeChars(""));

    static ResourceManager res;
    static
        {
        res = ResourceManager.getManager( decodeString(encodeChars("")) );
        }

    JPanel panelControls = new JPanel();
    JWrappingLabel jWrappingLabelStatus = new JWrappingLabel();
    JProgressBar jProgressBar1 = new JProgressBar();
    JButton jButtonCancel = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    private String m_szTitle;
    private boolean m_bCancel;
    private boolean m_bParentDisabled;

    private int m_nLower;
    private int m_nUpper;
    private int m_nStep;
    private int m_nValue;

    protected Vector m_vListenerList;

    /**
     * Constructor.
     */
    public JDialogProgress( Frame parent, String title )
        {
        this(parent,title,false);
        }

    public JDialogProgress( Frame parent, String title, boolean modal )
        {
        super( parent,title, modal);
        m_szTitle = res.getString(encryptedStrings[8]);
        m_bCancel = false;
        m_bParentDisabled = false;
        m_nLower = 0;
        m_nUpper = 100;
        m_nStep = 1;
        m_nValue = 0;
        m_vListenerList = new Vector();

        // closing the window sets the cancel flag
        this.addWindowListener( new ProgressWindowListener( this ) );

        try
            {
            buildLayout();

            // resize dialog to show everything nicely
            this.pack();
            this.setModal( false );
            this.setResizable( false );

            // clear cancel flag
            m_bCancel = false;

            // set focus to cancel button
            jButtonCancel.requestFocus();
            }
        catch (Exception e)
            {
            e.printStackTrace();
            }
        }

    /**
     * Constructor.
     */
    public JDialogProgress( Dialog parent, String title )
        {
        this(parent, title, false);
        }

    public JDialogProgress( Dialog parent, String title, boolean modal )
        {
        super( parent,title, modal );
        m_szTitle = res.getString(encryptedStrings[9]);
        m_bCancel = false;
        m_bParentDisabled = false;
        m_nLower = 0;
        m_nUpper = 100;
        m_nStep = 1;
        m_nValue = 0;
        m_vListenerList = new Vector();

        try
            {
            buildLayout();

            // resize dialog to show everything nicely
            this.pack();
            this.setModal( false );
            this.setResizable( false );

            // clear cancel flag
            m_bCancel = false;

            // set focus to cancel button
            jButtonCancel.requestFocus();

            // closing the window sets the cancel flag
            this.addWindowListener( new JDialogProgress_this_windowAdapter( this ) );
            }
        catch (Exception e)
            {
            e.printStackTrace();
            }
        }

    /**
     * Constructor.
     */
    public JDialogProgress()
        {
        this((Dialog) null,"",false);
        }

    class JDialogProgress_this_windowAdapter extends java.awt.event.WindowAdapter
        {
        JDialogProgress adaptee;

        JDialogProgress_this_windowAdapter( JDialogProgress adaptee )
            {
            this.adaptee = adaptee;
            }

        public void windowClosing( WindowEvent e )
            {
            adaptee.m_bCancel = true;
            }
        }

    /**
     * Layout the components.
     */
    void buildLayout() throws Exception
        {
        panelControls.setLayout( gridBagLayout1 );
        jButtonCancel.setText( res.getString(encryptedStrings[3]) );
        jButtonCancel.addActionListener( new JDialogProgress_jButtonCancel_actionAdapter( this ) );
        panelControls.add( jWrappingLabelStatus,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(12, 12, 0, 12),0,0) );
        panelControls.add( jProgressBar1,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(17, 12, 0, 12),150,3) );
        panelControls.add( jButtonCancel,
            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(17, 12, 12, 12),0,0) );

        this.getContentPane().add( panelControls,encryptedStrings[4] );
        }

    class JDialogProgress_jButtonCancel_actionAdapter implements java.awt.event.ActionListener
        {
        JDialogProgress adaptee;

        JDialogProgress_jButtonCancel_actionAdapter( JDialogProgress adaptee )
            {
            this.adaptee = adaptee;
            }

        public void actionPerformed( ActionEvent e )
            {
            adaptee.onCancelPressed( e );
            }
        }

    /**
     * Cancel button pressed.
     */
    void onCancelPressed( ActionEvent e )
        {
        // show that cancel was pressed
        m_bCancel = true;

        // notify users of the cancel button
        fireCancelButtonPressed( e );
        }

    /**
     * Check is cancel button has been pressed.  The value is cleared once called.
     */
    public boolean checkCancelButton()
        {
        boolean b = m_bCancel;
        m_bCancel = false;
        return b;
        }

    /**
     * Enable/disable the cancel button.
     */
    public void setEnableCancelButton( boolean bEnable )
        {
        jButtonCancel.setEnabled( bEnable );
        }

    /**
     * Determine whether the cancel button is enabled.
     */
    public boolean isEnableCancelButton()
        {
        return jButtonCancel.isEnabled();
        }

    /**
     * Set the status information text.
     */
    public void setStatusMessage( String strStatus )
        {
        jWrappingLabelStatus.setText( strStatus );
        }

    /**
     * Get the percentage value.
     */
    public int getPercentValue()
        {
        return jProgressBar1.getValue();
        }

    /**
     * Get the lower limit.
     */
    public int getLowerLimit()
        {
        return m_nLower;
        }

    /**
     * Get the upper limit.
     */
    public int getUpperLimit()
        {
        return m_nUpper;
        }

    /**
     * Set the percentage value.
     */
    public void setPercentValue( int nValue )
        {
        jProgressBar1.setValue( nValue );
        }

    /**
     * Disable the parent entirely.
     */
    public void disableParent()
        {
        m_cParent.setEnabled( false );
        m_bParentDisabled = true;
        }

    /**
     * Re-enable the parent.
     */
    public void reEnableParent()
        {
        if (m_bParentDisabled)
            {
            m_cParent.setEnabled( true );
            m_bParentDisabled = false;
            }
        }

    /**
     * Sets the scale.  The limit must be valid before using <i>setValue</i>.
     * If <i>nLower</i> is equal to or greater than <i>nUpper</i> then the
     * limit has not changed.
     */
    public void setRange( int nLower, int nUpper )
        {
        // validate
        if (nLower >= nUpper)
            {
            Trace.logError( encryptedStrings[1],encryptedStrings[0] + Integer.toString( nLower ) + encryptedStrings[2] + Integer.toString( nUpper ) );
            return;
            }

        // set values
        m_nLower = nLower;
        m_nUpper = nUpper;
        }

    /**
     * Set the value to be displayed - it is scaled automatically.
     */
    public void setValue( int nValue )
        {
        // limit the value
        if (nValue < m_nLower)
            m_nValue = m_nLower;
        else if (nValue > m_nUpper)
            m_nValue = m_nUpper;
        else
            m_nValue = nValue;

        // calculate the range - paranoia
        int nRange = m_nUpper - m_nLower;
        if (nRange <= 0)
            {
            Trace.logError( encryptedStrings[5],encryptedStrings[7] + Integer.toString( m_nLower ) + encryptedStrings[6] + Integer.toString( m_nUpper ) );
            return;
            }

        // set range to the equivalent percent
        setPercentValue( (int) (((long) (m_nValue - m_nLower) * 100) / nRange) );
        }

    /**
     * Set the step count.
     */
    public void setStep( int nStep )
        {
        m_nStep = nStep;
        }

    /**
     * Offset the value by the value specified.
     */
    public void offsetValue( int nOffset )
        {
        setValue( m_nValue + nOffset );
        }

    /**
     * Step the value.
     */
    public void stepIt()
        {
        setValue( m_nValue + m_nStep );
        }

    /**
     * Adds a listener for the cancel button.
     */
    public void addListener( ActionListener a )
        {
        m_vListenerList.addElement( a );
        }

    /**
     * Removes a listener for the cancel button.
     */
    public void removeListener( ActionListener a )
        {
        m_vListenerList.removeElement( a );
        }

    /**
     * Notify the cancel button listener that the cancel button was pressed.
     */
    protected void fireCancelButtonPressed( ActionEvent e )
        {
        for( int i = 0; i < m_vListenerList.size(); ++i )
            {
            ((ActionListener)m_vListenerList.elementAt( i )).actionPerformed( e );
            }
        }

    // lets the helper classes set the cancel flag
    static boolean setCancelFlag( JDialogProgress dialog, boolean flag )
        {
        return dialog.m_bCancel = flag;
        }

      private static final String encryptedStrings[] = {
 decodeString(encodeChars(""))
,decodeString(encodeChars(""))
,decodeString(encodeChars(""))
,decodeString(encodeChars(""))
,decodeString(encodeChars(""))
,decodeString(encodeChars(""))
,decodeString(encodeChars(""))
,decodeString(encodeChars(""))
,decodeString(encodeChars(""))
,decodeString(encodeChars(""))

};
private static char[] encodeChars(String s) {
  char [] sX = s.toCharArray();
  if(sX.length == 1) {
    sX[0] = (char) (sX[0] ^ 0x4D);
  }
  return sX;
}
private static String decodeString(char[] s) {
    int lim = s.length;
    for(int i=0;i<lim;i++) {
      int k;
      switch(i % 5) {
        case 0: k = 'j'; break;
        case 1: k = '<'; break;
        case 2: k = '3'; break;
        case 3: k = 'r'; break;
        default: k = 'M';
      }
      s[i] = (char) (s[i] ^ k);
    }
    return new String(s).intern();
  }
}
