/*
 * Table page for ligature definitions, where each row pairs a code with a glyph for the first
 * character, the second character and the resulting ligature. tableMapping converts between a code
 * column and its glyph column using the character-set Hashtable and UTF8 flag stored by setInfo.
 * addOK and modifyOK accept a row only when its three code columns pass Utility.isValidCp.
 * toString appends one DEFINE ligature block per stored row to the superclass text.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;

public class LigaturePage extends TablePage
{
    /**
     * Stored by setInfo and read by the code/glyph conversions in tableMapping.
     */
    Hashtable csInfo;
    boolean   isUTF8;

    LigaturePage()
    {
    	super("Ligature", "Ligature Definition");

    	// Six display columns: even indexes hold codes and odd indexes hold glyphs.
    	setHeader(new String[] {"First", "First Glyph", "Second", "Second Glyph", "Ligature", "Ligature Glyph"});
    	defaultLayout();
    }

    /**
     * Cases deliberately fall through, so a column matches the first case whose mode check fits;
     * mode picks which pair of columns is converted. Code columns get a 0x prefix unless empty or
     * already prefixed.
     */
    public String tableMapping(String oldStr, int col, int mode)
    {
    	// cases 0 to 4 fall through to the next one
    	switch(col)
    	{
    	// Trace of the fall-through: col 0 with mode 2 fails the checks in cases 0 and 1 and
    	// reaches case 2, which turns "41" into "0x41"; col 5 with mode 0 reaches break and
    	// returns the text upper-cased.
    	case 0://first
    		if (mode == 0)
    		{
    		    if (oldStr.startsWith("0x") || oldStr.compareTo("") == 0)
    			return oldStr;
    		    else
    			return "0x" + oldStr;
    		}
    		// Modes 1, 3 and 5 turn a code into its glyph, while modes 0, 2 and 4 turn a glyph
    		// back into local code through UStringToLocalCode.
    		if (mode == 1)
    			return Utility.localCodeToString(oldStr, csInfo, isUTF8);
    	case 1://first glyph
    		if (mode == 0)
    			return Utility.UStringToLocalCode(oldStr, csInfo, isUTF8);
    		if (mode == 1)
    			return oldStr;
    	case 2://second
    		if (mode == 2)
    	        {
    	            if (oldStr.startsWith("0x") || oldStr.compareTo("") == 0)
    	        	return oldStr;
    	            else
    	        	return "0x" + oldStr;
    		}
    		if (mode == 3)
    			return Utility.localCodeToString(oldStr, csInfo, isUTF8);
    	case 3://second glyph
    		if (mode == 2)
    			return Utility.UStringToLocalCode(oldStr, csInfo, isUTF8);
    		if (mode == 3)
    			return oldStr;
    	case 4://ligature
    		if (mode == 4)
    		{
    	            if (oldStr.startsWith("0x") || oldStr.compareTo("") == 0)
    	        	return oldStr;
    	            else
    	        	return "0x" + oldStr;
    		}
    		if (mode == 5)
    			return Utility.localCodeToString(oldStr, csInfo, isUTF8);
    	case 5://ligature glyph
    		if (mode == 4)
    			return Utility.UStringToLocalCode(oldStr, csInfo, isUTF8);
    		if (mode == 5)
    			return oldStr;
    		break;
    	}
    	// Reached when no mode check matched, and returns the text upper-cased.
    	return oldStr.toUpperCase();
    }

    /**
     * Checks values 0, 2 and 4, which are the three code columns.
     */
    public boolean addOK(Object[] values)
    {
	if (
	    Utility.isValidCp(values[0].toString(),this) &&
	    Utility.isValidCp(values[2].toString(),this) &&
	    Utility.isValidCp(values[4].toString(),this) )
	    return true;
	else
	    return false;
    }

    /**
     * Applies the same check as addOK; the row index is not consulted.
     */
    public boolean modifyOK(Object[] values, int row)
    {
	if (
	    Utility.isValidCp(values[0].toString(),this) &&
	    Utility.isValidCp(values[2].toString(),this) &&
	    Utility.isValidCp(values[4].toString(),this) )
	    return true;
	else
	    return false;
    }


    /**
     * A missing NAME throws NullPointerException at toUpperCase; UTF8 mode is on only when the
     * upper-cased name starts with UTF8, so "utf8" gives true and "XUTF8" gives false.
     */
    public void setInfo(Hashtable info)
    {
    	Vector[] lig = (Vector[]) info.get("LIGATURE");

    	setTableData(lig);
    	csInfo = info;

    	String name = (String)csInfo.get("NAME");
    	name = name.toUpperCase();
    	isUTF8 = (name.indexOf("UTF8") == 0);
    }

    public String toString()
    {
    	String str = "";
    	Vector[] ligatures = getTableData();

    	str = str + super.toString();

    	int total = 0;
    	// The stored data holds three vectors (first, second and ligature codes), not the six
    	// display columns, and the row count comes from the first vector, so the other two must be
    	// at least as long.
    	if (ligatures != null && ligatures[0] != null)
            total = ligatures[0].size();

    	for (int i=0; i<total; i++)
    	{
	    str = str + "\n";
	    str = str + "DEFINE ligature " + "\n";

	    // 0x is prepended here, so stored codes are expected without the prefix.
	    str = str + "   first    = "+"0x"+ligatures[0].elementAt(i) +"\n";
	    str = str + "   second   = "+"0x"+ligatures[1].elementAt(i)+"\n";
	    str = str + "   ligature = "+"0x"+ligatures[2].elementAt(i)+"\n";
	    str = str + "ENDDEFINE ligature\n\n";
    	}

    	return str;
    }

    /*==========================================================================
     * Test this module
     *=========================================================================*/
    public static void main(String[] args)
    {
    	JFrame app = new JFrame();
    	LigaturePage ligature = new LigaturePage();

    	app.getContentPane().add(ligature);
    	app.pack();
    	app.setVisible(true);

    	System.out.println(ligature);
    }
}
