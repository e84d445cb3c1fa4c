/*
 * Edits and serializes special letter sort definitions, where each row holds a codepoint, its
 * glyph, and major and minor sort values for a first and a second position. constructMapping
 * relates the six shown columns to five stored vectors, and tableMapping converts codepoint and
 * glyph text. addOK and modifyOK check a row and reject a codepoint that already belongs to
 * another row, and toString writes one special_letter block per stored row.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Table page for the special letter sort definitions
 */
public class SpecialLetterPage extends TablePage {

    Hashtable info;
    
    SpecialLetterPage() {
        super("Special Letter Definition", "Special Letter Definition");
        setHeader(new String[] {"Unicode Value","Glyph","Major Sort 1","Minor Sort 1",
        "Major Sort 2","Minor Sort 2"});
        defaultLayout();
    }
    
    /**
     * The list needs at least two entries. For the six headers, row 0 becomes 0,0,1,2,3,4 and row
     * 1 becomes 0,0,2,3,4,5. Row 0 therefore ties both codepoint and glyph to 0 and the sort
     * columns to 1 through 4, matching the five vectors that toString reads.
     */
    public void constructMapping(String list[]) {
        mapping = new int[2][list.length];
        mapping[0][0] = 0;
        mapping[0][1] = 0;
        mapping[1][0] = 0;
        mapping[1][1] = 0;
        for(int i =2;i<mapping[0].length;i++) {
            mapping[0][i] = i-1;
            mapping[1][i] = i;
        }
        innerDataSize = 5;
    }
    
    /**
     * Any column or mode other than those handled for columns 0 and 1, including every sort
     * column, comes back upper-cased.
     */
    public String tableMapping(String s, int col, int mode) {
        switch(col) {
        case 0:
            if(mode == 0) {
                String tmp = s;
                if(!tmp.startsWith("\\u") && tmp.compareTo("")!=0) {
                    tmp = "\\u"+tmp;
                }
                return tmp;
            }
            if(mode == 1) {
                return Utility.unicodeToString(s);
            }
        case 1:
            if(mode == 0) {
                return Utility.stringToUnicode(s);
            }
            if(mode == 1)
                return s;
        }
        return s.toUpperCase();
    }
    
    public boolean addOK(Object[] s) {
        
        Vector data[] = getTableData();
        if(!Utility.isValidCp(s[0].toString(), this)) {
            return false;
        }
        // Cells 2 to 5 hold the sort values because cell 1 is the glyph. Each must parse as a
        // base-10 int after trimming, and any exception, including one from a null cell, rejects
        // the row.
        try {
            Integer.parseInt(s[2].toString().trim(), 10);
            Integer.parseInt(s[3].toString().trim(), 10);
            Integer.parseInt(s[4].toString().trim(), 10);
            Integer.parseInt(s[5].toString().trim(), 10);

        } catch(Exception e) {
            JOptionPane.showMessageDialog(this,
            "Invalid input sort value!",
            "Input Error", JOptionPane.ERROR_MESSAGE);
         return false;
        }
        // Any 0x is removed before comparing, so 0x00C6 and 00C6 count as the same codepoint. The
        // check is skipped while no table data exists.
        String source = Utility.replace(s[0].toString(), "0x", "");
        if(data != null && Utility.findDupRow(source, data[0]) >= 0) {
            JOptionPane.showMessageDialog(this,
            "Mapping for native codepoint 0x" + source + " has been already defined, cannot have duplicate mapping.",
            "Invalid Mapping", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    public boolean modifyOK(Object[] s, int id) {
        Vector data[] = getTableData();
        if(!Utility.isValidCp(s[0].toString(), this)) {
            return false;
        }
        
        try {
            Integer.parseInt(s[2].toString().trim(), 10);
            Integer.parseInt(s[3].toString().trim(), 10);
            Integer.parseInt(s[4].toString().trim(), 10);
            Integer.parseInt(s[5].toString().trim(), 10);

        } catch(Exception e) {
            JOptionPane.showMessageDialog(this,
            "Invalid input sort value!",
            "Input Error", JOptionPane.ERROR_MESSAGE);
         return false;
        }
        
        String source = Utility.replace(s[0].toString(), "0x", "");
        
        // A match is allowed only at index id. For example, if 00C6 is in row 2, saving row 2
        // passes, but setting row 4 to 00C6 fails.
        if((Utility.findDupRow(source, data[0]) >= 0) && (Utility.findDupRow(source, data[0]) != id)) {
            JOptionPane.showMessageDialog(this,
            "Mapping for native codepoint 0x" + source + " has been already defined, cannot have duplicate mapping.",
            "Invalid Mapping", JOptionPane.ERROR_MESSAGE);
            return false;
        }
                
        return true;
    }
    
    public void setInfo(Hashtable info) {
        Vector data[] = null;
        data = (Vector[])info.get("SPECIAL_LETTER");

        setTableData(data);
    }
    
    public String toString() {
        Vector data[] = getTableData();
        String s = super.toString();
        String tmp1;
        int length;
        if(data == null || data[0] == null) length = 0;
        else length = data[0].size();
        // The codepoint gets a 0x prefix, while the four sort values from vectors 1 to 4 are
        // written as stored.
        for(int i = 0;i < length;i++) {
            tmp1 = s + "\nDEFINE special_letter \n";
            tmp1 = tmp1 + "   character         = 0x"
                + data[0].elementAt(i) + "\n";
            tmp1 = tmp1 + "   major_sort_first  = "
                + data[1].elementAt(i) + "\n";
            tmp1 = tmp1 + "   minor_sort_first  = "
                + data[2].elementAt(i) + "\n";
            tmp1 = tmp1 + "   major_sort_second = "
                + data[3].elementAt(i) + "\n";
            tmp1 = tmp1 + "   minor_sort_second = "
                + data[4].elementAt(i) + "\n";
            s = tmp1 + "ENDDEFINE special_letter\n\n";
        }
        return s;
    }

    public static void main(String arg[]) {
        JFrame frame = new JFrame();
        SpecialLetterPage d1 = new SpecialLetterPage();
        frame.getContentPane().add(d1);
        frame.pack();
        frame.setVisible(true);
        System.out.println(d1);
    }
}
