/*
 * Edits and serializes the special case mappings for one direction, uppercase or lowercase, as an
 * eight-column table in which each codepoint column is followed by a glyph column. The constructor
 * fixes the direction and the header. setInfo loads the matching vector array from a shared
 * hashtable, and tableMapping converts cell text between codepoint and glyph forms. addOK and
 * modifyOK validate the four codepoint cells of a row, and toString appends one DEFINE block per
 * stored row to the parent's text.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Table page for the special uppercase or lowercase mappings
 */
public class SpecialCasePage extends TablePage {

    Hashtable info;
    boolean isUppercase;
    /**
     * Any constructor value other than UPPERCASE selects the lowercase header and key.
     */
    public static int UPPERCASE = 0;
    public static int LOWERCASE = 1;
    
    /**
     * The four codepoint columns, Lower1, Lower2, Upper1 and Upper2, match the stored vectors
     * data[0] to data[3] that toString reads in this order.
     */
    String[] upperHeader = {"Lower1", "Glyph", "Lower2", "Glyph",
            "Upper1", "Glyph", "Upper2", "Glyph"};
    
    /**
     * The roles are swapped for lowercase: data[0] and data[1] hold upper codepoints, and data[2]
     * and data[3] hold lower ones.
     */
    String[] lowerHeader = {"Upper1", "Glyph", "Upper2", "Glyph",
            "Lower1", "Glyph", "Lower2", "Glyph"};
    
    SpecialCasePage(int UL, String title, String desc) {
        super(title, desc);
        if(UL == UPPERCASE) {
            isUppercase = true;
            setHeader(upperHeader);
        } else {
            isUppercase = false;
            setHeader(lowerHeader);
        }

        defaultLayout();
    }
    
