/*
 * Builds the final wizard page: a picture on the left and, on the right, a large header, an
 * exclamation icon beside a status line, a stretchable scroll area and a closing line. The
 * constructor first runs initComponents to lay everything out with a default picture, then swaps
 * in the caller's picture and fills the three text labels from values held by the owning wizard
 * dialog. As an InterfaceWizardPanel it reports a fixed title and ID, sends Back to the dialog's
 * previous page, always accepts Finish, and defers its refresh on activation to the Swing event
 * queue.
 */
package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.gui.components.JWrappingLabel;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class JPanelCompletion extends JPanel implements InterfaceWizardPanel
{
    public static final String CNAME =
        decodeString(prepareChars(""));
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanelLeft = new JPanel();
    JPanel jPanelRight = new JPanel();
    JLabel jLabelCompletionImage = new JLabel();
    JWrappingLabel jWrappingLabelClose = new JWrappingLabel();
    JWrappingLabel jWrappingLabelStatus = new JWrappingLabel();
    JWrappingLabel jWrappingLabelHeader = new JWrappingLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    /**
     * Holds the default picture loaded in initComponents until the constructor replaces it with a
     * non-null caller-supplied icon.
     */
    ImageIcon m_iiCompletion;
    JPanel jPanelBottomPad = new JPanel();
    JScrollPane jScrollPaneOptionalComponent = new JScrollPane();
    JLabel jLabelExclamation = new JLabel();
    ImageIcon m_iiExclamation;
    /**
     * Owning dialog; it must be non-null, because the constructor reads label texts from it and
     * onBack asks it for the previous page ID.
     */
    protected JDialogWizard m_dialogWizard = null;

    protected int m_nID = -1;
    protected String m_szTitle = "";

    static ResourceManager res = ResourceManager
        .getManager(decodeString(prepareChars("")));

    /**
     * Any failure while building the layout is logged and turned into ExceptionConstructorFailed,
     * so callers never receive a half-built panel.
     */
    public JPanelCompletion(JDialogWizard a_dialogWizard, int a_nID, String a_szTitle,
        ImageIcon a_iiCompletion) throws ExceptionConstructorFailed
    {
        m_dialogWizard = a_dialogWizard;
        m_nID = a_nID;
        m_szTitle = a_szTitle;

        try
        {
            // Must run before the icon and text setup below, because it installs the default
            // picture and clears the closing text, and both would otherwise overwrite the caller's
            // values.
            initComponents();
        }
        catch (Exception e)
        {
            Trace.logError(
                decodeString(prepareChars("") ),
                decodeString(prepareChars("")) );
            throw new ExceptionConstructorFailed();
        }

        try
        {
            // A null icon keeps the default picture that initComponents set.
            if (a_iiCompletion != null)
            {
                m_iiCompletion = a_iiCompletion;
                jLabelCompletionImage.setIcon(m_iiCompletion);
            }
        }
        catch (Exception e)
        {
            throw e;
        }
        // Each value fetched from the dialog is cast to String, so a value of any other type
        // throws ClassCastException here; a null value just leaves the label empty.
        jWrappingLabelHeader.setText((String) m_dialogWizard
            .getValue(decodeString(prepareChars(""))));
        jWrappingLabelStatus.setText((String) m_dialogWizard
            .getValue(decodeString(prepareChars(""))));
        jWrappingLabelClose.setText((String) m_dialogWizard
            .getValue(decodeString(prepareChars(""))));
    }

    void initComponents() throws Exception
    {
        Color background = UIManager.getColor(decodeString(prepareChars("")));

        // getResource returns null when the resource is absent, and the resulting failure
        // propagates to the constructor, which reports it as a failed construction.
        m_iiCompletion =
            new ImageIcon(JPanelCompletion.class.getResource(decodeString(prepareChars(""))));
        m_iiExclamation =
            new ImageIcon(
                JPanelCompletion.class.getResource(decodeString(prepareChars(""))));

        jPanelRight.setLayout(gridBagLayout3);
        jPanelLeft.setLayout(gridBagLayout2);
        jWrappingLabelHeader.setFont(new java.awt.Font(
            decodeString(prepareChars("")) , java.awt.Font.PLAIN, 18));
        // Starts empty; the constructor fills it afterwards from the dialog.
        jWrappingLabelClose.setText("");
        jLabelCompletionImage.setIcon(m_iiCompletion);
        setBackground(background);
        setMinimumSize(new Dimension(499, 337));
        setLayout(gridBagLayout1);
        jPanelLeft.setBackground(background);
        jPanelRight.setBackground(background);
        jPanelBottomPad.setBackground(background);
        jPanelBottomPad.setMinimumSize(new Dimension(0, 0));
        jPanelBottomPad.setPreferredSize(new Dimension(0, 0));
        jScrollPaneOptionalComponent.getViewport().setBackground(background);
        // With the ipady of 60 given when it is added, this 12-pixel preferred height becomes 72
        // pixels in the layout; weights of 1.0 let the scroll area take all spare room in the
        // right panel.
        jScrollPaneOptionalComponent.setPreferredSize(new Dimension(72, 12));
        jLabelExclamation.setIcon(m_iiExclamation);

        // Right panel grid: row 0 header across both columns, row 1 exclamation icon in column 0
        // with the status text in column 1, row 2 scroll area, row 3 closing text.
        jPanelLeft.add(jLabelCompletionImage, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanelRight.add(jWrappingLabelHeader, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(12, 12, 0, 12), 0, 0));
        jPanelRight.add(jLabelExclamation, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 12, 0, 0), 0, 0));
        jPanelRight.add(jScrollPaneOptionalComponent,
            new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(12, 12, 12, 12), 0, 60));
        jPanelRight.add(jWrappingLabelClose, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 12, 12, 12), 0, 0));
        jPanelRight.add(jWrappingLabelStatus,
            new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH,
                new Insets(12, 12, 0, 12), 0, 0));
        add(jPanelLeft, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // A weightx of 0.5 gives the right panel the extra width while the picture column keeps
        // its natural size.
        add(jPanelRight, new GridBagConstraints(2, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // This zero-size pad in row 2 takes a weighty of 0.5, so spare height collects below the
        // content and keeps it at the top.
        add(jPanelBottomPad, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.5,
            GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    }

    @Override
    public String getTitle()
    {
        return m_szTitle;
    }

    @Override
    public int getID()
    {
        return m_nID;
    }

    @Override
    public void onInit()
    {
    }

    @Override
    public void onSetActive()
    {
        // invokeLater queues the updater to run after the events already waiting, on the event
        // dispatch thread.
        SwingUtilities.invokeLater(new CompletionPanelUpdater(this));
    }

    @Override
    public int onNext()
    {
        // Returns -1, the same value JPanelInterior reports for Next when it holds no page.
        return -1;
    }

    @Override
    public int onBack()
    {
        return (m_dialogWizard.getPreviousPageID());
    }

    @Override
    public boolean onFinish()
    {
        // Finish is always allowed from this page.
        return true;
    }

    @Override
    public void onDestroy()
    {
    }

    // First step of decoding an encoded string constant.
    private static char[] prepareChars(String encoded)
    {
        // Only a one-character input gets this extra XOR; combined with the 0x9 applied at index 0
        // in decodeString, the net effect on that character is XOR 0x1.
        char[] chars = encoded.toCharArray();
        if (chars.length == 1)
            chars[0] = (char) (chars[0] ^ 0x8);
        return chars;
    }

    // Decodes an encoded string constant with a repeating XOR key.
    private static String decodeString(char[] chars)
    {
        // The key cycles with period 5, so index 7 uses case 2 (7 % 5 = 2) and index 9 falls to
        // the default; the array is changed in place.
        for (int i = 0; i < chars.length; i++)
        {
            switch (i % 5)
            {
                case 0:
                    chars[i] = (char) (chars[i] ^ 0x9);
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ 0x69);
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ 0x4d);
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ 0x2c);
                    break;
                default:
                    chars[i] = (char) (chars[i] ^ 0x8);
                    break;
            }
        }
        // Interning makes equal decoded results share one String instance.
        return (new String(chars)).intern();
    }
}
