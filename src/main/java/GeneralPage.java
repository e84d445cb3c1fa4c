import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Base of the General pages: the name and ID of a definition, the fresh ID a new definition takes
 * from GetInfo, and the button that shows the existing definitions of its kind.
 */
public abstract class GeneralPage extends Page
{
    JTextField name = new JTextField(20);
    JTextField id = new JTextField(8);
    JButton show = new JButton("Show Existing Definitions");
    /**
     * The ID text before setNewID, which revertID puts back.
     */
    String oldID;

    /**
     * mode is the AvailableDef mode that lists this page's kind of definition.
     */
    GeneralPage(final String mode)
    {
	super("General", "General Information");
	getConstraints().anchor = GridBagConstraints.WEST;
	show.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		new AvailableDef(mode, GetInfo.sharedInstance(), GeneralPage.this);
	    }
	});
    }

    /**
     * Lays out one row of the page, a label and its field.
     */
    void row(String label, Component field)
    {
	// The label takes one cell and the field the rest of the line, so each call makes one row.
	display(new JLabel(label), 0, 0, 1, new Insets(10, 20, 0, 10));
	display(field, 0, 0, GridBagConstraints.REMAINDER, new Insets(10, 0, 0, 0));
    }

    /**
     * The names in a boot table, which maps names to IDs and IDs back to names, sorted.
     */
    static Vector bootNames(Hashtable boot)
    {
	Vector names = new Vector();
	Enumeration keys = boot.keys();
	while (keys.hasMoreElements())
	{
	    String key = (String) keys.nextElement();
	    // Keys that start with a digit are IDs, the others names; a key must not be empty.
	    if (!Character.isDigit(key.charAt(0)))
		names.addElement(key);
	}
	Utility.sort(names);
	return names;
    }

    /**
     * An ID that is not a number gives -1.
     */
    public int getID()
    {
	try
	{
	    return Integer.parseInt(id.getText().trim());
	} catch (NumberFormatException e)
	{
	    return -1;
	}
    }

    abstract int newID();

    abstract void decNewID();

    public void setNewID()
    {
	// Kept before the new ID replaces it, so revertID can restore it.
	oldID = id.getText();
	id.setText(String.valueOf(newID()));
    }

    /**
     * Only right before any further ID is issued, as GetInfo's dec methods require.
     */
    public void revertID()
    {
	id.setText(oldID);
	// Gives back the ID setNewID took, so it must come before any other ID is issued.
	decNewID();
    }

    public void clear()
    {
	name.setText("");
	id.setText("");
    }
}
