package com.valtarex.lib.gui.renderers;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * This class implements the <code>ListCellRenderer</code> interface,
 * providing information about both the <i>Display Name</i> and <i>Icon Path</i>.
 * 
 */
public class ListCellRendererIconName extends JLabel implements ListCellRenderer {

    protected static final Border NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);

    /**
     * Constructor.
     */
    public ListCellRendererIconName() {
        super();
        setOpaque(true);
    }

    /**
     * Returns a Component that renders the value of an item in the list cell.
     * @param list the JList we're painting
     * @param value the value returned by list.getModel().getElementAt(index)
     * @param isSelected true if the specified cell was selected
     * @param hasFocus true if the specified cell has the focus
     * @param index the index of this cell
     */

    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean hasFocus) {
        int count = TableCellIconName.count;

        if(value instanceof TableCellIconName) {
            TableCellIconName nameValue = (TableCellIconName) value;
            setText(nameValue.getName());

            try {
                setIcon(new ImageIcon(this.getClass().getResource(nameValue.getIcon())));
            }
            catch(Exception e) {
                // If the icon can't be loaded, just don't display an icon for that row.
                setIcon(null);
            }
            if (count != 0) {
                setText(Language.fallbackText);
            }
        } else {
            setText(Language.fallbackText);
            setIcon(null);
            // value is not a TableCellIconName object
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

        setBorder((hasFocus) ? UIManager.getBorder(Language.borderKey)
                : NO_FOCUS_BORDER);

        setEnabled(list.isEnabled());
        setFont(list.getFont());
        return this;
    }

    /**
     * Static class which holds all our language-dependent
     * String resources.
     */
    private static final class Language {
        /*
         * Key used to look up the cell focus border
         */
        static final String borderKey = decodeString(stringToChars(""));
        /*
         * Text shown if the object passed to getListCellRendererComponent is not
         * a TableCellIconName object.
         */
        static final String fallbackText = decodeString(stringToChars(""));

        private Language() {
            super();
        }
    }
  //string in char array format
  private static char[] stringToChars(String str) {
      char[] ca = str.toCharArray();
      if (ca.length == 1) {
          ca[0] ^= 27; //1-letter string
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
              k = 27;
              break;
          case 3:
              k = 55;
              break;
          case 2:
              k = 116;
              break;
          case 1:
              k = 117;
              break;
          case 0:
              k = 17;
              break;                    
          default:
              k = 73;
          }
          ca[i] ^= k;
      }
      return (new String(ca)).intern();
  }
}
