/*
 * Shows a login dialog that edits a caller-supplied UsernamePassword in place. The constructors
 * build the form through initComponents, fill the fields from that object, and turn any setup
 * failure into ExceptionConstructorFailed. onOk copies the fields back into the same object, sets
 * m_bOkPressed and disposes, while onCancel only disposes. After the dialog closes, the caller
 * checks wasOkPressed to decide whether to use the updated object.
 */
package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.util.ResourceManager;
import com.valtarex.lib.util.UsernamePassword;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class JDialogLogin
        extends JDialogCentered
{
    // constants
    public static final String CNAME = decrypt(toXorChars(""));
    static ResourceManager resources = ResourceManager.getManager(decrypt(toXorChars("")));
    ImageIcon iiLogin = null;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanelButtons = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JButton jButtonCancel = new JButton();
    JButton jButtonOK = new JButton();
    JLabel jLabelLoginIcon = new JLabel();
    JLabel jLabelUsername = new JLabel();
    JLabel jLabelPassword = new JLabel();
    JTextField jTextFieldUsername = new JTextField();
    JPasswordField jPasswordField = new JPasswordField();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    /**
     * Owned by the caller; onOk writes into it directly instead of returning new credentials.
     */
    private UsernamePassword m_upCredentials = null;
    /**
     * Only onOk sets this, so it stays false unless OK was handled.
     */
    private boolean m_bOkPressed = false;

    public JDialogLogin( Frame frame, String strTitle,
                         UsernamePassword upCredentials)
    throws ExceptionConstructorFailed
    {
        super( frame, strTitle, true );
        m_upCredentials = upCredentials;
        // Any failure, including a null icon URL passed to ImageIcon, is printed and rethrown as
        // ExceptionConstructorFailed, so the caller never gets a partly built dialog.
        try {
            initComponents();
            pack();
            // brief pause before requesting focus
            Thread.sleep(100);
            // The sleep before this call is also how an InterruptedException can reach the catch.
            jTextFieldUsername.requestFocus();
        }
        catch( Exception e ) {
            e.printStackTrace();
            throw new ExceptionConstructorFailed();
        }
    }

    /**
     * Same setup, but the owner is another Dialog rather than a Frame.
     */
    public JDialogLogin( Dialog dialog, String strTitle,
    					 UsernamePassword upCredentials)
    throws ExceptionConstructorFailed
    {
        super( dialog, strTitle, true);
        m_upCredentials = upCredentials;
        try {
            initComponents();
            pack();
            // brief pause before requesting focus
            Thread.sleep(100);
            jTextFieldUsername.requestFocus();
        }
        catch( Exception e ) {
            e.printStackTrace();
            throw new ExceptionConstructorFailed();
        }
    }

    /**
     * Uses a null owner frame, a title from resources and blank credentials.
     */
    private JDialogLogin()
            throws ExceptionConstructorFailed
    {
        this( (Frame) null, resources.getString( strings[7] ),
              new UsernamePassword( "", "" ) );
    }

    void initComponents()
            throws Exception
    {
        // load the images
        iiLogin = new ImageIcon( JDialogLogin.class.getResource( strings[2] ) );
        jPanelButtons.setLayout( gridBagLayout2 );
        jButtonCancel.setText( JDialogLogin.resources.getString( JDialogLogin.strings[1] ) );
        // Each button gets its own listener object, which is handed this dialog.
        jButtonCancel.addActionListener( new LoginAltActionListener( this ) );
        jButtonOK.setText( JDialogLogin.resources.getString( JDialogLogin.strings[6] ) );
        jButtonOK.addActionListener( new LoginActionListener( this ) );

        jLabelLoginIcon.setIcon( iiLogin );
        jPanel1.setLayout( gridBagLayout3 );
        // A preferred width of 150 sizes the field before HORIZONTAL fill stretches it across its
        // cell.
        jTextFieldUsername.setPreferredSize( new Dimension( 150, 21 ) );
        // Fields start with the values the caller passed in.
        jTextFieldUsername.setText( m_upCredentials.getUsername() );

        jPasswordField.setPreferredSize( new Dimension( 150, 21 ) );
        jPasswordField.setText( m_upCredentials.getPassword() );
        this.setResizable( false );

        jLabelUsername.setText( resources.getString( strings[4] ) );
        jLabelPassword.setText( resources.getString( strings[5] ) );
        getContentPane().add( jPanel1, strings[3] );
        getContentPane().add( jPanelButtons, strings[0] );
        // Cancel sits in column 1 and OK in column 0 with weightx 0.5 and an EAST anchor, which
        // pushes both buttons to the right with OK to the left of Cancel.
        jPanelButtons.add( jButtonCancel,
                           new GridBagConstraints( 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 12, 0, 11, 12), 0, 0 ) );
        jPanelButtons.add( jButtonOK, new GridBagConstraints( 0, 0, 1, 1, 0.5, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets( 12, 12, 11, 12), 0, 0 ) );
        jPanel1.add( jLabelLoginIcon
                     , new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 12, 12, 0, 0), 0, 0 ) );
        jPanel1.add( jLabelUsername, new GridBagConstraints( 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 12, 12, 0, 0), 0, 0 ) );
        jPanel1.add( jLabelPassword, new GridBagConstraints( 1, 1, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 12, 12, 17, 0), 0, 0 ) );
        jPanel1.add( jTextFieldUsername, new GridBagConstraints( 2, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 12, 12, 0, 12), 0, 0 ) );
        jPanel1.add( jPasswordField, new GridBagConstraints( 2, 1, 1, 1, 0.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 12, 12, 17, 11), 0, 0 ) );

        // Makes Enter in either field press OK; setVisible sets this again on each show.
        getRootPane().setDefaultButton( jButtonOK );
    }

    void onOk(ActionEvent e)
    {
        // The password chars are turned into a String here before they are stored.
        m_upCredentials.setUsernamePassword( this.jTextFieldUsername.getText(),
                new String( jPasswordField.getPassword() ) );
        m_bOkPressed = true;
        // The flag is set before dispose, so wasOkPressed already returns true when the caller
        // resumes.
        dispose();
    }

    void onCancel(ActionEvent e)
    {
       // Leaves m_bOkPressed and the credentials as they were.
       dispose();
    }

    public boolean wasOkPressed()
    {
        return m_bOkPressed;
    }

   // override to set the default button.
   @Override
   public void setVisible(boolean bVisible) {
       // only set default button, if user is supposed to see the dialog
       if(bVisible)
           getRootPane().setDefaultButton( jButtonOK );
       super.setVisible(bVisible);
   }

    /**
     * A one-character string has its character XORed with 0x59; all other strings are copied
     * unchanged.
     */
    private static char[] toXorChars(String str)
    {
        char ac[] = str.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 0x59;
        return ac;
    }

    // decodes an obfuscated string
    private static String decrypt(char ac[])
    {
        // XORs each char with a key picked by index modulo 5; for example, indexes 1 and 6 both
        // use 0x5f.
        for(int i = 0; i < ac.length; i++)
        {
            int c = ac[i];
            switch(i % 5)
            {
                case 0:
                    c ^= 0x40;
                    break;

                case 1:
                    c ^= 0x5f;
                    break;

                case 2:
                    c ^= 0x72;
                    break;

                case 3:
                    c ^= 0x1b;
                    break;

                default:
                    c ^= 0x59;
                    break;
            }
            ac[i] = (char)c;
        }

        // Interned, so equal results share one String instance.
        return (new String(ac)).intern();
    }

    /**
     * Only instance code reads these, and it runs after class initialisation, so their place after
     * the other statics does not matter.
     */
    private static final String strings[] = {
            decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars(""))
            , decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars(""))
            , decrypt(toXorChars("")), decrypt(toXorChars(""))
    };

}
