/*
 * Shows a message through JOptionPaneFixedSize relative to the given component, then requests
 * focus for focusComponent if one is given; Message.show runs it through invokeAndWait so the
 * caller waits.
 */
package com.valtarex.lib.gui.dialogs;

import java.awt.Component;

final class ShowMessageRunnable implements Runnable
{
    final Component component;
    final String message;
    final Component focusComponent;

    ShowMessageRunnable(Component component, String message, Component focusComponent)
    {
        this.component = component;
        this.message = message;
        this.focusComponent = focusComponent;
    }

    public void run()
    {
        JOptionPaneFixedSize.showMessageDialog(component, message);
        if (focusComponent != null)
        {
            focusComponent.requestFocus();
        }
    }
}
