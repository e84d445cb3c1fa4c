import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * A Calendar to show the dates of a month and, optionally, the week numbers.
 */

public class Calendar extends JPanel
{
 //the day of week the month starts on
 private int monthStartsOn = 0;
 
 //the week starts on which day in a month
 private int weekStartsOn = 0; 
 
 private boolean ISO = false;     //whether to use the ISO standard or not
 private Vector days;             //vector of created JLabel for  days of weeks
 private Vector dates;            //vector of created JLabel for displaying days in month
 
 //create two panels, one is for DatesPanel, and another is for WeekCalendar  
 private JPanel datesPanel;       //panel for displaying days of week and days in month
 private JPanel weeksPanel;       //panel for displaying week numbers
 
 private GridBagLayout gridbag;
 private GridBagConstraints c;
 
 private boolean displayWeeks = false;//whether to show the week numbers or not
 
 Calendar(boolean displayWeeks)
 {
  this.displayWeeks =displayWeeks;
  
  gridbag = new GridBagLayout();
  this.setLayout(gridbag);

  c = new GridBagConstraints();
  c.fill = GridBagConstraints.BOTH;
  c.anchor = GridBagConstraints.CENTER;
  c.gridwidth = 2;
  c.weightx = 1.0;
  c.weighty = 1.0;

  //show the date in datesPanel
  layoutDatesPanel();  
  //show the week number in weeksPanel
  if(displayWeeks)
   layoutWeeksPanel();	
 }  

