package com.valtarex.lib.gui.renderers;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * TableCellRendererValtarex renders a table cell with a focus border for selectable rows.
 * 
 */
public class TableCellRendererValtarex extends DefaultTableCellRenderer {

    /**
     * Constructor.
     */
    public TableCellRendererValtarex() {
        super();
    }

    /**
     * Return a Component that renders the table cell.
     * @param table the JTable
     * @param value the value to assign to the cell at [row, column]
     * @param isSelected true if cell is selected
     * @param hasFocus true if cell has focus
     * @param row the row of the cell to render
     * @param column the column of the cell to render
     * @return this renderer
     */
    public Component getTableCellRendererComponent(
          JTable table, Object value,boolean isSelected,
          boolean hasFocus,int row,int column
    ) {
       super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);

       if(table != null) {
          setBorder(
             (hasFocus && table.getRowSelectionAllowed()) ? 
                   UIManager.getBorder(borderKey) : noFocusBorder
          );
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
    public void repaint(long tm,int x,int y,int width,int height) {}
    /**
     * Overridden as a no-op.
     */
    public void repaint(Rectangle r) {}

    /*
     * Key in the UIDefaults table for the border of a focused cell
     */
  private static final String borderKey = decodeString(stringToChars(""));
    
  //string in char array format
  private static char[] stringToChars(String str) {
      char[] ca = str.toCharArray();
      if (ca.length == 1) {
          ca[0] ^= 23; //1-letter string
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
              k = 23;
              break;
          case 3:
              k = 117;
              break;
          case 2:
              k = 102;
              break;
          case 1:
              k = 89;
              break;
          case 0:
              k = 48;
              break;                    
          default:
              k = 70;
          }
          ca[i] ^= k;
      }
      return (new String(ca)).intern();
  }
}
