/*
 * Keeps a fixed property sheet reference but overrides no MouseAdapter method, so it ignores all
 * mouse events.
 */
package com.valtarex.lib.gui.propsheet;

import java.awt.event.MouseAdapter;

/**
 * Mouse adapter for property sheet.
 */
class SheetMouseAdapter extends MouseAdapter
{
    final JDialogPropertySheet sheet;

    SheetMouseAdapter(JDialogPropertySheet jdps)
        {
        super();
        sheet = jdps;
        }
}
