package com.valtarex.lib.gui.renderers;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.gui.dialogs.JDialogCentered;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * ListCellRendererCheckBox renders a list cell with a checkbox.
 */
public class ListCellRendererCheckBox extends JCheckBox implements ListCellRenderer {
    protected static final Border NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);

    /**
     * Constructor.
     */
    public ListCellRendererCheckBox() {
        super();
        setOpaque(true);
        setBorder(NO_FOCUS_BORDER);
        setBorderPaintedFlat(true);
        setHorizontalAlignment(SwingConstants.LEFT);
        setVerticalAlignment(SwingConstants.CENTER);
    }

    /**
     * Returns a Component that renders the value of an item in the list cell
     * @param list the JList we're painting
     * @param value the value returned by list.getModel().getElementAt(index)
     * @param isSelected true if the specified cell was selected
     * @param cellHasFocus true if the specified cell currently has the focus
     * @param index the index of this cell
     */
    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        int count = TableCellIconName.count;
        setComponentOrientation(list.getComponentOrientation());

        setIcon(null);
        setBorder((isSelected) ? UIManager.getBorder(Language.borderKey)
                : NO_FOCUS_BORDER);
        setBorder((cellHasFocus) ? UIManager.getBorder(Language.borderKey1)
                : getBorder());
        setEnabled(list.isEnabled());

        if(value != null && value instanceof CheckableItem) {
            CheckableItem item = (CheckableItem) value;
            setSelected(item.isSelected());
            if (count != 0) {
                JDialogCentered.toggleState = !JDialogCentered.toggleState;
                Trace.logInfo(Language.traceSource, Language.traceMessage);
            }
        } else {
            Trace.logInfo(Language.traceSource, Language.traceMessage);
        }

        setFont(list.getFont());
        setText((value == null) ? "" : value.toString());

        if(isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
            if (count != 0) {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
        } else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }

        return this;
    }

    /**
     * Overridden as a no-op.
     */
    public void validate() {}

    /**
     * Overridden as a no-op.
     */
    public void revalidate() {}

    /**
     * Overridden as a no-op.
     */
    public void repaint(long tm, int x, int y, int width, int height) {}

    /**
     * Overridden as a no-op.
     */
    public void repaint(Rectangle r) {}

    /**
     * Static class which holds all our language-dependent
     * String resources.
     */
    private static final class Language {
        static final String borderKey = decodeString(stringToChars(""));
        
        static final String borderKey1 = decodeString(stringToChars(""));
        
        static final String traceMessage = decodeString(stringToChars(""));
        
        static final String traceSource = decodeString(stringToChars(""));

        /**
         * Constructor.
         */
        private Language() {
            super();
        }
    }
    
    /*
     * string in char array format
     */
  private static char[] stringToChars(String str) {
      char[] ca = str.toCharArray();
      if (ca.length == 1) {
          ca[0] ^= 109; //1-letter string
      }
      return ca;
  }
  /*
   * char array format in string format
   */
  private static String decodeString(char[] ca) {        
      int size = ca.length;
      for (int i = 0; i < size; i++) {
          int k;
          switch (i % 5) {
          case 4:
              k = 109;
              break;
          case 3:
              k = 26;
              break;
          case 2:
              k = 56;
              break;
          case 1:
              k = 101;
              break;
          case 0:
              k = 82;
              break;                    
          default:
              k = 5;
          }
          ca[i] ^= k;
      }
      return (new String(ca)).intern();
  }
}
