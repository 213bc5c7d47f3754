package com.valtarex.lib.gui.panels;

import javax.swing.JPanel;

/**
 * A transparent panel that takes the clicks and keys given to it; shown as a
 * window's glass pane, it keeps them from what lies under it.
 */
public class EventTrappingPanel extends JPanel
{
    /**
     * Constructor.
     */
    public EventTrappingPanel()
        {
        super();
        setOpaque(false);
        setFocusable(true);
        addMouseListener(new PanelMouseAdapter(this));
        addKeyListener(new PanelKeyAdapter(this));
        }
}
