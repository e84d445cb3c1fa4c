/*
 * Edits a table that maps native character codes to extended classification names and writes it
 * out as an extended_classification block. setInfo loads the rows from the EXTENDED_CLASSIFICATION
 * entry of a shared info table. It also keeps that table, with a UTF8 flag from its NAME, so
 * tableMapping can convert between hex codes and glyphs. addOK and modifyOK check the code and
 * refuse one already used by another row, showing an error dialog. toString folds runs of rows
 * into code ranges.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class EClassificationPage extends TablePage {
    Hashtable csInfo;
    boolean isUTF8;

    EClassificationPage() {
        super("Extended Classification", "Extended Classification");
	String[] sTitle = {"LocalChar Value", "Glyph", "Extended Classification"};
	setHeader(sTitle);
        defaultLayout();
    }

    /**
     * On column 0, direction 0 prefixes 0x unless present or empty; direction 1 converts through
     * Utility using the csInfo and isUTF8 that setInfo sets. Columns after 1 are upper-cased.
     */
    public String tableMapping(String c, int col, int direction) {
	switch (col) {
	case 0:
	    // this is LocalChar Value column
	    if (direction == 0) {
		// from Glyph to value
		if (c.startsWith("0x") || c.compareTo("") == 0)
		    return c;
		else
		    return "0x" + c;
	    } else if (direction == 1)
		// from value to Glyph
		return Utility.localCodeToString(c, csInfo, isUTF8);
	case 1:
	    // this is LocalChar Glyph column
	    if (direction == 0)
		// from Glyph to value
		return Utility.UStringToLocalCode(c, csInfo, isUTF8);
	    else if (direction == 1)
		// from value to Glyph
		return c;
	default:
		return c.toUpperCase();
	}
    }

    public boolean addOK(Object[] newRow) {
	Vector[] v = getTableData();

	if (!Utility.isValidCp(newRow[0].toString(), this))
	    return false;

	// Codes are compared without 0x, the form in which they are stored, since toString adds the
	// prefix back.
	String cp = Utility.replace(newRow[0].toString(), "0x", "");

	if (v != null && Utility.findDupRow(cp, v[0]) >= 0) {
	    JOptionPane.showMessageDialog(this,
		    "Mapping for native codepoint 0x" + cp +
		    " has been already defined, cannot have duplicate mapping.",
		    "Invalid Mapping",
		    JOptionPane.ERROR_MESSAGE);
	    return false;
	}

	return true;
    }

    public boolean modifyOK(Object[] newValue, int editRow) {
	Vector[] v = getTableData();

	if (!Utility.isValidCp(newValue[0].toString(), this))
	    return false;

	String cp = Utility.replace(newValue[0].toString(), "0x", "");

	// A match at editRow is the edited row keeping its own code and is allowed; changing only the
	// classification of row 5 finds the code at row 5 and passes.
	if (Utility.findDupRow(cp, v[0]) >= 0 &&
	    Utility.findDupRow(cp, v[0]) != editRow) {
	    JOptionPane.showMessageDialog(this,
		    "Mapping for native codepoint 0x" + cp +
		    " has been already defined, cannot have duplicate mapping.",
		    "Invalid Mapping",
		    JOptionPane.ERROR_MESSAGE);
	    return false;
	}

	return true;
    }

    public void setInfo(Hashtable info) {
	Vector[] v = (Vector[]) info.get("EXTENDED_CLASSIFICATION");

	setTableData(v);
	csInfo = info;
	isUTF8 = ((String) csInfo.get("NAME")).toUpperCase().startsWith("UTF8");
    }

    /**
     * Run-length compresses adjacent rows with equal classification and consecutive codes into
     * ranges. For example, rows 41:A, 42:A, 43:B give "0x41 - 0x42 = { A }," then "0x43 = { B }".
     * Equal values separated by another value or by a gap in the codes become separate runs.
     */
    public String toString() {
	Vector[] v = getTableData();
	String result = super.toString();
	String states = "";
	int i = 0, timesOfLoop = 0;

	if (v != null && v[0] != null)
	    timesOfLoop = v[0].size();

	if (timesOfLoop > 0) {
	    // begin marks the first row of the open run; the loop emits a run only when it closes at
	    // row i.
	    String currentState = (String) v[1].elementAt(0);
	    String nextState;
	    int begin = 0;

	    for (i = 1; i < timesOfLoop; i++) {
		nextState = (String) v[1].elementAt(i);

		// Codes parse as base-16 longs, so a non-hex code throws NumberFormatException; rows out
		// of order never merge, because the difference must be exactly 1.
		if (currentState.compareTo(nextState) != 0 || Long.parseLong((String) v[0].elementAt(i), 16)
		    - Long.parseLong((String) v[0].elementAt(i - 1), 16) != 1) {
		    states += "\n      0x" + v[0].elementAt(begin);

		    if (begin == (i - 1))
			states += "        = { " + currentState + " }";
		    else
			states += " - 0x" + v[0].elementAt(i - 1) +
			    " = { " + currentState + " }";

		    states += ",";

		    currentState = nextState;
		    begin = i;
		}
	    }

	    // The loop never closes the final run, so it is emitted here, without a trailing comma.
	    states += "\n      0x" + v[0].elementAt(begin);
	    if (begin == (timesOfLoop - 1))
		states += "        = { " + currentState + " }";
	    else
		states += " - 0x" + v[0].elementAt(timesOfLoop - 1) +
		    " = { " + currentState + " }";
	}


	result += (states.compareTo("") != 0) ? "   extended_classification = {" + states + "\n   }\n" : "";

	return result;
    }

    public static void main(String[] args) {
        JFrame f = new JFrame();
        EClassificationPage ec = new EClassificationPage();

        f.getContentPane().add(ec);

        f.pack();
        f.setVisible(true);
        System.out.println(ec);
    }
}
