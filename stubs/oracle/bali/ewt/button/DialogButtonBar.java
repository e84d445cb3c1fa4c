// Stand-in for the maker's UI library class of this name, written from its callers: a panel that
// lays out the buttons added to it in one row.
package oracle.bali.ewt.button;

import java.awt.FlowLayout;

import javax.swing.JPanel;

public class DialogButtonBar extends JPanel
{
    public DialogButtonBar()
    {
        super(new FlowLayout(FlowLayout.CENTER, 5, 5));
    }
}
