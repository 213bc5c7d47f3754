package com.valtarex.lib.gui.propsheet;

import java.awt.Component;

/**
 * This task shows a component and gives it the focus.
 */
class SheetShowComponentTask implements Runnable
    {
    final JDialogPropertySheet sheet;
    final Component component;

    SheetShowComponentTask(JDialogPropertySheet j, Component c)
        {
        sheet = j;
        component = c;
        }

    public void run()
        {
        component.setVisible(true);
        component.requestFocusInWindow();
        }
    }
