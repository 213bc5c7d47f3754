package com.valtarex.lib.gui.dialogs;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter of JFileChooserDialog: accepts directories and the files whose names end with its extension.
 */
class ExtensionFileFilter extends FileFilter
{
    final JFileChooserDialog dialog;
    final String extension;
    final String description;

    ExtensionFileFilter(JFileChooserDialog dialog, String extension, String description)
    {
        this.dialog = dialog;
        this.extension = extension;
        this.description = description;
    }

    public boolean accept(File file)
    {
        return file.isDirectory() || file.getName().endsWith(extension);
    }

    public String getDescription()
    {
        return description;
    }

    String getExtension()
    {
        return extension;
    }
}
