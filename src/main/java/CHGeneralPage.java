/*
 * Builds the General page of a character set. The base list holds the sorted names of the
 * character set boot table, with NONE first, and the chosen name is mapped back to its ID through
 * that same table. setInfo fills the fields from a table of definition values. toString writes the
 * fields after the superclass text and leaves out an empty ISO ID and a missing base.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Page for the name, ID and ISO character set ID of a character set, and the base character set
 * it extends, if any, among the boot tables' character sets.
 */
public class CHGeneralPage extends GeneralPage
{
    static final String NONE = "(none)";
    JTextField iso = new JTextField(8);
    JComboBox base;
    GetInfo info = GetInfo.sharedInstance();

    CHGeneralPage()
    {
	super("CHARACTERSET");
	Vector sets = bootNames(info.getCharSetBootInfo());
	// NONE goes at index 0, so clear, which selects index 0, falls back to it.
	sets.insertElementAt(NONE, 0);
	base = new JComboBox(sets);

	row("Character Set Name: ", name);
	row("Character Set ID: ", id);
	row("ISO Character Set ID: ", iso);
	row("Base Character Set: ", base);
	row("", show);
    }

    public String getCharSetName()
    {
	return name.getText().trim().toUpperCase();
    }

    /**
     * -1 when there is no base character set.
     */
    public int getBaseID()
    {
	Object baseID = info.getCharSetBootInfo().get(base.getSelectedItem());
	// The boot table holds IDs as decimal strings, so a chosen name maps to, for example, "871",
	// which becomes 871.
	return (baseID == null) ? -1 : Integer.parseInt((String) baseID);
    }

    int newID()
    {
	return info.getNewCharSetID();
    }

    void decNewID()
    {
	info.decNewCharSetID();
    }

    public void clear()
    {
	super.clear();
	iso.setText("");
	base.setSelectedIndex(0);
    }

    public void setInfo(Hashtable ht)
    {
	name.setText((String) ht.get("NAME"));
	id.setText((String) ht.get("ID"));
	iso.setText((String) ht.get("ISO_CHARSET"));
	Object baseName = ht.get("BASE_CHARACTER_SET");
	base.setSelectedItem((baseName != null) ? baseName : NONE);
    }

    public String toString()
    {
	String str = super.toString() + "   name = " + getCharSetName() + "\n"
	    + "   id = " + getID() + "\n";
	if (iso.getText().trim().length() > 0)
	    str += "   iso_charset = " + iso.getText().trim() + "\n";
	// A base with an ID of 0 or below writes no base line; NONE, for example, gives -1.
	if (getBaseID() > 0)
	    str += "   base_character_set = " + base.getSelectedItem() + "\n";
	return str;
    }
}
