/*
 * Top-level panel that gathers a language definition from five editor pages and a preview page
 * shown as tabs, and stores itself in a static field that sharedInstance returns. setLanguageInfo
 * hands one Hashtable to every editor page, and clear resets them. toString joins a header, each
 * page's own text in tab order and a closing line into the full definition text. getName derives
 * the output file name from the language ID and checks it against the boot-language list.
 */
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class Language extends JPanel
{
    /**
     * Set by the constructor, so sharedInstance returns the most recently built panel, or null
     * before any is built.
     */
    static Language instance;

    Page General;
    Page Month;
    Page Day;
    Page Miscellary;
    Page CharRule;
    Page Result;

    Hashtable LanguageInfo;

    Language()
    {
	setLayout(new BorderLayout(0, 0));

    	instance = this;

    	JTabbedPane pane = new JTabbedPane();

    	General = new LGeneralPage();
    	pane.addTab("General", null, General, "General Information");
    	pane.setSelectedIndex(0); //set it at startup

    	Month = new LMonthPage();
    	pane.addTab("Month Names", null, Month, "Month Names");

    	Day = new LDayPage();
    	pane.addTab("Day Names", null, Day, "Day Names");

    	Miscellary = new LMiscellaryPage();
    	pane.addTab("Miscellaneous", null, Miscellary, "Miscellaneous Definitions");

    	CharRule = new LCharPage();
    	pane.addTab("Character Rules", null, CharRule, "Special Character Rules");

    	Result = new TResultPage(this);
    	pane.addTab("Preview NLT", null, Result, "Preview NLT");

    	add(pane, BorderLayout.CENTER);
    }

    /**
     * Resets only the five editor pages; the preview page is not cleared.
     */
    public void clear()
    {
    	((LGeneralPage) General).clear();
    	((LMonthPage)   Month).clear();
    	((LDayPage)     Day).clear();
    	((LMiscellaryPage) Miscellary).clear();
    	((LCharPage)  CharRule).clear();
    }
 
    /**
     * All five editor pages read from the same Hashtable, and each picks out its own keys.
     */
    public void setLanguageInfo(Hashtable info)
    {
    	LanguageInfo = info;
    	General.setInfo(LanguageInfo);
    	Month.setInfo(LanguageInfo);
    	Day.setInfo(LanguageInfo);
    	Miscellary.setInfo(LanguageInfo);
    	CharRule.setInfo(LanguageInfo);
    }

    private String header()
    {
	String str = 
	"# Copyright (c) 1996 - 2000, 2001 by Acme Widgets. All Rights Reserved. \\\n"
	+ "# $\n"
	+ "#\n"
	+ "# NAME\n";

	// The file name is lx plus the ID in hex, padded to five digits: ID 26 gives 1a, then
	// "000001a", whose last five characters give lx0001a.nlt; IDs above 0xFFFFF lose their leading
	// digits.
	String idSign  = "00000" + Integer.toHexString(General.getID());
	String fileName = "lx" + idSign.substring(idSign.length() - 5) + ".nlt";

	str = str + "#   " + fileName + "\n";
	str = str + "# DESCRIPTION\n"
	    +"#   Language definition for "+((LGeneralPage)General).getLanguageName()+ "\n"
	    + "# NOTES\n"
	    +"#\n"
	    +"VERSION=2.1.0.0.0\n"
            +"INFO=\"\"\n"
	    +"DEFINE  LANGUAGE\n";

	return str;
   }

   private String tailer()
   {
	String str = "";

	str = str + "ENDDEFINE  LANGUAGE\n";

	return str;
   }

   public static Language sharedInstance()
   {
   	return instance;
   }

   public String toString()
   {
    	String str = "";

    	str = header();
    	// The order here fixes the section order in the output, between the DEFINE LANGUAGE line
    	// from header and the ENDDEFINE LANGUAGE line from tailer.
    	str = str + General + Month + Day + Miscellary + CharRule;
    	str = str + tailer();

    	return str;
    }

    /**
     * A boot-listed name yields INVALID_NAME if the data file does not end in .nlb, if the listed
     * ID is not a decimal integer or differs from the page's ID, or if the ID is not above
     * Constant.BEGIN_LANG; otherwise a positive ID yields e.g. lx0001a.nlt$Name$26, and a
     * non-positive ID yields INVALID_ID.
     */
    public String getName()
    {
	String entry;

	int bootID;

	try
	{
	    if ((entry = 
		 (String) GetInfo.sharedInstance().getLanguageBootInfo().get
		 (((LGeneralPage) General).getLanguageName())) != null)
	    {
		/* entry is the string ID of the language if it is in the
		     boot file list */
		if (!DataDef.getFileName().toLowerCase().endsWith(".nlb"))
		    return "INVALID_NAME";
		bootID = Integer.valueOf(entry).intValue();
		if (bootID != General.getID())
		    return "INVALID_NAME";
		if (General.getID() <= Constant.BEGIN_LANG)
		    return "INVALID_NAME";
	    }
	} catch (NumberFormatException e)
	{
	/* entry has the wrong format*/
	    return "INVALID_NAME";
	}

	if (General.getID() > 0)
	{
	    String idSign = "00000" + Integer.toHexString(General.getID());
	    String fileName = "lx" + idSign.substring(idSign.length() - 5) + ".nlt";
	    return fileName + "$" + ((LGeneralPage) General).getLanguageName() + "$" + General.getID();
	}
	return "INVALID_ID";
    }

    public void setNewID()
    {
	((LGeneralPage)General).setNewID();
    }

    public void revertID()
    {
	((LGeneralPage)General).revertID();
    }

    public static void main(String[] args)
    {
    	Language lang = new Language();
    	JFrame   app  = new JFrame();

    	// Closing the window ends the whole JVM, since this runs stand-alone.
    	app.addWindowListener(new WindowAdapter()
    	{
	   	public void windowClosing(WindowEvent e){System.exit(0);}
    	});

    	app.getContentPane().add(lang);
    	app.pack();
    	app.show();
	System.out.println(lang);
    }
}
