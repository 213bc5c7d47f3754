package com.valtarex.lib.gui.components;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Read-only text that wraps at word boundaries and looks like a label.
 */
public class JWrappingLabel extends JTextArea
{
    /**
     * Constructor.
     */
    public JWrappingLabel()
    {
        this(null);
    }

    /**
     * Constructor.
     * 
     * @param text
     *            the text shown.
     */
    public JWrappingLabel(String text)
    {
        super(text);
        setLineWrap(true);
        setWrapStyleWord(true);
        setEditable(false);
        setOpaque(false);
        setFont(UIManager.getFont("Label.font"));
    }
}
