package com.valtarex.lib.gui.panels;

import javax.swing.JButton;

/**
 * A button of JPanelSelector.
 */
public class ButtonSelector extends JButton
{
}
