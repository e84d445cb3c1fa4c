/*
 * Builds the character set editor as a tabbed panel of pages and turns their contents into the
 * text of an NLT definition file. The constructor creates each page and records itself as the
 * shared instance. setCharacterSetInfo hands one info table to every page, clear empties them all,
 * and addImportData appends imported rows to three of the tables. toString joins a fixed header,
 * each page's own text and a closing line. getName derives the output file name from the general
 * page's ID, name and base ID, or returns a marker string when they are not acceptable.
 */
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.help.HelpUtils;

public class CharacterSet extends JPanel {
  /**
   * Set by the constructor to the most recently built panel; null until one exists.
   */
  static CharacterSet instance;

  Page General;
  Page typespec;
  Page characterData;
  Page Uppercase;
  Page Lowercase;
  Page Classification;
  Page Replacement;
  Page DisplayWidth;
  /**
   * The three extension pages are created but not added as tabs here; they are passed to the type
   * specification page.
   */
  Page MBEquivalent;
  Page EClassification;
  Page Shapetable;
  Page Ligature;
  Page Result;

  /**
   * Table last given to setCharacterSetInfo, shared by every page.
   */
  Hashtable CharacterSetInfo;

  JTabbedPane tabbedPane;

  CharacterSet() {

    setLayout(new BorderLayout(0,0));
    instance=this;

    tabbedPane=new JTabbedPane();
    General=new CHGeneralPage();
    tabbedPane.addTab("General", null, General, "General Information");
    tabbedPane.setSelectedIndex(0);

    EClassification=new EClassificationPage();
    Shapetable=new ShapeTablePage();
    Ligature=new LigaturePage();

    // These three pages are not inside the tabbed pane at this point, so they get the current look
    // and feel directly, together with their own help set and help IDs from CharsetHelpIDsEx
    // entries 0 to 2.
    SwingUtilities.updateComponentTreeUI(EClassification);
    SwingUtilities.updateComponentTreeUI(Shapetable);
    SwingUtilities.updateComponentTreeUI(Ligature);

    HelpUtils.setHelpSet(EClassification, DataDef.getHelpSet());
    HelpUtils.setHelpID(EClassification, Constant.CharsetHelpIDsEx[0]);

    HelpUtils.setHelpSet(Shapetable, DataDef.getHelpSet());
    HelpUtils.setHelpID(Shapetable, Constant.CharsetHelpIDsEx[1]);

    HelpUtils.setHelpSet(Ligature, DataDef.getHelpSet());
    HelpUtils.setHelpID(Ligature, Constant.CharsetHelpIDsEx[2]);

    typespec=new CHTypeSpecPage(EClassification, Shapetable, Ligature);
    tabbedPane.addTab("Type Specification", null, typespec, "Character Set Type Specification");
    characterData=new CharacterData();
    tabbedPane.addTab("Character Data", null, characterData, "Character Data Mapping");
    Uppercase=new CasePage(CasePage.UPPERCASE, "Lower-to-Upper Case", "Lower-to-Upper Case");
    tabbedPane.addTab("Lower-to-Upper Case", null, Uppercase, "Lowercase To Uppercase Mapping");
    Lowercase=new CasePage(CasePage.LOWERCASE, "Upperer-to-Lower Case", "Upper-to-Lower Case");
    tabbedPane.addTab("Upper-to-Lower Case", null, Lowercase, "Uppercase To Lowercase Mapping");
    Classification=new ClassificationPage();
    tabbedPane.addTab("Classification", null, Classification, "Character Classification");
    Replacement=new ReplacementPage();
    tabbedPane.addTab("Replacement Chars", null, Replacement, "Replacement Characters");
    DisplayWidth=new DisplayWidthPage();
    tabbedPane.addTab("Display Width", null, DisplayWidth, "Display Width");
    MBEquivalent=new MBEquivalentPage();
    tabbedPane.addTab("MultiByte Equivalent", null, MBEquivalent, "Multibyte Equivalent");
    Result=new TResultPage(this);
    tabbedPane.addTab("Preview NLT", null, Result, "Preview NLT");

    add(tabbedPane, BorderLayout.CENTER);
  }

  /**
   * Each field is cast to the page class the constructor assigned to it. The three extension pages
   * are cleared too, even though they are not tabs here.
   */
  public void clear() {
    ((CHGeneralPage)General).clear();
    ((CHTypeSpecPage)typespec).clear();
    ((CharacterData)characterData).clear();
    ((CasePage)Uppercase).clear();
    ((CasePage)Lowercase).clear();
    ((ClassificationPage)Classification).clear();
    ((ReplacementPage)Replacement).clear();
    ((DisplayWidthPage)DisplayWidth).clear();
    ((MBEquivalentPage)MBEquivalent).clear();

    ((EClassificationPage)EClassification).clear();
    ((ShapeTablePage)Shapetable).clear();
    ((LigaturePage)Ligature).clear();
  }

  /**
   * Expects v[0] for character data, v[1] for classification and v[2] for display width; a null
   * argument leaves every table unchanged.
   */
  public void addImportData(Vector[][] v) {
    if (v==null)
      return;

    ((CharacterData)characterData).appendTableData(v[0]);
    ((ClassificationPage)Classification).appendTableData(v[1]);
    ((DisplayWidthPage)DisplayWidth).appendTableData(v[2]);
  }

