/*
 * Edits a table of native code points and their glyphs and renders it as a classification block.
 * setInfo loads the "CLASSIFICATION" column vectors along with the charset info that tableMapping
 * needs to convert between a hex code and its glyph, so it must run before any conversion. addOK
 * and modifyOK reject invalid or duplicate code points before a row is stored. toString merges
 * runs of consecutive code points that share a glyph into ranges.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ClassificationPage extends TablePage {
	Hashtable csInfo;
	boolean isUTF8;

	ClassificationPage() {
		super("Classification", "Classification");
		setHeader(new String[] { "LocalChar Value", "Glyph", "Classification" });
		defaultLayout();
	}

	public String tableMapping(String value, int col, int mode) {
		switch (col) {
		case 0: // "LocalChar Value":
			// In mode 0 a code value gains a "0x" prefix unless it already has one or is empty,
			// e.g. "41" becomes "0x41".
			if (mode == 0) {
				return value.startsWith("0x") || value.compareTo("") == 0 ? value
						: ("0x" + value);
			} else if (mode == 1) {
				return Utility.localCodeToString(value, csInfo, isUTF8);
			}
		// A column 0 call whose mode is neither 0 nor 1 falls into this case and then into the
		// upper-casing return below.
		case 1: // "Glyph":
			if (mode == 0) {
				return Utility.UStringToLocalCode(value, csInfo, isUTF8);
			} else if (mode == 1) {
				return value;
			}
		}
		// Every column other than 0 and 1 is returned upper-cased.
		return value.toUpperCase();
	}

	public boolean addOK(Object[] rowData) {
		Vector[] v = getTableData();
		if (!Utility.isValidCp(rowData[0].toString(), this)) {
			return false;
		}
		// Stripping "0x" makes the entry comparable with the stored values, e.g. "0x41" becomes
		// "41".
		String lvValue = Utility.replace(rowData[0].toString(), "0x", "");
		// A null table has no rows, so nothing can be a duplicate.
		if (v != null && Utility.findDupRow(lvValue, v[0]) >= 0) {
			JOptionPane
					.showMessageDialog(
							this,
							"Mapping for native codepoint 0x"
									+ lvValue
									+ " has been already defined, cannot have duplicate mapping.",
							"Invalid Mapping", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	public boolean modifyOK(Object[] rowData, int row) {
		Vector[] v = getTableData();
		if (!Utility.isValidCp(rowData[0].toString(), this)) {
			return false;
		}
		String lvValue = Utility.replace(rowData[0].toString(), "0x", "");
		// A match at the row being edited is allowed, so saving a row with its code unchanged
		// passes.
		if (Utility.findDupRow(lvValue, v[0]) >= 0
				&& Utility.findDupRow(lvValue, v[0]) != row) {
			JOptionPane
					.showMessageDialog(
							this,
							"Mapping for native codepoint 0x"
									+ lvValue
									+ " has been already defined, cannot have duplicate mapping.",
							"Invalid Mapping", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	public void setInfo(Hashtable info) {
		setTableData((Vector[]) info.get("CLASSIFICATION"));
		csInfo = info;
		// True when the charset NAME, upper-cased, starts with "UTF8", e.g. "utf8".
		isUTF8 = ((String) csInfo.get("NAME")).toUpperCase().startsWith("UTF8");
	}

	public String toString() {
		Vector[] d = getTableData();
		String str = super.toString();
		String classify = "";
		int size, begin, s;
		size = 0;
		begin = s = 0;
		long value1, value2;
		value1 = value2 = 0;

		// set size
		if (d != null && d[0] != null)
			size = d[0].size();

		if (size > 0) {
			String glyph1 = (String) d[1].elementAt(0);
			try {
				value1 = Long.valueOf((String) d[0].elementAt(0), 16)
						.longValue();
			} catch (Exception e) {
				// A code that does not parse as hex counts as 0 when testing adjacency.
				value1 = 0;
			}
			// merge consecutive code points with the same glyph into ranges
			for (s = 1; s < size; s++) {
				String glyph2 = (String) d[1].elementAt(s);
				try {
					value2 = Long.valueOf((String) d[0].elementAt(s), 16)
							.longValue();
				} catch (Exception e) {
					value2 = 0;
				}
				// A run closes when the glyph changes or the code is not exactly one above the
				// previous code. With codes 41, 42, 43, 50 all mapped to glyph x, this emits "0x41
				// - 0x43 = { x }," and leaves 50 for the final run.
				if (glyph1.compareTo(glyph2) != 0 || value2 - value1 != 1) {
					classify += "\n      0x" + d[0].elementAt(begin);
					if (begin == s - 1)
						classify += "        = { " + glyph1 + " }" + ",";
					else
						classify += " - 0x" + d[0].elementAt(s-1) + " = { " + glyph1
								+ " }" + ",";
					glyph1 = glyph2;
					begin = s;
				}
				// The previous value advances on every row, so adjacency is always tested between
				// neighbouring rows.
				value1 = value2;
			}
			// The last run is written after the loop, without a trailing comma.
			classify += "\n      0x" + d[0].elementAt(begin);
			if (begin == size - 1)
				classify += "        = { " + glyph1 + " }";
			else
				classify += " - 0x" + d[0].elementAt(size - 1) + " = { " + glyph1
						+ " }";
		}
		// An empty table adds no classification block, leaving only the superclass text.
		if (classify.compareTo("") != 0) {
			str += "   classification = {" + classify + "\n   }\n";
		}
		return str;
	}

	public static void main(String[] args) {
		JFrame frame = new JFrame();
		ClassificationPage cp = new ClassificationPage();
		frame.getContentPane().add(cp);
		frame.pack();
		frame.setVisible(true);
	}
}
