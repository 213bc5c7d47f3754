package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.gui.components.JWrappingLabel;
import com.valtarex.lib.gui.dialogs.JDialogCentered;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/***********************************************************************************************************************
 Wizard panel with welcome and introduction messages.
 **********************************************************************************************************************/
public class JPanelWelcome
    extends JPanel
    implements InterfaceWizardPanel
{
    /** The name of this class */
    public final static String CNAME = decodeString(toCharArrayXor(""));

    /** The dialog that owns this panel */
    private JDialogWizard m_dialogWizard = null;

    /** The ID of this page */
    private int m_nID = -1;

    /** The ID of the next page */
    private int m_nNextID = -1;

    /** The title of the wizard */
    private String m_szTitle = "";

    /** Used to get resource strings. */
    static ResourceManager res = ResourceManager.getManager(decodeString(toCharArrayXor("")));

    /** Panel layout manager */
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /** Pane used for layout purposes */
    JPanel jPanelLeft = new JPanel();

    /** Pane used for layout purposes */
    JPanel jPanelRight = new JPanel();

    /** Label for welcome image */
    JLabel jLabelWelcomeImage = new JLabel();

    /** Label that contains continue message */
    JLabel jLabelContinueMessage = new JLabel();

    /** Wrapping label that contains introduction message */
    JWrappingLabel jTextAreaIntroMessage = new JWrappingLabel();

    /** Wrapping label that contains welcome message */
    JWrappingLabel jTextAreaWelcomeMessage = new JWrappingLabel();

    /** Panel layout manager */
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /** Panel layout manager */
    GridBagLayout gridBagLayout3 = new GridBagLayout();

    /** Pad panel */
    JPanel jPanelBottomPad = new JPanel();

    /** Image to use in welcome page. */
    ImageIcon m_iiWelcome;

    /**
     This is the constructor.
     @param  buttonWizard  The dialog containing this panel.
     @param  dialogID      The panel's ID.
     @param  nextID        Next page ID.
     @param  title         Wizard page title.
     @param  szWelcome     The welcome message.
     @param  szIntro       The introduction message.
     @param  iiWelcome     Welcome page graphic.
     @exception ExceptionConstructorFailed
     */
    public JPanelWelcome(JDialogWizard buttonWizard,
                         int dialogID,
                         int nextID,
                         String title,
                         String szWelcome,
                         String szIntro,
                         ImageIcon iiWelcome)
        throws ExceptionConstructorFailed
    {
        m_dialogWizard = buttonWizard;
        m_nID = dialogID;
        m_nNextID = nextID;
        m_szTitle = title;
        try
        {
            initComponents();
        }
        catch (Exception e)
        {
            Trace.logError(encodedStrings[1], encodedStrings[0]);
            throw new ExceptionConstructorFailed();
        }
        // Set welcome graphic.
        try
        {
            if (iiWelcome != null)
            {
                m_iiWelcome = iiWelcome;
                jLabelWelcomeImage.setIcon(m_iiWelcome);
            }
        }
        catch (Exception e)
        {
            throw e;
        }

        // Set messages.
        jTextAreaWelcomeMessage.setText(szWelcome);
        jTextAreaIntroMessage.setText(szIntro);
        m_dialogWizard.pack();
    }

    /**
     Initialize the panel.
     @exception Exception
     */
    void initComponents()
        throws Exception
    {
        boolean flag = JDialogWizard.flowFlag;
        Color bg = UIManager.getColor(encodedStrings[2]);

        try
        {
            // Get welcome image.
            m_iiWelcome = new ImageIcon(JPanelWelcome.class.getResource(encodedStrings[3]));

            // Initialize layout managers.
            jPanelRight.setLayout(gridBagLayout3);
            jPanelLeft.setLayout(gridBagLayout2);

            // Initialize welcome area.
            jTextAreaWelcomeMessage.setText("");
            jTextAreaWelcomeMessage.setLineWrap(true);
            jTextAreaWelcomeMessage.setWrapStyleWord(true);
            jTextAreaWelcomeMessage.setFont(new Font(encodedStrings[5], Font.PLAIN, 18));
            jTextAreaWelcomeMessage.setEditable(false);

            // Initialize introduction area.
            jTextAreaIntroMessage.setFont(new Font(encodedStrings[6], Font.PLAIN, 12));
            jTextAreaIntroMessage.setEditable(false);
            jTextAreaIntroMessage.setText("");
            jTextAreaIntroMessage.setLineWrap(true);
            jTextAreaIntroMessage.setWrapStyleWord(true);

            // Initialize continue label.
            jLabelContinueMessage.setText(res.getString(encodedStrings[4]));

            // Set welcome image.
            jLabelWelcomeImage.setIcon(m_iiWelcome);

            // Set the color of the panel.
            this.setBackground(bg);

            this.setMinimumSize(new Dimension(499, 337));

            // Set layout manager for main pane.
            this.setLayout(gridBagLayout1);

            // Set background color for layout and bottom pad panes.
            jPanelLeft.setBackground(bg);
            jPanelRight.setBackground(bg);
            jPanelBottomPad.setBackground(bg);

            // Set minimum size for bottom pad.
            jPanelBottomPad.setMinimumSize(new Dimension(0, 0));
            jPanelBottomPad.setPreferredSize(new Dimension(0, 0));

            // Add sub-panels to this panel.
            this.add(jPanelLeft, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            this.add(jPanelRight, new GridBagConstraints(2, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

            // Add left panel components.
            jPanelLeft.add(jLabelWelcomeImage, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

            // Add right panel components.
            jPanelRight.add(jLabelContinueMessage, new GridBagConstraints(0, 3, 1, 1, 0.5, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 12, 12, 12), 0, 0));
            jPanelRight.add(jTextAreaIntroMessage, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.5,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(12, 12, 0, 12), 0, 0));
            jPanelRight.add(jTextAreaWelcomeMessage, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(12, 12, 0, 12), 0, 0));

            this.add(jPanelBottomPad, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.5, GridBagConstraints.SOUTH,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

            if (!JDialogCentered.flowFlag)
            {
                return;
            }
        }
        catch (Exception e)
        {
            throw e; // Throw exception to constructor
        }
        // Toggle the shared wizard flag when the dialog flag is set.
        JDialogWizard.flowFlag = !flag;
    }

    /** Get title of this page. */
    @Override
    public String getTitle()
    {
        return(m_szTitle);
    }

    /** Get the ID for the panel. */
    @Override
    public int getID()
    {
        return(m_nID);
    }

    /** This method is called after the panel has been constructed in memory. */
    @Override
    public void onInit()
    {
        // NOP
    }

    /**
     This method is called when the panel is shown. The work is queued to run after the current event is dispatched.
     */
    @Override
    public void onSetActive()
    {
        SwingUtilities.invokeLater(new WelcomeButtonsUpdater(this));
    }

    /** This method is called when the next button is clicked. */
    @Override
    public int onNext()
    {
        return m_nNextID;
    }

    /** This method is called when the back button is clicked. */
    @Override
    public int onBack()
    {
        return(m_dialogWizard.getPreviousPageID());
    }

    /**
     This method is called when the finish/done button is clicked.
     @return  true if the wizard can be closed, false if it has to remain open.
     */
    @Override
    public boolean onFinish()
    {
        return true;
    }

    /** This method is called immediately before the page is destroyed. */
    @Override
    public void onDestroy()
    {
        // NOP
    }

    static JDialogWizard getDialogWizard(JPanelWelcome panel)
    {
        return panel.m_dialogWizard;
    }

    private static char[] toCharArrayXor(String s)
    {
        char ac[] = s.toCharArray();
        if (ac.length == 1)
        {
            ac[0] ^= 0x3a;
        }
        return ac;
    }

    private static String decodeString(char ac[])
    {
        for (int i = 0; i < ac.length; i++)
        {
            switch (i % 5)
            {
                case 0:
                    ac[i] ^= 0x4f;
                    break;

                case 1:
                    ac[i] ^= 0x2e;
                    break;

                case 2:
                    ac[i] ^= 0x1f;
                    break;

                case 3:
                    ac[i] ^= 0x69;
                    break;

                default:
                    ac[i] ^= 0x3a;
                    break;
            }
        }
        return (new String(ac)).intern();
    }

    private static final String encodedStrings[] =
    {
        decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor(""))
    };

}
