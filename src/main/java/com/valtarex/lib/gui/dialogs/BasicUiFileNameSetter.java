package com.valtarex.lib.gui.dialogs;

import javax.swing.plaf.basic.BasicFileChooserUI;

/**
 * Puts a file name back into the file-name field of a file chooser's UI.
 */
class BasicUiFileNameSetter implements Runnable
{
    final BasicFileChooserUI ui;
    final String name;

    BasicUiFileNameSetter(BasicFileChooserUI ui, String name)
    {
        this.ui = ui;
        this.name = name;
    }

    public void run()
    {
        ui.setFileName(name);
    }
}
