/*
 * Runs a JDialogPropertySheet with counting pages and checks which page callbacks each button and
 * the close box cause. showSheet builds a new sheet with three pages and shows it on a background
 * thread. The future completes when the sheet closes, and the tests read the counters after that
 * or poll them with waitFor. Each test shows its own sheet, so the counters start at zero.
 */
package com.valtarex.lib.gui.propsheet;

import static com.valtarex.lib.gui.SwingSupport.click;
import static com.valtarex.lib.gui.SwingSupport.edt;
import static com.valtarex.lib.gui.SwingSupport.inBackground;
import static com.valtarex.lib.gui.SwingSupport.onEdt;
import static com.valtarex.lib.gui.SwingSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;


import org.junit.jupiter.api.Test;

class JDialogPropertySheetTest
{
    /** A page of a caller, built on the template; it counts its calls. */
    static class CountingPage extends JPanelPropertySheetPageTemplate
    {
        /**
         * Returned from onInit; the page added with false gets no tab.
         */
        final boolean init;
        /**
         * Written by the test thread and read when the sheet checks the page, hence volatile.
         */
        volatile boolean valid = true;
        /**
         * Read by the test thread after the sheet closes or through waitFor polling.
         */
        int active, ok, apply, help, destroy;

        CountingPage(JDialogPropertySheet sheet, boolean init) throws Exception
        {
            super(sheet);
            this.init = init;
        }

        @Override
        public boolean onInit()
        {
            return init;
        }

        @Override
        public void onSetActive()
        {
            active++;
        }

        @Override
        public boolean onOk()
        {
            ok++;
            return super.onOk();
        }

        @Override
        public boolean onApply()
        {
            apply++;
            return super.onApply();
        }

        @Override
        public void onHelp()
        {
            help++;
        }

        @Override
        public void onDestroy()
        {
            destroy++;
        }

        @Override
        public boolean isPageValid()
        {
            return valid;
        }
    }

    private JDialogPropertySheet sheet;
    private CountingPage first, second;
    private FutureTask<Object> shown;

    private void showSheet() throws Exception
    {
        sheet = onEdt(() -> new JDialogPropertySheet(null, "Options"));
        first = new CountingPage(sheet, true);
        second = new CountingPage(sheet, true);
        sheet.addPage(first);
        sheet.addPage(second);
        // Third page, whose onInit gives false, so the sheet shows only two tabs.
        sheet.addPage(new CountingPage(sheet, false));
        // setVisible runs off the test thread, and the future completes when the sheet is closed.
        shown = inBackground(() -> {
            sheet.setVisible(true);
            return null;
        });
        waitFor(() -> sheet.isShowing());
    }


    private void select(int index) throws Exception
    {
        edt(() -> sheet.jTabbedPane.setSelectedIndex(index));
    }

    @Test
    void okCallsEachPageAndClosesTheSheet() throws Exception
    {
        showSheet();
        assertEquals(2, sheet.jTabbedPane.getTabCount());
        // The first page is activated once when the sheet is shown.
        assertEquals(1, first.active);
        click(sheet.jButtonOK);
        shown.get(10, TimeUnit.SECONDS);
        assertEquals(1, first.ok);
        assertEquals(1, second.ok);
        assertEquals(1, first.destroy);
        assertEquals(1, second.destroy);
    }

    @Test
    void anInvalidPageKeepsOkFromClosingAndIsNotLeft() throws Exception
    {
        showSheet();
        second.valid = false;
        click(sheet.jButtonOK);
        // OK on a sheet with an invalid page switches to that page, activates it and disables OK;
        // no page gets onOk.
        waitFor(() -> second.active == 1 && sheet.jTabbedPane.getSelectedIndex() == 1 && !sheet.jButtonOK.isEnabled());
        select(0);
        // Selecting another tab is undone while the page is invalid, and the first page is not
        // activated again.
        waitFor(() -> sheet.jTabbedPane.getSelectedIndex() == 1);
        assertEquals(1, first.active);
        assertTrue(sheet.isShowing());
        assertEquals(0, first.ok + second.ok);

        second.valid = true;
        select(0);
        // Once the page is valid it can be left: the first page is activated a second time and OK
        // is enabled again.
        waitFor(() -> first.active == 2 && sheet.jButtonOK.isEnabled());
        click(sheet.jButtonCancel);
        shown.get(10, TimeUnit.SECONDS);
    }

    @Test
    void applyCallsEachPageAndHelpTheSelectedOne() throws Exception
    {
        showSheet();
        // Apply starts disabled. After a click calls onApply on each page, it is disabled again.
        assertFalse(sheet.jButtonApply.isEnabled());
        // Called from the test thread; the button changes later, so its state is polled.
        sheet.setApplyEnabled(true);
        waitFor(() -> sheet.jButtonApply.isEnabled());
        click(sheet.jButtonApply);
        assertEquals(1, first.apply);
        assertEquals(1, second.apply);
        assertFalse(sheet.jButtonApply.isEnabled());

        select(1);
        waitFor(() -> second.active == 1);
        click(sheet.jButtonHelp);
        // Help goes only to the selected page.
        waitFor(() -> second.help == 1);
        assertEquals(0, first.help);
        click(sheet.jButtonCancel);
        shown.get(10, TimeUnit.SECONDS);
    }

    @Test
    void cancelAndTheCloseBoxDestroyThePagesWithoutOk() throws Exception
    {
        showSheet();
        click(sheet.jButtonCancel);
        shown.get(10, TimeUnit.SECONDS);
        assertEquals(1, first.destroy);
        assertEquals(1, second.destroy);

        // A fresh sheet with new pages, so the counts below start from zero again.
        showSheet();
        edt(() -> sheet.dispatchEvent(new WindowEvent(sheet, WindowEvent.WINDOW_CLOSING)));
        shown.get(10, TimeUnit.SECONDS);
        assertEquals(1, first.destroy);
        assertEquals(1, second.destroy);
        // Closing through the close box destroys each page once and calls onOk on none.
        assertEquals(0, first.ok + second.ok);
    }
}
