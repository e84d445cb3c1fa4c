/*
 * Edits a four-column table of major and minor sort values keyed by code point, on top of
 * TablePage. The constructor adds a combo box whose choice re-sorts the table through the
 * inherited sorter. Before a row is stored, addOK or modifyOK checks it. setInfo loads rows from
 * the MAJOR_SORT and MINOR_SORT entries of a Hashtable, and toString writes them back as
 * major_sort and minor_sort blocks after the superclass text.
 */
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class COSorterPage extends TablePage{
 
 Hashtable info;

 JComboBox sortOption;
 JButton  sortByCp, sortByVal;
 
 COSorterPage(String title, String help)
 {
  super(title, help);
  String header[] = {"Unicode Value", "Glyph", "Major Sort", "Minor Sort"};
  
  setHeader(header);
  // Entries in the inherited mapping array for the two sort-value columns, set after setHeader and
  // before defaultLayout.
  mapping[0][3] = 2;
  mapping[1][3] = 3;
  defaultLayout();
  //place the table sorting panel
  sortOption = new JComboBox();
  sortOption.setEditable(false);
  // The listener below matches the selected item against the first four of these entries by
  // position.
  int size = Constant.MajMinSortOption.length;
  for(int i=0; i<size; i++)
   sortOption.addItem(Constant.MajMinSortOption[i]);
  
  JLabel label = new JLabel("Table Sort Option: ");
  Container con = new JPanel(new FlowLayout());  
  con.add(label);
  con.add(sortOption);
  // The panel is added after defaultLayout has built the pane, so the pane is validated and
  // repainted to show it.
  pane.add(con);
  pane.validate();
  pane.repaint();   
 
  //Sorting option
  sortOption.addActionListener(
  new ActionListener(){
   public void actionPerformed(ActionEvent ev)
   {
   		String choice = (String)sortOption.getSelectedItem();
   		
        // Options 0 and 1 sort column 0 as text, with the flag true and false. Options 2 and 3
        // sort numerically by columns 2 and 3. A choice matching none of them only repaints.
        if(choice.compareTo(Constant.MajMinSortOption[0])==0)
        {
        	sorter.setNumerical(false);
        	sorter.setSubColumn(-1);
   			sorter.sortByColumn(0, true);
        }
   		else if(choice.compareTo(Constant.MajMinSortOption[1])==0)
   		{
   			sorter.setNumerical(false);
   			sorter.setSubColumn(-1);
   			sorter.sortByColumn(0, false);
   		}
   		else if(choice.compareTo(Constant.MajMinSortOption[2])==0)
   		{
   			sorter.setNumerical(true);	
   			sorter.sortByColumn(2, 3, true);
   		}
   		else if(choice.compareTo(Constant.MajMinSortOption[3])==0)
   		{
   			sorter.setNumerical(true);	
   			sorter.sortByColumn(2, 3, false);
   		}
   		
   		table.repaint();
   }
  });
 }

 /**
  * For column 0, mode 0 adds a 0x prefix unless it is already there or the text is empty, so 0041
  * becomes 0x0041, and mode 1 uses Utility.unicodeToString. Column 1 goes the other way. Any other
  * column or mode falls through the cases and returns src unchanged.
  */
 public String tableMapping(String src, int col, int mode)
 {
  switch (col){
   case 0: if (mode == 0)
            return !src.startsWith("0x") && src.compareTo("")!=0 ? 
                    ("0x" + src) : src;
           else if (mode == 1)
            return Utility.unicodeToString(src);
   case 1: if (mode == 0)
            return Utility.stringToUnicode(src);
           else if (mode == 1)
            return src;
  }

  return src;
 }

 public boolean addOK(Object info[])
 {
  Vector[] data = getTableData();

  String cp;

  if (!Utility.isValidCp(info[0].toString(), this))
   return false;

  // Both sort values must parse as base-10 ints after trimming: 12 passes, while 1.5, an empty
  // cell or a value past the int range fails. Any exception, even from a null cell, shows the
  // dialog.
  try {
   Integer.parseInt(info[2].toString().trim(), 10);
   Integer.parseInt(info[3].toString().trim(), 10);
  } catch (Exception e) {
   JOptionPane.showMessageDialog(this,
     "Invalid input sort value!",
     "Input Error",
     JOptionPane.ERROR_MESSAGE);

    return false;
  }

  // Stripping 0x lets a typed value match column 0 whether or not it carries the prefix.
  cp = Utility.replace(info[0].toString(), "0x", "");

  // A null table has no rows yet, so there is nothing to duplicate.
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

  if (!Utility.isValidCp(info[0].toString(), this))
   return false;

  try {
   Integer.parseInt(info[2].toString().trim(), 10);
   Integer.parseInt(info[3].toString().trim(), 10);
  } catch (Exception e) {
   JOptionPane.showMessageDialog(this,
     "Invalid input sort value!",
     "Input Error",
     JOptionPane.ERROR_MESSAGE);

    return false;
  }

  cp = Utility.replace(info[0].toString(), "0x", "");

  // A match counts as a duplicate only when it is a row other than the one being modified.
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
  // Slot 0 holds code points, slot 1 major values and slot 2 minor values. When both entries
  // exist, slot 0 is taken from the minor vectors. When neither exists, the table is cleared with
  // null.
  Vector data[] = new Vector[3];
  Vector major[] = (Vector[]) info.get("MAJOR_SORT");
  Vector minor[] = (Vector[]) info.get("MINOR_SORT");

  if (major != null)
  {

   data[0] = major[0];
   data[1] = major[1];
  }

  if (minor != null)
  {
   data[0] = minor[0];
   data[2] = minor[1];
  }
  
  if (major == null && minor == null) {
   data = null;
  }
  setTableData(data);
 }

 public String toString()
 {
  Vector[] data = getTableData();
  String stored = super.toString();
  String major = "";
  String minor = "";
  int size = 0;
  int i = 0;
  int count = 1;
  int index = 0;
  int limit = 0;
  int num = 500;

  // count is the number of 500-row blocks, rounded up: 1001 rows give 3. With no rows it is 0 and
  // nothing is appended.
  if (data != null && data[0] != null)
   size = data[0].size();
  count = size/num;
  if (size%num !=0)
  	count +=1;
  //entries are grouped in blocks of num, four entries per line
  String majorArr[] = new String[count];

  for (i=0; i<count; i++)
  {
  	majorArr[i] = "";
  	// Each pass starts a new indented line with up to four entries. Because 500 is a multiple of
  	// 4, lines never cross a block boundary. Six rows give a line of four, then a line of two.
  	while (size > index && index < num*(i+1))
  	{
  	 majorArr[i] += "\n      ";
  	 limit += 4;
  	 for (; index < limit && index < size; index++)
  	  majorArr[i] += " 0x" + data[0].elementAt(index) + " : " + data[1].elementAt(index) + ",";
  	}
  }
  
  for (i=0; i<count; i++)
  	major += majorArr[i];
  
  // Only the comma after the last entry is removed.
  if (major.endsWith(","))
   major = major.substring(0, major.length()-1);
   
  // The counters are reset so the minor pass walks the same code points from the start, pairing
  // them with slot 2.
  index = 0;
  limit = 0;
   
  //minor
  String minorArr[] = new String[count];

  for (i=0; i<count; i++)
  {
  	minorArr[i] = "";
  	while (size > index && index < num*(i+1))
  	{
  	 minorArr[i] += "\n      ";
  	 limit += 4;
  	 for (; index < limit && index < size; index++)
  	  minorArr[i] += " 0x" + data[0].elementAt(index) + " : " + data[2].elementAt(index) + ",";
  	}
  }
  
  for (i=0; i<count; i++)
  	minor += minorArr[i];
   
  if (minor.endsWith(","))
   minor = minor.substring(0, minor.length()-1);

  if (major.compareTo("") != 0)
   stored += ("   major_sort = {" + major + "\n   }\n");
  if (minor.compareTo("") != 0)
   stored += ("   minor_sort = {" + minor + "\n   }\n");

  return stored;
 }

 /**
  * With no rows, the printed text is only the superclass output.
  */
 static public void main(String args[]) {
  JFrame f = new JFrame();
  COSorterPage t = new COSorterPage("MAJOR/MINOR SORT", "MAJOR/MINOR SORT");
  f.getContentPane().add(t);
  f.pack();
  f.setVisible(true);
  System.out.println(t);
 }
}
