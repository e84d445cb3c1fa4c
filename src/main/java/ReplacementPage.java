/*
 * Edits a character set's replacement characters. A four-column table pairs Unicode values and
 * glyphs with local code values and glyphs, and two rows of text fields above the table hold the
 * default replacement character and the default multibyte replacement character. setInfo loads the
 * table and both defaults from a Hashtable and keeps that Hashtable in csInfo, taking isUTF8 from
 * its NAME entry. Handler and tableMapping use that pair to convert between value and glyph forms
 * through Utility. addOK and modifyOK check codepoints and reject a duplicate first-column value,
 * and toString writes the defaults and the table rows as text.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class ReplacementPage extends TablePage{
    
    /**
     * Set by setInfo and reset by clear; every conversion here passes it to Utility together with
     * isUTF8.
     */
    Hashtable csInfo;
    boolean isUTF8;
    /**
     * Each default has a code field (RCharValue, MRCharValue) and a glyph field (RChar, MRChar),
     * and Handler keeps each pair in step.
     */
    JTextField RCharValue, MRCharValue, RChar,  MRChar;

    
    /**
     * whoFire holds the name of the field this handler is attached to and chooses which partner
     * field gets updated.
     */
    class Handler implements ActionListener{
    String whoFire;
    Handler(String whoFire){
        this.whoFire = whoFire;
    }
    /**
     * Runs when Enter is pressed in a field. A glyph field's text is converted to local code for
     * its value field, and a value field's text is converted to a glyph for its glyph field.
     * setText fires no action event, so updating the partner does not trigger the partner's
     * handler in return.
     */
    public void actionPerformed(ActionEvent e){
        JTextField tf = (JTextField) e.getSource();
        String text = tf.getText();
        System.out.println("whofire: "+ whoFire +" "+text);
        if(whoFire.compareTo("RChar") == 0){
            String localChar = 
                Utility.UStringToLocalCode(text, csInfo, isUTF8);
            // The partner is written only when the converted text differs from what it already
            // shows.
            if(localChar.compareTo(RCharValue.getText()) != 0)
                RCharValue.setText(localChar);
        } else if(whoFire.compareTo("MRChar") == 0){

            String localChar = 
                Utility.UStringToLocalCode(text, csInfo, isUTF8);
            if(localChar.compareTo(MRCharValue.getText()) != 0)
                MRCharValue.setText(localChar);
        }else if(whoFire.compareTo("RCharValue") == 0){

            String UChar = 
                Utility.localCodeToString(text, csInfo, isUTF8);
            if(UChar.compareTo(RChar.getText()) != 0)
                RChar.setText(UChar);
        }else if(whoFire.compareTo("MRCharValue") == 0){
            
            String UChar = 
                Utility.localCodeToString(text, csInfo, isUTF8);
            if(UChar.compareTo(MRChar.getText()) != 0)
                MRChar.setText(UChar);
        }
    }
    }

    ReplacementPage(){

    super("Replacement Characters", "Replacement Characters");
    setHeader( new String[]{"Unicode Value", "Unicode Glyph",
			  "LocalChar Value",  "LocalChar Glyph"});

    // Must run before the panel below is built, because the four fields are added to it.
    initTextField();

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints gc = new GridBagConstraints();
    gc.fill = GridBagConstraints.HORIZONTAL;
    gc.anchor = GridBagConstraints.WEST;
    gc.insets = new Insets(0,0,0,0);
    gc.weightx = 1.0;
    
    // Three-column grid: a heading row (blank cell, value heading, glyph heading), then one row
    // per default holding its label, value field and glyph field. REMAINDER on the last cell of
    // each row starts the next row. gc can be reused because setConstraints copies it.
    JPanel replacePan = new JPanel(gridbag);
    gc.gridwidth = 1;
    JLabel blank = new JLabel("");
    gridbag.setConstraints(blank, gc);
    replacePan.add(blank);
    JComponent localCode =
	new JLabel("LocalChar Value", SwingConstants.CENTER);
    
    localCode.setForeground(Color.black);
    gridbag.setConstraints(localCode, gc);
    replacePan.add(localCode);

    JComponent localChar =
	new JLabel("LocalChar Glyph", SwingConstants.CENTER);
    gc.gridwidth = GridBagConstraints.REMAINDER;
    localChar.setForeground(Color.black);
    gridbag.setConstraints(localChar, gc);
    replacePan.add(localChar);

    JLabel replacementLabel = new JLabel("Default Replacement Character: ");
    gc.gridwidth = 1;
    
    gridbag.setConstraints(replacementLabel, gc);
    replacePan.add(replacementLabel);
    gridbag.setConstraints(RCharValue, gc);
    replacePan.add(RCharValue);
    gc.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(RChar, gc);
    replacePan.add(RChar);
    JLabel multibyteLabel =
	new JLabel("Default Multibyte Replacement Character: ");
    gc.gridwidth = 1;

    gridbag.setConstraints(multibyteLabel, gc);
    replacePan.add(multibyteLabel);
    gridbag.setConstraints(MRCharValue, gc);
    replacePan.add(MRCharValue);
    gc.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(MRChar, gc);
    replacePan.add(MRChar);

    // The fill, the weights (weighty 0 keeps the panel from taking extra height), the REMAINDER
    // width and the insets stay in the page's shared constraints for any later display call.
    getConstraints().fill = GridBagConstraints.HORIZONTAL;
    display(replacePan, 1.0,0, GridBagConstraints.REMAINDER,
	    new Insets(0,3,0,0));

    defaultLayout();//final layout
    }

    /**
     * Resets the table through super.clear, then drops csInfo and empties all four fields, so
     * toString writes no default lines afterwards.
     */
    public void clear(){
    super.clear();
    csInfo = null;
    isUTF8 = false;
    RCharValue.setText("");
    RChar.setText("");
    MRCharValue.setText("");
    MRChar.setText("");
    }


    /**
     * Glyph fields are 4 columns wide and value fields 8, and each field gets its own Handler
     * tagged with that field's name.
     */
    public void initTextField(){
    RChar = new JTextField(4);
    MRChar = new JTextField(4);
    RCharValue = new JTextField(8);
    MRCharValue = new JTextField(8);

    RChar.addActionListener(new Handler("RChar"));
    MRChar.addActionListener(new Handler("MRChar"));
    RCharValue.addActionListener(new Handler("RCharValue"));
    MRCharValue.addActionListener(new Handler("MRCharValue"));


    }
    
    /**
     * A value in column col is converted for column mode; value and glyph columns come in pairs
     * (0/1, 2/3) and each cell is derived from its partner. Cases fall through when mode matches
     * neither, ending in the uppercase default.
     */
    public String tableMapping(String in, int col,
				      int mode){
    // Fall-through example: col 0 with mode 2 passes case 1 without a match and returns from case
    // 2 with "0x" added. Col 3 with mode 0 matches nothing, reaches default and returns
    // in.toUpperCase().
    switch(col){
    case 0:
        //   UValue field
        //add \U in front of it.
        if(mode == 0){
        // The prefix is added only when it is missing and the input is not empty, so it is never
        // doubled.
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
        //LocalChar Value field
        //add 0x in front of it.
        if(mode == 2){
        // Same rule for 0x: "A4" becomes "0xA4", while "0xA4" and "" are returned as given.
        if(in.startsWith("0x") || in.compareTo("") == 0){
            return in;
        }else{
            return (new StringBuffer()).append("0x").append(in).toString();
        }
        }else if(mode == 3){
              return Utility.localCodeToString(in, csInfo, isUTF8);
        }
    case 3:
        //LocalChar glyph
        if(mode == 2){
        return Utility.UStringToLocalCode(in, csInfo, isUTF8);

        }else if(mode == 3){
              return in;
        }
    default:
        return in.toUpperCase();
    
    }
    }

    /**
     * Both value columns must pass isValidCp. The first column, with any 0x removed, is then
     * looked up in column 0 of the current data, and a match shows an error dialog and refuses the
     * row. When there is no table data yet, any valid row is accepted.
     */
    public boolean addOK(Object[] row){
    Vector[] currentData = getTableData();
    if(Utility.isValidCp(row[0].toString(), this) &&
       Utility.isValidCp(row[2].toString(), this)){
        String cp = (Utility.replace(row[0].toString(), "0x", ""));
        if(currentData != null){
        int dupRow = Utility.findDupRow(cp, currentData[0]);
        if(dupRow >= 0){

            JOptionPane.showMessageDialog(this,
                      "Mapping for native codepoint 0x"
                      +cp
                      +" has been already defined, cannot have duplicate mapping.",
                      "Invalid Mapping",  
                      JOptionPane.ERROR_MESSAGE);
            return false;
            
        }else{
            return true;
        }
        }else{
        return true;
        }
    }else{
        return false;
    }
    }

    /**
     * Same checks as addOK, except that a match on rowID itself is allowed, so saving a row
     * unchanged passes. currentData[0] is read without a null check here.
     */
    public boolean modifyOK(Object[] row, int rowID){
    Vector[] currentData = getTableData();
    if(Utility.isValidCp(row[0].toString(), this) &&
        Utility.isValidCp(row[2].toString(), this)){

        String cp = (Utility.replace(row[0].toString(), "0x", ""));
        int dupRow = Utility.findDupRow(cp, currentData[0]);
        if(dupRow >= 0 && (dupRow != rowID)){
        JOptionPane.showMessageDialog(this,
                          "Mapping for native codepoint 0x"
                          +cp
                          +" has been already defined, cannot have duplicate mapping.",
                          "Invalid Mapping",  
                          JOptionPane.ERROR_MESSAGE);
        return false;
        }else{
        return true;
        }
    }else{
        return false;
    }

    }

    /**
     * Expects a Vector[] under REPLACEMENT_CHARS and a NAME string; a missing NAME throws
     * NullPointerException at toUpperCase. The prefix test ignores case, so "utf8" sets isUTF8 but
     * "UTF-8" does not.
     */
    public void setInfo(Hashtable csInfo){

    setTableData((Vector[])csInfo.get("REPLACEMENT_CHARS"));

    // Must be stored before the glyph fields are filled, because localCodeToString below reads
    // this.csInfo.
    this.csInfo = csInfo;
    isUTF8 = ((String)this.csInfo.get("NAME")).toUpperCase().startsWith("UTF8");

    String DRChar = (String)csInfo.get("DEFAULT_REPLACEMENT_CHAR");
    // A missing default empties both of its fields, so values from a previously loaded set do not
    // remain.
    if(DRChar != null){
        RCharValue.setText(DRChar);
        RChar.setText(Utility.localCodeToString(DRChar, this.csInfo, isUTF8));
    }else{
        RCharValue.setText("");
        RChar.setText("");
    }
    String DMRChar = (String)csInfo.get("DEFAULT_MULTIBYTE_REPLACEMENT_CHAR");
    if(DMRChar != null){
        MRCharValue.setText(DMRChar);
        MRChar.setText(Utility.localCodeToString(DMRChar, this.csInfo, isUTF8));
    }else{
        MRCharValue.setText("");
        MRChar.setText("");
    }
    }
    
    /**
     * Output is the Page header, then default_replacement_char and
     * default_multibyte_replacement_char lines when their value fields are non-empty, then a
     * replacement_chars block if the table has rows. Each entry in that block is written as " 0xA:
     * 0xB," with A taken from tmp[0] and B from tmp[1].
     */
    public String toString(){
    Vector[] tmp = getTableData();
    String out = super.toString();
    
    int size = 0;
    String totalOut ="";
    int currentIndex = 0,nextIndex = 0;
        
    String RDOut = RCharValue.getText();
    String MRDOut = MRCharValue.getText();

    if((tmp != null) && (tmp[0] != null)){
        size = tmp[0].size();
    }

    // entries are written in blocks of 500, four per line
    int offset = 500;
    // The block count rounds up: 1003 rows give 1003/500 = 2 plus one for the remainder 3, so
    // three blocks. 0 rows give no blocks and no replacement_chars line.
    int remainder = size%offset;

    int loopSize = size/offset;
    if(remainder!= 0){
        loopSize += 1;
    }
        
    String[] outs = new String[loopSize];

    for (int i =  0; i < loopSize; i++){
        outs[i] = "";
        // Stops at the block's end, (i+1)*500, and because 500 is a multiple of 4 a line never
        // spans two blocks.
        while((size > currentIndex) && (currentIndex < (i+1)*offset)){
        outs[i] += "\n      ";
        nextIndex = currentIndex + 4;
        // Also bounded by size, so the last line can hold fewer than four entries: 6 rows give one
        // line of four and one line of two.
        while((currentIndex < nextIndex) && (currentIndex < size) ){
            outs[i] += new StringBuffer(" 0x").append(tmp[0].elementAt(currentIndex)).append(": 0x").                        append(tmp[1].elementAt(currentIndex)).append(",").toString();
            currentIndex += 1;
        }
        }
    }

    for(int i = 0; i< loopSize; i++){
        totalOut += outs[i];
    }

    // Only the comma after the very last entry is dropped.
    if(totalOut.endsWith(",")){
        totalOut = totalOut.substring(0,totalOut.length()-1);
    }


        if(RDOut != null && RDOut.compareTo("") != 0){
        out+= "   default_replacement_char = "+RDOut+"\n";
        }

        if(MRDOut != null && MRDOut.compareTo("") != 0){
        out +=  "   default_multibyte_replacement_char = "+MRDOut+"\n";
        }

        if(totalOut.compareTo("") != 0){
        out +=  "   replacement_chars = {"+totalOut+"\n   }\n";}
        return out;
    }

    /**
     * Shows the page alone in a frame without calling setInfo, so the default fields start empty.
     */
    public static void main(String[] a){
    JFrame f = new JFrame();
    ReplacementPage rep = new ReplacementPage();
    f.getContentPane().add(rep);
    f.pack();
    f.setVisible(true);
    }


}