 protected void layoutWeeksPanel()//create a panel for weeks that day of week next to it
 {
  //create the weeksPanel
  //compute the number of rows number may displayed in weekdayCalendar 
  int jumpnum = (monthStartsOn-weekStartsOn+7)%7;
  // Rows needed for a 31-day month after jumpnum leading blanks; for example, jumpnum 6 gives 37
  // cells, which is 6 rows.
  int rows = (31+jumpnum)/7;
  if( (31+jumpnum)%7!=0 )
   ++rows;
  // One more row than the dates so the week labels line up with the day-name header.
  weeksPanel = new JPanel(new GridLayout(rows +1, 1, 1, 1));
  
  //check which day the week starts on
 
  int startPoint  = 2;
  if( ISO )//ISO standard way
  {
   // In ISO mode a first row that starts on or before day 4 already counts as week one; otherwise
   // the label begins one row lower.
   if( weekStartsOn<=4)//the first row of dates is already week one
    startPoint  =1;
  }
  else //non-ISO standard way
  {
   // Outside ISO mode only a full first row is week one, which happens when the month starts on
   // the first day of the week.
   if(monthStartsOn == weekStartsOn)//the first row of dates is a full week
    startPoint =1;
  }
  
  JLabel label;
  for(int i=0; i<rows+1; ++i)
  {
   label = new JLabel();
   if( i<startPoint )//produce blank JLabel component
   {
    label.setIcon(null);
    label.setText("");
   }
   else		//put the week num into the JLabel component
   {
    label.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("Images/left-arrow.gif"))));
    label.setText("Week"+(i-startPoint+1));
   }
   weeksPanel.add(label);
  }
  
  weeksPanel.setBorder(new EtchedBorder());
  weeksPanel.setBackground(Color.cyan.brighter().brighter().brighter());
  
  c.gridwidth = GridBagConstraints.REMAINDER;//end row
  c.weightx = 0.2;
  gridbag.setConstraints(weeksPanel,c);  
  this.add(weeksPanel);
 }
 
 public boolean isISO()
 {
  return ISO;
 }

 /**
  * Rebuilds the week labels for the current start days, so it needs weeksPanel, which exists only
  * when weeks are displayed.
  */
 public void setISO(boolean ISO1)//decide whether use the ISO standard way
 {
  this.ISO = ISO1;
  int jumpnum = (monthStartsOn-weekStartsOn+7)%7;
  int rows = (31+jumpnum)/7;
  if( (31+jumpnum)%7!=0 )
   ++rows;

  int startPoint  = 2;
  if(ISO)//ISO standard way
  {
   // Offset of the month's first day within the first row, the same value as jumpnum.
   int offset = (7-weekStartsOn+monthStartsOn)%7;//compute the eldest days in the first week
   // The first row is week one when it is more than half full, holding four days or more: an
   // offset of at most 3, whichever day the week starts on.
   if( offset<=3)//the first row of dates is already week one
    startPoint  =1;
  }
  else //non-ISO standard way
  {
   if(monthStartsOn == weekStartsOn)//the first row of dates is a full week
    startPoint  =1;
  }

  //put the week num into the JPanel
  weeksPanel.removeAll();
  weeksPanel.setLayout(new GridLayout(rows +1, 1, 1, 1));
  JLabel label;
  for(int i=0; i<rows+1; ++i)
  {
   label = new JLabel();
   if( i<startPoint )//produce blank JLabel component
   {
    label.setIcon(null);
    label.setText("");
   }
   else		//put the week num into the JLabel component
   {
 label.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("Images/left-arrow.gif"))));
    label.setText("Week"+(i-startPoint+1));
   }
   weeksPanel.add(label);
  }
  
  weeksPanel.validate();
  weeksPanel.repaint();
 }
 
  
 protected void layoutDatesPanel()//create a panel with seven columns, one columns for a 
 {
// create the jpanel and the modle
  
  JLabel label;
  
  //set up the day of week and set initial date list
  //compute the number of rows number may displayed in weekdayCalendar 
  int jumpnum = (monthStartsOn-this.weekStartsOn+7)%7;
  int rows = (31+jumpnum)/7;
  if( (31+jumpnum)%7!=0 )
   ++rows;
  datesPanel = new JPanel(new GridLayout(rows +1, 7, 1, 1 ));

  days = new Vector();
  dates = new Vector();

  // Day names begin at weekStartsOn and wrap modulo 7; the first column is shown in red.
  int week = weekStartsOn;
  for(int i=0; i<7; i++)
  {
   label = new JLabel(Constant.DaysOfWeek[week]);
   label.setHorizontalAlignment(SwingConstants.CENTER);
   if(i==0)//first column
    label.setForeground(Color.red);
   else
    label.setForeground(Color.black);
   days.addElement(label);
   datesPanel.add(label);
   week=(week+1)%7;	
  }

  for(int i=0; i<rows*7; ++i)
  {
   // Only the cells for days 1 to 31 after the leading blanks get numbers; the rest stay empty.
   if(i>=jumpnum&&i-jumpnum<=30)
    label = new JLabel(String.valueOf(i-jumpnum+1));
   else
    label = new JLabel();
   label.setHorizontalAlignment(SwingConstants.CENTER);
   dates.addElement(label);
   datesPanel.add(label);
  }

  datesPanel.setBorder(new EtchedBorder());
  
  gridbag.setConstraints(datesPanel,c);  
  this.add(datesPanel);
  datesPanel.setBackground(Color.white);
 }
  
 ////set up the model
 public void setMonthWeeksStartsOn(int monthStart, int weekStart)	
 {
  // Both values are used as indexes into DaysOfWeek, so they must be in the range 0 to 6.
  this.monthStartsOn = monthStart;
  this.weekStartsOn = weekStart;
  
  int jumpnum = (monthStartsOn-weekStartsOn+7)%7;
  int rows = (31+jumpnum)/7;
  if( (31+jumpnum)%7!=0 )
   ++rows;

  datesPanel.setLayout(new GridLayout(rows+1,7,1,1));
  JLabel label;
  
  //change the DayOfWeek in the label
  int weekStart1  = weekStart;
  for( int i=0; i<7; ++i)
  {
   label = (JLabel)days.elementAt(i);
   label.setText(Constant.DaysOfWeek[weekStart1]);
   // Here red marks day 0 wherever it falls, unlike the initial layout, which colours the first
   // column.
   if( weekStart1 != 0 )
    label.setForeground(Color.black);
   else
    label.setForeground(Color.red);
   weekStart1 = ( weekStart1+1)%7;
  }

  // The existing labels are reused; extra cells are added or trailing ones removed so that exactly
  // rows*7 remain.
  int oldSize = dates.size();
  int total;
  if( 7*rows >oldSize)
   total = 7*rows;
  else
   total = oldSize;
  for( int i=0; i<total; ++i)
  {
   if(i>=7*rows)
   {
    // Each removal shifts the next surplus label to index 7*rows, so the same index is removed
    // on every pass.
    label = (JLabel)dates.elementAt(7*rows);
    dates.removeElementAt(7*rows);
    datesPanel.remove(label);
   }
   else
   {
    if( i>=oldSize)
    {
     label = new JLabel();
     label.setHorizontalAlignment(SwingConstants.CENTER);
     dates.addElement(label);
     datesPanel.add(label);
    }

    if( i>=jumpnum&&i-jumpnum<=30)
    {
     label = (JLabel)dates.elementAt(i);
     label.setText(String.valueOf(i-jumpnum+1));
    }
    else
    {
     label = (JLabel)dates.elementAt(i);
     label.setText("");
    }
   }
  }
  datesPanel.doLayout();
 }
 
 public static void main(String args[])
 {
  JFrame f = new JFrame();
  Calendar calendar = new Calendar(true);
  f.getContentPane().add("Center", calendar);
  f.pack();
  f.show();
  if(!calendar.isShowing())
   return;
  // Three rounds of console input, each applying new start days and the ISO choice; a value of 0
  // turns ISO off.
  for(int i=0; i<3; ++i)
  {
   try
   {
    Thread.sleep(2000);
   }
   catch( InterruptedException e)
   {
   }
   int monthOn = SimpleInput.readInteger("month starts on: ");
   int weekOn = SimpleInput.readInteger("week starts on: ");
   int input = SimpleInput.readInteger("iso: ");
   calendar.setMonthWeeksStartsOn(monthOn, weekOn);
   if(input== 0)
    calendar.setISO( false );
   else
    calendar.setISO( true );
  }
 }
}
