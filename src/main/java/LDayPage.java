/*
 * Lets the user edit the full and abbreviated names of the seven days and a yes/no choice on
 * capitalizing their first letter. It converts these to and from the key-value text form. setInfo
 * fills the fields and the choice from upper-cased keys built from the English day names. toString
 * writes the choice as 1 or 0, then seven abbreviation lines and seven full-name lines. clear
 * blanks every field and returns the choice to Yes.
 */
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class LDayPage extends Page {
    JTextField[] fullName;
    JTextField[] abbrName;
    JPanel fullNamePane;
    JPanel abbrNamePane;
    JPanel dayPane;
    ButtonGroup group;
    JRadioButton button;
    JPanel buttonP;

    LDayPage() {
        super("Day", "Local Day Names");
	initPanes();
	initRadioButton();
        getConstraints().anchor = GridBagConstraints.CENTER;
        getConstraints().fill = GridBagConstraints.BOTH;
	// REMAINDER makes the buttons fill one row. The three panes share the next row, which
	// abbrNamePane ends.
	display(buttonP, 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(0,20,10,20));
        display(dayPane, 0.0, 0.0, 1, new Insets(0,20,10,0));
        display(fullNamePane, 0.0, 0.0, 1, new Insets(0,6,10,0));
        display(abbrNamePane, 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(0,6,10,0));
    }

    GetInfo info = GetInfo.sharedInstance();

    public void clear() {
	for (int i = 0; i < 7; i++) {
	    abbrName[i].setText("");
	    fullName[i].setText("");
	}

	AbstractButton bt;
	Enumeration buttons = group.getElements();

	while (buttons.hasMoreElements()) {
	    bt = (JRadioButton) buttons.nextElement();

	    // The Yes button carries action command 1; selecting and clicking it restores the choice
	    // the page starts with.
	    if (bt.getActionCommand().compareTo("1") == 0) {
		bt.setSelected(true);
		bt.doClick();
		return;
	    }
	}
    }

    public void initPanes() {
        dayPane = new JPanel();
        // Eight rows: a header, then one per day. dayPane gets an empty first label so its day
        // labels line up with the fields beside them.
        dayPane.setLayout(new GridLayout(8, 1));
	dayPane.add(new JLabel(""));

        fullNamePane = new JPanel();
        fullNamePane.setLayout(new GridLayout(8, 1));
	JLabel lab = new JLabel("          Full Day Names          ",
				SwingConstants.CENTER);
	fullNamePane.add(lab);

        abbrNamePane = new JPanel();
        abbrNamePane.setLayout(new GridLayout(8, 1));
	lab = new JLabel("Abbreviated Day Names",
				SwingConstants.CENTER);
	abbrNamePane.add(lab);

	fullName = new JTextField[7];
	abbrName = new JTextField[7];

	for (int i = 0; i < 7; i++) {
	    // Fields start with the English names until setInfo replaces them.
	    fullName[i] = new JTextField(DayName[i]);
	    abbrName[i] = new JTextField(AbbrDayName[i]);
	    fullName[i].setColumns(20);
	    abbrName[i].setColumns(10);
	    fullNamePane.add(fullName[i]);
	    abbrNamePane.add(abbrName[i]);
	    dayPane.add(new JLabel(DayName[i] + ": "));
	}
    }

    public void initRadioButton() {
	buttonP = new JPanel();
	buttonP.setBorder(BorderFactory.
			      createTitledBorder("Capitalize initial letter of day names?"));
	buttonP.setLayout(new GridLayout(1, 2));

	group = new ButtonGroup();
	button = new JRadioButton("Yes", true);
	button.setHorizontalAlignment(SwingConstants.CENTER);
	// The action command is the value toString writes and setInfo matches: 1 for Yes, 0 for No.
	button.setActionCommand("1");
	group.add(button);
	buttonP.add(button);

	button = new JRadioButton("No (or non-applicable)");
	button.setHorizontalAlignment(SwingConstants.CENTER);
	button.setActionCommand("0");
	group.add(button);
	buttonP.add(button);
    }

    public void setInfo(Hashtable ht) {
	for (int i = 1; i < 8; i++) {
	    // Keys are the day name plus a suffix, upper-cased, e.g. SUNDAYABBREVIATION. A missing key
	    // yields null, and setText(null) empties the field.
	    String abbr = (String) ht.get((DayName[i - 1] + "Abbreviation").toUpperCase());
	    abbrName[i -1].setText(abbr);
	}

	for (int i = 1; i < 8; i++) {
	    String fullname = (String) ht.get((DayName[i - 1] + "Fullname").toUpperCase());
	    fullName[i -1].setText(fullname);
	}

	// Only a value of exactly 1 or 0 changes the selection; any other value, or none, leaves the
	// current button selected.
	String CDIC = (String) ht.get("CapitalizeDayInitialChar".toUpperCase());

	if (CDIC != null) {
	    AbstractButton bt;
	    Enumeration buttons = group.getElements();

	    while (buttons.hasMoreElements()) {
		bt = (JRadioButton) buttons.nextElement();

		if (bt.getActionCommand().compareTo(CDIC) == 0) {
		    bt.setSelected(true);
		    bt.doClick();
		    return;
		}
	    }
	}
    }

    public String toString() {
	String result = super.toString();

	AbstractButton bt;
	Enumeration buttons = group.getElements();

	while (buttons.hasMoreElements()) {
	    bt = (JRadioButton) buttons.nextElement();

	    // The group allows a single selection, so the loop stops at the first selected button; if
	    // none were selected the line would be left out.
	    if (bt.isSelected()) {
		result += "   CapitalizeDayInitialChar=" +
		    bt.getActionCommand() + "\n";
		break;
	    }
	}

	for (int i = 1; i < 8; i++) {
	    result += "   " + DayName[i - 1] + "Abbreviation=\"";
	    result += Utility.stringToUnicode(abbrName[i - 1].getText()) + "\"\n";
	}

	for (int i = 1; i < 8; i++) {
	    // setInfo looks up the upper-cased form, SUNDAYFULLNAME, so the different case of Fullname
	    // used there does not matter.
	    result += "   " + DayName[i - 1] + "FullName=\"";
	    result += Utility.stringToUnicode(fullName[i - 1].getText()) + "\"\n";
	}

	return result;
    }

    private static String[] DayName = { "Sunday", "Monday", "Tuesday",
					"Wednesday", "Thursday", "Friday",
					"Saturday" };
    private static String[] AbbrDayName = { "Sun", "Mon", "Tue",
					    "Wed", "Thu", "Fri",
					    "Sat" };

    public static void main(String[] args) {
        JFrame f = new JFrame();
        LDayPage day = new LDayPage();

        f.getContentPane().add("Center", day);
        f.pack();
        f.show();
        System.out.println(day);
    }

}
