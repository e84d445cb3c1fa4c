/*
 * Builds a Swing panel of six tabbed pages for editing territory settings, and registers itself as
 * the shared instance that sharedInstance returns. setTerritoryInfo hands one Hashtable to the
 * five editing pages, and clear resets those same five. toString joins a fixed header, each
 * editing page's text in tab order and a closing line into one definition. getName derives an
 * identifier from the General page's ID and territory name, or returns a marker string when the
 * checks fail.
 */
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public	class	Territory	extends JPanel
{
  /**
   * Overwritten by every constructor call, so it holds the most recently built panel; it stays
   * null until one is built.
   */
  static Territory  instance;

  Page	      General;
  Page	      Calendar;
  Page	      DateTime;
  Page	      Number;
  Page	      Monetary;
  Page	      Result;
  Hashtable     TerritoryInfo;
  
  Territory()
  {
    setLayout(new BorderLayout(0, 0));
    instance = this;
  
    JTabbedPane tab = new JTabbedPane();

    General = new TGeneralPage();
    tab.addTab("General",      null, General, "General Information");
    tab.setSelectedIndex(0);

    Calendar = new TCalendarPage();
    tab.addTab("Calendar",      null, Calendar, "Calendar Convention");

    DateTime = new TDateTimePage();
    tab.addTab("Date&Time",      null, DateTime, "Date & Time Format");

    Number = new TNumberPage();
    tab.addTab("Number",      null, Number, "Number Format");

    Monetary = new TMonetaryPage();
    tab.addTab("Monetary", null, Monetary, "Monetary Format");

    // Only the preview page receives this panel; it is left out of clear, setTerritoryInfo and
    // toString.
    Result = new TResultPage(this);
    tab.addTab("Preview NLT", null, Result, "Preview NLT");

    add(tab, BorderLayout.CENTER);

    return;
  }

  public void	clear()
  {
		    ((TGeneralPage)	General).clear()  ;
    		    ((TCalendarPage)	Calendar).clear() ;
    		    ((TDateTimePage)	DateTime).clear() ;
    		    ((TNumberPage)	Number).clear()	  ;
    		    ((TMonetaryPage)	Monetary).clear() ; 

    return;
  }

  public	void	setTerritoryInfo(Hashtable info)
  {
    // The same Hashtable object goes to all five editing pages, in tab order.
    TerritoryInfo = info ;

		General.setInfo(TerritoryInfo) ;
		Calendar.setInfo(TerritoryInfo) ;
		DateTime.setInfo(TerritoryInfo) ;
		Number.setInfo(TerritoryInfo) ;
		Monetary.setInfo(TerritoryInfo) ;

    return;
  }
  
  private	String	header()
  {
    String	message = "" ;

    message += "# Copyright (c) 1996 - 2000, 2001 by Acme Software Ltd. All Rights Reserved. \\\n" ;
    message += "# $\n" ;
    message += "#\n" ;
    message += "# NAME\n" ;
    // Prefixing four zeros and keeping the last four characters gives a four-digit hex ID; for
    // example, ID 26 gives "00001a", then "001a", then lx1001a.nlt. An ID above 0xFFFF keeps only
    // its low four hex digits.
    String terr_id = "0000" + Integer.toHexString(General.getID());
    message += "#   " ;
    message += "lx1" + terr_id.substring(terr_id.length()-4)+".nlt" ;
    message += "\n";
    message += "# DESCRIPTION\n" ;
    message += "#   Territory definition for " ;
    message += ((TGeneralPage)	General).getTerritoryName() ;
    message += "\n" ;
    message += "# NOTES\n" ;
    message += "#\n" ;
    message += "VERSION=2.1.0.0.0\n" ;
    message += "INFO=\"\"\n" ;
    message += "DEFINE  TERRITORY\n" ;

    return message ;
  }

  private	String	tailer()
  {
    return "ENDDEFINE  TERRITORY\n" ;
  }

  public static	Territory	sharedInstance()
  {
    return instance;
  }
  
  public	String toString()
  {
    String	message = "" ;

    message		    = header() ;

    message = message + General	.toString()
                      + Calendar.toString()
                      + DateTime.toString()
                      + Number	.toString()
                      + Monetary.toString() ;

    message = message + tailer() ;

    return message ;
  }

  public	String	getName()
  {
    String	name = "" ;
    String	id   = null ;

    try {
      // These checks run only when the territory name is in the boot info: the file must end in
      // .nlb, the stored ID must equal the page's ID, and that ID must exceed Constant.BEGIN_TERR.
      // A non-numeric stored ID also yields INVALID_NAME.
      id = (String)GetInfo.sharedInstance().getTerritoryBootInfo().get(((TGeneralPage)	General).getTerritoryName()) ;
    
      if (id != null) {
        if (DataDef.getFileName().toLowerCase().endsWith(".nlb") == false) {
          return "INVALID_NAME";
        }
        if (Integer.valueOf(id).intValue() != General.getID()) {
          return "INVALID_NAME";
        }
        if (General.getID() <= Constant.BEGIN_TERR) {
          return "INVALID_NAME";
        }
      }
    }
    catch (NumberFormatException e) {
      return "INVALID_NAME";
    }

    // For ID 26 and name X the result is "lx1001a.nlt$X$26". An ID of zero or below gives
    // INVALID_ID instead.
    if	(General.getID() > 0)
    {
      String terr_id = "0000" + Integer.toHexString(General.getID());
      name = name + "lx1" + terr_id.substring(terr_id.length()-4)+".nlt";
      name += "$" ;
      name += ((TGeneralPage)	General).getTerritoryName() ;
      name += "$" ;
      name += General.getID() ;
    }
    else
    {
      name = "INVALID_ID" ;
    }

    return name ;
  }

  public void	setNewID()
  {
    ((TGeneralPage)	General).setNewID() ;

    return ;
  }

  public void	revertID()
  {
    ((TGeneralPage)	General).revertID() ;

    return ;
  }

  /**
   * Shows the panel alone in a frame that ends the process when it is closed.
   */
  public static void main (String[] args) {
    Territory w = new Territory();
    JFrame f = new JFrame();
    f.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    f.getContentPane().add(w);
    f.pack();
    f.show();
  }
}
