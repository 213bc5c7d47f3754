package com.valtarex.lib.gui.components;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Helpers for panels of buttons.
 */
public class ButtonPanel
{
    /**
     * Gives every JButton in the panel the preferred size of the widest.
     * 
     * @param panel
     *            the panel holding the buttons.
     */
    public static void equalize(JPanel panel)
    {
        Dimension dmWidest = new Dimension(0, 0);
        Component[] components = panel.getComponents();
        for (int i = 0; i < components.length; i++)
        {
            if (components[i] instanceof JButton && components[i].getPreferredSize().width > dmWidest.width)
            {
                dmWidest = components[i].getPreferredSize();
            }
        }
        for (int i = 0; i < components.length; i++)
        {
            if (components[i] instanceof JButton)
            {
                ((JButton) components[i]).setPreferredSize(dmWidest);
            }
        }
    }
}
