/*
 * KeyAdapter that overrides only keyPressed and forwards each key-press event to the wizard's
 * onKeyPressed, so typed and released events are ignored.
 */
package com.valtarex.lib.gui.wizards;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class WizardKeyListener
    extends KeyAdapter
{
    final JDialogWizard wizard;

    WizardKeyListener(JDialogWizard w)
    {
        super();
        wizard = w;
    }

    @Override
    public void keyPressed(KeyEvent evt)
    {
        wizard.onKeyPressed(evt);
    }
}
