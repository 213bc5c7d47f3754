/*
 * Frames a single wizard page with a header strip (title, wrapping message and an icon on the
 * right), an etched two-pixel divider and a page area below that receives the extra space.
 * setComponentPanel installs the one inner page into a CardLayout area, keyed by its ID, and
 * refreshes the header; a second call throws ExceptionAlreadyExists. Each InterfaceWizardPanel
 * callback is forwarded to that inner page, so the dialog can treat this frame as the page itself.
 * While no page is installed the callbacks fall back to fixed results: an empty title, -1 for the
 * ID, Next and Back, true for Finish, and no action otherwise.
 */
package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionAlreadyExists;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.gui.components.JWrappingLabel;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class JPanelInterior extends JPanel implements InterfaceWizardPanel
{
    /**
     * Lower bounds that getPreferredSize enforces; the width also serves as the header strip's
     * minimum width.
     */
    public static final int PREFERRED_WIDTH = 499;
    public static final int PREFERRED_HEIGHT = 311;
    JLabel jLabelHeaderIcon = new JLabel();
    JWrappingLabel jLabelHeaderMessage = new JWrappingLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabelHeaderTitle = new JLabel();
    JPanel jPanelDividerTop = new JPanel();
    JPanel jPanelWizardHeader = new JPanel();
    JPanel jPanelWizardPage = new JPanel();
    CardLayout cardLayout1 = new CardLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Header icon, loaded from a resource in initComponents and replaced only by a non-null icon
     * passed to setComponentPanel.
     */
    ImageIcon m_iiHeader;

    /**
     * Entries 0 and 1 feed the error log, entry 2 is the title font name, 3 the header icon
     * resource, 4 the UIManager colour key, 5 the default message and 6 the default title.
     */
    private static final String strings[] =
        {decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")),};

    /**
     * A failure in initComponents is logged and rethrown as ExceptionConstructorFailed.
     */
    public JPanelInterior() throws ExceptionConstructorFailed
    {
        try
        {
            initComponents();
        }
        catch (Exception e)
        {
            Trace.logError(strings[0] , strings[1] );
            throw new ExceptionConstructorFailed();
        }
    }

    void initComponents() throws Exception
    {
        m_iiHeader = new ImageIcon(
            JPanelInterior.class.getResource(strings[3] ));
        // A missing colour key gives a null background, which Swing treats as unset.
        jPanelWizardHeader.setBackground(UIManager.getColor(strings[4]));
        jPanelWizardHeader.setMinimumSize(new Dimension(PREFERRED_WIDTH, 58));
        jPanelWizardHeader.setLayout(gridBagLayout2);
        jPanelDividerTop.setMinimumSize(new Dimension(14, 2));
        jPanelDividerTop.setPreferredSize(new Dimension(14, 2));
        jPanelDividerTop.setBorder(BorderFactory.createEtchedBorder());
        jLabelHeaderTitle.setText(strings[6]);
        jLabelHeaderTitle.setFont(new java.awt.Font(strings[2], java.awt.Font.BOLD, 12) );
        jLabelHeaderMessage.setText(strings[5]);
        jLabelHeaderIcon.setMinimumSize(new Dimension(49, 49));
        jLabelHeaderIcon.setIcon(m_iiHeader);
        jPanelWizardPage.setLayout(cardLayout1);
        setLayout(gridBagLayout1);
        jPanelWizardHeader.add(jLabelHeaderTitle, new GridBagConstraints(0, 0, 1,
            1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(12, 12, 0, 12), 0, 0));
        jPanelWizardHeader.add(jLabelHeaderMessage, new GridBagConstraints(0,
            1, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, new Insets(2, 24, 12, 12), 0, 0));
        // Spans both header rows so the icon sits to the right of both the title and the message.
        jPanelWizardHeader.add(jLabelHeaderIcon, new GridBagConstraints(1, 0,
            1, 2, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
            new Insets(12, 12, 12, 12), 0, 0));
        // The only child with non-zero weights, so the page area takes all extra space below the
        // fixed header and divider.
        add(jPanelWizardPage, new GridBagConstraints(0, 2, 1, 1, 0.5, 0.5,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(12, 12, 11, 11), 0, 0));
        add(jPanelDividerTop, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
        add(jPanelWizardHeader, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTH, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * The page must also be a JPanel, because it is cast to one before being added; any other
     * implementation throws ClassCastException.
     */
    public void setComponentPanel(String a_szTitle, String a_szHeader, ImageIcon a_iiHeader,
        InterfaceWizardPanel a_panel) throws ExceptionAlreadyExists
    {
        Component[] arrComponents = jPanelWizardPage.getComponents();

        try
        {
            // Only one page may be installed, because every delegating method below reads
            // component 0 only.
            if (arrComponents.length > 0)
            {
                throw new ExceptionAlreadyExists();
            }
        }
        catch (ExceptionAlreadyExists e)
        {
            throw e;
        }

        JPanel jPanel = (JPanel) a_panel;
        // The page ID becomes the CardLayout name, so ID 7 is stored under "7".
        String szPageID = Integer.toString(a_panel.getID());

        try
        {
            jPanelWizardPage.add(szPageID, jPanel);

            // Title and message are replaced on every successful call, even when null is passed,
            // while the icon is kept for a null argument.
            jLabelHeaderTitle.setText(a_szTitle);
            jLabelHeaderMessage.setText(a_szHeader);

            if (a_iiHeader != null)
            {
                m_iiHeader = a_iiHeader;
                jLabelHeaderIcon.setIcon(m_iiHeader);
            }
        }
        catch (ExceptionAlreadyExists e)
        {
            throw e;
        }
    }

    @Override
    public String getTitle()
    {
        // Each delegating method casts component 0 to InterfaceWizardPanel, which holds for pages
        // added through setComponentPanel.
        Component[] arrComponents = jPanelWizardPage.getComponents();
        if (arrComponents.length > 0)
        {
            return (((InterfaceWizardPanel) arrComponents[0]).getTitle());
        }
        else
        {
            return ("");
        }
    }

    @Override
    public int getID()
    {
        Component[] arrComponents = jPanelWizardPage.getComponents();

        if (arrComponents.length > 0)
        {
            return (((InterfaceWizardPanel) arrComponents[0]).getID());
        }
        else
        {
            return (-1);
        }
    }

    @Override
    public void onInit()
    {
        Component[] arrComponents = jPanelWizardPage.getComponents();

        if (arrComponents.length > 0)
        {
            ((InterfaceWizardPanel) arrComponents[0]).onInit();
        }
    }

    @Override
    public void onSetActive()
    {
        Component[] arrComponents = jPanelWizardPage.getComponents();

        if (arrComponents.length > 0)
        {
            ((InterfaceWizardPanel) arrComponents[0]).onSetActive();
        }
    }

    @Override
    public int onNext()
    {
        Component[] arrComponents = jPanelWizardPage.getComponents();

        if (arrComponents.length > 0)
        {
            return (((InterfaceWizardPanel) arrComponents[0]).onNext());
        }
        else
        {
            return (-1);
        }
    }

    @Override
    public int onBack()
    {
        Component[] arrComponents = jPanelWizardPage.getComponents();

        if (arrComponents.length > 0)
        {
            return (((InterfaceWizardPanel) arrComponents[0]).onBack());
        }
        else
        {
            return (-1);
        }
    }

    @Override
    public boolean onFinish()
    {
        Component[] arrComponents = jPanelWizardPage.getComponents();

        if (arrComponents.length > 0)
        {
            return (((InterfaceWizardPanel) arrComponents[0]).onFinish());
        }
        else
        {
            // With no page installed, Finish is allowed.
            return (true);
        }
    }

    @Override
    public void onDestroy()
    {
        Component[] arrComponents = jPanelWizardPage.getComponents();

        if (arrComponents.length > 0)
        {
            ((InterfaceWizardPanel) arrComponents[0]).onDestroy();
        }
    }

    /**
     * Raises each dimension to its minimum separately: a natural size of 420 by 350 becomes 499 by
     * 350.
     */
    @Override
    public Dimension getPreferredSize()
    {
        Dimension d = super.getPreferredSize();
        if (d.width < PREFERRED_WIDTH)
            d.width = PREFERRED_WIDTH;
        if (d.height < PREFERRED_HEIGHT)
            d.height = PREFERRED_HEIGHT;
        return d;
    }

    // First step of decoding an encoded string constant.
    private static char[] prepareChars(String encoded)
    {
        // Only a one-character input is changed here; with the 0x19 applied at index 0 in
        // decodeString, the net XOR on that character is 0x71.
        char[] chars = encoded.toCharArray();
        if (chars.length == 1)
            chars[0] = (char) (chars[0] ^ 0x68);
        return chars;
    }

    // Decodes an encoded string constant with a repeating XOR key.
    private static String decodeString(char[] chars)
    {
        // Key position is i % 5, so index 12 uses the 0x43 case and index 14 the default; the
        // array is rewritten in place and then interned.
        for (int i = 0; i < chars.length; i++)
        {
            switch (i % 5)
            {
                case 0:
                    chars[i] = (char) (chars[i] ^ 0x19);
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ 0x48);
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ 0x43);
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ 0xa);
                    break;
                default:
                    chars[i] = (char) (chars[i] ^ 0x68);
                    break;
            }
        }
        return (new String(chars)).intern();
    }
}
