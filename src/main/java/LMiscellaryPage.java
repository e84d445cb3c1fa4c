/*
 * Swing form page for miscellaneous language settings: a writing-direction radio pair, an
 * orientation radio pair, and six text fields for yes/no responses, AM/PM and AD/BC strings. The
 * constructor first builds the widgets through initTextField and initRadioButton, then stacks four
 * titled panels, one per row, through the inherited display call. setInfo fills the widgets from a
 * Hashtable with upper-cased keys, and clear blanks the texts and reselects the default radio
 * choices. toString serialises the current state as key=value lines after the superclass text, and
 * the action commands set in initRadioButton are the tokens that clear, setInfo and toString match
 * and emit.
 */
import java.awt.FlowLayout;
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
import javax.swing.border.EmptyBorder;

public class LMiscellaryPage extends Page
{
    /**
     * Created by initTextField, which the constructor must call before adding these fields to
     * panels; toString reads their current text.
     */
    JTextField affirmative;
    JTextField negative;
    JTextField am;
    JTextField pm;
    JTextField ad;
    JTextField bc;

    /**
     * Each group holds two buttons whose action commands (Left_To_Right/Right_To_Left,
     * Horizontal/Vertical) toString writes unchanged into the WritingDirection value.
     */
    ButtonGroup direction;
    ButtonGroup orientation;
    /**
     * Scratch reference reused while building the four buttons, so afterwards it points at the
     * Vertical button; clear and setInfo use their own locals instead.
     */
    JRadioButton  button;
    /**
     * WDPane stacks directionP above orientationP in a two-row grid and is placed inside the
     * titled Writing Direction panel.
     */
    JPanel        WDPane;
    JPanel        directionP;
    JPanel        orientationP;

    LMiscellaryPage()
    {
    	super("Miscellaneous", "Miscellaneous Language Definition");

    	// Widgets must exist before the layout code below, because the panels add these fields and
    	// WDPane directly.
    	initTextField();
    	initRadioButton();

    	// Changes the inherited shared constraints, so every panel added below stretches to fill
    	// its grid-bag cell.
    	getConstraints().anchor = GridBagConstraints.CENTER;
    	getConstraints().fill   = GridBagConstraints.BOTH;

    	JPanel pane = new JPanel();
    	pane.setBorder(BorderFactory.createTitledBorder("Writing Direction"));
    	pane.setLayout(new GridLayout(1,1));
    	pane.add(WDPane);
    	// A REMAINDER width ends the row, so each of the four panels gets a row of its own; only
    	// the last panel has a zero bottom inset.
    	display(pane, 0, 0, GridBagConstraints.REMAINDER, new Insets(0, 20, 10, 20));


    	JPanel affirmativePane = new JPanel();
	affirmativePane.setBorder(BorderFactory.createTitledBorder("Affirmative and negative responses"));
	affirmativePane.setLayout(new FlowLayout(FlowLayout.LEFT));
	affirmativePane.add(new JLabel("  Affirmative response: "));
	affirmativePane.add(affirmative);
	affirmativePane.add(new JLabel("  Negative response: "));
	affirmativePane.add(negative);
	display(affirmativePane, 0, 0, GridBagConstraints.REMAINDER, new Insets(0, 20, 10, 20));


    	JPanel timePane = new JPanel();
    	timePane.setBorder(BorderFactory.createTitledBorder("Local AM and PM equivalents"));
    	timePane.setLayout(new FlowLayout(FlowLayout.LEFT));
    	timePane.add(new JLabel("  AM: "));
    	timePane.add(am);
    	timePane.add(new JLabel("  PM: "));
    	timePane.add(pm);
   	display(timePane, 0, 0, GridBagConstraints.REMAINDER, new Insets(0, 20, 10, 20));


    	JPanel eraPane = new JPanel();
    	eraPane.setBorder(BorderFactory.createTitledBorder("Local AD and BC equivalents"));
    	eraPane.setLayout(new FlowLayout(FlowLayout.LEFT));
    	eraPane.add(new JLabel("  AD: "));
    	eraPane.add(ad);
    	eraPane.add(new JLabel("  BC: "));
    	eraPane.add(bc);
    	display(eraPane, 0, 0, GridBagConstraints.REMAINDER, new Insets(0, 20, 0, 20));
    }

