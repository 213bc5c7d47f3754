/*
 * Pairs a label with a checked flag; checkbox renderers read isSelected() for the box state and
 * toString() for the label text.
 */
package com.valtarex.lib.gui.renderers;

/**
 * Use this class to add checkboxes in list item
 * 
 */
public class CheckableItem {
    private String text;
    private boolean selected;

    public CheckableItem(String str) {
        // New items start unchecked.
        this(str, false);
    }

    public CheckableItem(String str, boolean b) {
        text = str;
        selected = b;
    }

    public void setSelected(boolean b) {
        selected = b;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns the label as given, possibly null.
     */
    public String toString() {
        return text;
    }
}
