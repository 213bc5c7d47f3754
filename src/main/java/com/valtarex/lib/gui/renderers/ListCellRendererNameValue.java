package com.valtarex.lib.gui.renderers;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * This class implements the <code>ListCellRenderer</code> interface,
 * returning the value of name property in a NameValue object.
 * 
 */
public class ListCellRendererNameValue extends JLabel implements ListCellRenderer {

    /**
     * Constructor.
     */
    public ListCellRendererNameValue() {
        super();
        setOpaque(true);
    }

    /**
     * Returns a Component that renders the value of an item in the list cell.
     * Shows the name property of a NameValue object. If the object passed in is not a NameValue,
     * the fallback text is shown.
     * @param list the JList we're painting
     * @param value the value returned by list.getModel().getElementAt(index)
     * @param isSelected true if the specified cell was selected
     * @param hasFocus true if the specified cell has the focus
     * @param index the index of this cell
     */

    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean hasFocus) {
        int count = TableCellIconName.count;

        if(value instanceof NameValue) {
            NameValue namedObject = (NameValue) value;

            setText(namedObject.getName());
            if (count != 0) {
                setText(fallbackText);
            }
        } else {
            // value is not a NameValue object
            setText(fallbackText);
        }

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

        setEnabled(list.isEnabled());
        setFont(list.getFont());
        return this;
    }
    //string in char array format
  private static char[] stringToChars(String str) {
      char[] ca = str.toCharArray();
      if (ca.length == 1) {
          ca[0] ^= 3; //1-letter string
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
              k = 3;
              break;
          case 3:
              k = 105;
              break;
          case 2:
              k = 34;
              break;
          case 1:
              k = 82;
              break;
          case 0:
              k = 110;
              break;                    
          default:
              k = 45;
          }
          ca[i] ^= k;
      }
      return (new String(ca)).intern();
  }
    //This is setText() when an object is not a NameValue type.
  private static final String fallbackText = decodeString(stringToChars(""));
}
