package com.valtarex.lib.gui.panels;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A panel of selector buttons.
 */
public class JPanelSelector extends JPanel
{
    /**
     * Sets the text of a selector button from any thread.
     * @param button the button.
     * @param text its new text.
     */
    public void setButtonText(ButtonSelector button, String text)
        {
        SwingUtilities.invokeLater(new SelectorTextUpdater(this, button, text));
        }
}
