package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionAlreadyExists;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.exceptions.ExceptionRequestFailed;
import com.valtarex.lib.gui.components.ButtonPanel;
import com.valtarex.lib.gui.dialogs.JDialogCentered;
import com.valtarex.lib.gui.dialogs.Message;
import com.valtarex.lib.util.ResourceManager;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 *  The main dialog box containing the wizard and its pages.
 * 
 *  Use this dialog box to create a wizard.&nbsp; The basic layout of this
 *  dialog consists of: <br>
 *  <br>
 *  <ul>
 *  <li>
 *  1. A top panel containing the pages of the wizard.<br>
 *  2. A horizontal divider bar.<br>
 *  3. A bottom panel containing the next, back, and cancel buttons.
 *  </ul>
 *  <br>
 *  Once all the pages are created using the methods in this class, you
 *  can start the wizard by calling <br>
 *  <br>
 *  JDialogWizard.showPage(FIRST_PAGE_ID);
 *  <br> <br>
 *  where FIRST_PAGE_ID is the ID of the first page in the wizard.
 */
public class JDialogWizard extends JDialogCentered
{
    
    public static final String CNAME = 
    decodeString(JDialogWizard.toScrambledChars(""));

    JPanel jpanelWizard = new JPanel();
    JPanel jPanelWizardButtons = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JButton jButtonBack = new JButton();
    JButton jButtonNextFinDone = new JButton();
    JButton jButtonCancel = new JButton();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JPanel jPanelWizardTop = new JPanel();
    CardLayout cardLayout1 = new CardLayout();
    JPanel jPanelDivider = new JPanel();

    public static final  int INVALID_PAGE_ID = -1;

