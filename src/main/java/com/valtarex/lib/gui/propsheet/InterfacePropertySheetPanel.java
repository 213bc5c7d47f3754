package com.valtarex.lib.gui.propsheet;

import javax.swing.ImageIcon;

/**
 * A page of JDialogPropertySheet.
 */
public interface InterfacePropertySheetPanel
    {
    /**
     * Called when the page is added.
     * @return true to add the page, false to leave it out.
     */
    boolean onInit();

    /**
     * Called when the page becomes the active one.
     */
    void onSetActive();

    /**
     * Called when OK is pressed.
     * @return true where the page's changes are taken.
     */
    boolean onOk();

    /**
     * Called before the sheet closes.
     */
    void onDestroy();

    /**
     * Called when Apply is pressed.
     * @return true where the page's changes are applied.
     */
    boolean onApply();

    /**
     * Called when Help is pressed on this page.
     */
    void onHelp();

    /**
     * @return true while the page may be left and taken.
     */
    boolean isPageValid();

    /**
     * @return the title of the page's tab.
     */
    String getTitle();

    /**
     * @return the tooltip of the page's tab.
     */
    String getTooltip();

    /**
     * @return the icon of the page's tab, or null.
     */
    ImageIcon getIcon();
    }