  /**
   * All twelve pages, including the extension pages, read from the same table.
   */
  public void setCharacterSetInfo(Hashtable hst) {
    int tabIndex=tabbedPane.getSelectedIndex();
    // show the first tab while loading, then restore the previous selection
    tabbedPane.setSelectedIndex(0);

    CharacterSetInfo=hst;

    General.setInfo(CharacterSetInfo);
    typespec.setInfo(CharacterSetInfo);
    characterData.setInfo(CharacterSetInfo);
    Uppercase.setInfo(CharacterSetInfo);
    Lowercase.setInfo(CharacterSetInfo);
    Classification.setInfo(CharacterSetInfo);
    Replacement.setInfo(CharacterSetInfo);
    DisplayWidth.setInfo(CharacterSetInfo);
    MBEquivalent.setInfo(CharacterSetInfo);

    EClassification.setInfo(CharacterSetInfo);
    Shapetable.setInfo(CharacterSetInfo);
    Ligature.setInfo(CharacterSetInfo);

    tabbedPane.setSelectedIndex(tabIndex);
  }

  /**
   * Builds the header of the character set output NLT file.
   */
  private String header() {
    String str="# Copyright (c) 1996 - 2000, 2001 by Acme Widgets Ltd. All Rights Reserved. \\\n";
    str+="# $\n";
    str+="#\n";
    str+="# NAME\n";

    // Pads the hex ID with zeros and keeps the last four digits: ID 31 gives "1f", then "00001f",
    // then "001f", so the line reads lx2001f.nlt. IDs above 0xffff lose their high digits.
    String id="0000"+Integer.toHexString(General.getID());
    str+="#   lx2"+id.substring(id.length()-4)+".nlt\n";
    str+="# DESCRIPTION\n";
    str+="#   Character set definition for "+((CHGeneralPage)General).getCharSetName()+"\n";
    str+="# NOTES\n";
    str+="#\n";
    str+="VERSION=2.1.0.0.0\n";
    str+="DEFINE  CHARACTER_SET\n";

    return str;
  }

  /**
   * Builds the tailer part of the character set output NLT file.
   */
  private String tailer() {
    String str="ENDDEFINE  CHARACTER_SET\n";
    return str;
  }

  /**
   * gets the instance
   */
  public static CharacterSet sharedInstance() {
    return instance;
  }

  /**
   * creates the NLT
   */
  public String toString() {
    // Each page adds its own text through its toString, in the fixed order below.
    String str=header();

    str+=General;
    // type specification only when there is no base character set
    if (((CHGeneralPage)General).getBaseID()==-1)
      str+=typespec;
    str+=characterData;
    str+=Classification;
    str+=Uppercase;
    str+=Lowercase;
    str+=Replacement;
    str+=DisplayWidth;
    str+=MBEquivalent;
    // display extension fields
    if (tabbedPane.indexOfTab("Extended Classification")>=0)
      str+=EClassification;
    if (tabbedPane.indexOfTab("Shape Table")>=0)
      str+=Shapetable;
    if (tabbedPane.indexOfTab("Ligature")>=0)
      str+=Ligature;

    // The closing line goes last to end the DEFINE block that the header opens.
    str+=tailer();

    return str;
  }

  /**
   * A name listed in the boot info is accepted only when the open file ends in .nlb, the listed ID
   * parses to the general page's ID, and that ID is above BEGIN_CS; otherwise the result is
   * INVALID_NAME. A listed ID that is not a decimal number throws NumberFormatException.
   */
  public String getName() {
    String listedID;

    if ((listedID=(String)(GetInfo.sharedInstance().getCharSetBootInfo().get(((CHGeneralPage)General).getCharSetName())))!=null) {
      if (!DataDef.getFileName().toLowerCase().endsWith(".nlb"))
        return "INVALID_NAME";

      if (Integer.valueOf(listedID).intValue()!=General.getID())
        return "INVALID_NAME";

      if (General.getID()<=Constant.BEGIN_CS)
        return "INVALID_NAME";
    }

    // Fields are joined with "$": ID 31, name ABC and base ID 1 give
    // "lx2001f.nlt$ABC$31$lx20001.nlb". Without a positive base ID the last part is left off, and
    // an ID of 0 or less gives INVALID_ID.
    if (General.getID()>0) {
      String id="0000"+Integer.toHexString(General.getID());
      String name="lx2"+id.substring(id.length()-4)+".nlt";
      name+="$"+((CHGeneralPage)General).getCharSetName()+"$"+General.getID();
      if (((CHGeneralPage)General).getBaseID()>0) {
        id="0000"+Integer.toHexString(((CHGeneralPage)General).getBaseID());
        String baseName="lx2"+id.substring(id.length()-4)+".nlb";
        name+="$"+baseName;
      }
      return name;
    } else
      return "INVALID_ID";
  }

  /**
   * The ID change and revert below both pass straight through to the general page.
   */
  public void setNewID() {
    ((CHGeneralPage)General).setNewID();
  }

  public void revertID() {
    ((CHGeneralPage)General).revertID();
  }

  /**
   * Standalone run: closing the window exits the JVM, and the NLT text of the empty editor is
   * printed.
   */
  public static void main(String args[]) {
    CharacterSet cs=new CharacterSet();
    JFrame mainpage=new JFrame();

    mainpage.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        System.exit(0);
      }
    });

    mainpage.getContentPane().add(cs);
    mainpage.pack();
    mainpage.show();

    System.out.println(cs);
  }
}
