/*
 * Shows a progress dialog with a status message, an elapsed-time label and a cancel button, and
 * reports cancellation in two ways: a flag that callers poll and a set of registered
 * ActionListeners. Message panels sit in a CardLayout, so callers can add extra messages with
 * addMessage and switch between them by key, while setMessage rewrites the default status label.
 * Showing the dialog creates and starts an ElapsedTimeThread, and hiding it stops that thread and
 * drops it. The Enter keystroke and doEscape set m_bCancel and fire the listeners, and
 * checkCancelButton reads that flag and clears it.
 */
package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.util.ResourceManager;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Extends JDialogCentered, overrides its doEscape, and registers itself as the ActionListener for
 * the Enter keystroke.
 */
public class JDialogElapsedTime
        extends JDialogCentered
        implements ActionListener
{
    // constants
    public static final String DEFAULT_PANEL = decrypt(toXorChars(""));
    public static final String CNAME = decrypt(toXorChars(""));
    /**
     * Shared by every instance; the label and button texts in initComponents and the constructor
     * are looked up here with keys taken from strings.
     */
    static ResourceManager resources = ResourceManager.getManager(decrypt(toXorChars("")));
    JPanel panelControls = new JPanel();
    JLabel jLabelStatus = new JLabel();
    JLabel jLabelElapsedTime = new JLabel();
    JButton jButtonCancel = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Component componentFill;
    /**
     * Stored only for disableParent and reEnableParent.
     */
    private Frame m_frameParent = null;
    /**
     * Set by doEscape, onCancel or setCancelFlag, and cleared by the constructor and by every
     * checkCancelButton call, so each cancel is seen by one poll.
     */
    private boolean m_bCancel = false;
    /**
     * Records that disableParent ran, so reEnableParent does nothing unless this dialog disabled
     * the parent itself.
     */
    private boolean m_bParentDisabled = false;
    /**
     * Non-null from a setVisible(true) until the next setVisible(false); setVisible checks it so
     * that a second show does not start a second thread.
     */
    ElapsedTimeThread m_threadTimeElapsed = null;

    // listeners notified when cancel is pressed
    protected Vector m_vListenerList = new Vector();

    // for configuring different message types
    protected JPanel m_cardLayoutPanel = new JPanel();
    /**
     * Holds the default message panel plus any panels from addMessage, each registered under a
     * string key that showMessageForKey selects.
     */
    protected CardLayout m_cardLayout = new CardLayout();

    protected JPanel m_defaultMessagePanel = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Action command bound to the Enter keystroke in registerEnterKey and compared in
     * actionPerformed; both places read this one field, so they stay in step.
     */
    private static String ENTER_KEY = decrypt(toXorChars(""));

    // constructor
    public JDialogElapsedTime(Frame parent, String title, String message)
    {
        super(parent, title, false);
        // Any failure while building the UI is printed and swallowed, so construction always
        // returns an object, even one that is only partly set up.
        try {
            initComponents();
            setMessage( message );
            // Replaces the elapsed-time text that initComponents set from strings[2] with the
            // strings[1] resource before pack sizes the window.
            jLabelElapsedTime.setText( resources.getString( strings[1] ) );
            pack();
            this.m_frameParent = parent;
            setTitle(title);
            this.m_bCancel = false;
            jButtonCancel.requestFocus();
            // Runs last, once the root pane holds the final content.
            registerEnterKey();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public JDialogElapsedTime(Frame parent, String title)
    {
        // Delegates with an empty message, so the default status label starts blank.
        this( parent, title, "");
    }

    /**
     * Lays out a single GridBag column in panelControls: the card panel in row 0, the elapsed-time
     * label in row 1, a fixed strut in row 2 and the cancel button in row 3.
     */
    void initComponents()
            throws Exception
    {
        m_cardLayoutPanel.setLayout( m_cardLayout );
        m_defaultMessagePanel.setLayout( gridBagLayout2 );
        // An 8-pixel strut; with ipadx 250 and ipady 25 below, its cell needs at least 258 by 25
        // pixels, so pack keeps the dialog wider than its labels.
        componentFill = Box.createHorizontalStrut(8);
        jLabelStatus.setText( resources.getString( strings[4] ) );
        jLabelElapsedTime.setText( resources.getString( strings[2] ) );
        panelControls.setLayout( gridBagLayout1 );
        jButtonCancel.setText( resources.getString( strings[5] ) );
        // Cancel clicks go to an ElapsedTimeActionListener that is handed this dialog.
        jButtonCancel.addActionListener( new ElapsedTimeActionListener( this ) );
        this.setResizable( false );
        // add the card instance to the layout
        panelControls.add( m_cardLayoutPanel,
                           new GridBagConstraints( 0, 0, 1, 1, 0.5, 0.0
                                                  ,GridBagConstraints.CENTER
                                                  ,GridBagConstraints.BOTH
                                                  ,new Insets( 12, 12, 0, 11), 0, 0 ) );
        // add the status message label to the default panel
        m_defaultMessagePanel.add( jLabelStatus,
                                   new GridBagConstraints( 0, 0, 1, 1, 1.0, 0.0
                                                          ,GridBagConstraints.NORTH
                                                          ,GridBagConstraints.NONE
                                                          ,new Insets( 0, 0, 0, 0), 0, 0 ) );
        // add panel to card layout panel
        m_cardLayoutPanel.add( m_defaultMessagePanel, strings[3] );
        panelControls.add( jLabelElapsedTime,
                           new GridBagConstraints( 0, 1, 1, 1, 0.5, 0.0
                                                  ,GridBagConstraints.NORTH
                                                  ,GridBagConstraints.NONE
                                                  ,new Insets( 12, 12, 0, 11), 0, 0 ) );
        panelControls.add( jButtonCancel,
                           new GridBagConstraints( 0, 3, 1, 1, 0.0, 0.0
                                                  ,GridBagConstraints.CENTER
                                                  ,GridBagConstraints.NONE
                                                  ,new Insets( 12, 12, 11, 11), 0, 0 ) );
        panelControls.add( componentFill,
                           new GridBagConstraints( 0, 2, 1, 1, 0.5, 0.5
                                                  ,GridBagConstraints.CENTER
                                                  ,GridBagConstraints.NONE
                                                  ,new Insets( 0, 0, 0, 0) , 250, 25 ) );
        // Finalize the layout
        this.getContentPane().add( panelControls, strings[6] );
        // set listeners
        setDefaultCloseOperation(JDialogElapsedTime.DISPOSE_ON_CLOSE);
        // A window listener that is also given this dialog sees the close, which DISPOSE_ON_CLOSE
        // turns into a dispose.
        addWindowListener( new ElapsedTimeWindowListener( this ) );
    }

    /**
     * Builds a new card holding one label that fills its panel and registers it under id, so
     * showMessageForKey(id) can bring it forward later; if an id is reused, CardLayout's name
     * lookup then points at the newer panel.
     */
    public void addMessage(String id, String message)
    {
        GridBagConstraints c;
        JLabel label;
        JPanel panel;

        c = new GridBagConstraints( 0, 0, 1, 1, 1.0, 0.0
                                   ,GridBagConstraints.CENTER
                                   ,GridBagConstraints.BOTH
                                   ,new Insets( 0, 0, 0, 0), 0, 0 );
        label = new JLabel( message );
        panel = new JPanel();
        panel.setLayout( new GridBagLayout() );

        panel.add( label, c);
        m_cardLayoutPanel.add( panel, id);
    }

    // Public Methods
    public void setMessage(String str)
    {
        // Only the default panel's label changes; cards from addMessage keep their own text.
        jLabelStatus.setText( str );
        // ensure the default message is shown
        m_cardLayout.show( m_cardLayoutPanel, strings[0] );
    }

    // Public Methods
    public void showMessageForKey(String str)
    {
        // show the message registered under the given key
        m_cardLayout.show( m_cardLayoutPanel, str );
    }

    // handle Enter or Escape key actions
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Both the Enter and the Escape commands lead to doEscape, which sets the cancel flag and
        // notifies listeners.
        if (e.getActionCommand().equals(ENTER_KEY))
            doEscape();
        if (e.getActionCommand().equals(ESCAPE_KEY))
            doEscape();
    }

    // Override method to start and stop the thread
    @Override
    public void setVisible( boolean bVisible )
    {
        // Three cases: a show with no thread creates and starts one before the window appears; a
        // hide stops and drops any thread; a show while a thread already exists only shows the
        // window again.
        if(!bVisible || m_threadTimeElapsed == null) {
            if( bVisible ) {
                m_threadTimeElapsed = new ElapsedTimeThread( this );
                m_threadTimeElapsed.start();
                super.setVisible( bVisible );
                return;
            }

            if( m_threadTimeElapsed != null ) {
                // Stopped and cleared before the window hides, so the next show builds a new
                // thread.
                m_threadTimeElapsed.stopThread();
                m_threadTimeElapsed = null;
            }
            super.setVisible( bVisible );
            return;
        }
        super.setVisible( bVisible );
    }

    // Internal method to set the private cancel flag
    void onCancel(ActionEvent e)
    {
        // Unlike doEscape, passes the triggering event on to listeners.
        this.m_bCancel = true;
        fireCancelButtonPressed( e );
    }

    @Override
    public boolean doEscape()
    {
        this.m_bCancel = true;
        // Listeners get a null event on this path, so their actionPerformed must not dereference
        // it.
        fireCancelButtonPressed( null );
        return false;
    }

    // registers the Enter key on the root pane
    private void registerEnterKey()
    {
        // WHEN_IN_FOCUSED_WINDOW fires on Enter wherever focus sits inside the dialog, and hands
        // ENTER_KEY to actionPerformed as the command.
        this.getRootPane().
                registerKeyboardAction( this, ENTER_KEY,
                                        KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),
                                        JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    // returns the cancel flag and clears it
    public boolean checkCancelButton()
    {
        // Read and clear: after one cancel, two polls in a row return true and then false.
        boolean bCancel = this.m_bCancel;
        this.m_bCancel = false;
        return bCancel;
    }

    public void setEnableCancelButton( boolean bEnable )
    {
        jButtonCancel.setEnabled( bEnable );
    }

    public void setCancelButtonText( String strText )
    {
        jButtonCancel.setText( strText );
    }

    public boolean isEnableCancelButton( )
    {
        return jButtonCancel.isEnabled();
    }

    // Methods to disable/re-enable the parent window
    public void disableParent()
    {
        // Pair this with reEnableParent; the flag set next tells that method there is something to
        // undo.
        m_frameParent.setEnabled( false );
        m_bParentDisabled = true;
    }

    public void reEnableParent()
    {
        if( m_bParentDisabled ) {
            m_frameParent.setEnabled( true );
            m_bParentDisabled = false;
        }
    }

    // Listener Multicast
    // Allows listeners to hook/unhook from the button events
    public void addListener( ActionListener listener )
    {
        // Duplicates are kept, so a listener added twice is called twice per cancel, and
        // removeListener removes only the first match.
        m_vListenerList.addElement( listener );
    }

    public void removeListener( ActionListener listener )
    {
        m_vListenerList.removeElement( listener );
    }

    // Fires Button Events to Listeners
    protected void fireCancelButtonPressed( ActionEvent e )
    {
        // Listeners are called in the order they were added, on whatever thread fired the cancel.
        int i=0;
        while (i<m_vListenerList.size()) {
            ActionListener listener = (ActionListener) m_vListenerList.elementAt(i);
            listener.actionPerformed( e );
            i++;
        }
    }

    // lets the helper classes set the cancel flag
    static boolean setCancelFlag( JDialogElapsedTime dialog, boolean flag)
    {
        // A Java assignment yields the value it assigned, so this returns flag.
        return dialog.m_bCancel = flag;
    }

    /**
     * Copies the string to a char array; only a one-character string has its character XORed with
     * 0x29, and empty or longer strings pass through unchanged.
     */
    private static char[] toXorChars(String str)
    {
        char ac[] = str.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 0x29;
        return ac;
    }

    // decodes an obfuscated string
    private static String decrypt(char ac[])
    {
        // XORs each char with one of five keys picked by index modulo 5, so indexes 0 and 5 share
        // 0x60; for example 'A' (0x41) at index 0 becomes 0x21, and running the loop again
        // restores it.
        for(int i = 0; i < ac.length; i++)
        {
            int c = ac[i];
            switch(i % 5)
            {
                case 0:
                    c ^= 0x60;
                    break;

                case 1:
                    c ^= 0x50;
                    break;

                case 2:
                    c ^= 0x35;
                    break;

                case 3:
                    c ^= 0x3b;
                    break;

                default:
                    c ^= 0x29;
                    break;
            }
            ac[i] = (char)c;
        }

        // Interned, so equal results share one String instance.
        return (new String(ac)).intern();
    }

    /**
     * Declared after the other statics, but only instance code reads it, and that runs after class
     * initialisation. Index 0 names the card setMessage shows, index 3 the card the default panel
     * is added under, and index 6 the content-pane constraint for panelControls.
     */
    private static final String strings[] = {
            decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars(""))
    };

}
