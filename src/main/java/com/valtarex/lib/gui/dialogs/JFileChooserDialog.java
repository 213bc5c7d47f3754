package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.plaf.FileChooserUI;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.plaf.metal.MetalFileChooserUI;

/**
 * It's an alternative FileChooser dialog with Extension based file-filtering.
 * This FileChooser does open & save operations based on the specified extension.
 */

public class JFileChooserDialog extends JFileChooser
{
    public static final String CNAME = decodeString(toXorChars(""));
    static ResourceManager res = ResourceManager.getManager(decodeString(toXorChars("")));

    private static String m_szInitDirectory = "";
    /** warning message when the selected filename already exists. */
    private String m_szFileExistsWarn = res.getString(decodeString(toXorChars("")));
    /** error message if no file is selected by the user and he has clicked OK/Open button */
    private String m_szInvalidFileName = res.getString(decodeString(toXorChars("")));
    private String m_szTitle = res.getString(decodeString(toXorChars("")));
    private String m_szButton = res.getString(decodeString(toXorChars("")));
    private String m_szAllFilesExt = "";
    private String m_szEmptyFile = "";
    private String m_szDotExt = "";
    /**
    represents an empty file-name
    */
    private File m_fEmptyFile = new File(m_szEmptyFile);
    /**
     * represents currently selected file-extension
     *
     * This file-extension is appended to the file-name, if necessary.
     *
     * This extension also tells which type of files are allowed to be opened/saved.
     */
    private String m_szSelectedFileExt = null;
    /**
     * This variable keeps details about the file-name & it's home directory.
     * It is used to append currently selected file-extension which in turn depends on file-filter.
     */
    private File m_fSelectedFile = null;
    /**
     * path & file name of the file
     */
    private String m_szSelectedFile = null;

    private boolean m_bIsNoFileSelected = true;

    private Component m_parent = null;

    private Properties m_propFilters = new Properties();

    private Hashtable m_hashFilters = new Hashtable();
    /**
     * keeps track of whether the only "All FIles"(*.*) type of file filter is present or not.
     */
    private boolean m_bIsAllFilesFilter = false;

    private boolean m_bIsSelectedAllFilesFilter = false;
    /**
     * keeps track of whether the filter has changed or not.
     */
    private boolean m_bIsFilterChanged = false;

    private boolean m_bIsOpenMode = false;


    /**It is essential to specify the open mode when the FileChooser is opened(instantiated up).
    * @param isOpenMode tells whether this dialog is opened in Open/Close mode.
    * If the mode is 'false' i.e., save mode, the user is asked before an already existing file is overwritten.
     */
    public JFileChooserDialog(boolean isOpenMode)
    {
        this(null, isOpenMode);
    }


    public JFileChooserDialog(Component parent, boolean isOpenMode)
    {
        super(m_szInitDirectory);
        m_bIsOpenMode = isOpenMode;

        m_parent = parent;
        m_bIsAllFilesFilter = true;
        m_bIsSelectedAllFilesFilter = true;
        setAcceptAllFileFilterUsed(true);
        initFilters();
    }

    /**
     * It is essential to specify the open mode when the FileChooser is opened(instantiated up).
     * @param isOpenMode tells whether this dialog is opened in Open/Close mode.
     * If the mode is 'false' i.e., save mode, the user is asked before an already existing file is overwritten.
     */
    public JFileChooserDialog(Component parent, Properties propFilters, String
            szSelectedFileExt, String szTitle, String szButton, boolean
                                      isOpenMode) throws ExceptionConstructorFailed
    {
        this(parent, propFilters, szSelectedFileExt, szTitle, szButton
                , isOpenMode, m_szInitDirectory);
    }


    /**
     * It is essential to specify the open mode when the FileChooser is opened(instantiated up).
     * @param isOpenMode tells whether this dialog is opened in Open/Close mode.
     * If the mode is 'false' i.e., save mode, the user is asked before an already existing file is overwritten.
     */
    public JFileChooserDialog(Component parent, Properties propFilters, String
            szSelectedFileExt, String szTitle, String szButton, boolean
                                      isOpenMode, String szInitDir) throws ExceptionConstructorFailed
    {
        super(szInitDir);

        m_parent = parent;
        m_propFilters = propFilters;
        if (m_propFilters == null
                || m_propFilters.containsKey(m_szAllFilesExt))
        {
            m_bIsAllFilesFilter = true;
            setAcceptAllFileFilterUsed(true);
        }
        else
        {
            m_bIsAllFilesFilter = false;
            setAcceptAllFileFilterUsed(false);
        }

        if (szSelectedFileExt == null)
        {
            throw new ExceptionConstructorFailed
                    (decodeString(toXorChars("")));
        }

        m_szSelectedFileExt = szSelectedFileExt;
        m_szTitle = szTitle;
        m_szButton = szButton;
        m_bIsOpenMode = isOpenMode;
        initFilters();
    }