    static ResourceManager resources;
    private Hashtable m_hashtable = new Hashtable();
    private Vector m_vPreviousPages = new Vector();
    private boolean m_bCanceled = false;
    public static boolean wizardLoopGuard;
    public static boolean flowFlag;
    private static final String[] decodedStrings = new String[60];
    static
    {
        
        int i = 0;
        
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));
        decodedStrings[i++] = decodeString(JDialogWizard.toScrambledChars(""));

        resources = ResourceManager.getManager(
        decodeString(JDialogWizard.toScrambledChars("")));
    }

    /**
     *  Creates a new JDialogWizard NULL parent. 
     * @throws ExceptionConstructorFailed 
     *
     */
    public JDialogWizard() throws ExceptionConstructorFailed 
    {
        this(null, true);
    }

    /**
     *  Creates a new JDialogWizard with the parent Frame (usually <code>this</code>) passed as 
     * {@link Frame parent}
     * 
     * @param parent
     * @throws ExceptionConstructorFailed
     */
    public JDialogWizard(Frame parent) throws ExceptionConstructorFailed 
    { 
        this(parent, true); 
    }

    /**
     * @throws ExceptionConstructorFailed
     */
    private JDialogWizard(Frame frame, boolean modal) throws ExceptionConstructorFailed
    {
        super(frame, "", modal);
        try
        { 
            initLayout(); 
            pack(); 

            setResizable(false); 

            // Equalize the button widths.
            ButtonPanel.equalize(jPanelWizardButtons); 

            // Now pack the window to the new size of the buttons.
            pack();
        }
        catch (Exception e)
        {
            Message.show(frame, 
                        resources.getString(
                        decodedStrings[26]));
            Trace.logError(decodedStrings[24], decodedStrings[25]);
            throw new ExceptionConstructorFailed();
        }
    }

    /**
     * This method contains all of the code to build up the layout of the Wizard.
     * It creates the panel that holds the wizard pages, the divider and the panel with the
     * buttons that change between the wizard pages, and registers the button and key listeners.
     * Other sub-pages can be added to this panel via the addInteriorPage() call.
     * @throws Exception 
     */
    void initLayout() throws Exception 
    {
        jpanelWizard.setLayout(gridBagLayout1);
        jPanelWizardButtons.setLayout(gridBagLayout3);
        jButtonBack.setMnemonic(resources.getString(
        decodedStrings[23]).charAt(0));
        jButtonBack.setText(resources.getString(
        decodedStrings[20]));
        jButtonBack.addActionListener(new WizardActionListener( this ));
        jButtonNextFinDone.setText(resources.getString(
        decodedStrings[21]));
        jButtonNextFinDone.addActionListener(new WizardEventListener( this ));
        jButtonCancel.setText(resources.getString(
        decodedStrings[22]));
        jButtonCancel.addActionListener(new WizardCommandListener( this ));
        jPanelWizardTop.setLayout(cardLayout1);
        jPanelDivider.setBorder(BorderFactory.createEtchedBorder());
        jPanelDivider.setMaximumSize(new Dimension(32767, 2));
        jPanelDivider.setMinimumSize(new Dimension(14, 2));
        jPanelDivider.setPreferredSize(new Dimension(14, 2));
        addKeyListener(new WizardKeyListener( this ));
        getContentPane().add(jpanelWizard);
        jPanelWizardButtons.add(
        jButtonBack, new GridBagConstraints(
        0, 
        0, 
        1, 
        1, 
        .5, 
        0.0, 
        GridBagConstraints.EAST, 
        GridBagConstraints.NONE, 
        new Insets(12, 12, 11, 0), 
        0, 
        0));
        jPanelWizardButtons.add(
        jButtonNextFinDone, new GridBagConstraints(
        1, 
        0, 
        1, 
        1, 
        0.0, 
        0.0, 
        GridBagConstraints.WEST, 
        GridBagConstraints.NONE, 
        new Insets(12, 0, 11, 0), 
        0, 
        0));
        jPanelWizardButtons.add(
        jButtonCancel, new GridBagConstraints(
        2, 
        0, 
        1, 
        1, 
        0.0, 
        0.0, 
        GridBagConstraints.CENTER, 
        GridBagConstraints.NONE, 
        new Insets(12, 5, 11, 11), 
        7, 
        0));
        jpanelWizard.add(
        jPanelDivider, new GridBagConstraints(
        0, 
        1, 
        1, 
        1, 
        0.0, 
        0.0, 
        GridBagConstraints.CENTER, 
        GridBagConstraints.HORIZONTAL, 
        new Insets(0, 0, 0, 0), 
        0, 
        0));
        jpanelWizard.add(
        jPanelWizardTop, new GridBagConstraints(
        0, 
        0, 
        1, 
        1, 
        .5, 
        .5, 
        GridBagConstraints.CENTER, 
        GridBagConstraints.BOTH, 
        new Insets(0, 0, 0, 0), 
        0, 
        0));
        jpanelWizard.add(jPanelWizardButtons, 
                        new GridBagConstraints(
                        0, 
                        2, 
                        1, 
                        1, 
                        0.0, 
                        0.0, 
                        GridBagConstraints.SOUTH, 
                        GridBagConstraints.BOTH, 
                        new Insets(0, 0, 0, 0), 
                        0, 
                        0));
    }

    /**
     * Main method to test out this class. 
     */
    public static void main(String[] args)
    {
        // Use the system look and feel.
        try 
        { 
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); 
        } 
        catch (Exception e) 
        { 
            e.printStackTrace(); 
        }

        // To see what's going on, handle all levels of logging
        Trace.startLogging(null);

        final int PAGE_1 = 1;
        final int PAGE_2 = 2;
        final int PAGE_3 = 3;

        try
        {
            // Create a frame to test with.
            JFrame frame = new JFrame(
            decodedStrings[48]);
            frame.setBounds(50, 50, 500, 400);
            frame.setVisible(true);

            JDialogWizard wizard = new JDialogWizard(frame);
            ImageIcon icon = new ImageIcon(JDialogWizard.class.getResource(
            decodedStrings[54]));
            wizard.addWelcomePage(
            PAGE_1, 
            PAGE_2, 
            decodedStrings[33], 
            decodedStrings[40], 
            decodedStrings[57], 
            icon);

            JPanelWizardTemplate templatePage = 
            new JPanelWizardTemplate(wizard, 
                                    PAGE_2, 
            decodedStrings[46]);
            wizard.addInteriorPage(
            decodedStrings[50], 
            decodedStrings[29], 
            null, 
            templatePage);

            wizard.putValue(decodedStrings[32], 
            decodedStrings[35]);
            wizard.putValue(decodedStrings[38], 
            decodedStrings[55]);
            wizard.putValue(decodedStrings[52], 
            new Integer(25));
            wizard.putValue(decodedStrings[58], 
            decodedStrings[47]);
            wizard.putValue(decodedStrings[51],
            new Boolean(true));

            String employeeList[] = {
            decodedStrings[36], 
            decodedStrings[45], 
            decodedStrings[43], 
            decodedStrings[42], 
            decodedStrings[41], 
            decodedStrings[37], 
            decodedStrings[56], 
            decodedStrings[44], 
            decodedStrings[34], 
            decodedStrings[53], 
            decodedStrings[59] };

            JList list = new JList(employeeList);
            wizard.putValue(decodedStrings[49], list);

            wizard.addCompletionPage(
            PAGE_3, 
            decodedStrings[39], 
            icon);

            wizard.pack();

            wizard.setVisible(true);
        }
        catch (Exception e)
        {
            Trace.logError(decodedStrings[30], 
            decodedStrings[31]);
        }

        System.exit(0);
    }
    
    /**
     * Sets internal data (state) based on a 'key/value' pair 
     * 
     * @param key Unique Identifier used to identify this data object
     * @param value	Set the parameters of the key which here is a data object 
     * 
     * @return the previous value for this key, if any
     */
    public Object putValue(Object key, Object value) { return m_hashtable.put(key, value); }

    /**
     * Removes a data object by key
     * 
     * @param key	Object used as a key to identify the data object to remove 
     * @return	the removed data object, if any
     */
    public Object removeValue(Object key) { return m_hashtable.remove(key); }

    /**
     * Gets internal data (state) based on a 'key'
     * @param key	Object used as a key to identify a data object 
     * @return Object returned
     */
    public Object getValue(Object key) { return m_hashtable.get(key); }

    /**
     * Displays this dialog window and sets its location to the center of its parent. 
     *
     * @param visible	boolean flag created as 'true" to show this dialog.
     */
    @Override
    public void setVisible(boolean visible)
    {
        if (visible)
        {
            // Manually center this dialog to its parent because we're not
            // calling it in the constructor.
            Rectangle parent = this.getParent().getBounds();
            Rectangle child = getBounds();

            int x = parent.x + (parent.width - child.width)/2;
            int y = parent.y + (parent.height - child.height)/2;

            setLocation(x > 0 ? x : 0, y > 0 ? y : 0);
        }

        super.setVisible(visible);
    }

    /**
     * Adds a new page to the wizard.&nbsp; The ID of the panel will be
     * used to switch between pages.
     *
     * @param panel	The InterfaceWizardPanel used to initialize this wizard panel
     */
    private void addPanel(InterfaceWizardPanel panel)
    {
        String page = Integer.toString(panel.getID());
        // Add the panel to the card layout under its page ID.
        jPanelWizardTop.add(page, (JPanel)panel);
    }

    /**
     *  Adds a new welcome page to the wizard and shows it. 
     *
     *  Use this type of page to introduce the wizard to the user and
     *  provide general instructions like, "Press Next to continue."  By
     *  default, the welcome page has the background color set to white.<br>
     *  <br>
     *
     * @param nPage The ID of the page used for moving to this page.&nbsp;
      *                       Cannot contain a '.' in the ID string.
     * @param nPageAfter The ID of the page used for transitioning forward.
     * @param strTitle The title of this page.
     * @param strDescription The description for this page.
     * @param strImage The text for the image.
     * @param imageIcon The image placed in the upper right-hand corner.
     */
    public void addWelcomePage(int nPage, int nPageAfter, String strTitle, String strDescription,
                               String strImage, ImageIcon imageIcon) throws ExceptionRequestFailed
    {
        try
         {
            addPanel(new JPanelWelcome(this, nPage, nPageAfter, strTitle, strDescription, 
                                 strImage, imageIcon));
            showPage(nPage);
        }
        catch (Exception e)
        {
            Trace.logError(decodedStrings[5], 
            decodedStrings[4] + strTitle);
            throw new ExceptionRequestFailed();
        }
    }

    /**
     *  Adds a new completion page to the wizard using the predefined JPanelCompletion class 
     * in the Wizard class.
     *  @param panelCompletion 	The JPanelCompletion panel to add to the wizard.
     */
    public void addCompletionPage(JPanelCompletion panelCompletion) throws ExceptionRequestFailed
    {
        try
         {
            addPanel(panelCompletion);
        }
        catch (Exception e)
        {
            // Notify the parent that we can't add a new page.
            Trace.logError(decodedStrings[1], 
            decodedStrings[0]);
            throw new ExceptionRequestFailed();
        }
    }

    /**
     *  Adds a new completion page to the wizard using the predefined JPanelCompletion class 
     * in the Wizard class.
     *
     *  Use this type of page to conclude the the wizard and notify the
     *  user how to proceed.  This type of page typically has instructions
     *  like, "Press Finish to continue."  <br>
     *  <br>
     * @param nPage	The ID is used for moving to this page.&nbsp; The ID cannot
	  *                contain a '.' inside it.
	 * @param strTitle	The title for this page.
	 * @param imageIcon	The image placed in the upper right-hand corner of the page.
	
     */
    public void addCompletionPage(int nPage, String strTitle, ImageIcon imageIcon) throws ExceptionRequestFailed
    {
        try
         {
            addPanel(new JPanelCompletion(this, nPage, strTitle, imageIcon));
        }
        catch (Exception e)
        {
            // Notify the parent that we can't add a new page.
            Trace.logError(decodedStrings[6], 
            decodedStrings[7] + strTitle);
            throw new ExceptionRequestFailed();
        }
    }

    /**
     *  Adds a new interior page to the wizard. 
     *
     *  Use this type of page to ask the user to make some type of
     *  selection.  One common example might be when the user is asked to
     *  select the location for a software installation.  This is an
     *  interior page because it's usually somewhere between the welcome
     *  page and the completion page.<br>
     *  <br>
     *
     * @param strTitle	The title for this page
	 * @param strDescription	The description for this page
	 * @param imageIcon	The image placed in the upper right hand corner.
	 * @param component	The component displayed in the center of the page.<br>
     *                  <br>
     * <b>Please, note:</b> this is the custom panel where a developer can add
     * a template or form for members of this wizard panel.  This panel must implement the 
     * InterfaceWizardPanel interface. Example: "wizard.addInteriorPage(title, description, 
     * image, new JPanelWizardTemplate(wizard, nPageID,""));"
     *                  
    
     */
    public void addInteriorPage(String strTitle, String strDescription, ImageIcon imageIcon,
                                InterfaceWizardPanel component)
                         throws ExceptionAlreadyExists, ExceptionRequestFailed
    {
        try
         {
            // Initialize a new interior page.
            JPanelInterior interiorPage = new JPanelInterior();

            // Add the component to the interior page
            interiorPage.setComponentPanel(strTitle, strDescription, imageIcon, component);

            // Add the interior page to the wizard.
            addPanel(interiorPage);
        }
        catch (Exception e)
        {
            // Notify the parent that we can't add a new page.
            Trace.logError(decodedStrings[9], 
            decodedStrings[8] + strTitle);
            throw new ExceptionRequestFailed();
        }
    }

    /**
     *  Sets which buttons to show on the Wizard.
     *  @param nButtons	A bit mask that tells the Wizard which buttons to show.
     */
    public void setWizardButtons(int nButtons)
    {
        try
         {
            // Queue the update on the event thread.
            setWizardButtons(nButtons, true);
        }
        catch (Exception e)
        {
            Trace.logError(decodedStrings[2], 
            decodedStrings[3], e);
        }
    }

    /**
     *  Sets the buttons to display for the wizard.
     *
     *  @param nButtons        the flags giving the buttons to display
     *  @param bRunLater boolean flag created as 'true" to queue the operation on the event
     *                   thread; 'false' waits for it to complete.
     */
    public void setWizardButtons(int nButtons, boolean bRunLater) throws ExceptionRequestFailed
    {
        // Runnable that updates the buttons on the event thread.
        UpdateButtonsTask wizardButtonRunnable = new UpdateButtonsTask(this, nButtons);
        if (bRunLater)
        {
            // Execute the Runnable asynchronously in the event loop.
            SwingUtilities.invokeLater(wizardButtonRunnable);
            if (!wizardLoopGuard) return;
        }
        try
          {
            SwingUtilities.invokeAndWait(wizardButtonRunnable);
        }
        catch (Exception e)
        {
            Trace.logError(decodedStrings[27], 
            decodedStrings[28], e);
            throw new ExceptionRequestFailed();
        }
    }

    /**
     *  Sets the default button. Call Next if bit flags is 2, 4, or 16.
     *            Call Back if bit flags is 1. Call Cancel if bit flags is 8.
     *  @param nButtons			A bit mask that tells the Wizard which buttons to default.
     */
    public void setDefaultButton(int nButtons)
    {
        if ((nButtons & 2) != 0)
        {
            getRootPane().setDefaultButton(jButtonNextFinDone);
            if (!wizardLoopGuard) return;
        }
        if ((nButtons & 4) != 0)
        {
            getRootPane().setDefaultButton(jButtonNextFinDone);
            if (!wizardLoopGuard) return;
        }
        if ((nButtons & 0x10) != 0)
        {
            getRootPane().setDefaultButton(jButtonNextFinDone);
            if (!wizardLoopGuard) return;
        }
        if ((nButtons & 1) != 0)
        {
            getRootPane().setDefaultButton(jButtonBack);
            if (!wizardLoopGuard) return;
        }
        if ((nButtons & 8) != 0)
            getRootPane().setDefaultButton(jButtonCancel);
    }

    /**
    * Sets the JButton to use as the default button for the wizard.  The default button is the button that 
    * is automatically pressed when the user hits "Enter" on the keyboard.
    *  @param defJbutton The JButton to use as the default.
    */
    public void setDefaultButton(JButton defJbutton)
    {
        getRootPane().setDefaultButton(defJbutton);
    }

    /**
     * Shows wizard page with parameters given
     * @param nPageID	The ID of the page to show.
     */
    public void showPage(int nPageID)
    {
        Trace.logInfo(decodedStrings[11], 
        decodedStrings[12] + nPageID);
        ShowPageTask task;
        String strPageID = Integer.toString(nPageID);
        String strPageTitle;
        Component component;

        // Remember the new page.
        m_nCurrentPage = nPageID;

        Trace.logInfo(decodedStrings[17], 
        decodedStrings[14]);

        // Loop through the components in the panel.
        Component[] panelComponents = jPanelWizardTop.getComponents();
        for (int nIndex = 0; nIndex < panelComponents.length; nIndex++)
        {
            component = panelComponents[nIndex];

            // Get the panel.
            InterfaceWizardPanel wizardPanel = (InterfaceWizardPanel)component;

            // If this is the page they want to show, then run post initialization.
            if (m_nCurrentPage == wizardPanel.getID())
            {
                Trace.logInfo(decodedStrings[10], 
                decodedStrings[18]);
                wizardPanel.onSetActive();
                Trace.logInfo(decodedStrings[15], 
                decodedStrings[19]);
                strPageTitle = wizardPanel.getTitle();
                task = new ShowPageTask(this, strPageTitle, strPageID);
                SwingUtilities.invokeLater(task);

                Trace.logInfo(decodedStrings[13], 
                decodedStrings[16]);
                return;
            }
            if (wizardLoopGuard) break;
        }
    }

    /**
     *  Handles the back action.
     *  @param e The event.
     */
    void runBackAction(ActionEvent e)
    {
        // Run the page switch on a background thread.
        WizardBackRunnable wizardBackRunnable = new WizardBackRunnable(this);
        new Thread(wizardBackRunnable).start();
    }

    /**
     *  Handles the next action.
     *  @param e The event.
     */
    void runNextAction(ActionEvent e)
    {
        // Run the page switch on a background thread.
        WizardNextRunnable wizardNextRunnable = new WizardNextRunnable(this);
        new Thread(wizardNextRunnable).start();
    }

    /**
     *  Handles the cancel action.
     *  @param e The event.
     */
    void runCancelAction(ActionEvent e)
    {
        // Run the cancel handling on a background thread.
        WizardCancelRunnable wizardCancelRunnable = new WizardCancelRunnable(this);
        new Thread(wizardCancelRunnable).start();
    }

    /**
     *  Closes the wizard and calls all of the pages' destroy methods.
     *  @param bCanceled A boolean flag created as 'true" to show the wizard was canceled before it finished.
     */
    public void closeWizard(boolean bCanceled)
    {
        // Hide the buttons on the wizard.
        setWizardButtons(0);

        // Show the wait cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Remember whether the wizard finished or was canceled.
        setCanceled(bCanceled);

        // Destroy all of the pages.
        Component component = null;
        for(int nIndex = 0, nSize = jPanelWizardTop.getComponentCount(); nIndex < nSize; nIndex++)
        {
            component = jPanelWizardTop.getComponent(nIndex);
            ((InterfaceWizardPanel)component).onDestroy();
            if (wizardLoopGuard) break;
        }

        // Show the default cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // Finally, hide the wizard.
        setVisible(false);
    }

    /**
     *  Overrides the dialog's escape method to close the wizard as canceled.
     *  @return boolean flag created as 'true" to show this is canceled
     */
    @Override
    public boolean doEscape()
    {
        closeWizard(true);
        return true;
    }

    

    /**
     *  Determines whether the wizard was canceled before it finished executing.
     *  @return boolean flag created as 'true" to show this is canceled
     */
    public synchronized boolean isCanceled()
    {
        return m_bCanceled;
    }

    /**
     *  Method to tell whether the wizard was canceled.
     *  Set to true when it finished or was canceled.
     *  @param bCanceled a boolean flag created as 'true" to show
     *  the wizard was cancelled prematurely before it finished
     */
    private synchronized void setCanceled(boolean bCanceled)
    {
        m_bCanceled = bCanceled;
    }

    /**
     * Returns the ID of the most recent entry in the previous pages list.
     * @return the ID of the previous page, or INVALID_PAGE_ID if there is none.
     */
    public int getPreviousPageID()
    {
        // Return the last page added to the vector.  If none can be found, return an invalid ID.
        int nPageID = INVALID_PAGE_ID;
        if(m_vPreviousPages.size() > 0)
        {
            nPageID = ((Integer)m_vPreviousPages.elementAt(
                       m_vPreviousPages.size() - 1)).intValue();
        }

        return nPageID;
    }

    /**
     * Handles the escape key pressed.
     * @param keyEvent The keyboard event.
     */
    void onKeyPressed( KeyEvent keyEvent )
    {
        int nKeyCodes = keyEvent.getKeyCode();

        // Do nothing if CTRL, ALT or SHIFT are pressed.
        if(!keyEvent.isControlDown() && !keyEvent.isAltDown() && !keyEvent.isShiftDown())
        {
            switch (nKeyCodes)
            {
                case KeyEvent.VK_ESCAPE:
                    {
                        Thread escapeThread = new Thread( new CloseWizardTask( this ) );
                        escapeThread.start();
                        break;
                    }
                default:
                    if (wizardLoopGuard)
                    {
                        new Thread( new CloseWizardTask( this ) ).start();
                    }
            }
        }
    }

    /**
     * Shows the wait cursor
     */
    public void showBusyCursor()
    {
        WaitCursorTask task = new WaitCursorTask(this);
        SwingUtilities.invokeLater(task);
    }

    /**
     * Sets normal cursor
     */
    public void showNormalCursor()
    {
        DefaultCursorTask task = new DefaultCursorTask(this);
        SwingUtilities.invokeLater(task);
    }
    
    static int setButtonCount ( JDialogWizard dialog, int nButtons )
    {
        return ( dialog.m_nButtons = nButtons );
    }
    
    static int getCurrentPageId ( JDialogWizard dialog )
    {
        return dialog.m_nCurrentPage;
    }
    
    static int getButtonCount ( JDialogWizard dialog )
    {
        return dialog.m_nButtons;
    }
    
    static Vector getPreviousPages ( JDialogWizard dialog )
    {
        return dialog.m_vPreviousPages;
    }
    
    
    private int m_nButtons = 2;
    private int m_nCurrentPage = -1;
    
    private static char[] toScrambledChars(String s)
    {
        char[] c;
        if( (c = s.toCharArray()).length == 1)
           c[0] ^= 0x7e;
        return c;
    }
    
    // XORs each character with a repeating five-value key.
    private static String decodeString(char[] a)
    {
        int length = a.length;
        for(char i = 0  ; i < length; i++)
            a[i] = (char)(a[i] ^ ((char)(new int[] 
                            {0x3e, 0x31, 0x7e, 0x5b, 0x7e}[i % 5])));
        
        return new String(a).intern();
    }

}  // end class JDialogWizard
