/*
 * Shows an editable table of special letters, each a pair of characters with major and minor sort
 * values, and writes them out as DEFINE combination_letter blocks. constructMapping ties the six
 * visible columns to four stored columns, tableMapping converts cells between the two forms, and
 * addOK and modifyOK check rows before they are accepted. setInfo loads the stored vectors and
 * toString reads them back in that four-column order.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class CombinationLetterPage extends TablePage {
  Hashtable info;
  CombinationLetterPage(){
    super("Special Letter","Special Letter Definition");
    setHeader(new String[]{"Char1 Value","Char1 Glyph","Char2 Value","Char2 Glyph","Major Sort","Minor Sort"});
    defaultLayout();
  }
  
  /**
   * Needs at least two names, or the fixed assignments below go out of bounds. With six names, row
   * 0 becomes 0,0,1,1,2,3, so each value/glyph pair shares one stored column. Row 1 becomes
   * 0,0,2,2,4,5.
   */
  public void constructMapping(String[] names){
    mapping=new int[2][names.length];
    mapping[0][0]=0;
    mapping[0][1]=0;
    mapping[1][0]=0;
    mapping[1][1]=0;
    for(int i=0; i<mapping[0].length; i++){
      if(i<4 ) {
        mapping[0][i]= i/2;
        mapping[1][i]= mapping[0][i]*2;
      }else{
        mapping[0][i]= i-2;
        mapping[1][i]= i;
      }
    }
    innerDataSize=4;
  }
  // cases fall through to the next column when the mode is not handled
  public String tableMapping(String input,int col,int mode){
    switch(col){
      case 0:
        if(mode==0){
          return (input.startsWith("\\u") || input.compareTo("")==0)? input : "\\u"+input;
        }else if(mode==1){
          return  Utility.unicodeToString(input);
        }
      case 1:
        if(mode==0){
          return Utility.stringToUnicode(input);
        }else if(mode==1){
          return input;
        }
      case 2:
        // Columns 2 and 3 use modes 2 and 3 the way columns 0 and 1 use modes 0 and 1.
        if(mode==2){
          return (input.startsWith("\\u") || input.compareTo("")==0)? input : "\\u"+input;
        }else if(mode==3){
          return  Utility.unicodeToString(input);
        }
      case 3:
        if(mode==2){
          return Utility.stringToUnicode(input);
        }else if(mode==3){
          return input;
        }
        // Modes outside 0-3 reaching here, and columns 4 and 5, return the input upper-cased.
        break;
      default:
        break;
    }
    return input.toUpperCase();
  }
  public boolean addOK(Object[] input) {
    // Columns 0 and 2 hold the two code points. Both sort values must parse as base-10 ints after
    // trimming, so values beyond int range are rejected too.
    if(!(Utility.isValidCp(input[0].toString(),this)&&Utility.isValidCp(input[2].toString(),this) ) )return false;
    try{
      Integer.parseInt(input[4].toString().trim(),10);
      Integer.parseInt(input[5].toString().trim(),10);
    }catch(Exception e){
      JOptionPane.showMessageDialog(this,"Invalid input sort value!","Input Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }
    return true;
  }
  public boolean modifyOK(Object[] input,int row) {
    if(!(Utility.isValidCp(input[0].toString(),this)&&Utility.isValidCp(input[2].toString(),this) ) )return false;
    try{
      Integer.parseInt(input[4].toString().trim(),10);
      Integer.parseInt(input[5].toString().trim(),10);
    }catch(Exception e){
      JOptionPane.showMessageDialog(this,"Invalid input sort value!","Input Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }
    return true;
  }
  public void setInfo( Hashtable info){
    setTableData( (Vector[])info.get("COMBINATION_LETTER"));
  }
  public String toString(){
    // Only stored column 0 sets the row count. Stored columns 1 to 3 are read at the same index,
    // with each character written after a literal "0x".
    Vector[] tableData=getTableData();
    String out=super.toString();
    int len=0;
    if(tableData!=null && tableData[0]!=null)
      len=tableData[0].size();
    for(int i=0; i<len; i++){
      out=out+"\nDEFINE combination_letter \n";
      out +="   character1 = 0x"+tableData[0].elementAt(i)+"\n";
      out +="   character2 = 0x"+tableData[1].elementAt(i)+"\n";
      out +="   major_sort = "+tableData[2].elementAt(i)+"\n";
      out +="   minor_sort = "+tableData[3].elementAt(i)+"\n";
      out=out+"ENDDEFINE combination_letter\n\n";
    }

    return out;
  }
  public static void main(String [] args){
    JFrame frame=new JFrame();
    CombinationLetterPage page=new CombinationLetterPage();
    frame.getContentPane().add(page);
    frame.pack();
    frame.setVisible(true);
    System.out.println(page);
  }
}