    GetInfo info = GetInfo.sharedInstance();

    /**
     * Empties all six text fields rather than restoring the YES/NO/AM/PM/AD/BC defaults that
     * initTextField sets, then reselects Left_To_Right and Horizontal.
     */
    public void clear()
    {
    	affirmative.setText("");
    	negative.setText("");
    	am.setText("");
    	pm.setText("");
    	ad.setText("");
    	bc.setText("");

    	Enumeration buttons = direction.getElements();
    	while (buttons.hasMoreElements())
    	{
    	    AbstractButton button = (JRadioButton) buttons.nextElement();
    	    // compareTo returning 0 means exact string equality; doClick also fires the button's
    	    // action listeners, so anything listening sees the reset.
    	    if (button.getActionCommand().compareTo("Left_To_Right") == 0)
    	    {
    	    	button.setSelected(true);
    	    	button.doClick();
    	    	break;
    	    }
    	}

    	buttons = orientation.getElements();
    	while (buttons.hasMoreElements())
    	{
    	    AbstractButton button = (JRadioButton) buttons.nextElement();
    	    if (button.getActionCommand().compareTo("Horizontal") == 0)
    	    {
    	    	button.setSelected(true);
    	    	button.doClick();
    	    	break;
    	    }
    	}
    }

    /**
     * Every field is 10 columns wide and starts with an English default text.
     */
    public void initTextField()
    {
    	affirmative = new JTextField(10);
    	affirmative.setText("YES");

    	negative = new JTextField(10);
    	negative.setText("NO");

    	am = new JTextField(10);
    	am.setText("AM");

    	pm = new JTextField(10);
    	pm.setText("PM");

    	ad = new JTextField(10);
    	ad.setText("AD");

    	bc = new JTextField(10);
    	bc.setText("BC");
    }

    /**
     * Builds the two radio pairs, and the first of each pair starts selected; the ButtonGroup
     * makes selection exclusive within a pair, and the action command, not the label, is the token
     * used elsewhere.
     */
    public void initRadioButton()
    {
    	WDPane = new JPanel();
    	WDPane.setLayout(new GridLayout(2, 1, 0, 0));

    	directionP = new JPanel();
    	directionP.setBorder(new EmptyBorder(0, 10, 0, 0));
    	directionP.setLayout(new GridLayout(1, 2));
    	direction = new ButtonGroup();

    	button = new JRadioButton("Left To Right", true);
    	button.setActionCommand("Left_To_Right");
    	direction.add(button);
    	directionP.add(button);

    	button = new JRadioButton("Right To Left");
    	button.setActionCommand("Right_To_Left");
    	direction.add(button);
    	directionP.add(button);

    	orientationP = new JPanel();
    	orientationP.setBorder(new EmptyBorder(0, 10, 0, 0));
    	orientationP.setLayout(new GridLayout(1, 2));

    	orientation = new ButtonGroup();

    	button = new JRadioButton("Horizontal", true);
    	button.setActionCommand("Horizontal");
    	orientation.add(button);
    	orientationP.add(button);

    	button = new JRadioButton("Vertical");
    	button.setActionCommand("Vertical");
    	orientation.add(button);
    	orientationP.add(button);

    	WDPane.add(directionP);
    	WDPane.add(orientationP);
    }

