/*
 * Edits a table that maps native character codes to integer display widths and writes it out as a
 * display_width block of text. setInfo loads the rows from the DISPLAY_WIDTH entry of a shared
 * info table. It also keeps that table, with a UTF8 flag taken from its NAME, so tableMapping can
 * convert between hex codes and glyphs. addOK and modifyOK check the code, the width and that no
 * other row uses the code, and show an error dialog on each failure. toString appends the rows,
 * four per line, to the superclass text.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class DisplayWidthPage extends TablePage {
    Hashtable csInfo;
    boolean isUTF8;

    DisplayWidthPage() {
        super("DisplayWidth", "Display Width");
	String[] sTitle = {"LocalChar Value", "Glyph", "Width"};
	setHeader(sTitle);
        defaultLayout();
    }

    /**
     * On column 0, direction 0 adds a 0x prefix unless the text already has one or is empty, so
     * "41" becomes "0x41". Direction 1 converts through Utility with csInfo and isUTF8, so setInfo
     * must run first. Columns past 1 are upper-cased.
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

	try {
	    // The width must parse as a base-10 int after trimming, so " 2 " passes while "2.5" or an
	    // empty cell fails.
	    Integer.parseInt(newRow[2].toString().trim(), 10);
	} catch (Exception e) {
	    JOptionPane.showMessageDialog( this,
		        "Invalid input display width value!",
			"Input Error", JOptionPane.ERROR_MESSAGE);
	    return false;
	}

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

	try {
	    Integer.parseInt(newValue[2].toString().trim(), 10);
	} catch (Exception e) {
	    JOptionPane.showMessageDialog( this,
		        "Invalid input display width value!",
			"Input Error", JOptionPane.ERROR_MESSAGE);
	    return false;
	}

	String cp = Utility.replace(newValue[0].toString(), "0x", "");

	// A match at editRow is the edited row keeping its own code, so only a match at another row is
	// refused; editing row 3 with a code found only at row 3 passes.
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
	Vector[] v = (Vector[]) info.get("DISPLAY_WIDTH");

	setTableData(v);
	csInfo = info;
	isUTF8 = ((String) csInfo.get("NAME")).toUpperCase().startsWith("UTF8");
    }

    public String toString() {
	Vector[] v = getTableData();
	String result = super.toString();
	String dw = "";
	int total = 0;
	int k, begin, step = 0,
	    blockSize = 500,
	    numOfBlocks;

	if (v != null && v[0] != null)
	    total = v[0].size();
	// Blocks round up: 1001 rows give two full blocks plus a third for the last row.
	numOfBlocks = total/blockSize;

	if (total%blockSize != 0)
	    numOfBlocks++;

	begin = 0;
	String[] sl = new String[numOfBlocks];

	// four entries per output line, grouped in blocks of blockSize entries
	for (k = 0; k < numOfBlocks; k++) {
	    sl[k] = "";
	    while (begin < total && begin < (k + 1)*blockSize) {
		sl[k] += "\n      ";
		// step moves 4 ahead per line and the inner loop fills up to it, so 6 rows give four
		// entries and then two; as 500 is a multiple of 4, no line crosses a block.
		step += 4;

		while (begin < step && begin < total ) {
		    sl[k] += " 0x" + v[0].elementAt(begin) + ": " + 
			v[1].elementAt(begin) + ",";
		    begin++;
		}
	    }
	}

	for (k = 0; k < numOfBlocks; k++)
	    dw += sl[k];

	// Drops the comma after the last entry; with no rows nothing at all is appended.
	if (dw.endsWith(","))
	    dw = dw.substring(0, dw.length() - 1);

	result += (dw.compareTo("") != 0) ? "   display_width = {" + dw + "\n   }\n" : "";

	return result;
    }

    public static void main(String[] args) {
        JFrame f = new JFrame();
        DisplayWidthPage dw = new DisplayWidthPage();

        f.getContentPane().add(dw);

        f.pack();
        f.setVisible(true);
        System.out.println(dw);
    }
}
