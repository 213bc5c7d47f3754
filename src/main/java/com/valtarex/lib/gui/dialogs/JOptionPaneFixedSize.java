package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.util.ResourceManager;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * This is a extended JOptionPane class for any GUI dialog component of JDialog type,
 * with a slight adjustment that it's size is fixed, i.e. its dialogs are not resizable.
 */
public class JOptionPaneFixedSize extends JOptionPane
{
    public static final String CNAME = decodeString(toXorChars(""));
    static ResourceManager res = ResourceManager.getManager(decodeString(toXorChars("")));


/* (non-Javadoc)
     * @see javax.swing.JOptionPane#createDialog(java.awt.Component, java.lang.String)
     */
    @Override
    public JDialog createDialog(Component parentComponent, String title) {
		JDialog dialog = super.createDialog(parentComponent,title);
		dialog.setResizable(false);
		return(dialog);
	}

	/**
	 * Brings up an information-message dialog that displays a message.
	 *
	 * @param message  the <code>Object</code> to display
	 * @exception HeadlessException if
	 *   <code>GraphicsEnvironment.isHeadless</code> returns
	 *   <code>true</code>
	 * @see java.awt.GraphicsEnvironment#isHeadless
	 */
	public static void showMessageDialog(Component parentComponent,
					     Object message)
	{
	    showMessageDialog(parentComponent, message, res.getString(decodeString(toXorChars(""))), INFORMATION_MESSAGE);
	}

	/**
	 * Brings up a dialog displaying a message, specifying all parameters.
	 *
	 * @param message   the <code>Object</code> to display
	 * @param title     the title string for the dialog
	 * @param messageType the type of message to be displayed:
	 *		<code>ERROR_MESSAGE</code>,
	 *		<code>INFORMATION_MESSAGE</code>,
	 *		<code>WARNING_MESSAGE</code>,
	 *		<code>QUESTION_MESSAGE</code>,
	 *		or <code>PLAIN_MESSAGE</code>
	 * @exception HeadlessException if
	 *   <code>GraphicsEnvironment.isHeadless</code> returns
	 *   <code>true</code>
	 * @see java.awt.GraphicsEnvironment#isHeadless
	 */
	public static void showMessageDialog(Component parentComponent,
					     Object message, String title,
					     int messageType)
	{
	    showMessageDialog(parentComponent, message, title, messageType, null);
	}

	/**
	 * Brings up a dialog displaying a message, specifying all parameters.
	 *
	 * @param message   the <code>Object</code> to display
	 * @param title     the title string for the dialog
	 * @param messageType the type of message to be displayed:
	 *		<code>ERROR_MESSAGE</code>,
	 *		<code>INFORMATION_MESSAGE</code>,
	 *		<code>WARNING_MESSAGE</code>,
	 *		<code>QUESTION_MESSAGE</code>,
	 *		or <code>PLAIN_MESSAGE</code>
	 * @param icon      an icon to display in the dialog that helps the user
	 *                  identify the kind of message that is being displayed
	 * @exception HeadlessException if
	 *   <code>GraphicsEnvironment.isHeadless</code> returns
	 *   <code>true</code>
	 * @see java.awt.GraphicsEnvironment#isHeadless
	 */
	public static void showMessageDialog(Component parentComponent,
					     Object message, String title,
					     int messageType, Icon icon)
	{
	    showOptionDialog(parentComponent, message, title,
			     DEFAULT_OPTION, messageType,
			     icon, null, null);
	}

	/**
	 * Shows a question-message dialog requesting input from the user. The
	 * dialog uses the default frame, or the frame owning the component
	 * if the component is not <code>null</code>.
	 *
	 * @param message  the <code>Object</code> to display
	 * @exception HeadlessException if
	 *   <code>GraphicsEnvironment.isHeadless</code> returns
	 *   <code>true</code>
	 * @see java.awt.GraphicsEnvironment#isHeadless
	 * @see #showInputDialog(java.awt.Component,java.lang.Object)
	 */
	public static String showInputDialog(Object message)
	{
	    return showInputDialog(null, message);
	}

	/**
	 * Shows a question-message dialog requesting input from the
	 * user parented to <code>parentComponent</code>.
	 *
	 * @param parentComponent the parent <code>Component</code> for the dialog
	 * @param message the <code>Object</code> to display
	 * @exception HeadlessException if
	 *   <code>GraphicsEnvironment.isHeadless</code> returns
	 *   <code>true</code>
	 * @see java.awt.GraphicsEnvironment#isHeadless
	 */
	public static String showInputDialog(Component parentComponent,
	                                     Object message)
	{
	    return showInputDialog(parentComponent, message, res.getString(decodeString(toXorChars(""))),
				   QUESTION_MESSAGE);
	}

