/*
 * Edits one direction of a character set's case mapping as a four-column table that pairs native
 * code values with their glyphs, source case first and target case second. setInfo must run with
 * the character set's info table before the glyph columns can convert, because tableMapping passes
 * csInfo and isUTF8 to the Utility conversions. addOK and modifyOK decide whether a new or edited
 * row is acceptable. toString writes the pairs as an uppercase or lowercase block after the header
 * built by the base class.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class CasePage extends TablePage {
  /**
   * Info table passed to setInfo; it supplies the NAME entry and the case tables, and is handed to
   * every Utility conversion.
   */
  Hashtable csInfo;
  /**
   * True when the NAME entry, uppercased, starts with "UTF8"; passed to the Utility conversions
   * between codes and glyphs.
   */
  boolean isUTF8;
  boolean isUppercase;
  /**
   * The constructor tests only for UPPERCASE, so any other value, not just LOWERCASE, builds a
   * lowercase page.
   */
  public static int UPPERCASE=0;
  public static int LOWERCASE=1;
  /**
   * Column titles for the uppercase page: the lowercase source code and glyph, then the uppercase
   * target code and glyph; lowerHeader is the mirror image.
   */
  String[] upperHeader={"Lowercase Value",
                        "Lowercase Glyph",
                        "Uppercase Value",
                        "Uppercase Glyph"};
  String[] lowerHeader={"Uppercase Value",
                        "Uppercase Glyph",
                        "Lowercase Value",
                        "Lowercase Glyph"};

  CasePage(int whoseCase, String tabName, String helpID) {
    super(tabName, helpID);

    if (whoseCase==UPPERCASE) {
      isUppercase=true;
      setHeader(upperHeader);
    } else {
      isUppercase=false;
      setHeader(lowerHeader);
    }

    defaultLayout();
  }

  /**
   * Maps a value typed into column whichCol onto column whichSide. For sides 0 and 2, the value
   * columns, a "0x" prefix is added unless the value is empty or already has one, so "41" becomes
   * "0x41". A code goes to its glyph through localCodeToString, and a glyph goes back to its code
   * through UStringToLocalCode.
   */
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
        if (!str.startsWith("0x") && str.compareTo("")!=0)
          return "0x"+str;
        else
          return str;
      } else if (whichSide==3) {
        return Utility.localCodeToString(str, csInfo, isUTF8);
      }
    case 3:
      if (whichSide==2) {
        return Utility.UStringToLocalCode(str, csInfo, isUTF8);
      } else if (whichSide==3) {
        return str;
      }
    }
    // Fallback when no column and side pair returned: the value comes back uppercased, so hex
    // digits typed as "ff" come back as "FF".
    return str.toUpperCase();
  }

  /**
   * Both code columns, 0 and 2, must pass isValidCp, which gets this page as its component. Only
   * the source code in column 0 is checked for duplicates.
   */
  public boolean addOK(Object[] objs) {
    Vector[] vt=getTableData();

    if (Utility.isValidCp(objs[0].toString(), this)==false ||
        Utility.isValidCp(objs[2].toString(), this)==false)
      return false;

    String newvalue=objs[0].toString();
    // The prefix is stripped before the lookup in the first table vector, so "0x41" is searched as
    // "41".
    newvalue=Utility.replace(newvalue, "0x", "");
    // A null table means no data is loaded, so no duplicate can exist.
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
   * Runs the same checks as addOK, except that a match at posn, the row being edited, is allowed,
   * so a row can be saved with its own code unchanged.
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
   * hst must hold a String under NAME, or the cast or toUpperCase fails. The rows come from the
   * UPPERCASE or LOWERCASE entry, chosen by the page's direction.
   */
  public void setInfo(Hashtable hst) {
    csInfo=hst;

    isUTF8=((String)csInfo.get("NAME")).toUpperCase().startsWith("UTF8");

    Vector[] vt;

    if (isUppercase)
      vt=(Vector[])csInfo.get("UPPERCASE");
    else
      vt=(Vector[])csInfo.get("LOWERCASE");

    setTableData(vt);
  }

  /**
   * Emits " 0x<a>: 0x<b>," for each row, using vectors 0 and 1 of the table data, four pairs per
   * line. Six rows give one line of four pairs and one line of two, and the final comma is
   * dropped. With no rows, only the base header is returned.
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
    // For example, 1002 rows give 1002/500 = 2 sections, plus one more for the remaining 2 rows.
    int noSections=size/step;
    // plus one because integer division may chop off the remainder
    if (size%step!=0)
      noSections+=1;

    String[] strarray=new String[noSections];
    for (int i=0; i<noSections; i++) {
      strarray[i]="";
      while (size>index && index<step*(i+1)) {
        // move to another line
        strarray[i]+="\n      ";
        // limit carries over between sections. Because 500 is a multiple of 4, each section still
        // begins on a new line.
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
      if (isUppercase)
        out=strHeader+
            "   uppercase = {"+out+"\n   }\n";
      else
        out=strHeader+
            "   lowercase = {"+out+"\n   }\n";
    }
    else
      out=strHeader;

    return out;
  }

  /**
   * Shows an uppercase page in a frame and prints its text, which is only the base header while no
   * table data is set.
   */
  public static void main(String args[]) {
    JFrame frame=new JFrame();
    CasePage cp=new CasePage(UPPERCASE, "Lower-to-Upper Case", "Lower-to-Upper Case");

    frame.getContentPane().add(cp);
    frame.pack();
    frame.setVisible(true);

    System.out.println(cp);
  }

}
