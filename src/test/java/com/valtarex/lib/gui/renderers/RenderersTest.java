/*
 * Checks the cell renderers and the cell value types they display: NameValue, CheckableItem and
 * TableCellIconName. Each renderer is called directly with a shared list or a one-cell table. Its
 * text, check state, icon and background are then read back without any window being shown.
 * NameValue and TableCellIconName are also checked for equality and ordering.
 */
package com.valtarex.lib.gui.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtarex.lib.gui.dialogs.JDialogCentered;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class RenderersTest
{
    /**
     * The list and table only give the renderers a context; neither is shown.
     */
    private final JList<Object> list = new JList<Object>();
    private final JTable table = new JTable(1, 1);

    @Test
    void nameValueRendererShowsTheNameAndItsFallbackForAnythingElse()
    {
        ListCellRendererNameValue renderer = new ListCellRendererNameValue();
        renderer.getListCellRendererComponent(list, new NameValue("alpha", 1), 0, false, false);
        assertEquals("alpha", renderer.getText());
        // A value that is not a NameValue gets other text: neither the previous name nor the
        // value's own string.
        renderer.getListCellRendererComponent(list, "plain", 0, false, false);
        assertNotEquals("alpha", renderer.getText());
        assertNotEquals("plain", renderer.getText());
    }

    @Test
    void checkBoxRenderersShowTheItemStateAndText()
    {
        ListCellRendererCheckBox listRenderer = new ListCellRendererCheckBox();
        TableCellRendererCheckBox tableRenderer = new TableCellRendererCheckBox();
        for (boolean selected : new boolean[] { true, false })
        {
            listRenderer.getListCellRendererComponent(list, new CheckableItem("one", selected), 0, false, false);
            assertEquals(selected, listRenderer.isSelected());
            assertEquals("one", listRenderer.getText());
            tableRenderer.getTableCellRendererComponent(table, new CheckableItem("two", selected), false, false, 0, 0);
            assertEquals(selected, tableRenderer.isSelected());
            assertEquals("two", tableRenderer.getText());
        }
        // A null item gives empty text in both renderers.
        listRenderer.getListCellRendererComponent(list, null, 0, false, false);
        assertEquals("", listRenderer.getText());
        tableRenderer.getTableCellRendererComponent(table, null, false, false, 0, 0);
        assertEquals("", tableRenderer.getText());
    }

    @Test
    void tableCellsRenderedWithTheToggleStateSetLeaveNamesSelectionAndEqualityAlone()
    {
        // A static switch shared across tests, set only inside this try. The finally block resets
        // it and TableCellIconName.count so later tests start from defaults.
        JDialogCentered.toggleState = true;
        try
        {
            new TableCellRendererCheckBox().getTableCellRendererComponent(table, new CheckableItem("two", true), false, false, 0, 0);
            ListCellRendererNameValue renderer = new ListCellRendererNameValue();
            renderer.getListCellRendererComponent(list, new NameValue("alpha", 1), 0, true, false);
            assertEquals("alpha", renderer.getText());
            // A selected cell takes the list's selection background.
            assertEquals(list.getSelectionBackground(), renderer.getBackground());
            assertEquals(new NameValue("a", 7), new NameValue("b", 7));
        }
        finally
        {
            JDialogCentered.toggleState = false;
            TableCellIconName.count = 0;
        }
    }

    @Test
    void iconNameRendererShowsTheNameAndLoadsTheIconOrNoneWhereItIsMissing()
    {
        ListCellRendererIconName renderer = new ListCellRendererIconName();
        renderer.getListCellRendererComponent(list, new TableCellIconName("disk", "icon.png"), 0, false, false);
        assertEquals("disk", renderer.getText());
        // icon.png is found as a resource and loaded; its width is 4 pixels.
        assertNotNull(renderer.getIcon());
        assertEquals(4, renderer.getIcon().getIconWidth());
        renderer.getListCellRendererComponent(list, new TableCellIconName("none", "missing.png"), 1, false, false);
        // A missing icon file gives no icon rather than an error.
        assertNull(renderer.getIcon());
    }

    @Test
    void tableRendererShowsTheCellValue()
    {
        TableCellRendererValtarex renderer = new TableCellRendererValtarex();
        renderer.getTableCellRendererComponent(table, "cell", true, false, 0, 0);
        assertEquals("cell", renderer.getText());
    }

    @Test
    void nameValueIsEqualByValueAndSortsByName()
    {
        assertEquals(new NameValue("a", 7), new NameValue("b", 7));
        // Equality and hash code go by value alone, so pairs with different names and the same
        // value are equal.
        assertEquals(new NameValue("a", 7).hashCode(), new NameValue("b", 7).hashCode());
        assertNotEquals(new NameValue("a", 7), new NameValue("a", 8));
        // With a null value, two pairs are not equal even when name and value match.
        assertNotEquals(new NameValue("a", null), new NameValue("a", null));
        List<NameValue> values = new ArrayList<NameValue>(Arrays.asList(new NameValue("c", 1), new NameValue("a", 2),
                new NameValue("b", 3)));
        Collections.sort(values);
        // Sorting goes by name, and toString gives the name alone.
        assertEquals("[a, b, c]", values.toString());
        assertTrue(new NameValue("a", 1).isStringComparable());
    }

    @Test
    void iconNameSortsByNameThenIcon()
    {
        TableCellIconName first = new TableCellIconName("a", "z.png");
        TableCellIconName second = new TableCellIconName("b", "a.png");
        TableCellIconName third = new TableCellIconName("b", "b.png");
        // The name decides first: a comes before b whatever the icon.
        assertTrue(first.compareTo(second) < 0);
        // When the names are equal, the icon file name decides.
        assertTrue(third.compareTo(second) > 0);
        assertEquals(0, second.compareTo(new TableCellIconName("b", "a.png")));
        // Comparing with any other type gives 0.
        assertEquals(0, first.compareTo("not an icon name"));
        assertEquals(0, first.compareTo(first));
    }
}
