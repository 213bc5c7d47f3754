package com.valtarex.lib.gui.renderers;

import com.valtarex.lib.debug.Trace;

/**
 * This class groups together <i>Name</i> and <i>Icon</i>. This is helpful for
 * ListCellRenderer classes which render an icon and text.
 * 
 */
public class TableCellIconName implements Comparable {

    private String name = "", icon = "";
    
    /*
     * Shared counter checked by the renderers.
     */
    public static int count = 0;
    private static final String[] strings = {
        decodeString(stringToChars("")), 
        decodeString(stringToChars("")), 
    }; 

    /**
     * Empty constructor. Empty strings are assigned to the fields.
     */
    public TableCellIconName() {
        super();
    }

    /**
     * Constructor. Use this constructor to initialize the fields of the class.
     * @param nameString String name
     * @param iconString String icon
     */
    public TableCellIconName(String nameString, String iconString) {
        super();
        this.name = nameString;
        this.icon = iconString;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public String toString() {
        return getName() + getIcon();
    }

    /**
     * Method compares class objects based on their name + icon.
     * @param objectIn Object
     * @return The value 0 if the argument is not a TableCellIconName.
     */
    public int compareTo(Object objectIn) {
        if(objectIn instanceof TableCellIconName && objectIn == this) {
            return 0;
        }
        if(objectIn instanceof TableCellIconName) {
            return this.toString().compareTo(objectIn.toString());
        } else {
            // Log the wrong argument type and treat the objects as equal.
            Trace.logError(strings[0], strings[1]);
            return 0;
        }
    }

    
    //string in char array format
    private static char[] stringToChars(String str) {
       char[] ca = str.toCharArray();
       if (ca.length == 1) {
           ca[0] ^= 114; //1-letter string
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
               k = 114;
               break;
           case 3:
               k = 76;
               break;
           case 2:
               k = 55;
               break;
           case 1:
               k = 76;
               break;
           case 0:
               k = 127;
               break;                    
           default:
               k = 27;
           }
           ca[i] ^= k;
       }
       return (new String(ca)).intern();
    }
}