    /**
     Hands the current file-name of the FileChooser's UI over to a task run later on the
     event dispatch thread. Only the Basic & Metal Look & Feel UIs are handled.
     */
    private void syncFileNameWithUi(JFileChooser chooser)
    {
        javax.swing.plaf.FileChooserUI u = chooser.getUI();
        if (u instanceof BasicFileChooserUI)
        {
            BasicFileChooserUI bu = (BasicFileChooserUI) chooser.getUI();
            javax.swing.SwingUtilities.invokeLater(new BasicUiFileNameSetter(bu,
                                                                             bu.getFileName()));
            return;
        }
        if (u instanceof MetalFileChooserUI)
        {
            MetalFileChooserUI mu = (MetalFileChooserUI) chooser.getUI();
            javax.swing.SwingUtilities.invokeLater(new BasicUiFileNameSetter(mu,
                    mu.getFileName()));
        }
    }

    /** It initializes a set of file filters/extensions in the FileFilter.
     It parses each file filter(from the map) of which file-extension & description to be shown for it
     to list out in this FileChooser accordingly.
     It sets currently selected file filter/ extensionn by the user, so that
     the appropriate file-selected by the user will be returned from the dialog.
     */
    private void initFilters()
    {
        String szFileExt = "";
        String szFileExtDesc = "";
        //the filter(extension) should have a description, say, "txt" --> "Text Files"
        //If the m_propFilters map itself is null then we should go for "All Files" filter.
        ExtensionFileFilter fileFilter = null;
        ExtensionFileFilter tempFileFilter = null;


        //sets this dialog's title
        setDialogTitle(m_szTitle);
        if (m_propFilters != null)
        {
            for (Enumeration enumFileExts = m_propFilters.propertyNames();
                 enumFileExts.hasMoreElements(); )
            {
                szFileExt = (String) enumFileExts.nextElement();
                szFileExtDesc = m_propFilters.getProperty(szFileExt);
                fileFilter = new ExtensionFileFilter(this, szFileExt, szFileExtDesc);
                m_hashFilters.put(szFileExt, fileFilter);
                if (!szFileExt.equals(m_szAllFilesExt))
                {
                    addChoosableFileFilter(fileFilter);
                }
                if (m_szSelectedFileExt.equals(szFileExt) && fileFilter != null)
                {
                    tempFileFilter = fileFilter;
                }
            }
        }

        if (tempFileFilter != null)
        {
            //sets default-file-filter when this dialog is shown
            setFileFilter(tempFileFilter);
        }

        //add property change listener for notifying & reacting upon file filter change in the FileChooser
        addPropertyChangeListener(new FileChooserPropertyListener(this));
        //add action listener for reacting upon actions in the FileChooser
        addActionListener(new FileChooserActionListener(this));
    }

    /* (non-Javadoc)
     * @see JFileChooser#showDialog(java.awt.Component, java.lang.String)
     */
    @Override
    public int showDialog(Component parent, String approveButtonText)
    {
        int rc = -1;
        boolean accept = false;
        while (true)
        {
            //This flag tells whether no file is selected by the user in the File/Save/Open Dialog.
            m_bIsNoFileSelected = false;

            rc = super.showDialog(parent, approveButtonText);

            //return if user hits cancel button
            if (rc == CANCEL_OPTION)
            {
                break;
            }

            if (rc == APPROVE_OPTION)
            {
                //user has not selected the file in the dialog & he hits OK button.
                if (m_bIsNoFileSelected && !m_bIsFilterChanged)
                {
                    Message.show(parent, m_szInvalidFileName);
                    continue;
                }

                if(m_bIsSelectedAllFilesFilter)
                {
                    accept = m_fSelectedFile.exists();
                }
                else
                {
                    String szFileExt = getSelectedFileExtension();
                    if (szFileExt != null)
                    {
                    	String absPath = this.m_fSelectedFile.getAbsolutePath();
                    	if (!absPath.endsWith(szFileExt)) {
                    		this.m_fSelectedFile = new File(absPath + m_szDotExt + szFileExt);
                    		this.setSelectedFile(this.m_fSelectedFile);
                    	}
                        accept = m_fSelectedFile.exists();
                    }
                    else
                    {
                        accept = false;
                    }
                }
                if (!(m_fSelectedFile.getName().equals
                        (m_szEmptyFile)) && !m_bIsOpenMode)
                {
                    if (accept)
                    {
                        //in save mode an existing file is only accepted on 'Yes', otherwise the dialog is shown again
                        if (JOptionPaneFixedSize.showConfirmDialog(parent,
                                m_szFileExistsWarn,
                                m_szTitle,
                                JOptionPaneFixedSize.YES_NO_OPTION,
                                JOptionPaneFixedSize.WARNING_MESSAGE) ==
                            JOptionPaneFixedSize.YES_OPTION)
                        {
                            break;
                        }
                        else
                        {
                            m_bIsNoFileSelected = true;
                            setSelectedFile(m_fEmptyFile);
                            continue;
                        }
                    }
                }
                if(m_fSelectedFile.getName().equals
                   (m_szEmptyFile))
                {
                	rc = JFileChooser.ERROR_OPTION;
                    break;
                }
                
                if(m_bIsSelectedAllFilesFilter)
                	break;
                if (getSelectedFileExtension() == null)
                {
                    m_fSelectedFile =
                            new File(m_fSelectedFile.getAbsolutePath() +
                                     m_szDotExt +
                                     m_szSelectedFileExt);

                    setSelectedFile(m_fSelectedFile);
                }
            }
            break;
        }

        return rc;
    }