	/**
	 * Prompt for String input.  Comes up with a panel with the
	 * question and a text field to enter the value, OK,
	 * and Cancel buttons on the bottom.
	 *
	 * @param message Descriptive message to display to user
	 * @param title Showup title of the dialog
	 * @param messageType Type of message
	 * @exception HeadlessException if
	 *   <code>GraphicsEnvironment.isHeadless</code> returns
	 *   <code>true</code>
	 * @see java.awt.GraphicsEnvironment#isHeadless
	 */
	public static String showInputDialog(Component parentComponent,
	                                     Object message,
	                                     String title,
					     int messageType)
	{
	    return(String)showInputDialog(parentComponent, message, title,
					  messageType, null, null, null);
	}


	/**
	 * Brings up a dialog with a specified icon, where the initial
	 * choice is determined by the <code>initialSelectionValue</code>.
	 * This is the most comprehensive version of an input dialog.
	 *
	 * @param parentComponent  the parent <code>Component</code> for the dialog
	 * @param message     the description to display
	 * @param title       the title string for the dialog
	 * @param messageType the type of message that is to be displayed:
	 *		<code>ERROR_MESSAGE</code>,
	 *		<code>INFORMATION_MESSAGE</code>,
	 *		<code>WARNING_MESSAGE</code>,
	 *		<code>QUESTION_MESSAGE</code>,
	 *		or <code>PLAIN_MESSAGE</code>
	 * @param icon        the <code>Icon</code> image to display
	 * @param selectionValues an array of <code>Objects</code> that
	 *			gives the possible selections
	 * @param initialSelectionValue the value used to initialize the input
	 *			field
	 * @return user's input
	 * @exception HeadlessException if
	 *   <code>GraphicsEnvironment.isHeadless</code> returns
	 *   <code>true</code>
	 * @see java.awt.GraphicsEnvironment#isHeadless
	 */
	public static Object showInputDialog(Component parentComponent,
					     Object message, String title,
					     int messageType, Icon icon,
					     Object[] selectionValues,
					     Object initialSelectionValue)
	{
	    JOptionPane pane = new JOptionPane(message, messageType,
					 OK_CANCEL_OPTION, icon, null, null);

	    pane.setWantsInput(true);
	    pane.setSelectionValues(selectionValues);
	    pane.setInitialSelectionValue(initialSelectionValue);

	    JDialog dialog = pane.createDialog(parentComponent, title);
	    dialog.setResizable(false);
	    pane.selectInitialValue();

	    dialog.show();
	    dialog.dispose();

			Object value = pane.getInputValue();

			if(value == UNINITIALIZED_VALUE) {
				return null;
			}
			return value;
	}

	/**
	 * Brings up a dialog with the options <i>Yes</i>, <i>No</i>
	 * and <i>Cancel</i>; with a title taken from the look and feel defaults.
	 *
	 * @param parentComponent  the parent <code>Component</code> for the dialog
	 * @param message	the <code>Object</code> to display
	 * @exception HeadlessException if
	 *   <code>GraphicsEnvironment.isHeadless</code> returns
	 *   <code>true</code>
	 * @see java.awt.GraphicsEnvironment#isHeadless
	 * @return an int designating the option selected by the user
	 */
	public static int showConfirmDialog(Component parentComponent,
					    Object message)
	{
	    return showConfirmDialog(parentComponent, message, UIManager
		.getString(decodeString(toXorChars(""))), YES_NO_CANCEL_OPTION);
	}

	/**
	 * Brings up a dialog where the number of choices is determined
	 * by the <code>optionType</code> parameter.
	 *
	 * @param parentComponent  the parent <code>Component</code> for the dialog
	 * @param message	the <code>Object</code> to display
	 * @param title     the title string for the dialog
	 * @param optionType an int designating the options available on the dialog:
	 *		<code>YES_NO_OPTION</code>, <code>YES_NO_CANCEL_OPTION</code>,
	 *		or <code>OK_CANCEL_OPTION</code>
	 * @exception HeadlessException if
	 *   <code>GraphicsEnvironment.isHeadless</code> returns
	 *   <code>true</code>
	 * @see java.awt.GraphicsEnvironment#isHeadless
	 * @return an int designating the option selected by the user
	 */
	public static int showConfirmDialog(Component parentComponent,
					    Object message, String title,
					    int optionType)
	{
	    return showConfirmDialog(parentComponent, message, title,
				     optionType, QUESTION_MESSAGE);
	}