    /**
     * Expects WRITINGDIRECTION in the form toString writes: braces are stripped and the text is
     * upper-cased, so "{Right_To_Left,Vertical}" becomes "RIGHT_TO_LEFT,VERTICAL", and each group
     * then selects the button whose command occurs in it.
     */
    public void setInfo(Hashtable info)
    {
	String str = (String) info.get("WritingDirection".toUpperCase());
	String writingDirection = Utility.replace(Utility.replace(str, "{", ""), "}", "");
	writingDirection = writingDirection.toUpperCase();

	Enumeration buttons = direction.getElements();
	while (buttons.hasMoreElements())
	{
	    AbstractButton button = (JRadioButton) buttons.nextElement();
	    // Substring match, not equality: with "LEFT_TO_RIGHT,HORIZONTAL" the Left_To_Right button
	    // matches first and the loop stops; if no command occurs, the current selection stays.
	    if (writingDirection.indexOf(button.getActionCommand().toUpperCase()) >= 0)
	    {
		button.setSelected(true);
		button.doClick();
		break;
	    }
	}

	buttons = orientation.getElements();
	while (buttons.hasMoreElements())
	{
	    AbstractButton button = (JRadioButton) buttons.nextElement();
	    if (writingDirection.indexOf(button.getActionCommand().toUpperCase()) >= 0)
	    {
	    	button.setSelected(true);
	    	button.doClick();
	    	break;
	    }
	}

	// Each value is trimmed before display; a missing key yields null, and trim then throws
	// NullPointerException, leaving the later fields unchanged.
	String str1 = (String) info.get("AffirmativeResponse".toUpperCase());
	str1 = str1.trim();
	affirmative.setText(str1);

	str1 = (String) info.get("NegativeResponse".toUpperCase());
	str1 = str1.trim();
	negative.setText(str1);

	str1 = (String) info.get("AMString".toUpperCase());
	str1 = str1.trim();
	am.setText(str1);

	str1 = (String) info.get("PMString".toUpperCase());
	str1 = str1.trim();
	pm.setText(str1);

    	str1 = (String) info.get("ADString".toUpperCase());
    	str1 = str1.trim();
    	ad.setText(str1);

	str1 = (String) info.get("BCString".toUpperCase());
	str1 = str1.trim();
	bc.setText(str1);
    }

    /**
     * Writes each response or era string as a quoted value passed through Utility.stringToUnicode,
     * with empty text for a null getText.
     */
    public String toString()
    {
    	String af = affirmative.getText();
    	String ne = negative.getText();
    	String am_str = am.getText();
    	String pm_str = pm.getText();
    	String ad_str = ad.getText();
    	String bc_str = bc.getText();

    	if (af == null) af = "";
    	if (ne == null) ne = "";
    	if (am_str == null) am_str = "";
    	if (pm_str == null) pm_str = "";
    	if (ad_str == null) ad_str = "";
    	if (bc_str == null) bc_str = "";

    	// Builds the {direction,orientation} value that setInfo parses back, e.g.
    	// {Left_To_Right,Horizontal}; each group gets a selected button in initRadioButton, so
    	// getSelection has a model to return here.
    	String wd = "{" + direction.getSelection().getActionCommand() + ",";
    	wd = wd + orientation.getSelection().getActionCommand() +"}";

    	String str = super.toString();
    	str = str + "   WritingDirection=" + wd + "\n";
    	str = str + "   AffirmativeResponse=" + "\"" + Utility.stringToUnicode(af) + "\"" + "\n";
    	str = str + "   NegativeResponse=" + "\"" + Utility.stringToUnicode(ne) + "\"" + "\n";
    	str = str + "   AMString=" + "\"" + Utility.stringToUnicode(am_str) + "\"" + "\n";
    	str = str + "   PMString=" + "\"" + Utility.stringToUnicode(pm_str) + "\"" + "\n";
    	str = str + "   ADString=" + "\"" + Utility.stringToUnicode(ad_str) + "\"" + "\n";
    	str = str + "   BCString=" + "\"" + Utility.stringToUnicode(bc_str) + "\"" + "\n";

    	return str;
    }

    /*==========================================================================
     * Test this module
     *=========================================================================*/
    public static void main(String[] args)
    {
	// Stand-alone check: shows the page in a frame and prints its serialised text to standard
	// output.
	JFrame app = new JFrame();
	LMiscellaryPage miscellary = new LMiscellaryPage();
	app.getContentPane().add("Center", miscellary);

	app.pack();
	app.show();

	System.out.println(miscellary);
    }
}
