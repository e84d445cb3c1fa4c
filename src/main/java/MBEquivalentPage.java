/*
 * Table page holding single-byte to multi-byte codepoint pairs, with a value column and a glyph
 * column for each side. setInfo loads the rows from the MULTI_BYTE_EQUIVALENT entry of a charset
 * info table and must run before glyph conversion, since tableMapping passes csInfo and isUTF8 to
 * Utility. addOK and modifyOK gate edits by checking both codepoints and rejecting a single-byte
 * value already mapped in another row. toString writes the rows out as a multi_byte_equivalent
 * block.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class MBEquivalentPage extends TablePage {

	Hashtable csInfo;
	boolean isUTF8;
	
	MBEquivalentPage() {
		super("Multi Byte Equivalent", "Multi Byte Equivalent");
		setHeader(new String[] {
			"SingleByteChar Value",
			"SingleByteChar Glyph",
			"MultiByteChar Value",
			"MultiByteChar Glyph"
		});
		defaultLayout();
	}
	
	/**
	 * Column 0 in mode 0 and column 2 in mode 2 gain a 0x prefix unless empty, column 1 in mode 0
	 * and column 3 in mode 2 become codes through UStringToLocalCode, and modes 1 and 3 render
	 * codes as glyphs. A pairing that matches no branch ends at the break and comes back
	 * upper-cased, so "ab" gives "AB".
	 */
	public String tableMapping(String str, int col, int mode) {
		// cases without a matching mode fall through to the next case
		switch (col) {
			case 0:
				if (mode == 0) {
					if (!str.startsWith("0x") && str.compareTo("") != 0)
						return "0x" + str;
					return str;
				}
				if (mode == 1)
					return Utility.localCodeToString(str, csInfo, isUTF8);
			case 1:
				if (mode == 0)
					return Utility.UStringToLocalCode(str, csInfo, isUTF8);
				if (mode == 1)
					return str;
			case 2:
				if (mode == 2) {
					if (!str.startsWith("0x") && str.compareTo("") != 0)
						return "0x" + str;
					return str;
				}
				if (mode == 3)
					return Utility.localCodeToString(str, csInfo, isUTF8);
			case 3:
				if (mode == 2)
					return Utility.UStringToLocalCode(str, csInfo, isUTF8);
				if (mode == 3)
					return str;
				break;
			default:
				break;
		};
		return (str.toUpperCase());
	}
	
	public boolean addOK(Object[] addValues) {
		Vector[] data = getTableData();
		if (Utility.isValidCp(addValues[0].toString(), this) &&  
			Utility.isValidCp(addValues[2].toString(), this)) {
			String sbcp = Utility.replace(addValues[0].toString(), "0x", "");
			// The 0x prefix is stripped first so the lookup compares bare hex digits against
			// column 0, and a non-negative row means the value is already mapped. With no table
			// data yet, any valid pair is accepted.
			if (data != null && Utility.findDupRow(sbcp, data[0]) >= 0) {
				JOptionPane.showMessageDialog(this,
					"Mapping for native codepoint 0x" + sbcp +
					" has been already defined, cannot have duplicate mapping.",
					"Invalid Mapping",JOptionPane.ERROR_MESSAGE);
				return false;
			}
			return true;
		} else {
			return false;	
		}
	}	
						
	public boolean modifyOK(Object[] modifyValues, int row) {
		Vector[] data = getTableData();
		if (Utility.isValidCp(modifyValues[0].toString(), this) && 
				 Utility.isValidCp(modifyValues[2].toString(), this)) {
			String sbcp = Utility.replace(modifyValues[0].toString(), "0x", "");
			// A match at the row being edited is allowed, so saving a row without changing its
			// single-byte value passes.
			if (Utility.findDupRow(sbcp, data[0]) >=  0 && 
					Utility.findDupRow(sbcp, data[0]) != row) {
				JOptionPane.showMessageDialog(this,
						"Mapping for native codepoint 0x" + sbcp +
						" has been already defined, cannot have duplicate mapping.",
						"Invalid Mapping",JOptionPane.ERROR_MESSAGE);
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	public void setInfo(Hashtable info) {
		setTableData((Vector[])(info.get("MULTI_BYTE_EQUIVALENT")));
		csInfo = info;
		// A charset whose NAME starts with UTF8 in any letter case, such as utf8, sets the UTF-8
		// flag; info must hold a String under NAME.
		isUTF8 = ((String)csInfo.get("NAME")).toUpperCase().startsWith("UTF8");
	}
	
	
	public String toString() {
		Vector[] data = getTableData();
		String str = super.toString();
		String temp = "";
		int numOfEntries = 0, filledEntries = 0, endEntries = 0;
		int numOfPages = 0;
		if (data != null && data[0] != null) {
			numOfEntries = data[0].size();
		}
		// Rows are grouped into pages of 500, rounding up: 1001 rows give 2 full pages plus 1, so
		// 3 pages.
		numOfPages = numOfEntries / 500;
		if (numOfEntries % 500 != 0) {
			numOfPages++;
		}
		String[] pages = new String[numOfPages];
		for (int j = 0; j < numOfPages; j++) {
			pages[j] = "";
			// Each pass opens a new indented line and raises endEntries by 4, so the inner loop
			// writes up to four pairs per line; because 500 is a multiple of 4, no line spans two
			// pages.
			while (numOfEntries > filledEntries && 
				filledEntries < 500 * (j + 1) ) {
				pages[j] += "\n      ";
				endEntries += 4;
				while (filledEntries < endEntries && filledEntries < numOfEntries) {
					pages[j] +=  " 0x" + data[0].elementAt(filledEntries) + 
						": 0x" + data[1].elementAt(filledEntries) + ",";
					filledEntries++;
				}
			}
		}
		for (int j = 0; j < numOfPages; j++) {
			temp += pages[j];
		}
		// Only the comma after the last pair is dropped, and an empty table adds no block at all.
		if (temp.endsWith(",")) 
			temp = temp.substring(0, temp.length()-1);
		if (temp.compareTo("") != 0)
			str += "   multi_byte_equivalent = {" + temp + "\n   }\n";
		return str;
	}
	
	
	/**
	 * Shows an empty page in a frame and prints its text form.
	 */
	public static void main(String args[]) {
		JFrame f = new JFrame();
		MBEquivalentPage page = new MBEquivalentPage();
		f.getContentPane().add(page);
		f.pack();
		f.setVisible(true);
		System.out.println(page);
	}	
}
