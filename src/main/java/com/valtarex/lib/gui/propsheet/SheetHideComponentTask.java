/*
 * Runnable that hides the component given at construction when run; a null component fails with
 * NullPointerException at run time, not at construction.
 */
package com.valtarex.lib.gui.propsheet;

import java.awt.Component;

/**
 * This task hides a component.
 */
class SheetHideComponentTask implements Runnable
    {
    final JDialogPropertySheet sheet;
    final Component component;

    SheetHideComponentTask(JDialogPropertySheet j, Component c)
        {
        sheet = j;
        component = c;
        }

    public void run()
        {
        component.setVisible(false);
        }
    }
