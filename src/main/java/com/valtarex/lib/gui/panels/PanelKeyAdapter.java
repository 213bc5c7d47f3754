/*
 * Holds a fixed EventTrappingPanel reference but overrides no KeyAdapter method, so it ignores all
 * key events.
 */
package com.valtarex.lib.gui.panels;

import java.awt.event.KeyAdapter;

/**
 * Key adapter for EventTrappingPanel.
 */
class PanelKeyAdapter extends KeyAdapter
{
    final EventTrappingPanel panel;

    PanelKeyAdapter(EventTrappingPanel etp)
        {
        super();
        panel = etp;
        }
}
