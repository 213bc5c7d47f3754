import com.valtarex.lib.gui.dialogs.Message;
import com.valtarex.lib.gui.propsheet.JDialogPropertySheet;
import com.valtarex.lib.gui.propsheet.JPanelPropertySheetPageTemplate;

/**
 * Opens a property sheet with one page and, after OK, says so.
 * Run against the built classes: java -cp target/classes examples/Example.java
 */
public class Example
{
    static boolean okPressed = false;

    public static void main(String[] args) throws Exception
    {
        JDialogPropertySheet sheet = new JDialogPropertySheet(null, "Example");
        sheet.addPage(new JPanelPropertySheetPageTemplate(sheet)
        {
            @Override
            public String getTitle()
            {
                return "General";
            }

            @Override
            public boolean onOk()
            {
                okPressed = true;
                return true;
            }
        });
        sheet.setVisible(true);
        if (okPressed)
        {
            Message.show(null, "OK was pressed on the property sheet.");
        }
        System.exit(0);
    }
}
