/*
 * Builds the General page of a language, whose default territory, character set and linguistic
 * sort are chosen by name from lists of the boot tables' names. setInfo turns each stored default
 * ID into its name through the boot tables, and toString turns the chosen names back into IDs. The
 * same tables thus serve in both directions.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Page for the name, ISO abbreviation and ID of a language and its default territory, character
 * set and linguistic sort, chosen among the boot tables' names.
 */
public class LGeneralPage extends GeneralPage
{
    JTextField abbreviation = new JTextField(8);
    JComboBox territory;
    JComboBox charSet;
    JComboBox linguistic;
    GetInfo info = GetInfo.sharedInstance();

    LGeneralPage()
    {
	super("LANGUAGE");
	territory = new JComboBox(bootNames(info.getTerritoryBootInfo()));
	charSet = new JComboBox(bootNames(info.getCharSetBootInfo()));
	Vector sorts = bootNames(info.getLinguisticBootInfo());
	// BINARY heads the list so that clear, which selects index 0, falls back to it.
	sorts.insertElementAt("BINARY", 0);
	linguistic = new JComboBox(sorts);

	row("Language Name: ", name);
	row("Language Abbreviation: ", abbreviation);
	row("Language ID: ", id);
	row("Default Territory: ", territory);
	row("Default Character Set: ", charSet);
	row("Default Linguistic Sort: ", linguistic);
	row("", show);
    }

    public String getLanguageName()
    {
	return name.getText().trim().toUpperCase();
    }

    int newID()
    {
	return info.getNewLanguageID();
    }

    void decNewID()
    {
	info.decNewLanguageID();
    }

    public void clear()
    {
	super.clear();
	abbreviation.setText("");
	// For territory and character set, index 0 is the first name in sorted order.
	territory.setSelectedIndex(0);
	charSet.setSelectedIndex(0);
	linguistic.setSelectedIndex(0);
    }

    /**
     * The default IDs are shown as their boot names; a linguistic ID with no boot name is BINARY.
     */
    public void setInfo(Hashtable ht)
    {
	name.setText((String) ht.get("NAME"));
	abbreviation.setText((String) ht.get("ISOABBREVIATION"));
	id.setText((String) ht.get("ID"));
	territory.setSelectedItem(info.getTerritoryBootInfo().get(ht.get("DEFAULTTERRITORYID")));
	charSet.setSelectedItem(info.getCharSetBootInfo().get(ht.get("DEFAULTCHARSETID")));
	Object sort = info.getLinguisticBootInfo().get(ht.get("DEFAULTLINGUISTICID"));
	linguistic.setSelectedItem(sort != null ? sort : "BINARY");
    }

    public String toString()
    {
	// A name missing from the linguistic boot table, such as the added BINARY, has no ID and is
	// written as 0.
	Object sort = info.getLinguisticBootInfo().get(linguistic.getSelectedItem());
	return super.toString()
	    + "   Name=\"" + getLanguageName() + "\"\n"
	    + "   ISOAbbreviation=\"" + abbreviation.getText().trim() + "\"\n"
	    + "   Id=" + getID() + "\n"
	    + "   DefaultTerritoryId=" + info.getTerritoryBootInfo().get(territory.getSelectedItem()) + "\n"
	    + "   DefaultCharSetId=" + info.getCharSetBootInfo().get(charSet.getSelectedItem()) + "\n"
	    + "   DefaultLinguisticId=" + (sort != null ? sort : "0") + "\n";
    }
}
