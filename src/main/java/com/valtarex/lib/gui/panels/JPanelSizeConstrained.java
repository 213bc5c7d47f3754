/*
 * Swing panel that clamps every reshape to its own size hints: each requested dimension is capped
 * at the preferred size, then raised to at least the minimum size.
 */
package com.valtarex.lib.gui.panels;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class JPanelSizeConstrained extends JPanel
    {
    public JPanelSizeConstrained()
        {
        super();
        }

    public JPanelSizeConstrained(LayoutManager layout)
        {
        super(layout);
        }

    public JPanelSizeConstrained(boolean isDoubleBuffered)
        {
        super(isDoubleBuffered);
        }

    public JPanelSizeConstrained(LayoutManager layout, boolean isDoubleBuffered)
        {
        super(layout, isDoubleBuffered);
        }

    public void reshape(int x, int y, int width, int height)
        {
        // enforce lower and upper bounds
        Dimension compSize = getPreferredSize();
        Dimension minSize = getMinimumSize();

        // Example: width 300 with preferred 200 and minimum 50 gives min(300,200)=200, then
        // max(200,50)=200; if the minimum exceeds the preferred size, the minimum wins.
        super.reshape(
                        x,
                        y,
                        Math.max(Math.min(width, compSize.width), minSize.width),
                        Math.max(Math.min(height, compSize.height), minSize.height));
        }
    }
