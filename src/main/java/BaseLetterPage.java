import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
* This class represents the Base Letter panel in the GUI window. 
**/
public class BaseLetterPage extends TablePage {
	Hashtable info;
	
	/* Constructor*/
	BaseLetterPage() {
		super("Base Letter", "Base Letter");
		String[] header_text = {"Unicode Value", "Glyph", "BaseChar Uncode Value", "BaseChar Glyph"};
		setHeader(header_text);
		defaultLayout(); 
	}
	
	/* (non-Javadoc)
	 * @see TablePage#tableMapping(java.lang.String, int, int)
	 */	
	public String tableMapping(String str1, int col, int mode) {
		/* cases 0 to 2 fall through to the next case when no mode matches */
		switch (col) {
			case 0: 
				if (mode == 0) {
					// An empty cell stays empty instead of becoming a bare backslash-u. "00E9"
					// gains the backslash-u prefix.
					if (!(str1.startsWith("\\u")) && str1.compareTo("") != 0)
						str1 = "\\u"+str1;
					return str1;	
				}
				if (mode == 1)
					return Utility.unicodeToString(str1);
			case 1:
				if (mode == 0)
					return Utility.stringToUnicode(str1);
				if (mode == 1)
					return str1;
			case 2: 
				if (mode == 2) {
					if (!(str1.startsWith("\\u")) && str1.compareTo("") != 0)
						str1 = "\\u"+str1;
					return str1;
				}
				if (mode == 3)
					return Utility.unicodeToString(str1);
			case 3: 
				if (mode == 2) 
					return Utility.stringToUnicode(str1);
				if (mode == 3) 
				 	return str1;
		}
		// This is reached when col is 2 or 3 with mode 0 or 1, when mode is above 3, or when
		// col is outside 0 to 3.
		return str1.toUpperCase(); // put all values in upper case to make it easy for comparison
	}
	
	/** 
	 * Returns true if ok to add this item, else false, also tells user the problem
	 * Checks for format, range of codepoint value and duplication within the table
	 **/
	public boolean addOK(Object[] data) {
		Vector[] tableData = getTableData();
		/* Validates first and third column */
		if (Utility.isValidCp(data[0].toString(), this) && Utility.isValidCp(data[2].toString(), this)) {
			/* removes "0x", for display to short string */
			String firstField = Utility.replace(data[0].toString(), "0x", "");
			/* Validates codepoint value to make sure it's already not defined and duplicated */
			if (tableData != null && Utility.findDupRow(firstField, tableData[0]) >= 0) {
				JOptionPane.showMessageDialog(this, "Mapping for native codepoint 0x" + firstField + 
						" has been already defined, cannot have duplicate mapping.", 
						"Invalid Mapping", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			return true;
		}
		return false;
	}
	
	/** 
	 * Returns true if ok to modify this item, else false, also tells user the problem
	 * Checks for format, range of codepoint value and duplication within the table
	 **/
	public boolean modifyOK(Object[] data, int rowNum) {
		Vector[] tableData = getTableData();
		/* Validates first and third column */		
		if (Utility.isValidCp(data[0].toString(), this) && Utility.isValidCp(data[2].toString(), this)) {
			/* removes "0x", for display to short string */
			String firstField = Utility.replace(data[0].toString(), "0x", "");
			/* Validates codepoint value to make sure it's already not defined and duplicated */
			if (Utility.findDupRow(firstField, tableData[0]) >= 0 && 
			(Utility.findDupRow(firstField, tableData[0]) != rowNum)) {
				JOptionPane.showMessageDialog(this, "Mapping for native codepoint 0x" + firstField + 
						" has been already defined, cannot have duplicate mapping.", 
						"Invalid Mapping", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * 	Gets reference to hashtable values for all pages held by parent class.
	 * @param keyMap the hashtable holding the table data of the pages
	 */
	public void setInfo(Hashtable keyMap) {
		setTableData((Vector[]) keyMap.get("BASE_LETTER"));
	}
	/* (non-Javadoc)
	 * @see TablePage#toString()
	 */
	public String toString() {
		Vector[] tableData = getTableData();
		String stored = super.toString();
		String allMappings = "";
		int i = 0;
		int size = 0;
		int index = 0;
		int limit = 0; // end index of the mappings on the current line, 4 per line
        int blockCount = 0; // number of blocks of up to 500 mappings
		if (tableData != null && tableData[0] != null)
			size = tableData[0].size();
		// Mappings are grouped in blocks of 500, so 1001 mappings give 3 blocks.
		blockCount = size/500;
		if (size % 500 != 0)
			blockCount++;
		/* Uses a strings array holding up to 500 mappings in each element */
		String[] blocks = new String[blockCount];
		for (i = 0; i < blockCount; i++) {
		    blocks[i] = "";
    		// Each pass writes one line of up to four "0xA: 0xB," pairs, so 6 mappings give a line
    		// of four and a line of two. limit carries over between blocks, and 500 is a multiple of
    		// 4, so no line spans two blocks.
    		while (size > index && index < 500*(i+1)) {
       			blocks[i] += "\n      ";
				limit += 4; // Adds 4 addresses to each line
	    		for (; index < limit && index < size; index++)
					blocks[i] += " 0x" + tableData[0].elementAt(index)+ ": 0x" + 
							tableData[1].elementAt(index) + ",";
    		}
		}
		/* Concatenates all 500-mapping array into a string */
		for (i = 0; i < blockCount; i++)
		    allMappings += blocks[i];
		/* deletes the last comma */
		if (allMappings.endsWith(",")) allMappings = allMappings.substring(0, allMappings.length()-1);
		
		// An empty table adds no base_letter section.
		if (allMappings.compareTo("") != 0) {
			stored += "   base_letter = {"+allMappings+"\n   }\n";
		}
		return stored;
	}
	/**
	 * This shows an empty page in a frame and prints its text form.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		BaseLetterPage ble = new BaseLetterPage();
		frame.getContentPane().add(ble);
		frame.pack();
		frame.setVisible(true);
		System.out.println(ble);
	}
}
