package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.exceptions.ExceptionInvalidArgument;
import com.valtarex.lib.gui.components.ButtonPanel;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 *
 * This class implements an enter password dialog.
 * A text field masks the password created by the user.
 *
 */
public class JDialogPassword extends JDialogCentered
    {
    public static final String CNAME = decodeString(encodeChars(""));

    private String m_szPassword = null;
    private char[] m_acPassword = null;
    private int    m_nValue = -1;

    private static final String[] encryptedStrings =
        {
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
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
        ,decodeString(encodeChars(""))
        ,decodeString(encodeChars(""))
        ,decodeString(encodeChars(""))
        ,decodeString(encodeChars(""))

        };

    JPanel m_jPanel = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPasswordField m_jpfPassword = new JPasswordField();
    JPasswordField m_jpfPasswordVerify = new JPasswordField();
    JLabel m_jlPassword = new JLabel();
    JLabel m_jlPasswordVerify = new JLabel();
    JPanel m_jpButtonPanel = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JButton m_jbOk = new JButton();
    JButton m_jbCancel = new JButton();

    static private ResourceManager res = null;

    static private final String DEFAULT_TITLE;
    static
        {
        res = ResourceManager.getManager(decodeString(encodeChars("")));
        DEFAULT_TITLE = res.getString(decodeString(encodeChars("")));
        }

    /**
     *
     * These values let the caller know whether the user clicked on OK or Cancel.
     *
     */
    public static final int OK_OPTION = 0;
    public static final int CANCEL_OPTION = 1;
    public static final int CLOSED_OPTION = -1;

    /**
     *
     * Constructor.
     *
     */
    public JDialogPassword( Frame parent ) throws ExceptionConstructorFailed
        {
        this( parent,DEFAULT_TITLE );
        }

    /**
     *
     * Constructor.
     *
     */
    public JDialogPassword( Frame parent,String title ) throws ExceptionConstructorFailed
        {
        super( parent,title,true );
        try
            {
            buildLayout();
            this.setTitle( title );
            ButtonPanel.equalize( m_jpButtonPanel );

            // resize dialog to show everything nicely
            this.pack();
            this.setResizable( false );

            // set focus to password field
            m_jpfPassword.requestFocus();
            }
        catch (Exception e)
            {
            e.printStackTrace();
            }
        }

    /**
     *
     * Constructor.
     *
     */
    public JDialogPassword( Dialog parent ) throws ExceptionConstructorFailed
        {
        this( parent,DEFAULT_TITLE );
        }

    /**
     *
     * Constructor.
     *
     */
    public JDialogPassword( Dialog parent,String title ) throws ExceptionConstructorFailed
        {
        super( parent,title,true );
        try
            {
            buildLayout();
            this.setTitle( title );
            ButtonPanel.equalize( m_jpButtonPanel );

            // resize dialog to show everything nicely
            this.pack();
            this.setResizable( false );

            // set focus to password field
            m_jpfPassword.requestFocus();
            }
        catch (Exception e)
            {
            e.printStackTrace();
            }
        }

    /**
     * Layout the components.
     */
    private void buildLayout() throws Exception
        {
        m_jPanel.setLayout( gridBagLayout1 );
        this.getContentPane().add( m_jPanel );

        m_jlPassword.setText( res.getString( encryptedStrings[16] ) );
        m_jlPasswordVerify.setText( res.getString( encryptedStrings[17] ) );

        m_jpfPassword.setPreferredSize( new Dimension( 116, 21 ) );
        m_jpfPasswordVerify.setPreferredSize( new Dimension( 116, 21 ) );

        // create the ok/cancel buttons
        m_jpButtonPanel.setLayout( gridBagLayout2 );
        m_jbOk.setText( res.getString( encryptedStrings[13] ) );
        m_jbCancel.setText( res.getString( encryptedStrings[15] ) );

        // make Ok button the default button
        getRootPane().setDefaultButton( m_jbOk );

        // add action listeners
        m_jbOk.addActionListener( new JDialogPassword_m_jbOk_actionAdapter( this ) );
        m_jbCancel.addActionListener( new JDialogPassword_m_jbCancel_actionAdapter( this ) );

        // add window listener
        this.addWindowListener( new JDialogPassword_this_windowAdapter( this ) );

        // lay out the dialog
        m_jPanel.add( m_jlPassword, new GridBagConstraints(GridBagConstraints.RELATIVE,0,
            1,1,0.0,0.5,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets( 20,20,5,5 ),0,0 ) );

        m_jPanel.add( m_jpfPassword, new GridBagConstraints(GridBagConstraints.RELATIVE,0,
            GridBagConstraints.REMAINDER,1,1.0,0.5,
            GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL,
            new Insets( 20,5,5,30 ),1,1 ) );

        m_jPanel.add( m_jlPasswordVerify, new GridBagConstraints(GridBagConstraints.RELATIVE,1,
            1,1,0.0,0.5,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets( 5,20,5,5 ),0,0 ) );

        m_jPanel.add( m_jpfPasswordVerify, new GridBagConstraints(GridBagConstraints.RELATIVE,1,
            GridBagConstraints.REMAINDER,1,1.0,0.5,
            GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL,
            new Insets( 5,5,5,30 ),1,1 ) );

        m_jPanel.add( m_jpButtonPanel, new GridBagConstraints(GridBagConstraints.RELATIVE,2,
            GridBagConstraints.REMAINDER,1,
            1.0,0.9,
            GridBagConstraints.CENTER,
            GridBagConstraints.NONE,
            new Insets( 5,5,5,5 ),0,0 ) );

        m_jpButtonPanel.add( m_jbOk, new GridBagConstraints(GridBagConstraints.RELATIVE,0,
            1,1,1.0,1.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.NONE,
            new Insets( 5,10,5,10 ),0,0 ) );

        m_jpButtonPanel.add( m_jbCancel, new GridBagConstraints(GridBagConstraints.RELATIVE,0,
            1,1,1.0,1.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.NONE,
            new Insets( 5,10,5,10 ),0,0 ) );

        this.getContentPane().add( m_jPanel, encryptedStrings[14] );
        }

    /**
     *
     * This static method creates a modal dialog with the default title
     * (a string from the properties file).  On return, the buffer will
     * contain the entered password if the user clicks on the OK button,
     * otherwise the buffer will be empty.
     *
     */
    static public int showDialog( Frame parent,StringBuffer retPassword ) throws ExceptionInvalidArgument
        {
        return JDialogPassword.showDialog( parent,DEFAULT_TITLE,retPassword );
        }

    /**
     *
     * This static method creates a modal dialog with the specified title.
     * On return, the buffer will contain the entered password if the user
     * clicks on the OK button, otherwise the buffer will be empty.
     *
     */
    static public int showDialog( Frame parent,String title,StringBuffer retPassword ) throws ExceptionInvalidArgument
        {
        if (retPassword == null || retPassword.length() != 0)
            {
            String msg = encryptedStrings[9];
            Trace.logError( encryptedStrings[10],msg );
            throw new ExceptionInvalidArgument( msg );
            }

        // create the dialog
        JDialogPassword dialog = null;
        try
            {
            dialog = new JDialogPassword( parent,title );
            dialog.setVisible( true );
            }
        catch (ExceptionConstructorFailed e)
            {
            }

        // let caller know which button the user pressed
        int flag = CLOSED_OPTION;
        if (dialog != null)
            {
            flag = dialog.getValue();
            if (flag == OK_OPTION)
                {
                // retrieve the password
                char[] password = dialog.getPassword();
                if (password!= null && password.length != 0)
                    retPassword.append( password );
                }

            // get rid of the dialog
            dialog.dispose();
            }

        return flag;
        }

    /**
     *
     * This static method creates a modal dialog with the default title
     * (a string from the properties file).  On return, the buffer will
     * contain the entered password if the user clicks on the OK button,
     * otherwise the buffer will be empty.
     *
     */
    static public int showDialog( Dialog parent,StringBuffer password ) throws ExceptionInvalidArgument
        {
        return JDialogPassword.showDialog( parent,DEFAULT_TITLE,password );
        }

    /**
     *
     * This static method creates a modal dialog with the specified title.
     * On return, the buffer will contain the entered password if the user
     * clicks on the OK button, otherwise the buffer will be empty.
     *
     */
    static public int showDialog( Dialog parent,String title,StringBuffer retPassword ) throws ExceptionInvalidArgument
        {
        return showDialog( parent,title,retPassword,true );
        }

    /**
     *
     * This static method creates a modal dialog with the specified title.
     * <i>bConfirm</i> controls whether the verify field is shown.
     * On return, the buffer will contain the entered password if the user
     * clicks on the OK button, otherwise the buffer will be empty.
     *
     */
    static public int showDialog( Dialog parent,String title,StringBuffer retPassword,boolean bConfirm ) throws ExceptionInvalidArgument
        {
        if (retPassword == null || retPassword.length() != 0)
            {
            String msg = encryptedStrings[12];
            Trace.logError( encryptedStrings[11],msg );
            throw new ExceptionInvalidArgument( msg );
            }

        // create the dialog
        JDialogPassword dialog = null;
        try
            {
            dialog = new JDialogPassword( parent,title );
            dialog.m_jlPasswordVerify.setVisible( bConfirm );
            dialog.m_jpfPasswordVerify.setVisible( bConfirm );
            dialog.pack();
            dialog.setVisible( true );
            }
        catch (ExceptionConstructorFailed e)
            {
            }

        // let caller know which button the user pressed
        int flag = CLOSED_OPTION;
        if (dialog != null)
            {
            flag = dialog.getValue();
            if (flag == OK_OPTION)
                {
                // retrieve the password
                char[] password = dialog.getPassword();
                if (password != null && password.length != 0)
                    retPassword.append( password );
                }

            // get rid of the dialog
            dialog.dispose();
            }

        return flag;
        }

    /**
     *
     * Because OK is the default button, make certain that it is set
     * when the dialog shows.
     *
     */
    @Override
    public void setVisible( boolean bVisible )
        {
        if (bVisible)
            getRootPane().setDefaultButton( m_jbOk );
        super.setVisible( bVisible );
        }

    /**
     *
     * Specify whether OK or Cancel pressed.
     *
     */
    public void setValue( int nValue )
        {
        m_nValue = nValue;
        }

    /**
     *
     * Retrieve whether user pressed OK or Cancel.
     *
     */
    public int getValue()
        {
        return m_nValue;
        }

    /**
     *
     * Return the entered password.
     *
     */
    public String getStringPassword()
        {
        return m_szPassword;
        }

    /**
     *
     * Return the entered password.
     *
     */
    public char[] getPassword()
        {
        return m_acPassword;
        }

    /**
     *
     * Respond to the Ok button.
     *
     */
    private void m_jbOk_actionPerformed( ActionEvent e )
        {
        Trace.logInfo( encryptedStrings[7],encryptedStrings[6] + this.getTitle() + encryptedStrings[8] );

        char[] acPassword0 = m_jpfPassword.getPassword();
        String szPassword0 = new String( acPassword0 ).trim();

        if (! m_jpfPasswordVerify.isVisible())
            {
            // get the password
            m_acPassword = acPassword0;
            m_szPassword = szPassword0;
            m_nValue = OK_OPTION;
            setVisible( false );
            return;
            }

        char[] acPassword1 = m_jpfPasswordVerify.getPassword();
        String szPassword1 = new String( acPassword1 ).trim();

        // blank entry is Ok
        if (szPassword0.length() == 0 && szPassword1.length() == 0)
            {
            // get the password
            m_acPassword = null;
            m_szPassword = null;
            m_nValue = OK_OPTION;
            setVisible( false );
            return;
            }

        // check that both passwords are the same
        if (szPassword0.length() == 0 || szPassword1.length() == 0 || !Arrays.equals( acPassword0,acPassword1 ))
            {
            // show the error and put focus on verify
            String szMsg = res.getString( encryptedStrings[5] );
            Message.show( this,szMsg );
            m_jpfPasswordVerify.requestFocus();
            return;
            }

        // get the password
        m_acPassword = acPassword0;
        m_szPassword = szPassword0;
        m_nValue = OK_OPTION;
        setVisible( false );
        }

    /**
     *
     * Respond to the Cancel button.
     *
     */
    private void m_jbCancel_actionPerformed( ActionEvent e )
        {
        Trace.logInfo( encryptedStrings[3],encryptedStrings[2] + this.getTitle() + encryptedStrings[4] );

        m_nValue = CANCEL_OPTION;
        setVisible( false );
        }

    /**
     *
     * Respond to windowClosing.
     *
     */
    private void m_this_windowClosing( WindowEvent e )
        {
        Trace.logInfo( encryptedStrings[1],"" + this.getTitle() + encryptedStrings[0] );
        m_nValue = CLOSED_OPTION;
        dispose();
        }

    /**
     *
     * Override JDialogCentered.doEscape method to do something specific to this
     * dialog when escape is detected.  The return value indicates whether the
     * default processing should be performed by the parent.  We do not want
     * that.
     *
     */
    @Override
    public boolean doEscape()
        {
        // trace
        Trace.logInfo( encryptedStrings[19],encryptedStrings[18] + this.getTitle() + encryptedStrings[20] );

        // escape == close operation
        m_nValue = CLOSED_OPTION;
        return false;
        }

    // let the listener classes of this package run the handlers
    static void handleOkPressed( JDialogPassword owner,ActionEvent e )
        {
        owner.m_jbOk_actionPerformed( e );
        }

    static void handleCancelPressed( JDialogPassword owner,ActionEvent e )
        {
        owner.m_jbCancel_actionPerformed( e );
        }

    static void handleWindowClosing( JDialogPassword owner,WindowEvent e )
        {
        owner.m_this_windowClosing( e );
        }

    class JDialogPassword_m_jbOk_actionAdapter implements java.awt.event.ActionListener
        {
        JDialogPassword adaptee;

        JDialogPassword_m_jbOk_actionAdapter( JDialogPassword adaptee )
            {
            this.adaptee = adaptee;
            }

        public void actionPerformed( ActionEvent e )
            {
            adaptee.m_jbOk_actionPerformed( e );
            }
        }

    class JDialogPassword_m_jbCancel_actionAdapter implements java.awt.event.ActionListener
        {
        JDialogPassword adaptee;

        JDialogPassword_m_jbCancel_actionAdapter( JDialogPassword adaptee )
            {
            this.adaptee = adaptee;
            }

        public void actionPerformed( ActionEvent e )
            {
            adaptee.m_jbCancel_actionPerformed( e );
            }
        }

    class JDialogPassword_this_windowAdapter extends java.awt.event.WindowAdapter
        {
        JDialogPassword adaptee;

        JDialogPassword_this_windowAdapter( JDialogPassword adaptee )
            {
            this.adaptee = adaptee;
            }

        public void windowClosing( WindowEvent e )
            {
            adaptee.m_this_windowClosing( e );
            }
        }

// string decoding helpers
private static char[] encodeChars( String s1 )
    {
    char[] sX = s1.toCharArray();
    if (sX.length == 1)
        sX[0] = (char)(sX[0]^0x50);
    return sX;
    }

private static String decodeString( char[] s1 )
    {
    for (int i = 0,len = s1.length; i < len; ++i)
        {
        int key;
        switch (i % 5)
            {
            case 0: key = 65; break;
            case 1: key = 6; break;
            case 2: key = 10; break;
            case 3: key = 45; break;
            default: key = 80; break;
            }
        s1[i] = (char)(s1[i]^key);
        }
    return new String( s1 ).intern();
    }
    }
