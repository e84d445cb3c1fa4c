/*
 * Table page for expanding rules, each pairing a Unicode value with an expanded value, each shown
 * beside its glyph. tableMapping converts cell text between stored and shown forms, addOK and
 * modifyOK check both values through Utility, and setInfo and toString load and write the
 * EXPANDING_RULES data.
 */
import java.util.Hashtable;
import java.util.Vector;

public class COExpandPage extends TablePage{
	Hashtable info;

	COExpandPage() {
		super("Expanding Rules",
			"Expanding Rules");
		setHeader(new String[] { "Unicode Value", "Glyph", 
			"Expanded Value", "Expanded Glyph"});
		defaultLayout();
	}

	/**
	 * Cases 0 and 2 handle value columns and cases 1 and 3 glyph columns, using modes 0 and 1 for
	 * the first pair and modes 2 and 3 for the second. Column 0 with mode 2 falls through to case
	 * 2, while column 2 with mode 0 falls to case 3, breaks, and gets the uppercased text.
	 */
	public String tableMapping(String s, int col, int mode) {
		String s0 = Utility.replace(s, "0x", "\\u");
		s0 = Utility.replace(s0, "x", "\\u");
		// unmatched columns fall through to the next case
		switch (col) {
		case 0:
			if (mode == 0){
				if (!s0.startsWith("\\u") && s0.compareTo("")!=0)
					return "\\u" + s0;
				return s0;
			}
			if (mode == 1)
				return Utility.unicodeToString(s0);
		case 1:
			// Glyph columns hold text, which is taken as typed.
			if (mode == 0)
				return Utility.stringToUnicode(s);
			if (mode == 1)
				return s;
		case 2:
			if (mode == 2){
				if (!s0.startsWith("\\u") && s0.compareTo("")!=0)
					return "\\u" + s0;
				return s0;
			}
			if (mode == 3)
				return Utility.unicodeToString(s0);
		case 3:
			if (mode == 2)
				return Utility.stringToUnicode(s);
			if (mode == 3)
				return s;
			break;
		default:
			break;
		}
		return s0.toUpperCase();

	}

	/**
	 * Both value columns, 0 and 2, must hold valid code points.
	 */
	public boolean addOK(Object[] objects) {
		if (Utility.isValidCp(objects[0].toString(), this) && 
			Utility.isValidCp(objects[2].toString(), this))
			return true;
		return false;
	}

	public boolean modifyOK(Object[] objects, int index) {
		if (Utility.isValidCp(objects[0].toString(), this) && 
			Utility.isValidCp(objects[2].toString(), this))
			return true;
		return false;
	}

	public void setInfo(Hashtable info) {
		setTableData((Vector[]) info.get("EXPANDING_RULES"));
	}

	public String toString() {
		Vector t[] = getTableData();
		StringBuffer s = new StringBuffer(super.toString());	

		int n = 0;

		// With no data, only the superclass text is written.
		if (t == null || t[0] == null)
			return s.toString();
		
		n = t[0].size();
		s.append("BEGIN_EXPANDING_RULES=\n");
		for (int i = 0; i < n; i++) {
			String ch1 = (String) t[0].elementAt(i);
			ch1 = Utility.replace(ch1, "x", "\\x");
			String ch2 = (String) t[1].elementAt(i);
			ch2 = Utility.replace(ch2, "x", "\\x");
			s.append(ch1 + " = " + ch2 + "\n");
		}
		s.append("END_EXPANDING_RULES\n\n");

		return s.toString();
	}

   public static void main(String[] args) {
   }
}
