package com.valtarex.lib.gui.wizards;

/**
 * A page of JDialogWizard.
 */
public interface InterfaceWizardPanel
{
    /**
     * @return the title of the page.
     */
    String getTitle();

    /**
     * @return the ID of the page.
     */
    int getID();

    /**
     * Called after the page has been constructed.
     */
    void onInit();

    /**
     * Called when the page is shown.
     */
    void onSetActive();

    /**
     * Called when Next is pressed.
     * 
     * @return the ID of the page to show next, or -1 to stay.
     */
    int onNext();

    /**
     * Called when Back is pressed.
     * 
     * @return the ID of the page to show, or -1 to stay.
     */
    int onBack();

    /**
     * Called when Finish or Done is pressed.
     * 
     * @return true if the wizard can be closed.
     */
    boolean onFinish();

    /**
     * Called before the wizard closes.
     */
    void onDestroy();
}
