package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/***********************************************************************************************************************
 Wizard template panel.
 **********************************************************************************************************************/
public class JPanelWizardTemplate
    extends JPanel
    implements InterfaceWizardPanel
{
    /** The dialog that owns this panel */
    private JDialogWizard m_dialogWizard = null;

    /** The ID of this page */
    private int m_nID = -1;

    /** The title of the wizard */
    private String m_szTitle = "";

    /** Button shown on the page */
    JButton jButton1 = new JButton();

    /** Layout manager */
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     This is the constructor.
     @param  buttonWizard  The dialog containing this panel.
     @param  dialogID      The panel's ID.
     @param  title         The title of the page.
     @exception ExceptionConstructorFailed
     */
    public JPanelWizardTemplate(JDialogWizard buttonWizard, int dialogID, String title)
        throws ExceptionConstructorFailed
    {
        m_dialogWizard = buttonWizard;
        m_nID = dialogID;
        m_szTitle = title;
        try
        {
            initComponents();
        }
        catch (Exception e)
        {
            Trace.logError(encodedStrings[0], encodedStrings[1]);
            throw new ExceptionConstructorFailed();
        }
        onInit();
    }

    /**
     Initialize the panel.
     @exception Exception
     */
    void initComponents()
        throws Exception
    {
        // Set text of the button
        jButton1.setText(encodedStrings[2]);

        // Initialize layout manager for the panel
        this.setLayout(gridBagLayout1);

        // Add the button
        this.add(jButton1, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5, GridBagConstraints.NORTHWEST,
                 GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 15));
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
        SwingUtilities.invokeLater(new TemplatePageActivator(this));
    }

    /** This method is called when the next button is clicked. */
    @Override
    public int onNext()
    {
        return 3;
    }

    /** This method is called when the back button is clicked. */
    @Override
    public int onBack()
    {
        return m_dialogWizard.getPreviousPageID();
    }

    /**
     This method is called when the finish/done button is clicked.
     @return  true if the wizard can be closed, false if it has to remain open.
     */
    @Override
    public boolean onFinish()
    {
        return(true);
    }

    /** This method is called immediately before the page is destroyed. */
    @Override
    public void onDestroy()
    {
        // NOP
    }

    static JDialogWizard getDialogWizard(JPanelWizardTemplate panel)
    {
        return panel.m_dialogWizard;
    }

    private static char[] toCharArrayXor(String s)
    {
        char ac[] = s.toCharArray();
        if (ac.length == 1)
        {
            ac[0] ^= 0x28;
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
                    ac[i] ^= 0x3c;
                    break;

                case 1:
                    ac[i] ^= 0x25;
                    break;

                case 2:
                    ac[i] ^= 0x71;
                    break;

                case 3:
                    ac[i] ^= 0x25;
                    break;

                default:
                    ac[i] ^= 0x28;
                    break;
            }
        }
        return (new String(ac)).intern();
    }

    private static final String encodedStrings[] =
    {
        decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor(""))
    };

}
