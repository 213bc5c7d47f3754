/*
 * Builds a modal dialog, centred when shown, with property pages on a JTabbedPane above a
 * right-aligned row of OK, Cancel, Apply and Help buttons of equal width, their texts taken from a
 * resource bundle. addPage takes a page only when its onInit answers true, and each page must be
 * both a Component and an InterfacePropertySheetPanel. OK asks every page isPageValid before
 * calling onOk on all of them. closeSheet, reached from OK, Cancel and window closing, calls
 * onDestroy on each page and disposes the dialog. Tab changes are queued on the event thread and
 * ignored while m_bPageChanging is set.
 */
package com.valtarex.lib.gui.propsheet;

import com.valtarex.lib.gui.components.ButtonPanel;
import com.valtarex.lib.gui.dialogs.JDialogCentered;
import com.valtarex.lib.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

/**
 * A modal dialog of property pages on tabs above OK, Cancel, Apply and Help
 * buttons. Its pages implement InterfacePropertySheetPanel.
 */
public class JDialogPropertySheet extends JDialogCentered
    {
    /**
     * Shared by every sheet; where the bundle or a key is missing, getString gives "!key!", so a
     * button reads "!ok!" rather than the call failing.
     */
    static ResourceManager res =
        ResourceManager.getManager("com.valtarex.lib.gui.propsheet.PropertySheetResources");

    /** Non-zero selects the new page again once it is active. */
    public static int reselectFlag = 0;

    /**
     * getPage casts whatever this pane holds, so every tab's component must implement
     * InterfacePropertySheetPanel.
     */
    JTabbedPane jTabbedPane = new JTabbedPane();
    JPanel jPanelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton jButtonOK = new JButton(res.getString("ok"));
    JButton jButtonCancel = new JButton(res.getString("cancel"));
    JButton jButtonApply = new JButton(res.getString("apply"));
    JButton jButtonHelp = new JButton(res.getString("help"));

    /**
     * Stays 0 until setVisible(true) or setCurrentPageIndex stores the index of the page last
     * activated.
     */
    private int m_nCurrentPage = 0;
    /**
     * While true, handleTabChanged returns at once; addPage sets it around addTab so that adding a
     * tab queues no page-change tasks.
     */
    private boolean m_bPageChanging = false;
    private boolean m_bApplyWasEnabled = false;

    /**
     * Constructor.
     * @param parent The owner of the sheet.
     * @param title The title of the sheet.
     */
    public JDialogPropertySheet(Frame parent, String title)
        {
        // Modal, so setVisible(true) blocks its caller until the sheet is hidden or disposed;
        // Example reads its flag only after that.
        super(parent, title, true);

        jButtonOK.addActionListener(new SheetActionListener(this));
        jButtonCancel.addActionListener(new SheetAltActionListener(this));
        jButtonApply.addActionListener(new SheetButtonListener(this));
        jButtonHelp.addActionListener(new SheetCommandListener(this));
        // Disabled until setApplyEnabled(true) runs, and disabled again after an Apply that every
        // page accepts.
        jButtonApply.setEnabled(false);
        jTabbedPane.addChangeListener(new SheetTabChangeListener(this));
        addWindowListener(new SheetWindowCloseAdapter(this));
        // The glass pane is shown by suspendControls and hidden by resumeControls.
        getGlassPane().addMouseListener(new SheetMouseAdapter(this));
        getGlassPane().addKeyListener(new SheetKeyAdapter(this));

        jPanelButtons.add(jButtonOK);
        jPanelButtons.add(jButtonCancel);
        jPanelButtons.add(jButtonApply);
        jPanelButtons.add(jButtonHelp);
        // Sizes only the buttons already in the panel, so it must come after all four are added.
        ButtonPanel.equalize(jPanelButtons);
        getContentPane().add(jTabbedPane, BorderLayout.CENTER);
        getContentPane().add(jPanelButtons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(jButtonOK);
        }

    /**
     * Adds a page on a tab of its own, where its onInit answers true.
     * @param page The page, a Component.
     */
    public void addPage(InterfacePropertySheetPanel page)
        {
        // A page refused here never gets a tab, so it never receives onSetActive, onOk, onApply or
        // onDestroy.
        if (page.onInit())
            {
            beginPageChange(this);
            // A page that is not a Component fails here with a ClassCastException.
            jTabbedPane.addTab(page.getTitle(), page.getIcon(), (Component) page, page.getTooltip());
            endPageChange(this);
            }
        }

    /**
     * Activates the selected page before the sheet is shown.
     */
    @Override
    public void setVisible(boolean bVisible)
        {
        // An empty sheet skips activation; updateState would fail on a null selected component.
        if (bVisible && jTabbedPane.getSelectedComponent() != null)
            {
            // Stores the index first; onSetActive then runs, and updateState after it, so the OK
            // button matches the page's state once activated, and pack sizes the dialog last.
            setCurrentPageIndex(this, jTabbedPane.getSelectedIndex());
            getPage(m_nCurrentPage).onSetActive();
            updateState(this);
            pack();
            }
        super.setVisible(bVisible);
        }

    /**
     * Enables or disables the Apply button, from any thread.
     * @param bEnabled true to enable it.
     */
    public void setApplyEnabled(boolean bEnabled)
        {
        // Queued, so the button changes later, not before this call returns.
        SwingUtilities.invokeLater(new SheetApplyEnabledTask(this, bEnabled));
        }

    private InterfacePropertySheetPanel getPage(int nIndex)
        {
        return (InterfacePropertySheetPanel) jTabbedPane.getComponentAt(nIndex);
        }

    private void closeSheet()
        {
        // Runs for every tab, including pages that were never activated, before dispose.
        for (int i = 0; i < jTabbedPane.getTabCount(); i++)
            getPage(i).onDestroy();
        dispose();
        }

    // OK: every page valid, then every page's onOk
    void handleAction(ActionEvent e)
        {
        // The first invalid page in tab order is selected and nothing else happens; with pages 0,
        // 1 and 2 and page 1 invalid, tab 1 is selected and no onOk runs.
        for (int i = 0; i < jTabbedPane.getTabCount(); i++)
            {
            if (!getPage(i).isPageValid())
                {
                jTabbedPane.setSelectedIndex(i);
                return;
                }
            }
        boolean bOk = true;
        for (int i = 0; i < jTabbedPane.getTabCount(); i++)
            bOk = getPage(i).onOk() && bOk;
        if (bOk)
            closeSheet();
        }

    // Cancel
    void handleAltAction(ActionEvent e)
        {
        closeSheet();
        }

    // Apply
    void handleButtonAction(ActionEvent e)
        {
        boolean bApplied = true;
        for (int i = 0; i < jTabbedPane.getTabCount(); i++)
            bApplied = getPage(i).onApply() && bApplied;
        if (bApplied)
            jButtonApply.setEnabled(false);
        }

    // Help
    void handleCommandAction(ActionEvent e)
        {
        SwingUtilities.invokeLater(new SheetHelpTask(this));
        }

    // the close box, and Escape through it
    void handleWindowClosing(WindowEvent e)
        {
        closeSheet();
        }

    void handleTabChanged(ChangeEvent e)
        {
        if (m_bPageChanging)
            return;
        // Both tasks go on the queue in this order, so the page change runs before the update.
        SwingUtilities.invokeLater(new SheetPageChangeTask(this));
        SwingUtilities.invokeLater(new SheetUpdateTask(this));
        }

    // keys reaching the glass pane during a page change are dropped
    void handleKeyPressed(KeyEvent e)
        {
        e.consume();
        }

    static void updateState(JDialogPropertySheet sheet)
        {
        // Casts the selected tab, so with no tabs this throws a NullPointerException.
        sheet.jButtonOK.setEnabled(
            ((InterfacePropertySheetPanel) sheet.jTabbedPane.getSelectedComponent()).isPageValid());
        }

    static void suspendControls(JDialogPropertySheet sheet)
        {
        // On the event thread each task runs at once; otherwise each is queued, so the order holds
        // either way: buttons off, wait cursor, then glass pane shown.
        runOnEventThread(new SheetButtonsDisableTask(sheet));
        runOnEventThread(new SheetWaitCursorTask(sheet));
        runOnEventThread(new SheetShowComponentTask(sheet, sheet.getGlassPane()));
        }

    static void resumeControls(JDialogPropertySheet sheet)
        {
        // Undoes suspendControls in reverse order.
        runOnEventThread(new SheetHideComponentTask(sheet, sheet.getGlassPane()));
        runOnEventThread(new SheetDefaultCursorTask(sheet));
        runOnEventThread(new SheetButtonsEnableTask(sheet));
        }

    private static void runOnEventThread(Runnable task)
        {
        if (SwingUtilities.isEventDispatchThread())
            task.run();
        else
            SwingUtilities.invokeLater(task);
        }

    static void beginPageChange(JDialogPropertySheet sheet)
        {
        // A plain flag, not a count: one endPageChange clears it even after two beginPageChange
        // calls.
        sheet.m_bPageChanging = true;
        }

    static void endPageChange(JDialogPropertySheet sheet)
        {
        sheet.m_bPageChanging = false;
        }

    static int getCurrentPageIndex(JDialogPropertySheet sheet)
        {
        return sheet.m_nCurrentPage;
        }

    static void setCurrentPageIndex(JDialogPropertySheet sheet, int nIndex)
        {
        sheet.m_nCurrentPage = nIndex;
        }

    static void setApplyWasEnabled(JDialogPropertySheet sheet, boolean bEnabled)
        {
        sheet.m_bApplyWasEnabled = bEnabled;
        }

    static boolean wasApplyEnabled(JDialogPropertySheet sheet)
        {
        return sheet.m_bApplyWasEnabled;
        }
    }