    /**
    * This method returns the selected file-extension.
    * When the "All Files" file-filter is selected, it returns the known extension
    * the file-name ends with, or null if there is none.
    */
    private String getSelectedFileExtension()
    {
        String szExt = null;

        if (!m_bIsSelectedAllFilesFilter)
        {
            return m_szSelectedFileExt;
        }

        //"All FIles" file-filter is selected, now check if the file-name has valid file extension.
        for (Enumeration enumFileExts = m_hashFilters.keys();
             enumFileExts.hasMoreElements(); )
        {
            String szFileFilterExt = (String) enumFileExts.nextElement();
            if (m_fSelectedFile.getName().endsWith(m_szDotExt + szFileFilterExt))
            {
                szExt = szFileFilterExt;
                break;
            }
        }
        return szExt;
    }

    /* (non-Javadoc)
     * @see javax.swing.JFileChooser#setSelectedFile(java.io.File)
     */
    @Override
    public void setSelectedFile(File file)
    {
        if (file == null || !file.isDirectory())
        {
            m_fSelectedFile = file;
            super.setSelectedFile(m_fSelectedFile);
            
        }
    }

    @Override
    public File getSelectedFile()
    {
        return this.m_fSelectedFile;
    }

    /**
     * This method allows one to obtain the file filters with which this was created.
     */
    public Properties getPropFilters()
    {
        return this.m_propFilters;
    }

    @Override
    public Dimension getPreferredSize()
    {
        return getLayout().preferredLayoutSize(this);
    }

    //accessors used by the file-filter & listener classes of this package
    static boolean setSelectedAllFilesFilter(JFileChooserDialog dialog, boolean isSelectedAllFilesFilter)
    {
        dialog.m_bIsSelectedAllFilesFilter = isSelectedAllFilesFilter;
        return isSelectedAllFilesFilter;
    }

    static String setSelectedFileExt(JFileChooserDialog dialog, String szSelectedFileExt)
    {
        dialog.m_szSelectedFileExt = szSelectedFileExt;
        return szSelectedFileExt;
    }

    static boolean setFilterChanged(JFileChooserDialog dialog, boolean isFilterChanged)
    {
        dialog.m_bIsFilterChanged = isFilterChanged;
        return isFilterChanged;
    }

    static void syncFileNameWithUiOf(JFileChooserDialog dialog, JFileChooser chooser)
    {
        dialog.syncFileNameWithUi(chooser);
    }

    static File setSelectedFileField(JFileChooserDialog dialog, File file)
    {
        dialog.m_fSelectedFile = file;
        return file;
    }

    static File getSelectedFileField(JFileChooserDialog dialog)
    {
        return dialog.m_fSelectedFile;
    }

    static boolean setNoFileSelected(JFileChooserDialog dialog, boolean isNoFileSelected)
    {
        dialog.m_bIsNoFileSelected = isNoFileSelected;
        return isNoFileSelected;
    }

//decoding of the obfuscated string constants
private static char[] toXorChars(String str)
{
char[] arr = null;
arr = str.toCharArray();
if(arr.length == 1) arr[0] = (char)(arr[0] ^ 14);
return arr;
}
private static String decodeString(char[] c)
{
int i = 0;
for(i = 0; i < c.length; i++)
{
c[i] = (char)(c[i] ^ ((char)(i % 5 == 0 ? 3 : i % 5 == 1 ? 26 : i % 5 == 2 ? 31 : i % 5 == 3 ? 116 : 14)));
}
return new String(c).intern();
}
}
