package com.valtarex.lib.gui.dialogs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * The base of the dialogs: centred on its parent, or on the screen without one, when shown, and closed by the Escape key.
 */
public class JDialogCentered extends JDialog implements ActionListener
{
    /** The action command of the Escape key. */
    public static final String ESCAPE_KEY = "ESCAPE_KEY";

    /** Flags read and toggled by other classes. */
    public static boolean centeredFlag;
    public static boolean guardEnabled;
    public static boolean flowFlag;
    public static boolean toggleState;

    /** The owner of this dialog. */
    protected Component m_cParent;

    /**
     * Constructor.
     * 
     * @param parent
     *            the owner.
     * @param title
     *            the title.
     * @param modal
     *            true for a modal dialog.
     */
    public JDialogCentered(Frame parent, String title, boolean modal)
    {
        super(parent, title, modal);
        m_cParent = parent;
        registerEscapeKey();
    }

    /**
     * Constructor.
     * 
     * @param parent
     *            the owner.
     * @param title
     *            the title.
     * @param modal
     *            true for a modal dialog.
     */
    public JDialogCentered(Dialog parent, String title, boolean modal)
    {
        super(parent, title, modal);
        m_cParent = parent;
        registerEscapeKey();
    }

    private void registerEscapeKey()
    {
        getRootPane().registerKeyboardAction(this, ESCAPE_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Centres the dialog before it is shown.
     */
    @Override
    public void setVisible(boolean bVisible)
    {
        if (bVisible)
        {
            setLocationRelativeTo(m_cParent);
        }
        super.setVisible(bVisible);
    }

    /**
     * Handles the Escape key.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (ESCAPE_KEY.equals(e.getActionCommand()))
        {
            if (doEscape())
            {
                dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
            }
            else
            {
                setVisible(false);
            }
        }
    }

    /**
     * Called on the Escape key.
     * 
     * @return true to close the dialog as its close box does, false only to hide it.
     */
    public boolean doEscape()
    {
        return true;
    }
}
