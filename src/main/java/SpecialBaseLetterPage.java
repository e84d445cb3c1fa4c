/*
 * Edits a table of special base letters. Each row pairs a Unicode character with two base
 * characters, and each of the three is shown as a value column and a glyph column. tableMapping
 * converts between these forms, addOK and modifyOK check the three value columns with
 * Utility.isValidCp, setInfo loads rows from the SPECIAL_BASE_LETTER entry, and toString writes
 * one DEFINE block per row.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;

public class SpecialBaseLetterPage extends TablePage{
    
    Hashtable info;
    
    SpecialBaseLetterPage(){
    super("Special Base Letter", "Special Base Letter");
    setHeader(new String[]{"Unicode Value", "Glyph", "Base1", "Base1 Glyph","Base2", "Base2 Glyph"});

    defaultLayout();//final layout
    }

    /**
     * Columns pair as value/glyph (0/1, 2/3, 4/5); a value in column col is converted for column
     * mode. Unmatched cases fall through to the next case.
     */
    public String tableMapping(String in, int col,  int mode){
    // In mode 0, 2 or 4, that pair's value column gets a backslash-u prefix if it is missing and
    // not empty, and its glyph column is converted to a value. In mode 1, 3 or 5, the value is
    // converted to a glyph and the glyph is kept. Fall-through example: col 0 with mode 4 passes
    // cases 1, 2 and 3 and returns the prefixed value from case 4, while col 5 with mode 0 reaches
    // default and returns in.toUpperCase().
    switch(col){
    case 0:
        //   UValue field
        //add \U in front of it.
        if(mode == 0){
        if(in.startsWith("\\u") || in.compareTo("") == 0){
            return in;
        }else{
            return (new StringBuffer()).append("\\u").append(in).toString();
        }
        }else if(mode == 1){
        return Utility.unicodeToString(in);
        }
    case 1:
        //UGlyph field
        if(mode == 0){
        return Utility.stringToUnicode(in);
        }else if(mode == 1){
        return in;
        }

    case 2:
        if(mode == 2){
        if(in.startsWith("\\u") || in.compareTo("") == 0){
            return in;
        }else{
            return (new StringBuffer()).append("\\u").append(in).toString();
        }
        }else if(mode == 3){
        return Utility.unicodeToString(in);
        }
    case 3:
        //Base1 glyph field
        if(mode == 2){
        return Utility.stringToUnicode(in);
        }else if(mode == 3){
        return in;
        }

    case 4:
        if(mode == 4){
        if(in.startsWith("\\u") || in.compareTo("") == 0){
            return in;
        }else{
            return (new StringBuffer()).append("\\u").append(in).toString();
        }
        }else if(mode == 5){
        return Utility.unicodeToString(in);
        }
    case 5:
        //Base2 glyph field
        if(mode == 4){
        return Utility.stringToUnicode(in);
        }else if(mode == 5){
        return in;
        }
    default:
        return in.toUpperCase();
    
    }
    }

    /**
     * Accepts a row once columns 0, 2 and 4 are valid; the glyph columns and duplicate rows are
     * not checked.
     */
    public boolean addOK(Object[] row){
    if(Utility.isValidCp(row[0].toString(), this) &&
           Utility.isValidCp(row[2].toString(), this) &&
           Utility.isValidCp(row[4].toString(), this)
           ){
    
        return true;
    }else{
        return false;
    }
    }
    
    public boolean modifyOK(Object[] row, int rowID){
    if(Utility.isValidCp(row[0].toString(), this) &&
           Utility.isValidCp(row[2].toString(), this) &&
           Utility.isValidCp(row[4].toString(), this)
           ){
    
        return true;
    }else{
        return false;
    }
    
    }


    public void setInfo(Hashtable info){
    setTableData((Vector[])info.get("SPECIAL_BASE_LETTER"));
    }

    /**
     * A row whose first three data vectors hold 00E6, 0061 and 0065 gives a DEFINE
     * special_base_letter line, then char1 = 0x00E6, base1 = 0x0061, base2 = 0x0065, an ENDDEFINE
     * line and a blank line. The row count comes from tmp[0], so tmp[1] and tmp[2] need at least
     * as many entries.
     */
    public String toString(){
    Vector[] tmp = getTableData();
    String out = super.toString();
    String defLine = "\nDEFINE special_base_letter \n";
    String endDefLine = "ENDDEFINE special_base_letter\n\n";
    
    int size = 0;
    
    if((tmp != null) && (tmp[0] != null)){
        size = tmp[0].size();
    }
    
    for(int i = 0; i< size; i++){
        out+= defLine+"   char1 = 0x"+tmp[0].elementAt(i)+"\n";
        out+= "   base1 = 0x"+tmp[1].elementAt(i)+"\n"+ 
        "   base2 = 0x" + tmp[2].elementAt(i)+"\n" + endDefLine;
        
    }
    return out;
    }
    
    /**
     * Shows the page in a frame and prints its text form to standard output.
     */
    public static void main(String[] s){
    JFrame f = new JFrame();
    SpecialBaseLetterPage sbl = new SpecialBaseLetterPage();
    f.getContentPane().add(sbl);
    f.pack();
    f.setVisible(true);
    System.out.println(sbl);
    }

}