    /**
     * When the mode equals a codepoint column's own index, non-empty text that lacks it gets a
     * backslash-u prefix, so 0041 gains the prefix and an empty cell stays empty. The following
     * mode returns Utility.unicodeToString of the text. For a glyph column, its codepoint column's
     * mode returns Utility.stringToUnicode, and the following mode returns the text unchanged.
     */
    public String tableMapping(String s, int col, int mode) {
        // The cases have no break statements, so a column and mode pair not handled in its own
        // case continues into the later cases. A pair matched nowhere returns the text
        // upper-cased.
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
        case 2:
            if(mode == 2) {
                String tmp = s;
                if(!tmp.startsWith("\\u") && tmp.compareTo("")!=0) {
                    tmp = "\\u"+tmp;
                }
                return tmp;
            }
            if(mode == 3) {
                return Utility.unicodeToString(s);
            }
        case 3:
            if(mode == 2) {
                return Utility.stringToUnicode(s);
            }
            if(mode == 3)
                return s;
        case 4:
            if(mode == 4) {
                String tmp = s;
                if(!tmp.startsWith("\\u") && tmp.compareTo("")!=0) {
                    tmp = "\\u"+tmp;
                }
                return tmp;
            }
            if(mode == 5) {
                return Utility.unicodeToString(s);
            }
        case 5:
            if(mode == 4) {
                return Utility.stringToUnicode(s);
            }
            if(mode == 5)
                return s;
        case 6:
            if(mode == 6) {
                String tmp = s;
                if(!tmp.startsWith("\\u") && tmp.compareTo("")!=0) {
                    tmp = "\\u"+tmp;
                }
                return tmp;
            }
            if(mode == 7) {
                return Utility.unicodeToString(s);
            }
        case 7:
            if(mode == 6) {
                return Utility.stringToUnicode(s);
            }
            if(mode == 7)
                return s;
        }
        return s.toUpperCase();
    }
    
    /**
     * Only the codepoint cells at indices 0, 2, 4 and 6 go through Utility.isValidCp, with this
     * page as the parent, and the glyph cells are not checked. The first failing cell rejects the
     * row.
     */
    public boolean addOK(Object[] s) {
        
        if(!Utility.isValidCp(s[0].toString(), this)) {
            return false;
        }
        if(!Utility.isValidCp(s[2].toString(), this)) {
            return false;
        }
        if(!Utility.isValidCp(s[4].toString(), this)) {
            return false;
        }
        if(!Utility.isValidCp(s[6].toString(), this)) {
            return false;
        }
        return true;
    }

    /**
     * Runs the same four codepoint checks as addOK; the row index id is not consulted.
     */
    public boolean modifyOK(Object[] s, int id) {
        
        if(!Utility.isValidCp(s[0].toString(), this)) {
            return false;
        }
        if(!Utility.isValidCp(s[2].toString(), this)) {
            return false;
        }
        if(!Utility.isValidCp(s[4].toString(), this)) {
            return false;
        }
        if(!Utility.isValidCp(s[6].toString(), this)) {
            return false;
        }
        return true;
    }
    
    
    /**
     * Chooses the SPECIAL_UPPERCASE or SPECIAL_LOWERCASE entry according to the constructor's
     * direction; if the key is absent, null is passed to setTableData.
     */
    public void setInfo(Hashtable info) {
        Vector data[] = null;
        if (isUppercase)
            data = (Vector[])info.get("SPECIAL_UPPERCASE");
        else 
            data = (Vector[])info.get("SPECIAL_LOWERCASE");
        setTableData(data);
    }
    
    /**
     * Rows are counted by data[0], so a null array or a null first vector leaves only the parent's
     * text.
     */
    public String toString() {
        Vector data[] = getTableData();
        String s = super.toString();
        String tmp1;
        String tmp = null;
        int length;
        if(data == null || data[0] == null) length = 0;
        else length = data[0].size();
        for(int i = 0;i < length;i++) {
            if(isUppercase) {
                tmp1 = s + "\nDEFINE special_uppercase \n";
                tmp1 = tmp1 + "   lower1 = 0x"
                    + data[0].elementAt(i) + "\n";
                tmp1 = tmp1 + "   upper1 = 0x"
                    + data[2].elementAt(i) + "\n";
                // The second codepoints are optional. For example, lower1 00DF, an empty lower2,
                // and upper1 and upper2 both 0053 give the lines lower1 = 0x00DF, upper1 = 0x0053
                // and upper2 = 0x0053.
                tmp = (String)data[1].elementAt(i);
                if(tmp != null && tmp.compareTo("")!=0) {
                    tmp1 = tmp1 + "   lower2 = 0x"
                    + data[1].elementAt(i) + "\n";
                }
                tmp = (String)data[3].elementAt(i);
                if(tmp != null && tmp.compareTo("")!=0) {
                    tmp1 = tmp1 + "   upper2 = 0x"
                    + data[3].elementAt(i) + "\n";
                }
                s = tmp1 + "ENDDEFINE special_uppercase\n\n";
            } else {
                tmp1 = s + "\nDEFINE special_lowercase \n";
                tmp1 = tmp1 + "   upper1 = 0x"
                    + data[0].elementAt(i) + "\n";
                tmp1 = tmp1 + "   lower1 = 0x"
                    + data[2].elementAt(i) + "\n";
                tmp = (String)data[1].elementAt(i);
                if(tmp != null && tmp.compareTo("")!=0) {
                    tmp1 = tmp1 + "   upper2 = 0x"
                    + data[1].elementAt(i) + "\n";
                }
                tmp = (String)data[3].elementAt(i);
                if(tmp != null && tmp.compareTo("")!=0) {
                    tmp1 = tmp1 + "   lower2 = 0x"
                    + data[3].elementAt(i) + "\n";
                }
                s = tmp1 + "ENDDEFINE special_lowercase\n\n";
            }
        }
        return s;
    }

    /**
     * Shows a lowercase page in a frame and prints its serialized text to standard output.
     */
    public static void main(String arg[]) {
        JFrame frame = new JFrame();
        SpecialCasePage d1 = new SpecialCasePage(SpecialCasePage.LOWERCASE,
                                            "Special Lowercase",
                                            "Special Lowercase");
        frame.getContentPane().add(d1);
        frame.pack();
        frame.setVisible(true);
        System.out.println(d1);
    }
}
