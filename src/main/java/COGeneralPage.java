/*
 * Builds the General page of a monolingual linguistic sort with only a name and an ID. Its new IDs
 * are taken from, and given back to, the monolingual range of GetInfo's shared instance.
 */
import java.util.Hashtable;

/**
 * Page for the name and ID of a monolingual linguistic sort.
 */
public class COGeneralPage extends GeneralPage
{
    COGeneralPage()
    {
	super("LINGUISTIC");
	row("Linguistic Sort Name: ", name);
	row("Linguistic Sort ID: ", id);
	row("", show);
    }

    public String getCollationName()
    {
	return name.getText().trim().toUpperCase();
    }

    int newID()
    {
	return GetInfo.sharedInstance().getNewMonoLinguisticID();
    }

    void decNewID()
    {
	GetInfo.sharedInstance().decNewMonoLinguisticID();
    }

    public void setInfo(Hashtable ht)
    {
	name.setText((String) ht.get("NAME"));
	id.setText((String) ht.get("ID"));
    }

    public String toString()
    {
	return super.toString() + "   name = " + getCollationName() + "\n"
	    + "   id = " + getID() + "\n";
    }
}
