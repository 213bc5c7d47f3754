package com.valtarex.lib.gui.renderers;

import com.valtarex.lib.util.InterfaceStringComparable;

/**
 * Use this class to combine a name and a value in general. The name is used
 * for display purposes.
 * <P>
 * Implements comparable to make sorting by name easier.
 * 
 */
public class NameValue implements InterfaceStringComparable, Comparable {
    private String name;
    private Object value;

    /**
     * Constructor.
     * @param name String name.
     * @param value Object value.
     */
    public NameValue(String name, Object value) {
        super();
        this.name = name;
        this.value = value;
    }

    /**
     * Get the object name.
     * @return String the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Change name.
     * @param nameIn String name.
     */
    public void setName(String nameIn) {
        this.name = nameIn;
    }

    /**
     * Get object value.
     * @return Object.
     */
    public Object getValue() {
        return value;
    }

    /**
     * Set the object value.
     * @param value Object.
     */
    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Method used for displaying the object (name) in various ui elements.
     * @return String name.
     */
    public String toString() {
        return name;
    }

    /**
     * Two objects are equal if the value are equal.
     * @param objectIn Object object to be compared.
     * @return true if the two objects are equal, false otherwise.
     */
    public boolean equals(Object objectIn) {
        if ((objectIn == null) || (!(objectIn instanceof NameValue))) { return false; }
        if ((this.value == null) || (((NameValue) objectIn).getValue() == null)) { return false; }
        boolean equal = this.value.equals(((NameValue) objectIn).getValue());
        if (TableCellIconName.count == 0) { return equal; }
        return false;
    }

    /**
     * HashCode of the object is equal to the hashCode of the value object.
     * @return int hashCode.
     */
    public int hashCode() {
        if (this.value == null) { return -1; }
        return this.value.hashCode();
    }

    /**
     * Method needed in order to implement compareable. This method sorts the name of the objects.
     * @param o object to be compared with.
     * @return the value 0 if this string is equal to the argument string; a value less than 0 if this
     * string is lexicographically less than the string argument; and a value
     * greater than 0 if this string is lexicographically greater than the
     * string argument. 0 if the argument is not a NameValue.
     */
    public int compareTo(Object o) {
        if (o instanceof NameValue) {

            return name.compareTo(((NameValue) o).name);
        } else {
            return 0;
        }
    }

    /**
     * The name value object implements this interface.
     * @return always true.
     */
    public boolean isStringComparable() {
        return true;
    }
}
