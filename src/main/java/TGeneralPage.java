/*
 * Builds the General page of a territory with a name, an ISO abbreviation and an ID. New IDs are
 * taken from, and given back to, GetInfo's territory range. toString writes the upper-cased name,
 * the trimmed abbreviation and the numeric ID after the superclass text.
 */
import java.util.Hashtable;

import javax.swing.JTextField;

/**
 * Page for the name, ISO abbreviation and ID of a territory.
 */
public class TGeneralPage extends GeneralPage
{
    JTextField abbreviation = new JTextField(8);

    TGeneralPage()
    {
	super("TERRITORY");
	row("Territory Name: ", name);
	row("Territory Abbreviation: ", abbreviation);
	row("Territory ID: ", id);
	row("", show);
    }

    public String getTerritoryName()
    {
	return name.getText().trim().toUpperCase();
    }

    int newID()
    {
	return GetInfo.sharedInstance().getNewTerritoryID();
    }

    void decNewID()
    {
	GetInfo.sharedInstance().decNewTerritoryID();
    }

    public void clear()
    {
	super.clear();
	abbreviation.setText("");
    }

    public void setInfo(Hashtable ht)
    {
	name.setText((String) ht.get("NAME"));
	abbreviation.setText((String) ht.get("ISOABBREVIATION"));
	id.setText((String) ht.get("ID"));
    }

    public String toString()
    {
	// An ID field that holds no number is written as -1.
	return super.toString()
	    + "   Name=\"" + getTerritoryName() + "\"\n"
	    + "   ISOAbbreviation=\"" + abbreviation.getText().trim() + "\"\n"
	    + "   Id=" + getID() + "\n";
    }
}
