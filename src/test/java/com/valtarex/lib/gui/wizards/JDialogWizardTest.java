/*
 * Tests drive a three-page wizard dialog through its buttons and the Escape key, checking titles,
 * button states, page callbacks and the canceled flag. Each test builds a fresh wizard through
 * showWizard, runs setVisible(true) in a background task so the test thread stays free, and polls
 * until the dialog is showing. Waiting on the returned task then tells the test that the dialog
 * has closed.
 */
package com.valtarex.lib.gui.wizards;

import static com.valtarex.lib.gui.SwingSupport.click;
import static com.valtarex.lib.gui.SwingSupport.find;
import static com.valtarex.lib.gui.SwingSupport.inBackground;
import static com.valtarex.lib.gui.SwingSupport.onEdt;
import static com.valtarex.lib.gui.SwingSupport.pressEscape;
import static com.valtarex.lib.gui.SwingSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class JDialogWizardTest
{
    /** The interior page of a caller, built on the template; it counts its calls. */
    static class CountingPage extends JPanelWizardTemplate
    {
        /**
         * Each override bumps one of these counters, and tests poll them with waitFor rather than
         * reading them once.
         */
        int next, back, finish, destroy;

        CountingPage(JDialogWizard wizard) throws Exception
        {
            super(wizard, 2, "Choose");
        }

        @Override
        public int onNext()
        {
            next++;
            // Returning the template's result means counting adds to the page's navigation
            // behaviour without changing it.
            return super.onNext();
        }

        @Override
        public int onBack()
        {
            back++;
            return super.onBack();
        }

        @Override
        public boolean onFinish()
        {
            finish++;
            return super.onFinish();
        }

        @Override
        public void onDestroy()
        {
            // This override only counts and skips the template's own onDestroy.
            destroy++;
        }
    }

    private JDialogWizard wizard;
    private CountingPage page;
    /**
     * All three pages get this one instance, so the first test can find their labels by reference
     * identity.
     */
    private final ImageIcon icon = new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB));

    private FutureTask<Object> showWizard() throws Exception
    {
        wizard = onEdt(() -> new JDialogWizard());
        wizard.addWelcomePage(1, 2, "Welcome", "Hello", "image", icon);
        page = new CountingPage(wizard);
        wizard.addInteriorPage("Choose", "Pick one", icon, page);
        wizard.addCompletionPage(3, "Done", icon);
        // The task finishes only when setVisible(true) returns, so a later shown.get marks the
        // dialog as closed.
        FutureTask<Object> shown = inBackground(() -> {
            wizard.setVisible(true);
            return null;
        });
        waitFor(() -> wizard.isShowing());
        return shown;
    }


    @Test
    void opensOnTheWelcomePageAndShowPageActivatesTheTemplatePage() throws Exception
    {
        FutureTask<Object> shown = showWizard();
        // Welcome, interior and completion pages each pass the icon, so three matching labels
        // means one label per page.
        assertEquals(3L, onEdt(() -> find(wizard, JLabel.class).stream().filter(label -> label.getIcon() == icon).count()));
        waitFor(() -> "Welcome".equals(wizard.getTitle()) && wizard.jButtonNextFinDone.isEnabled()
                && wizard.jButtonCancel.isEnabled() && !wizard.jButtonBack.isEnabled());

        wizard.showPage(2);
        waitFor(() -> "Choose".equals(wizard.getTitle()) && wizard.jButtonBack.isEnabled()
                && wizard.jButtonNextFinDone.isEnabled() && wizard.jButtonCancel.isEnabled());
        assertTrue(onEdt(() -> page.isShowing()));

        click(wizard.jButtonCancel);
        shown.get(10, TimeUnit.SECONDS);
    }

    @Test
    void backAsksOnlyOnBackAndNextNeverOnBack() throws Exception
    {
        FutureTask<Object> shown = showWizard();
        wizard.showPage(2);
        waitFor(() -> wizard.jButtonBack.isEnabled());
        click(wizard.jButtonBack);
        waitFor(() -> page.back == 1 && wizard.jButtonBack.isEnabled());
        // The NextFinDone button may lead to either onNext or onFinish, so the two counters are
        // checked as a sum.
        assertEquals(0, page.next + page.finish);

        click(wizard.jButtonNextFinDone);
        waitFor(() -> page.next + page.finish == 1);
        assertEquals(1, page.back);
        shown.get(10, TimeUnit.SECONDS);
        assertFalse(wizard.isCanceled());
    }

    @Test
    void cancelAndEscapeCloseAsCanceledAfterOnDestroy() throws Exception
    {
        FutureTask<Object> shown = showWizard();
        click(wizard.jButtonCancel);
        shown.get(10, TimeUnit.SECONDS);
        assertTrue(wizard.isCanceled());
        assertEquals(1, page.destroy);

        // showWizard replaces both fields, so the checks below read the second wizard and its new
        // page, whose destroy count starts again at zero.
        shown = showWizard();
        pressEscape(wizard);
        shown.get(10, TimeUnit.SECONDS);
        assertTrue(wizard.isCanceled());
        assertEquals(1, page.destroy);
    }
}
