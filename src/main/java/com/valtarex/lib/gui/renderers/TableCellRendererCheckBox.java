package com.valtarex.lib.gui.renderers;

import com.valtarex.lib.debug.Trace;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * TableCellRendererCheckBox renders a table cell with a checkbox.
 * 
 */
public class TableCellRendererCheckBox extends JCheckBox implements TableCellRenderer {

    protected static final Border NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);

    /**
     * Constructor.
     */
    public TableCellRendererCheckBox() {
        super();
        setOpaque(true);
        setBorder(NO_FOCUS_BORDER);
        setBorderPaintedFlat(true);
        setHorizontalAlignment(SwingConstants.LEFT);
        setVerticalAlignment(SwingConstants.CENTER);
    }

    /**
     *  Returns a Component that renders the table cell.
     * @param table the JTable
     * @param value the value to assign to the cell at [row, column]
     * @param isSelected true if cell is selected
     * @param hasFocus true if cell has focus
     * @param row the row of the cell to render
     * @param column the column of the cell to render
     * @return a Component that renders a table cell
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        int count = TableCellIconName.count;

        setComponentOrientation(table.getComponentOrientation());

        setIcon(null);

        setBorder((hasFocus) ? UIManager.getBorder(Language.borderKey)
                : NO_FOCUS_BORDER);
        setEnabled(table.isEnabled());

        if(value != null && value instanceof CheckableItem) 
        {
           CheckableItem item = (CheckableItem) value;
           setSelected(item.isSelected());
           if (count != 0) {
               Trace.logInfo(Language.traceSource, Language.traceMessage);
           }
        } 
        else {
            Trace.logInfo(Language.traceSource, Language.traceMessage);
        }
        setFont(table.getFont());

        setText((value == null) ? "" : value.toString());

    	setBackground(table.getBackground());
    	setForeground(table.getForeground());
        
        return this;
    }

    /**
     * Overridden as a no-op
     */
    public void validate() {}

    /**
     * Overridden as a no-op
     */
    public void revalidate() {}

    /**
     * Overridden as a no-op
     */
    public void repaint(long tm, int x, int y, int width, int height) {}

    /**
     * Overridden as a no-op
     */
    public void repaint(Rectangle r) {}

    /**
     * Static class which holds all our language-dependent String resources.
     */
    private static final class Language {
        /*
         * Key used to look up table cell focus border
         */
  private static final String borderKey = decodeString(stringToChars(""));
            
        /*
         * Source passed to the Trace output.
         */
  private static final String traceSource = decodeString(stringToChars(""));
            
        /*
         * Message passed to the Trace output.
         */
  private static final String traceMessage = decodeString(stringToChars(""));

        /**
         * Constructor.
         */
        private Language() {
            super();
        }
    }
    //string in char array format
  private static char[] stringToChars(String str) {
      char[] ca = str.toCharArray();
      if (ca.length == 1) {
          ca[0] ^= 1; //1-letter string
      }
      return ca;
  }
    //char array format in string format
  private static String decodeString(char[] ca) {        
      int size = ca.length;
      for (int i = 0; i < size; i++) {
          int k;
          switch (i % 5) {
          case 4:
              k = 1;
              break;
          case 3:
              k = 37;
              break;
          case 2:
              k = 100;
              break;
          case 1:
              k = 40;
              break;
          case 0:
              k = 19;
              break;                    
          default:
              k = 28;
          }
          ca[i] ^= k;
      }
      return (new String(ca)).intern();
  }
}
