/*
 * Builds a settings page, derived from Page, where four editable combo boxes pick short date,
 * short time, long date and long time format patterns. Each combo has a label showing the current
 * moment in its pattern, and two more labels join the short pair and the long pair. Every combo
 * selection runs SDTHandler, which turns the upper-case pattern tokens into a SimpleDateFormat
 * pattern through DTConverter and writes the sample labels. setInfo fills the combos from a
 * Hashtable of upper-case keys, and toString writes the selections back out as key="value" lines;
 * initLabel must run before initDT, whose selections already fire the handlers that write to the
 * labels.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TDateTimePage extends Page {
    /** Short Date Format Selection ComboBox */
	JComboBox SDF;
    /** Short Time Format Selection ComboBox */
	JComboBox STF;
	/** Short Date Sample Label */
    JLabel SDL;
    /** Short Time Sample Label */
    JLabel STL;
    /** Combined Short Date&Time Sample Label */
    JLabel SDTL;
    
    /** Long Date Format Selection ComboBox */
    JComboBox LDF;
    /** Long Time Format Selection ComboBox */
    JComboBox LTF;
    /** Long Date Sample Label */
    JLabel LDL;
    /** Long Time Sample Label */
    JLabel LTL;
    /** Combined Long Date&Time Sample Label */
    JLabel LDTL;
    
    /**
     * Listener shared by all four combo boxes; the string given at construction ("SDF", "STF",
     * "LDF" or "LTF") decides which sample label it updates.
     */
    class SDTHandler implements ActionListener {
      /**
       * A variable to identify the source of event
       */
      String whoFire;
    
      SDTHandler(String s) {
        whoFire = s;
      }
    
      /**
       * Action event
       * @param e ActionEvent
       */
      public void actionPerformed(ActionEvent e) {
        // Only combo boxes get this listener in initDT, so the event source is a JComboBox.
        JComboBox button = (JComboBox)e.getSource();
           
        // The combos are editable, so the selected item may be text the user typed rather than a
        // list entry.
        String Pattern = button.getSelectedItem().toString();
        Pattern = DTConverter(Pattern, "Java");
          
        // SimpleDateFormat throws IllegalArgumentException for a pattern with an unquoted letter
        // it does not know, so such a typed pattern stops the update and the labels keep their old
        // text.
        SimpleDateFormat da = new SimpleDateFormat(Pattern);
        String dts = da.format(new java.util.Date());
          
        // The two short combos share this branch; any other name falls into the long branch.
        if (whoFire.compareTo("SDF") == 0 || whoFire.compareTo("STF") == 0) {
            if(whoFire.compareTo("SDF") == 0)
                SDL.setText(dts);
            else if(whoFire.compareTo("STF") == 0 ) 
                STL.setText(dts);
                    	
            // The combined sample is rebuilt from both label texts, so changing one half keeps the
            // other half's last sample; while only SDF has fired during initDT, STL is still empty
            // and SDTL ends with a bare space.
            SDTL.setText(SDL.getText() + " " + STL.getText());	
        } else { 
            if(whoFire.compareTo("LDF") == 0)
                LDL.setText(dts);
            else if(whoFire.compareTo("LTF") == 0)
                LTL.setText(dts);
                	
            LDTL.setText(LDL.getText() + " " + LTL.getText());
        }	
      }
  }

  /**
   * Constructor
   */
  TDateTimePage() {
    super("Date&Time","Date and Time Format");

    // initLabel has to come first: initDT selects index 0 after attaching the handlers, which
    // write to SDL, STL and the other labels, and those would still be null.
    initLabel();
    initDT();
  
    // Set on the shared constraints before any display call so they are in place for every
    // component this page adds.
    getConstraints().anchor = GridBagConstraints.WEST;
    getConstraints().fill = GridBagConstraints.BOTH;

    // Each group is a caption, its control, then a blank label given GridBagConstraints.REMAINDER,
    // which in a GridBag layout makes that cell the last of its row; the sample row follows the
    // same way.
    display(new JLabel("Short Date Format: "), 0, 0, 1, new Insets(5,20,0,0));
    display(SDF, 0, 0, 1, new Insets(5,20,0,0));
    display(new JLabel(""), 0, 0, GridBagConstraints.REMAINDER, new Insets(5,0,0,0));
    display(new JLabel("Short Date Sample: "), 0, 0, 1, new Insets(5,20,0,0));
    display(SDL, 0, 0, 1, new Insets(5,20,0,0));
    
    display(new JLabel(""), 0, 0, GridBagConstraints.REMAINDER, new Insets(5,0,0,0));
    display(new JLabel("Short Time Format: "), 0, 0, 1, new Insets(5,20,0,0));
    display(STF, 0, 0, 1, new Insets(5,20,0,0));
    display(new JLabel(""), 0, 0, GridBagConstraints.REMAINDER, new Insets(5,0,0,0));
    display(new JLabel("Short Time Sample: "), 0, 0, 1, new Insets(5,20,0,0));
    display(STL, 0, 0, 1, new Insets(5,20,0,0));
    display(new JLabel(""), 0, 0, GridBagConstraints.REMAINDER, new Insets(5,0,0,0));
    // The combined sample spans the rest of the row and has wider side insets than the rows above
    // it.
    display(SDTL, 1, 1, GridBagConstraints.REMAINDER, new Insets(5,60,0,60));

    display(new JLabel("Long Date Format: "), 0, 0, 1, new Insets(5,20,0,0));
    display(LDF, 0, 0, 1, new Insets(5,20,0,0));
    display(new JLabel(""), 0, 0, GridBagConstraints.REMAINDER, new Insets(5,0,0,0));
    display(new JLabel("Long Date Sample: "), 0, 0, 1, new Insets(5,20,0,0));
    display(LDL, 0, 0, 1, new Insets(5,20,0,0));
    
    display(new JLabel(""), 0, 0, GridBagConstraints.REMAINDER, new Insets(5,0,0,0));
    display(new JLabel("Long Time Format: "), 0, 0, 1, new Insets(5,20,0,0));
    display(LTF, 0, 0, 1, new Insets(5,20,0,0));
    display(new JLabel(""), 0, 0, GridBagConstraints.REMAINDER, new Insets(5,0,0,0));
    display(new JLabel("Long Time Sample: "), 0, 0, 1, new Insets(5,20,0,0));
    display(LTL, 0, 0, 1, new Insets(5,20,0,0));
    display(new JLabel(""), 0, 0, GridBagConstraints.REMAINDER, new Insets(5,0,0,0));
    display(LDTL, 1, 1, GridBagConstraints.REMAINDER, new Insets(5,60,0,60));
  }
  
  /**
   * Each setSelectedIndex call fires that combo's SDTHandler, so the samples are refreshed to the
   * first entries as well.
   */
  public void clear() {
  	SDF.setSelectedIndex(0);
	STF.setSelectedIndex(0);
	LDF.setSelectedIndex(0);
	LTF.setSelectedIndex(0);
  }
  
  /**
   * The method to init short date/time format selection and
   * long date/time format selection
   *
   */
  public void initDT() {
     // Editable, so a pattern not in the Constant lists can be typed by the user or set by
     // setInfo.
     SDF = new JComboBox();
     SDF.setEditable(true);
   
     STF = new JComboBox();
     STF.setEditable(true);
     
     LDF = new JComboBox();
     LDF.setEditable(true);
     
     LTF = new JComboBox();
     LTF.setEditable(true);
     
     // Items come from the Constant arrays in their stored order; entry 0 of each is the default
     // that initDT and clear select.
     int k = Constant.ShortDateFormats.length;
     for(int i=0; i<k; i++) {
       SDF.addItem(Constant.ShortDateFormats[i]);
     }
     k = Constant.ShortTimeFormats.length;
     for(int i=0; i<k; i++) {
       STF.addItem(Constant.ShortTimeFormats[i]);
     }
     k = Constant.LongDateFormats.length;
     for(int i=0; i<k; i++) {
       LDF.addItem(Constant.LongDateFormats[i]);
     }
     k = Constant.LongTimeFormats.length;
     for(int i=0; i<k; i++) {
       LTF.addItem(Constant.LongTimeFormats[i]);
     } 
       
     // Listeners are attached only after the items are added, so filling the lists fires no
     // handler.
     SDF.addActionListener(new SDTHandler("SDF"));
     STF.addActionListener(new SDTHandler("STF"));
     LDF.addActionListener(new SDTHandler("LDF"));
     LTF.addActionListener(new SDTHandler("LTF"));

     // These selections fire the handlers just attached, which fills every sample label at
     // start-up; an empty Constant array would make setSelectedIndex(0) throw
     // IllegalArgumentException.
     SDF.setSelectedIndex(0);
     STF.setSelectedIndex(0);
     LDF.setSelectedIndex(0);
     LTF.setSelectedIndex(0);
  }
  
  /**
   * The method to init sample labels
   *
   */
  public void initLabel() {
    // All six labels get a white background, black centred text and a titled border; only the two
    // combined labels get a border title and a 20-point font.
    SDL = new JLabel();
    SDL.setBorder(BorderFactory.createTitledBorder(""));	
    SDL.setBackground(Color.white);
    SDL.setHorizontalAlignment(JLabel.CENTER);
    SDL.setForeground(Color.black);
    
    STL = new JLabel();
    STL.setBorder(BorderFactory.createTitledBorder(""));
    STL.setBackground(Color.white);
    STL.setHorizontalAlignment(JLabel.CENTER);
    STL.setForeground(Color.black);
      
    SDTL = new JLabel();
    SDTL.setBorder(BorderFactory.createTitledBorder("Combined short date&time sample"));
    SDTL.setBackground(Color.white);
    SDTL.setHorizontalAlignment(JLabel.CENTER);
    SDTL.setForeground(Color.black);
    SDTL.setFont(new Font("SansSerif", Font.PLAIN, 20));
      
    LDL = new JLabel();
    LDL.setBorder(BorderFactory.createTitledBorder(""));
    LDL.setBackground(Color.white);
    LDL.setHorizontalAlignment(JLabel.CENTER);
    LDL.setForeground(Color.black);
      
    LTL = new JLabel();
    LTL.setBorder(BorderFactory.createTitledBorder(""));
    LTL.setBackground(Color.white);
    LTL.setHorizontalAlignment(JLabel.CENTER);
    LTL.setForeground(Color.black);
      
    LDTL = new JLabel();
    LDTL.setBorder(BorderFactory.createTitledBorder("Combined long date&time sample"));
    LDTL.setBackground(Color.white);
    LDTL.setHorizontalAlignment(JLabel.CENTER);
    LDTL.setForeground(Color.black);
    LDTL.setFont(new Font("SansSerif", Font.PLAIN, 20));
    
  }
	 
  /**
   * Rewrites pattern tokens by plain string replacement in a fixed order and returns the result;
   * ft picks the direction: "Java" gives a SimpleDateFormat pattern, "ANSI" gives %-codes,
   * "Oracle" turns %-codes back into upper-case tokens, and any other ft returns ds unchanged.
   */
  private String DTConverter(String ds, String ft) {
     if(ft.compareTo("Java") == 0) {
        // Longer tokens go first so their letters are gone before shorter ones are matched: MONTH
        // before MON keeps "MONTH" from becoming "MMMTH".
        ds = Utility.replace(ds, "DAY", "EEEE");
     	ds = Utility.replace(ds, "MONTH", "MMMM"); 
        // Example trace of "DD-MON-YYYY": YYYY gives "DD-MON-yyyy", MON gives "DD-MMM-yyyy", DD
        // gives "dd-MMM-yyyy"; the later YY step finds nothing since the year is already lower
        // case.
        ds = Utility.replace(ds, "YYYY", "yyyy");
        ds = Utility.replace(ds, "MON", "MMM");	
        ds = Utility.replace(ds, "DD", "dd");
        ds = Utility.replace(ds, "YY", "yy");
        // A 24-hour token becomes HH and a 12-hour token hh, matching SimpleDateFormat's two hour
        // letters.
        ds = Utility.replace(ds, "HH24", "HH");
        ds = Utility.replace(ds, "HH12", "hh");
        ds = Utility.replace(ds, "MI", "mm");
        ds = Utility.replace(ds, "SS", "ss");
        // Both AM and PM become the marker aa, so either spelling shows the am/pm marker for the
        // current time.
        ds = Utility.replace(ds, "AM", "aa");
        ds = Utility.replace(ds, "PM", "aa");
        ds = Utility.replace(ds, "DY", "EEE");
        // Double quotes around literal text become single quotes, which SimpleDateFormat uses to
        // quote literal text.
        ds = Utility.replace(ds, "\"", "'");
        ds = Utility.replace(ds, "RR", "yy");
        ds = Utility.replace(ds, "RRRR", "yyyy");
    } else if(ft.compareTo("ANSI") == 0) {
    	ds = Utility.replace(ds, "DAY", "%A");
    	ds = Utility.replace(ds, "MONTH", "%B"); 
        ds = Utility.replace(ds, "YYYY", "%Y");
        ds = Utility.replace(ds, "MON", "%b");	
        // MM (month number) becomes %m here; the "Java" branch leaves MM alone because
        // SimpleDateFormat already reads it as month.
        ds = Utility.replace(ds, "MM", "%m");
        ds = Utility.replace(ds, "DD", "%d");
        // Running YYYY first matters here: "YYYY" gives "%Y", whereas YY first would give "%y%y".
        ds = Utility.replace(ds, "YY", "%y");
        ds = Utility.replace(ds, "HH24", "%H");
        ds = Utility.replace(ds, "HH12", "%I");
        ds = Utility.replace(ds, "MI", "%M");
        ds = Utility.replace(ds, "SS", "%S");
        ds = Utility.replace(ds, "AM", "%p");
        ds = Utility.replace(ds, "DY", "%a");
        // A doubled single quote is collapsed to one; the "Oracle" branch below doubles it again,
        // so the two directions undo each other.
        ds = Utility.replace(ds, "''", "'");
        // RRRR is handled before RR so it becomes %Y rather than "%y%y".
        ds = Utility.replace(ds, "RRRR", "%Y");
        ds = Utility.replace(ds, "RR", "%y");
    } else if(ft.compareTo("Oracle") == 0) {
        // Reverses the "ANSI" mapping; example "%H:%M:%S" gives "HH24:MI:SS". Matching is case
        // sensitive, so %m becomes MM while %M becomes MI.
        ds = Utility.replace(ds, "%A", "DAY");
    	ds = Utility.replace(ds, "%B", "MONTH"); 
        ds = Utility.replace(ds, "%Y", "YYYY");
        ds = Utility.replace(ds, "%b", "MON");	
        ds = Utility.replace(ds, "%m", "MM");
        ds = Utility.replace(ds, "%d", "DD");
        ds = Utility.replace(ds, "%y", "YY");
        ds = Utility.replace(ds, "%H", "HH24");
        ds = Utility.replace(ds, "%I", "HH12");
        	
        ds = Utility.replace(ds, "%M", "MI");
        ds = Utility.replace(ds, "%S", "SS");
        ds = Utility.replace(ds, "%p", "AM");
        ds = Utility.replace(ds, "%a", "DY");
        ds = Utility.replace(ds, "'", "''");
    }       
    return ds;
  } 
  
  /**
   * The method to layout combo boxes and their labels.
   *
   * @param SDFLabel JComponent Short Date Format Label
   * @param STFLabel JComponent Short Time Format Label
   * @param LDFLabel JComponent Long Date Format Label
   * @param LTFLabel JComponent Long Time Format Label
   * @return JPanel 
   */
  public JPanel layoutDT(JComponent SDFLabel, JComponent STFLabel,
                         JComponent LDFLabel, JComponent LTFLabel) {
     JPanel rows = new JPanel();
     rows.setLayout(new GridLayout(2,1,0,0));
		      
     JPanel shortRow = new JPanel();
     shortRow.setLayout(new FlowLayout(FlowLayout.LEFT));
	  
     shortRow.add(SDFLabel);
     shortRow.add(STFLabel);
     
     JPanel longRow = new JPanel();
     longRow.setLayout(new FlowLayout(FlowLayout.LEFT));
     
     longRow.add(LDFLabel);
     longRow.add(LTFLabel);
     
     rows.add(shortRow);
     rows.add(longRow);	
     
     return rows;
  }
  
  public void setInfo(Hashtable ht) {
     // Keys are looked up in upper case. These first four keys must be present: a missing one
     // yields null and trim throws NullPointerException.
     String DateFormatString = (String)ht.get("DateFormatString".toUpperCase());
     
     DateFormatString = DateFormatString.trim();
     // The long patterns arrive as %-codes and are turned into token form to match the combo
     // entries; the short patterns below are already tokens and are used as is.
     DateFormatString = DTConverter(DateFormatString, "Oracle");
     // Because the combo is editable, a value not in its list still becomes the selection, and the
     // change fires the handler that refreshes the sample.
     LDF.setSelectedItem(DateFormatString);
     
     String TimeFormatString = (String)ht.get("TimeFormatString".toUpperCase());
     TimeFormatString = TimeFormatString.trim();
     TimeFormatString = DTConverter(TimeFormatString, "Oracle");
     LTF.setSelectedItem(TimeFormatString);
     
     String OracleDateFormatString = (String)ht.get("OracleDateFormatString".toUpperCase());
     OracleDateFormatString = OracleDateFormatString.trim();
     SDF.setSelectedItem(OracleDateFormatString);
     
     String OracleTimeFormatString = (String)ht.get("OracleTimeFormatString".toUpperCase());
        
     OracleTimeFormatString = OracleTimeFormatString.trim();
     
     // A bare "HH" with no 12 or 24 after it is widened to "HH12", so the stored value uses the
     // same spelling as the combo entries. For example, "HH:MI" becomes "HH12:MI". If "HH" is
     // missing, pos is -1 and nothing is widened.
     int pos = OracleTimeFormatString.indexOf("HH");
     if(pos >= 0 && !OracleTimeFormatString.substring(pos+2).startsWith("12") &&
        !OracleTimeFormatString.substring(pos+2).startsWith("24")){
        OracleTimeFormatString = Utility.replace(OracleTimeFormatString, "HH", "HH12");
     }
    	
     STF.setSelectedItem(OracleTimeFormatString);
     
     // The NLS values are optional; a missing key stores "", which toString treats as "leave this
     // line out".
     String NLSTimeFormatString = (String)ht.get("NLSTimeFormatString".toUpperCase());
     if(NLSTimeFormatString != null)
        nlst = NLSTimeFormatString.trim();
     else
     	nlst = "";
     
     String NLSTimestampFormatString = (String)ht.get("NLSTimestampFormatString".toUpperCase());
     if(NLSTimestampFormatString != null)
        nlsts = NLSTimestampFormatString.trim();
     else
     	nlsts = "";
     
     String NLSTimeAndTimezoneFormatString = (String)ht.get("NLSTimeAndTimezoneFormatString".toUpperCase());
     if(NLSTimeAndTimezoneFormatString != null)
        nlsttz = NLSTimeAndTimezoneFormatString.trim();
     else
     	nlsttz = "";
     
     String NLSTimestampAndTimezoneFormatString = (String)ht.get("NLSTimestampAndTimezoneFormatString".toUpperCase());
     if(NLSTimestampAndTimezoneFormatString != null)
        nlststz = NLSTimestampAndTimezoneFormatString.trim();
     else
     	nlststz = "";
     
     repaint();
  }
  
  /**
   * Raw NLS format strings from setInfo, kept only to be written back out by toString; no combo or
   * sample shows them.
   */
  String nlst="", nlsts="", nlsttz="", nlststz="";
  /**
   * To string method
   *
   */
  public String toString() {
     /** Selected short date format */
	 String SDFValue = (String)SDF.getSelectedItem();
	 /** Selected short time format */
	 String STFValue = (String)STF.getSelectedItem();
	 /** Selected long date format */
     String LDFValue = (String)LDF.getSelectedItem();
     /** Selected long time format */
     String LTFValue = (String)LTF.getSelectedItem();
        
     // This page's lines are appended to whatever Page's own toString returns.
     String dRet = super.toString();
     
     // Long patterns are written in %-code form, while the short ones go out in token form;
     // example: "HH24:MI:SS" becomes "%H:%M:%S".
     String LDFAnsi = DTConverter(LDFValue, "ANSI");
     String LTFAnsi = DTConverter(LTFValue, "ANSI");

     String tempString = Utility.breakLine("   DateFormatString"+"=\"" + 
        Utility.stringToUnicode(LDFAnsi) + "\"\n", 4);
     dRet = dRet + tempString;
    
     tempString = Utility.breakLine("   TimeFormatString"+"=\"" + 
        Utility.stringToUnicode(LTFAnsi) + "\"\n", 4);
     dRet = dRet + tempString;
    
     // The combined long format is the two %-code patterns joined by one space, mirroring the LDTL
     // sample.
     tempString = Utility.breakLine("   DateTimeFormatString"+"=\"" + 
        Utility.stringToUnicode(LDFAnsi + " " + LTFAnsi) + "\"\n", 4);
        
     dRet = dRet + tempString;
     
     tempString = Utility.breakLine("   OracleDateFormatString"+"=\"" + 
        Utility.stringToUnicode(SDFValue) + "\"\n", 4);
     dRet = dRet + tempString;
    
     tempString = Utility.breakLine("   OracleTimeFormatString"+"=\"" + 
        Utility.stringToUnicode(STFValue) + "\"\n", 4);
     dRet = dRet + tempString;
    
     // Each NLS line is written only when setInfo found a value, so a key absent on load stays
     // absent on output.
     if(!nlst.equals(""))
        dRet = dRet + Utility.breakLine("   NLSTimeFormatString"+"=\"" + 
           Utility.stringToUnicode(nlst) + "\"\n", 4);
    
     if(!nlsts.equals(""))
        dRet = dRet + Utility.breakLine("   NLSTimestampFormatString"+"=\"" + 
           Utility.stringToUnicode(nlsts) + "\"\n", 4);
    
     if(!nlsttz.equals(""))
        dRet = dRet + Utility.breakLine("   NLSTimeAndTimezoneFormatString"+"=\"" + 
           Utility.stringToUnicode(nlsttz) + "\"\n", 4);
    
     if(!nlststz.equals(""))
        dRet = dRet + Utility.breakLine("  NLSTimestampAndTimezoneFormatString" +" =\"" + 
           Utility.stringToUnicode(nlststz) + "\"\n", 4);
        
     return dRet;
  } 
  
  /**
   * Stand-alone check: shows the page in a frame and prints its toString output, which holds the
   * initial selections and, since setInfo is never called, no NLS lines.
   */
  public static void main(String[] args) {
	     JFrame frame = new JFrame();	     
	     TDateTimePage page = new TDateTimePage();
	     frame.getContentPane().add("Center", page);	       
	       		
	     frame.pack();
	     frame.show();
	     System.out.println(page);     
	    
	  }
}
