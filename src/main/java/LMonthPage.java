/*
 * Swing form page for local month names: twelve full-name and twelve abbreviated-name text fields
 * in parallel columns, plus a yes/no radio pair for capitalising the initial letter. initPanes and
 * initRadioButton build the widgets, and the constructor lays out the radio row, then the label,
 * full-name and abbreviation columns side by side. setInfo loads names and the capitalise flag
 * from a Hashtable with upper-cased keys, clear blanks the names and selects Yes, and toString
 * writes the flag and all 24 names as key=value lines. Array index i always holds month i+1.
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

public class LMonthPage extends Page
{
    /**
     * Twelve fields each, indexed 0..11 for months 1..12 and created in initPanes.
     */
    JTextField[]	fullName;
    JTextField[]	abbrName;
    JPanel		fullNamePane;
    JPanel		abbrNamePane;
    JPanel		monthPane;

    ButtonGroup	group;
    JRadioButton	button;
    JPanel		buttonP;

    GetInfo info;

    LMonthPage()
    {
	super("Month", "Local Month Names");
	info = GetInfo.sharedInstance();

	initPanes();
	initRadioButton();

	getConstraints().anchor = GridBagConstraints.CENTER;
	getConstraints().fill = GridBagConstraints.BOTH;

	display(buttonP, 0, 0, GridBagConstraints.REMAINDER, new Insets(0, 20, 10, 20));
	// The three columns share one row: the first two have width 1, and REMAINDER ends the row
	// after the abbreviations.
	display(monthPane, 0, 0, 1, new Insets(0, 20, 10, 0));
	display(fullNamePane, 0, 0, 1, new Insets(0, 6, 10, 0));
	display(abbrNamePane, 0, 0, GridBagConstraints.REMAINDER, new Insets(0, 6, 10, 0));
    }

    public void clear()
    {
	for (int i=0; i<12; i++)
	{
	    abbrName[i].setText("");
	    fullName[i].setText("");
	}

	Enumeration buttons = group.getElements();
	while (buttons.hasMoreElements())
	{
	    AbstractButton button = (JRadioButton) buttons.nextElement();
	    // Action command "1" is the Yes button, so clearing restores the capitalise default.
	    if (button.getActionCommand().compareTo("1") == 0)
	    {
		button.setSelected(true);
		button.doClick();
		break;
	    }
	}
    }

    /**
     * Each column is a 13-row grid whose row 0 is a heading (an empty label for the month-number
     * column) and whose rows 1..12 are months, so rows line up across the three panes.
     */
    public void initPanes()
    {
	monthPane   = new JPanel();
	monthPane.setLayout(new GridLayout(13, 1));
	monthPane.add(new JLabel(""));

	fullNamePane = new JPanel();
	fullNamePane.setLayout(new GridLayout(13, 1));
	JLabel label = new JLabel("          Full Month Names          ", SwingConstants.CENTER);
	fullNamePane.add(label);

	abbrNamePane = new JPanel();
	abbrNamePane.setLayout(new GridLayout(13, 1));
	label = new JLabel("Abbreviated Month Names", SwingConstants.CENTER);
	abbrNamePane.add(label);

	fullName = new JTextField[12];
	abbrName = new JTextField[12];

	for (int i=0; i<12; i++)
	{
	    // Fields start with the English default names; the array field initialisers run before the
	    // constructor body, so the arrays are already filled when this runs.
	    fullName[i] = new JTextField(FULLMONTHNAME[i]);
	    abbrName[i] = new JTextField(ABBRMONTHNAME[i]);
	    fullName[i].setColumns(20);
	    abbrName[i].setColumns(10);

	    fullNamePane.add(fullName[i]);
	    abbrNamePane.add(abbrName[i]);
	    // "0".substring(i/9) zero-pads the number: i below 9 yields "0" and i of 9 to 11 yields
	    // "", giving Month 01: through Month 09:, then Month 10:.
	    monthPane.add(new JLabel("Month " + "0".substring(i/9) +
                     (i+1) + ":"));
	}
    }

    public void initRadioButton()
    {
	buttonP = new JPanel();
	buttonP.setBorder(BorderFactory.createTitledBorder("Capitalize initial letter of month names?"));
	buttonP.setLayout(new GridLayout(1, 2));

	group = new ButtonGroup();

	button = new JRadioButton("Yes", true);
	button.setHorizontalAlignment(SwingConstants.CENTER);
	// "1" and "0" are the values read from and written to CapitalizeMonthInitialChar.
	button.setActionCommand("1");
	group.add(button);
	buttonP.add(button);

	button = new JRadioButton("No (or non-applicable)");
	button.setHorizontalAlignment(SwingConstants.CENTER);
	button.setActionCommand("0");
	group.add(button);
	buttonP.add(button);
    }

    /**
     * Keys are built zero-padded and upper-cased, e.g. i=3 gives MONTH03ABBREVIATION and i=10
     * gives MONTH10FULLNAME; here substring(i/10) pads, since i runs 1..12.
     */
    public void setInfo(Hashtable hash)
    {
	String str = null;

	for (int i=1; i<13; i++)
	{
	    str = (String) hash.get(("Month" + "0".substring(i/10) + i + "Abbreviation").toUpperCase());
	    abbrName[i-1].setText(str);
	}

	for (int i=1; i<13; i++)
	{
	    str = (String) hash.get(("Month" + "0".substring(i/10) + i + "Fullname").toUpperCase());
	    fullName[i-1].setText(str);
	}

	String state = (String) hash.get("CapitalizeMonthInitialChar".toUpperCase());

	// Without the capitalise key, the names are still loaded but the radio selection is left as it
	// was.
	if (state == null)
	{
	    System.out.println("can't get CapitializeMonthInitialChar");
	    return;
	}

	Enumeration buttons = group.getElements();
	while (buttons.hasMoreElements())
	{
	    AbstractButton button = (JRadioButton) buttons.nextElement();
	    // Exact match against "1" or "0"; any other value leaves the selection unchanged.
	    if (button.getActionCommand().compareTo(state) == 0)
	    {
		button.setSelected(true);
		button.doClick();
		break;
	    }
	}
    }

    /**
     * Writes the flag from the selected button first, then the twelve abbreviations and the twelve
     * full names with zero-padded month numbers.
     */
    public String toString()
    {
	String str = super.toString();
	Enumeration buttons = group.getElements();
	while (buttons.hasMoreElements())
	{
	    JRadioButton button = (JRadioButton) buttons.nextElement();
	    if (button.isSelected())
	    {
		str = str + "   CapitalizeMonthInitialChar=" +
		     button.getActionCommand() + "\n";
		break;
	    }
	}

	for (int i=1; i<13; i++)
	{
	    str = str + "   Month" + "0".substring(i/10) + i + "Abbreviation=" + "\"";
	    str = str + Utility.stringToUnicode(abbrName[i-1].getText()) + "\"" + "\n";
	}

	for (int i=1; i<13; i++)
	{
	    str = str + "   Month" + "0".substring(i/10) + i + "FullName=" + "\"";
	    str = str + Utility.stringToUnicode(fullName[i-1].getText()) + "\"" + "\n";
	}

	return str;
    }

    public static void main(String[] args)
    {
	JFrame app = new JFrame();
	LMonthPage month = new LMonthPage();
	app.getContentPane().add("Center", month);
	app.pack();
	app.show();

	System.out.println(month);
    }

    /**
     * Default names used by initPanes; although declared after the constructor, they are
     * initialised before its body runs.
     */
    public final String[] FULLMONTHNAME =
    {
	"January",
	"February",
	"March",
	"April",
	"May",
	"June",
	"July",
	"August",
	"September",
	"October",
	"November",
	"December"
    };

    public final String[] ABBRMONTHNAME =
    {
	"Jan", "Feb", "Mar", "Apr",
	"May", "Jun", "Jul", "Aug",
	"Sep", "Oct", "Nov", "Dec"
    };
}
