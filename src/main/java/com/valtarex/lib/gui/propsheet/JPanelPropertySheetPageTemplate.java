/*
 * Minimal property sheet page: it lays out an empty inner panel that fills the page and implements
 * each page callback as a no-op or an unconditional success. The constructor logs and throws
 * ExceptionConstructorFailed both for a null parent sheet and for a layout failure. It stores the
 * parent only after layout succeeds. The title and tooltip are looked up by key in one resource
 * manager shared by the class, and the page has no icon.
 */
package com.valtarex.lib.gui.propsheet;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.util.ResourceManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Class to provide minimum implementation in order to generate a property
 * page for JDialogPropertySheet.
 */
public class JPanelPropertySheetPageTemplate extends JPanel 
    implements InterfacePropertySheetPanel
    {
    public static final String CNAME = decodeXor(toXorChars(""));
    /**
     * Shared by all instances; getTitle and getTooltip read their keys from it.
     */
    static ResourceManager res = 
        ResourceManager.getManager(decodeXor(toXorChars("")));
    JPanel panelComponents = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    protected JDialogPropertySheet m_jdps;
    private boolean m_bDatabaseModified = false;
    
    private boolean m_bChangesPending = false;
    private boolean m_bInitialized = false;

    /**
     * Constructor.
     * @param jdps A live pointer to the parent JDialogPropertySheet.
     */
    public JPanelPropertySheetPageTemplate(JDialogPropertySheet jdps) 
        throws ExceptionConstructorFailed
        {
        // Checked before any layout work, so a null parent fails fast with its own log message.
        if(jdps == null)
            {
            Trace.logError(strings[0], strings[3]);
            throw new ExceptionConstructorFailed();
            }

        try
            {
            initLayout();
            }
        catch(Exception e)
            {
            Trace.logError(strings[1], strings[2]);
            throw new ExceptionConstructorFailed();
            }

        // Assigned only after initLayout returns normally.
        m_jdps = jdps;
        }

    /**
     * Initialize components to default state.
     */
    void initLayout() throws Exception
        {
        panelComponents.setLayout(gridBagLayout1);
        this.setLayout(gridBagLayout2);

        // Weights of 1.0 and fill BOTH let the inner panel take all the space the sheet gives this
        // page.
        this.add(panelComponents, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, 
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
            new Insets(0, 0, 0, 0), 0, 0));
        }

    /**
     * Page callbacks; the template accepts every change.
     */
    public boolean onInit() { return true; }
    public void onSetActive() { }
    /**
     * onOk and onApply both go through confirmChanges, which always returns true, so both always
     * report success.
     */
    public boolean onOk() { return (confirmChanges()); }
    private boolean confirmChanges()
        {
        return true;
        }
    public void onDestroy() { }
    public boolean onApply() { return (confirmChanges()); }
    public void onHelp() { }
    /**
     * Always true, so SheetPageChangeTask never refuses to switch away from this page.
     */
    public boolean isPageValid() { return true; }

    /**
     * Called to provide the title of this page.
     */
    public String getTitle() { return res.getString(strings[5]); }

    /**
     * Called to provide the tooltip of this page.
     */
    public String getTooltip() { return res.getString(strings[4]); }

    /**
     * Provides the icon for this page; the template has none.
     */
    public ImageIcon getIcon() { return null; }
        
    
private static final String[] strings;
private static char[] toXorChars(String s)
    {
    // Only one-character input is XORed with 21 before decodeXor runs.
    char[] sChars = s.toCharArray();
    if(sChars.length == 1)
        {
        sChars[0] ^= 21;
        }
    return sChars;
    }
private static String decodeXor(char[] sChars)
    {
    // Characters are XORed with five values cycling by index modulo 5, and the string is then
    // interned.
    for(int i=0; i < sChars.length; i++)
        {
        switch(i % 5)
            {
            case 0:
                sChars[i] ^= 47;
                break;
            case 1:
                sChars[i] ^= 48;
                break;
            case 2:
                sChars[i] ^= 124;
                break;
            case 3:
                sChars[i] ^= 53;
                break;
            case 4:
            default:
                sChars[i] ^= 21;
                break;
            }
        }
    return new String(sChars).intern();
    }
/**
 * Six entries, read by the constructor's log calls and by the title and tooltip getters.
 */
static
    {
    strings = new String[]
        {
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars(""))
        };
    }
}