	/**
	 * Brings up a dialog where the number of choices is determined
	 * by the <code>optionType</code> parameter, where the
	 * <code>messageType</code>
	 * parameter determines the icon to display.
	 * The <code>messageType</code> parameter is primarily used to supply
	 * a default icon from the Look and Feel.
	 *
	 * @param parentComponent  the parent <code>Component</code> for the dialog
	 * @param message      the <code>Object</code> to display
	 * @param title        the title string for the dialog
	 * @param optionType   an integer designating the options available
	 *			on the dialog: <code>YES_NO_OPTION</code>,
	 *			<code>YES_NO_CANCEL_OPTION</code>,
	 *			or <code>OK_CANCEL_OPTION</code>
	 * @param messageType  an integer designating the kind of message this is,
	 *			primarily used to determine the icon from the
	 *			pluggable Look and Feel: <code>ERROR_MESSAGE</code>,
	 *			<code>INFORMATION_MESSAGE</code>,
	 *			<code>WARNING_MESSAGE</code>,
	 *			<code>QUESTION_MESSAGE</code>,
	 *		 	or <code>PLAIN_MESSAGE</code>
	 * @exception HeadlessException if
	 *   <code>GraphicsEnvironment.isHeadless</code> returns
	 *   <code>true</code>
	 * @see java.awt.GraphicsEnvironment#isHeadless
	 * @return an int designating the option selected by the user
	 */
	public static int showConfirmDialog(Component parentComponent,
					    Object message, String title,
					    int optionType, int messageType)
	{
	    return showConfirmDialog(parentComponent, message, title, optionType,
				     messageType, null);
	}

	/**
	 * Brings up a dialog with a specified icon, where the number of
	 * choices is determined by the <code>optionType</code> parameter.
	 * The <code>messageType</code> parameter is primarily used to supply
	 * a default icon from the look and feel.
	 *
	 * @param parentComponent  the parent <code>Component</code> for the dialog
	 * @param message  the <code>Object</code> to display
	 * @param title    the title string for the dialog
	 * @param optionType an integer designating the options available on the dialog:
	 *			<code>YES_NO_OPTION</code>, <code>YES_NO_CANCEL_OPTION</code>,
	 *			or <code>OK_CANCEL_OPTION</code>
	 * @param messageType an integer designating the kind of message this is,
	 *			primarily used to determine the icon from the pluggable
	 *			Look and Feel: <code>ERROR_MESSAGE</code>,
	 *			<code>INFORMATION_MESSAGE</code>,
	 *			<code>WARNING_MESSAGE</code>,
	 *			<code>QUESTION_MESSAGE</code>,
	 *			or <code>PLAIN_MESSAGE</code>
	 * @param icon     the icon to display in the dialog
	 * @exception HeadlessException if
	 *   <code>GraphicsEnvironment.isHeadless</code> returns
	 *   <code>true</code>
	 * @see java.awt.GraphicsEnvironment#isHeadless
	 * @return an int designating the option selected by the user
	 */
	public static int showConfirmDialog(Component parentComponent,
					    Object message, String title,
					    int optionType, int messageType,
					    Icon icon)
	{
	    return showOptionDialog(parentComponent, message, title, optionType,
				    messageType, icon, null, null);
	}

		public static void showFailureMessage(String message) {
		  SwingUtilities.invokeLater(new MessageDialogRunnable(message));
		}
		//This main method is added to test the messageDialog individually or for debugging.
		public static void main(String [] args) {
			try{
				System.out.println(decodeString(toXorChars("")));
				Thread.sleep(10*1000);
				JOptionPaneFixedSize.showFailureMessage(decodeString(toXorChars("")));
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}

//decoding of the obfuscated string constants
private static char[] toXorChars(String str)
{
char[] arr = null;
arr = str.toCharArray();
if(arr.length == 1) arr[0] = (char)(arr[0] ^ 87);
return arr;
}
private static String decodeString(char[] c)
{
int i = 0;
for(i = 0; i < c.length; i++)
{
c[i] = (char)(c[i] ^ ((char)(i % 5 == 0 ? 81 : i % 5 == 1 ? 120 : i % 5 == 2 ? 70 : i % 5 == 3 ? 14 : 87)));
}
return new String(c).intern();
}
}
