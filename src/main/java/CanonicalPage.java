/*
 * Shows canonical composition rules as a read-only table of precomposed and decomposed forms with
 * their glyphs. The constructor loads rows from Canonical.getCanRules and orders them with
 * sortByAccent on the decomposed column. It then swaps the inherited New, Add, Modify and Delete
 * buttons for disabled ones with the same labels. setInfo ignores its argument and toString
 * returns an empty string, so the page adds no text of its own.
 */
import java.awt.Container;
import java.awt.Font;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.TableColumn;

public class CanonicalPage extends TablePage{

 Hashtable info;

 CanonicalPage()
 {
  super("Canonical Rules", "Canoncial Rules");
  String header[] = {"PreComposed Form", "Glyph", "Decomposed Form", "Glyph"};
  setHeader(header);
  defaultLayout();

  // Row height 30 and a 16-point font are applied to both the main table and the single-row table.
  table.setRowHeight(30);
  
  table.setFont(new Font(table.getFont().getName(), table.getFont().getStyle(),16));

  singleRow.setRowHeight(30);
  singleRow.setFont(new Font(singleRow.getFont().getName(), singleRow.getFont().getStyle(),16));
  
  Canonical canon = new Canonical();
  setTableData(canon.getCanRules());

  sorter.sortByAccent(2, true);
  table.repaint();
  
  
  //Mask out all button that allow manipulate the table
  ((Container) actionPane).remove(newrow);
  ((Container) actionPane).remove(add);
  ((Container) actionPane).remove(modify);
  ((Container) actionPane).remove(delete);

  // The disabled buttons go in at positions 0 to 3 of the action pane, so the row of buttons keeps
  // its labels while none can act.
  JButton nw = new JButton("New");
  nw.setEnabled(false);
  JButton ad = new JButton("Add");
  ad.setEnabled(false);
  JButton md = new JButton("Modify");
  md.setEnabled(false);
  JButton dl = new JButton("Delete");
  dl.setEnabled(false);
  ((Container) actionPane).add(nw, 0);
  ((Container) actionPane).add(ad, 1);
  ((Container) actionPane).add(md, 2);
  ((Container) actionPane).add(dl, 3);

  // The glyph columns get small widths, and the decomposed column the widest.
  table.getColumnModel().getColumn(0).setPreferredWidth(30);

  TableColumn precomposedGlyph = table.getColumnModel().getColumn(1);
  precomposedGlyph.setMinWidth(5);
  precomposedGlyph.setPreferredWidth(5);

  table.getColumnModel().getColumn(2).setPreferredWidth(90);

  TableColumn decomposedGlyph = table.getColumnModel().getColumn(3);
  decomposedGlyph.setMinWidth(10);
  decomposedGlyph.setPreferredWidth(10);

 }

 /**
  * Columns 0 and 1 use modes 0 and 1, and columns 2 and 3 use modes 2 and 3. No case ends in
  * break, so a mode not handled by its case drops into the next case. Anything left unhandled
  * returns src in upper case.
  */
 public String tableMapping(String src, int col, int mode)
 {
  switch (col){
   case 0: if (mode == 0)
            return !src.startsWith("\\u") && src.compareTo("")!=0 ?
                    ("\\u" + src) : src;
           else if (mode == 1)
            return Utility.unicodeToString(src);
   case 1: if (mode == 0)
            return Utility.stringToUnicode(src);
           else if (mode == 1)
            return src;
   case 2: if(mode == 2)
    return !src.startsWith("\\u")&&src.compareTo("")!=0?Utility.replace(src,"x","\\u"):src;
    else if( mode == 3)
    {
     // This check comes first because, with no tokens, the buffer stays empty and substring(3)
     // would throw.
     if( src.compareTo("")==0)
      return src;
     StringBuffer buffer = new StringBuffer("");
     StringTokenizer sort = new StringTokenizer(src, "x");
     while(sort.hasMoreTokens())
     {
      String temp = sort.nextToken();
      // substring(3) drops the first space-space-plus. Two tokens give four spaces, the first
      // glyph, the separator, then the second glyph.
      buffer.append("  +    "+Utility.unicodeToString(temp.trim()));
     }
     return buffer.substring(3);
    }
   case 3: if(mode == 2)
    {
     //return normal unicode
     StringTokenizer sort = new StringTokenizer(src, "+");
     StringBuffer buffer = new StringBuffer("");
     while(sort.hasMoreTokens())
     {
      String temp = sort.nextToken();
      buffer.append("\\u"+Utility.stringToUnicode(temp.trim()));
     }
     return buffer.toString();
    }
   else if(mode == 3)
    return src;
  }

  return src.toUpperCase();
 }

 public boolean addOK(Object info[])
 {
  Vector[] data = getTableData();

  String cp;
  // Both the precomposed and the decomposed entry must pass isValidCp, but duplicates are checked
  // on the precomposed column only.
  if (!Utility.isValidCp(info[0].toString(), this)||!Utility.isValidCp(info[2].toString(),this))
   return false;


  cp = Utility.replace(info[0].toString(), "0x", "");

  if (data != null && Utility.findDupRow(cp, data[0]) >= 0)
  {
   JOptionPane.showMessageDialog(this,
     "Mapping for native codepoint 0x" + cp + " has been "+
     "already defined, cannot have duplicate mapping.",
     "Invalid Mapping",
     JOptionPane.ERROR_MESSAGE);

   return false;
  }

  return true;
 }

 public boolean modifyOK(Object info[], int index)
 {
  Vector[] data = getTableData();

  String cp;
  if (!Utility.isValidCp(info[0].toString(), this) || !Utility.isValidCp(info[2].toString(), this))
   return false;


  cp = Utility.replace(info[0].toString(), "0x", "");

  // A match on the row being modified is allowed.
  if (Utility.findDupRow(cp, data[0]) >= 0 &&
      Utility.findDupRow(cp, data[0]) != index)
  {
   JOptionPane.showMessageDialog(this,
     "Mapping for native codepoint 0x" + cp + " has been "+
     "already defined, cannot have duplicate mapping.",
     "Invalid Mapping",
     JOptionPane.ERROR_MESSAGE);

   return false;
  }

  return true;
 }

 public void setInfo(Hashtable info)
 {
 }

 public String toString()
 {
  return "";
 }

 static public void main(String args[])
 {
  JFrame f = new JFrame();
  CanonicalPage t = new CanonicalPage();
  f.getContentPane().add(t);
  f.pack();
  f.setVisible(true);
  System.out.println(t);
 }
}
