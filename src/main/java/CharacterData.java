/*
 * Edits the mapping from native character codes to Unicode as a three-column table: local value,
 * glyph and Unicode value. setInfo loads the rows from the CHARACTER_DATA entry of the character
 * set info and records whether the set is UTF8, which tableMapping needs to convert between codes
 * and glyphs through Utility. addOK and modifyOK reject rows that have an invalid code or repeat a
 * local code. toString writes the rows as a character_data block after the base header, and clear
 * resets the table together with the stored info.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class CharacterData extends TablePage {
  /**
   * Info table from setInfo, passed to the glyph conversions; null after clear.
   */
  Hashtable csInfo;
  boolean isUTF8;

  CharacterData() {

    super("character_data", "Character Data");

    String[] header={"LocalChar Value",
                     "Glyph",
                     "Unicode Value"};
    setHeader(header);
    defaultLayout();
  }

  /**
   * Drops the stored info as well as the rows, so glyph conversion has no character set until
   * setInfo runs again.
   */
  public void clear() {
    super.clear();
    csInfo=null;
    isUTF8=false;
  }

  public String tableMapping(String str, int whichCol, int whichSide) {
    switch(whichCol) {
    case 0:
      if (whichSide==0) {
        if (!str.startsWith("0x") && str.compareTo("")!=0)
          return "0x"+str;
        else
          return str;
      } else if (whichSide==1) {
        return Utility.localCodeToString(str, csInfo, isUTF8);
      }
    case 1:
      if (whichSide==0) {
        return Utility.UStringToLocalCode(str, csInfo, isUTF8);
      } else if (whichSide==1) {
        return str;
      }
    case 2:
      if (whichSide==2) {
        if (!str.startsWith("\\u") && str.compareTo("")!=0)
          return "\\u"+str;
        else
          return str;
      }
     }
    // Pairs not returned above get the value uppercased.
    return str.toUpperCase();
  }

  /**
   * objs[2] here is the Unicode value, which must also pass isValidCp. Only the local code in
   * column 0 has to be unique.
   */
  public boolean addOK(Object[] objs) {
    Vector[] vt=getTableData();

    if (Utility.isValidCp(objs[0].toString(), this)==false ||
        Utility.isValidCp(objs[2].toString(), this)==false)
      return false;

    String newvalue=objs[0].toString();
    newvalue=Utility.replace(newvalue, "0x", "");
    if (vt!=null && Utility.findDupRow(newvalue, vt[0])>=0) {
      JOptionPane.showMessageDialog(this,
                                    "Mapping for native codepoint 0x"+newvalue+" has been already defined, cannot have duplicate mapping.",
                                    "Invalid Mapping",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    return true;
  }

  /**
   * The clash check ignores a match at posn, so editing a row without changing its local code
   * passes.
   */
  public boolean modifyOK(Object[] objs, int posn) {
    Vector[] vt=getTableData();

    if (Utility.isValidCp(objs[0].toString(), this)==false ||
        Utility.isValidCp(objs[2].toString(), this)==false)
      return false;

    String newvalue=objs[0].toString();
    newvalue=Utility.replace(newvalue, "0x", "");
    if (Utility.findDupRow(newvalue, vt[0])>=0 &&
        Utility.findDupRow(newvalue, vt[0])!=posn) {
      JOptionPane.showMessageDialog(this,
                                    "Mapping for native codepoint 0x"+newvalue+" has been already defined, cannot have duplicate mapping.",
                                    "Invalid Mapping",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    return true;
  }

  /**
   * Rows are loaded before csInfo is stored; hst must hold a String under NAME.
   */
  public void setInfo(Hashtable hst) {
    Vector[] vt=(Vector[])hst.get("CHARACTER_DATA");

    setTableData(vt);

    csInfo=hst;

    isUTF8=((String)csInfo.get("NAME")).toUpperCase().startsWith("UTF8");
   }

  /**
   * Uses the same layout as the case pages: pairs from vectors 0 and 1, four per line, in sections
   * of 500 rows, wrapped in "character_data = { }" only when at least one row exists.
   */
  public String toString() {
    Vector[] data=getTableData();
    String strHeader=super.toString();
    String out="";

    int size=0;
    int index=0;
    int limit=0;
    int step=500;

    if (data!=null && data[0]!=null)
      size=data[0].size();
    // Rounds up, so 500 rows give one section and 501 rows give two.
    int noSections=size/step;
    if (size%step!=0)
      noSections+=1;

    String[] strarray=new String[noSections];
    for (int i=0; i<noSections; i++) {
      strarray[i]="";
      while (size>index && index<step*(i+1)) {
        // move to another line
        strarray[i]+="\n      ";
        limit+=4;
        while (index<limit && index<size) {
          strarray[i]+=" 0x"+data[0].elementAt(index)+
                       ": 0x"+data[1].elementAt(index)+",";
          index++;
        }
      }
    }
    for (int i=0; i<noSections; i++)
      out+=strarray[i];
    // get rid of last comma
    if (out.endsWith(","))
      out=out.substring(0, out.length()-1);

    if (out.compareTo("")!=0) {
      out=strHeader+
          "   character_data = {"+out+"\n   }\n";
    }
    else
      out=strHeader;

    return out;
  }

  /**
   * Shows an empty page in a frame for manual viewing.
   */
  public static void main(String args[]) {
    JFrame frame=new JFrame();
    CharacterData charData=new CharacterData();

    frame.getContentPane().add(charData);
    frame.pack();
    frame.setVisible(true);
  }
}
