/*
 * Lets the user choose the first day of a week and whether a year's first week follows the ISO
 * rule, and shows the effect on a sample Calendar. The radio buttons' listeners push each choice
 * into the calendar and record the chosen day index in selectedID. clear and setInfo select
 * buttons by label and fire them with doClick, so every change goes through those listeners.
 * toString writes the day index and an ISO or Non_ISO flag.
 */
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class TCalendarPage extends Page {
    ButtonGroup group;
    ButtonGroup weekGroup;
    JRadioButton button;
    JPanel buttonPanel;
    JPanel sWeekPanel;
    Calendar calendar;
    
    class calendarHandler implements ActionListener {
        int ID;
        
        calendarHandler(int id) {
            ID = id;
        }
        
        public void actionPerformed(ActionEvent e) {
            // The calendar's current ISO flag is passed back to setISO unchanged, so setISO runs
            // again under the new start day.
            calendar.setMonthWeeksStartsOn(MonthStartsOn, ID);
            selectedID = ID;
            if(calendar.isISO()) {
                calendar.setISO(true);
            } else {
                calendar.setISO(false);
            }
        }
    }
       
    class ISOHandler implements ActionListener {
        boolean isISO;
        
        ISOHandler(boolean value) {
            isISO = value;
        }
        
        public void actionPerformed(ActionEvent e) {
            calendar.setISO(isISO);
        }
    }

    //constructor
    TCalendarPage() {
        super("Calendar","Calendar Convention");
        buttonPanel = new JPanel();
        buttonPanel.setBorder(BorderFactory.
				createTitledBorder("First week of a calendar year"));
        group = new ButtonGroup();
        
        sWeekPanel = new JPanel();
        sWeekPanel.setBorder(BorderFactory.
				createTitledBorder("First day of a calendar week"));
        weekGroup = new ButtonGroup();
        
        // The buttons exist before calendar is assigned; their listeners read calendar only when a
        // button fires.
        initRadioButton();
        getConstraints().anchor = GridBagConstraints.CENTER;
        calendar = new Calendar(true);
        calendar.setMonthWeeksStartsOn(MonthStartsOn, WeekStartsOn);
        calendar.setISO(true);
        getConstraints().fill = GridBagConstraints.BOTH;
        display(sWeekPanel, 1.0, 0.0, GridBagConstraints.REMAINDER, new Insets(0,20,20,20));
        
        display(buttonPanel, 1.0, 0.0, GridBagConstraints.REMAINDER, new Insets(0,20,40,20));
	display(new JLabel("Calendar Sample:"), 1.0, 0.0, GridBagConstraints.REMAINDER, new Insets(0,20,0,20));
        display(calendar, 1.0, 1.0, GridBagConstraints.REMAINDER, new Insets(20,20,40,20));
        
        // Matches the preselected weekday button, so toString reports a day before any click.
        selectedID = WeekStartsOn;
    }

    public void clear() {
        Enumeration e = weekGroup.getElements();
        while(e.hasMoreElements()) {
            JRadioButton b = (JRadioButton) e.nextElement();
            // Only an exact label match is selected, and doClick runs the listener so that
            // selectedID and the calendar follow.
            if(b.getText().compareTo("Sun") == 0) {
                b.setSelected(true);
                b.doClick();
                break;
            }
        }
        e = group.getElements();
        while(e.hasMoreElements()) {
            JRadioButton b = (JRadioButton) e.nextElement();
            // The Non-ISO label also contains ISO Week, so this relies on initRadioButton adding
            // the ISO button to the group first.
            if(b.getText().indexOf("ISO Week") >= 0) {
                b.setSelected(true);
                b.doClick();
                break;
            }
        }
    }
    
    /**
     * Field initializers run before the constructor body, so initRadioButton already sees these
     * values.
     */
    int MonthStartsOn = Constant.Wednesday;
    int WeekStartsOn = Constant.Sunday;
    int selectedID;

    public void initRadioButton() {
        sWeekPanel.setLayout(new GridLayout(1, 7));
        for(int i = 0;i < 7;i++) {
            if(i == WeekStartsOn) {
                button = new JRadioButton(Constant.DaysOfWeek[i], true);
            } else {
                button = new JRadioButton(Constant.DaysOfWeek[i]);
            }
            button.addActionListener(new calendarHandler(i));
            weekGroup.add(button);
            sWeekPanel.add(button);
        }
        buttonPanel.setLayout(new GridLayout(1, 2));
        button = new JRadioButton("ISO Week (first more than half-full week)", 
					   true);
        group.add(button);
        buttonPanel.add(button);
        button.addActionListener(new ISOHandler(true));
        button = new JRadioButton("Non-ISO Week (first full week)");
        group.add(button);
        buttonPanel.add(button);
        button.addActionListener(new ISOHandler(false));
    }
    
    public void setInfo(Hashtable info) {
        // A numeric value indexes Constant.DaysOfWeek; for example, 0 becomes the array's first
        // label. Non-numeric text is kept and matched as a label, and only NumberFormatException
        // is caught.
        String s = (String)info.get("StartDayOfTheWeek".toUpperCase());
        if(s != null) {
            try {
                s = Constant.DaysOfWeek[Integer.valueOf(s).intValue()];
            } catch(NumberFormatException e) {
            }
            Enumeration en = weekGroup.getElements();
            while(en.hasMoreElements()) {
                JRadioButton b = (JRadioButton) en.nextElement();
                if(b.getText().compareTo(s) == 0) {
                    b.setSelected(true);
                    b.doClick();
                    break;
                }
            }
        }
        s = (String)info.get("ISOWeekFlag".toUpperCase());
        if(s != null) {
        	// After the braces are stripped, {ISO} selects ISO Week. Anything else, including the
        	// {Non_ISO} that toString writes, selects Non-ISO Week.
        	s = Utility.replace(s, "{", "");
		s = Utility.replace(s, "}", "");
		if(s.trim().compareTo("ISO") == 0) {
			s = "ISO Week";
		} else {
			s = "Non-ISO Week";
		}
            Enumeration en = group.getElements();
            while(en.hasMoreElements()) {
            	JRadioButton b = (JRadioButton) en.nextElement();
                if(b.getText().indexOf(s) >= 0) {
                    b.setSelected(true);
                    b.doClick();
                    break;
                }
            }
        }

    }
    
    public String toString() {
        String s = super.toString();
        // The day is written as an index, which setInfo turns back into a label.
        s += "   StartDayOfTheWeek=" + selectedID + "\n";
        if(calendar.isISO()) {
            s += "   ISOWeekFlag={" + "ISO" + "}\n";
        } else {
            s += "   ISOWeekFlag={" + "Non_ISO" + "}\n";
        }
        return s;
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
		
	    // Setup the pane to view.
		TCalendarPage calP = new TCalendarPage();		
        frame.getContentPane().add("Center", calP );
		frame.pack();
        frame.show();
	}
}
