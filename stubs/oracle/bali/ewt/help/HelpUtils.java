// Stand-in for the maker's UI library class of this name, written from its callers: it records the
// help set and help ID given for a component on that component, and shows no help.
package oracle.bali.ewt.help;

import java.awt.Component;

import javax.swing.JComponent;

public class HelpUtils
{
    public static void setHelpSet(Component c, Object helpSet)
    {
        ((JComponent) c).putClientProperty("helpSet", helpSet);
    }

    public static void setHelpID(Component c, String helpID)
    {
        ((JComponent) c).putClientProperty("helpID", helpID);
    }
}
