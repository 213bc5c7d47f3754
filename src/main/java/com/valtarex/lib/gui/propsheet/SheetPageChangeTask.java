/*
 * Completes a tab switch on a property sheet. Controls are suspended, and the page still recorded
 * as current decides through isPageValid whether the switch is allowed. If it is, the newly
 * selected tab becomes current and is activated; if not, the tab selection snaps back to the old
 * page. beginPageChange and endPageChange bracket the whole step.
 */
package com.valtarex.lib.gui.propsheet;

/**
 * This task finishes state change of property sheet when changing from
 * one page to another page.
 */

class SheetPageChangeTask implements Runnable
    {
    final JDialogPropertySheet sheet;

    SheetPageChangeTask(JDialogPropertySheet j)
        {
        sheet = j;
        }

    public void run()
        {
        JDialogPropertySheet.beginPageChange(sheet);

        JDialogPropertySheet.suspendControls(sheet);
        // Validity is asked of the old page, because the current index still points to it at this
        // point.
        if(((InterfacePropertySheetPanel) sheet.jTabbedPane.
            getComponentAt(JDialogPropertySheet.getCurrentPageIndex(sheet))).isPageValid())
            {
            JDialogPropertySheet.setCurrentPageIndex(sheet, sheet.jTabbedPane.getSelectedIndex());
            ((InterfacePropertySheetPanel) sheet.jTabbedPane.
                getComponentAt(JDialogPropertySheet.getCurrentPageIndex(sheet))).onSetActive();
            if(JDialogPropertySheet.reselectFlag != 0)
                sheet.jTabbedPane.setSelectedIndex(JDialogPropertySheet.getCurrentPageIndex(sheet));
            }
        else
            {
            sheet.jTabbedPane.setSelectedIndex(JDialogPropertySheet.getCurrentPageIndex(sheet));
            }
        JDialogPropertySheet.resumeControls(sheet);

        JDialogPropertySheet.endPageChange(sheet);
        }
    }
