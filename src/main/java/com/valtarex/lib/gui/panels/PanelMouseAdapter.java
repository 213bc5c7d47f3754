/*
 * Holds a fixed EventTrappingPanel reference but overrides no MouseAdapter method, so it ignores
 * all mouse events.
 */
package com.valtarex.lib.gui.panels;

import java.awt.event.MouseAdapter;

/**
 * Mouse adapter for EventTrappingPanel.
 */

class PanelMouseAdapter extends MouseAdapter
{
    final EventTrappingPanel panel;

    PanelMouseAdapter(EventTrappingPanel etp)
        {
        super();
        panel = etp;
        }
}
