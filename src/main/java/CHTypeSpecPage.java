/*
 * Builds a settings page for a character set's type: a category radio group (ASCII, EBCDIC or
 * fixed width), DISPLAY, SHIFT and BYTE_UNIQUE check boxes, a 7-bit choice, and two code-entry
 * panels for special and shift characters. setInfo loads a Hashtable of parsed settings into the
 * controls. toString writes the current control state back out as a flags line plus optional
 * character lines. Listeners on the category buttons and check boxes keep the dependent panels
 * enabled or greyed. The DISPLAY box also adds or removes three other pages as tabs of the
 * enclosing tabbed pane, and the code panels convert between code values and glyphs through
 * Utility, using the csInfo table and isUTF8 flag that setInfo stores.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

public class CHTypeSpecPage extends Page {
	GridBagLayout 	grid;
	GridBagConstraints con;
	TitledBorder 	tb;

	ButtonGroup 	group;
	JRadioButton 	button;
	JRadioButton 	ascii, ebcdic, fixed;
	JPanel 		buttonPanel;

	JPanel		CBXPane;
	JCheckBox 	displayCBX;
	JCheckBox 	shiftCBX;
	JCheckBox 	byteCBX;
	/**
	 * specialChar is enabled only while FIXED_WIDTH is chosen and shift only while SHIFT is
	 * checked; their field indices follow the order of the addField calls in initMyPane.
	 */
	myPane 		specialChar;
	myPane 		shift;
	/**
	 * These pages appear as tabs only while DISPLAY is checked; the DISPLAY listener inserts and
	 * removes them.
	 */
	Page 		EClassification;
	Page 		Shapetable;
	Page 		Ligature;

	ButtonGroup 	bitGroup;
	JPanel	 	bitPane;
	JRadioButton 	Tbutt;
	JRadioButton 	Fbutt;

	/**
	 * Settings last passed to setInfo; the code panels hand this table to Utility for every
	 * conversion, so it must be set before a field is filled.
	 */
	Hashtable csInfo;

	/**
	 * Grid of rows, each a label, an 8-column code value field and a 4-column glyph field;
	 * codeValues and codeChars are parallel, so row i of one belongs with row i of the other.
	 */
	static class myPane extends JPanel implements ActionListener{
		private CHTypeSpecPage owner;
		GridBagLayout grid;
		GridBagConstraints con;
		JLabel l;
		Vector labels;
		Vector codeValues;
		Vector codeChars;
		JTextField codeValue;
		JTextField codeChar;

		TitledBorder tb;

		/**
		 * The first row is a header: an empty cell, then the two column titles, with REMAINDER
		 * ending the row.
		 */
		myPane(CHTypeSpecPage owner, String s) {
			super();
			this.owner = owner;
			setForeground(Color.gray);
			labels = new Vector();
			tb = BorderFactory.createTitledBorder(s);
			setBorder(tb);
			grid = new GridBagLayout();
			con = new GridBagConstraints();
			con.fill = GridBagConstraints.HORIZONTAL;
			con.anchor = GridBagConstraints.WEST;
			con.insets = new Insets(0, 0, 0, 0);

			con.weightx = 1;
			con.gridwidth = 1;
			this.setLayout(grid);
			l = new JLabel("");
			grid.setConstraints(l, con);
			add(l);
			l = new JLabel("LocalChar Value", JLabel.CENTER);
			l.setForeground(Color.gray);
			labels.addElement(l);
			grid.setConstraints(l, con);
			add(l);
			l = new JLabel("Glyph", JLabel.CENTER);
			con.gridwidth = GridBagConstraints.REMAINDER;
			l.setForeground(Color.gray);
			labels.addElement(l);
			grid.setConstraints(l, con);
			add(l);
			codeValues = new Vector();
			codeChars = new Vector();
		} 

		/**
		 * Appends one row whose index equals the number of earlier addField calls, which is the
		 * index setField and getField expect; gridwidth is reset to 1 because the previous row
		 * left it at REMAINDER.
		 */
		public void addField(String s) {
			l = new JLabel(s);
			l.setForeground(Color.gray);
			labels.addElement(l);
			con.gridwidth = 1;
			grid.setConstraints(l, con);
			add(l);
			codeValue = new JTextField(8); 
			codeValue.setName("codeValue");
			codeValue.addActionListener(this);
			codeValues.addElement(codeValue);
			grid.setConstraints(codeValue, con);
			add(codeValue);
			codeChar = new JTextField(4);
			codeChar.addActionListener(this);
			codeChar.setName("codeChar");
			codeChars.addElement(codeChar);
			con.gridwidth = GridBagConstraints.REMAINDER;
			grid.setConstraints(codeChar, con);
			add(codeChar);
		}

		/**
		 * Fills row i's value and derives its glyph from it, so passing an empty string clears
		 * both fields of that row.
		 */
		public void setField(String s, int i) {
			((JTextField)codeValues.elementAt(i)).setText(s);
			((JTextField)codeChars.elementAt(i)).setText(Utility.localCodeToString(s, owner.csInfo, owner.isUTF8));
		}
		public String getField(int i){
			return ((JTextField)codeValues.elementAt(i)).getText();
		}
		/**
		 * The title and labels turn black or gray together with the fields, so the whole panel
		 * reads as on or off.
		 */
		public void setEnabled(boolean b) {
			super.setEnabled(b);

			for (int i = 0; i < codeValues.size(); i++){
				((JTextField) codeValues.elementAt(i)).setEnabled(b);
				((JTextField) codeChars.elementAt(i)).setEnabled(b);
			}
			if (b){
				tb.setTitleColor(Color.black);
				for (int i = 0; i < labels.size(); i++)
					((JLabel) labels.elementAt(i)).setForeground(Color.black);
			}
			else{
				tb.setTitleColor(Color.gray);
				for (int i = 0; i < labels.size(); i++)
					((JLabel) labels.elementAt(i)).setForeground(Color.gray);
				requestFocus();
			}
		}

		/**
		 * Runs when Enter is pressed in a field; the field's name tells which way to convert, and
		 * the row index found in the matching vector selects the partner field, which is only
		 * rewritten when its text differs.
		 */
		public void actionPerformed(ActionEvent e) {
			JTextField t = (JTextField) e.getSource();
			String name = t.getName();
			String text = t.getText();
			String converted; 

			if (name.compareTo("codeValue") ==0){
				// A value typed without the prefix, such as 41, is shown as 0x41, while the
				// conversion below still uses the text as it was read.
				if (!text.startsWith("0x"))
					t.setText("0x" + text);
				converted = Utility.localCodeToString(text, owner.csInfo, owner.isUTF8);
				int index = codeValues.indexOf((t));
				JTextComponent temp = (JTextField) codeChars.elementAt(index);
				if (converted.compareTo(temp.getText()) != 0)
					temp.setText(converted);
			}
			else if (name.compareTo("codeChar") ==0){
				// Glyph to code value: the typed glyph is turned back into a local code value for
				// the same row.
				converted = Utility.UStringToLocalCode(text, owner.csInfo, owner.isUTF8);
				int index = codeChars.indexOf((t));
				JTextComponent temp = (JTextField) codeValues.elementAt(index);
				if (converted.compareTo(temp.getText()) != 0)
					temp.setText(converted);
			}
		}
	}

	/**
	 * The three pages are only held here until DISPLAY is checked; the init methods must run
	 * before the display calls because they create the panels laid out below.
	 */
	CHTypeSpecPage(Page tempEClassification, Page tempShapetable, Page tempLigature){
		super("Character Set Type Specification", "Character Set Type Specification");
		EClassification = tempEClassification;
		Shapetable = tempShapetable;
		Ligature = tempLigature;
		getConstraints().anchor = GridBagConstraints.CENTER;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		initMyPane();
		initRadioButton();
		initCheckBox();

		// Category buttons sit above the flag boxes in one two-row panel.
		Container c = new JPanel(new GridLayout(2, 1));
		c.add(buttonPanel);
		c.add(CBXPane);
		display(c, 1.0, 0, GridBagConstraints.REMAINDER, new Insets(0, 0, 0, 0));
		display(specialChar, 1, 1, GridBagConstraints.REMAINDER, new Insets(0, 0, 0, 0));
		display(shift);
		display(bitPane);
	}
	/**
	 * Set by setInfo when the NAME entry starts with UTF8 in any case, and read by the code
	 * panels' conversions.
	 */
	boolean isUTF8 = false;

	/**
	 * Restores defaults: ASCII, empty code fields, FALSE for 7 bit, and all three boxes unchecked.
	 */
	public void clear() {
		ascii.setSelected(true);
		specialChar.setField("", 0);
		specialChar.setField("", 1);
		specialChar.setField("", 2);
		// doClick fires the ASCII listener, which disables the special character panel.
		ascii.doClick();

	 	shift.setField("", 0);
		shift.setField("", 1);

		Fbutt.setSelected(true);

		displayCBX.setSelected(true);
		// Each box is checked first so doClick unchecks it and fires its listener, which greys the
		// dependent panel and, for DISPLAY, removes the extra tabs.
		displayCBX.doClick();

		shiftCBX.setSelected(true);
		shiftCBX.doClick();

		byteCBX.setSelected(true);
		byteCBX.doClick();
	}

	/**
	 * The bit choice is built here but starts disabled; the DISPLAY listener enables it.
	 */
	public void initRadioButton() {
		buttonPanel = new JPanel();
		buttonPanel.setBorder(BorderFactory.createTitledBorder("Character Set Category"));
		group = new ButtonGroup();
		buttonPanel.setLayout(new GridLayout(1, 3));

		ascii = new JRadioButton("ASCII_BASED", true);
		group.add(ascii);
		buttonPanel.add(ascii);
		// ASCII and EBCDIC both disable the special character panel; only FIXED_WIDTH enables it.
		ascii.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				specialChar.setEnabled(false);
				specialChar.setForeground(Color.gray);
				specialChar.repaint();
			}
		});
		ebcdic = new JRadioButton("EBCDIC_BASED");
		group.add(ebcdic);
		buttonPanel.add(ebcdic);
		ebcdic.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				specialChar.setEnabled(false);
				specialChar.setForeground(Color.gray);
				specialChar.repaint();
			}
		});
		fixed = new JRadioButton("FIXED_WIDTH");
		group.add(fixed);
		buttonPanel.add(fixed);
		fixed.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				specialChar.setEnabled(true);
				specialChar.setForeground(Color.black);
				specialChar.repaint();
			}
		});

		bitPane = new JPanel(new GridLayout(1,2));
		tb = BorderFactory.createTitledBorder("7 bit (When DISPLAY is set)");
		tb.setTitleColor(Color.gray);
		bitPane.setBorder(tb);

		bitGroup = new ButtonGroup();
		Tbutt = new JRadioButton("TRUE");
		Tbutt.setEnabled(false);
		bitGroup.add(Tbutt);
		bitPane.add(Tbutt);
		Fbutt = new JRadioButton("FALSE", true);
		Fbutt.setEnabled(false);
		bitGroup.add(Fbutt);
		bitPane.add(Fbutt);


	}

	public void initCheckBox() {
		CBXPane = new JPanel();
		CBXPane.setBorder(BorderFactory.createTitledBorder("Addtional Flags"));
		CBXPane.setLayout(new GridLayout(1, 3));	

		displayCBX = new JCheckBox("DISPLAY");
		CBXPane.add(displayCBX);

		shiftCBX = new JCheckBox("SHIFT");
		CBXPane.add(shiftCBX);

		byteCBX = new JCheckBox("BYTE_UNIQUE");
		CBXPane.add(byteCBX);

		displayCBX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TitledBorder temp = (TitledBorder)bitPane.getBorder();
				Enumeration e1 = bitGroup.getElements();
				// The page's content is expected to sit two levels below a JTabbedPane; otherwise
				// this cast throws ClassCastException.
				JTabbedPane tabbedPane = 
					(JTabbedPane) content.getParent().getParent();
				if (displayCBX.isSelected()){
					temp.setTitleColor(Color.black);
					while (e1.hasMoreElements()){
						JRadioButton radioButton = (JRadioButton) e1.nextElement();
						radioButton.setEnabled(true);
					}
					// Each tab is added only when missing, so repeated clicks never duplicate it;
					// the fixed positions 9, 10 and 11 require the tabbed pane to already hold at
					// least nine tabs.
					if (tabbedPane.indexOfTab("Extended Classification") < 0)
						tabbedPane.insertTab("Extended Classification", null, 
							EClassification, "Extended Classification", 9); 
					if (tabbedPane.indexOfTab("Shape Table") < 0)
						tabbedPane.insertTab("Shape Table", null, 
							Shapetable, "Shape Table", 10); 
					if (tabbedPane.indexOfTab("Ligature") < 0)
						tabbedPane.insertTab("Ligature", null, 
							Ligature, "Ligature", 11); 
				}
				else{
					temp.setTitleColor(Color.gray);
					while (e1.hasMoreElements()){
						JRadioButton radioButton = (JRadioButton) e1.nextElement();
						radioButton.setEnabled(false);
					}
					// Removal goes by component, so the tabs' current positions do not matter
					// here.
					if (tabbedPane.indexOfTab("Extended Classification") >= 0)
						tabbedPane.remove(EClassification); 
					if (tabbedPane.indexOfTab("Shape Table") >= 0)
						tabbedPane.remove(Shapetable); 
					if (tabbedPane.indexOfTab("Ligature") >= 0)
						tabbedPane.remove(Ligature); 
				}
				bitPane.repaint();
			}
		});

	     	shiftCBX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
					if (shiftCBX.isSelected()){
						shift.setEnabled(true);
						shift.setForeground(Color.black);
					}
					else{
						shift.setEnabled(false);
						shift.setForeground(Color.gray);
					 }
					shift.repaint();
			}
		});
	}

	/**
	 * Field order fixes the indices: specialChar has 0 pad, 1 underscore and 2 percent; shift has
	 * 0 out and 1 in. Both panels start disabled.
	 */
	public void initMyPane() {
		specialChar = new myPane(this, 
		"Special Characters (When FIXED_WIDTH is set)");
		specialChar.addField("Pad Character: ");
		specialChar.addField("Underscore Character: ");
		specialChar.addField("Percent Character: ");
		specialChar.setEnabled(false);

		shift = new myPane(this, "Shift Characters (When SHIFT is set)");
		shift.addField("Shift Out:           ");
		shift.addField("Shift In:            ");
		shift.setEnabled(false);
	}

	/**
	 * Without a FLAGS entry only the table is stored and the controls keep their state. Flags are
	 * matched as substrings after uppercasing, and for the category the first match among ASCII,
	 * EBCDIC and FIXED_WIDTH wins.
	 */
	public void setInfo(Hashtable info) {
		String csCat = (String) info.get("FLAGS");
		// Stored before any setField call so that glyphs are derived with this character set.
		csInfo = info;
		if (csCat == null){
			return;
		}
		csCat = csCat.toUpperCase();
		// NAME must be present whenever FLAGS is, or this throws NullPointerException.
		isUTF8 = ((String) csInfo.get("NAME")).toUpperCase().startsWith("UTF8");

		if (csCat.indexOf("ASCII_BASED") >=0){
			ascii.setSelected(true);
			specialChar.setField("", 0);
			specialChar.setField("", 1);
			specialChar.setField("", 2);
			// setSelected alone fires no action listener, so doClick follows to update the special
			// character panel.
			ascii.doClick();
		}
		else if (csCat.indexOf("EBCDIC_BASED") >=0){
			ebcdic.setSelected(true);
			specialChar.setField("", 0);
			specialChar.setField("", 1);
			specialChar.setField("", 2);
			ebcdic.doClick();
		}
		else if (csCat.indexOf("FIXED_WIDTH") >=0){
			fixed.setSelected(true);
			String s = (String) info.get("PAD_CHAR");
			if (s != null)
				specialChar.setField(s, 0);
			s = (String) info.get("UNDERSCORE_CHAR");
			if (s != null)
				specialChar.setField(s, 1);
			s = (String) info.get("PERCENT_CHAR");
			if (s != null)
				specialChar.setField(s, 2);
			fixed.doClick();
		}

		if (csCat.indexOf("DISPLAY") >=0){
			// The box is set to the opposite of the wanted state because doClick below toggles it
			// and runs the listener, so with DISPLAY in FLAGS it ends checked. Any 7_BIT value
			// containing TRUE, such as true, selects TRUE; anything else or no entry selects
			// FALSE.
			displayCBX.setSelected(false);
			String s = (String) info.get("7_BIT");
			if (s != null){
				s = s.toUpperCase();
				if (s.indexOf("TRUE") >= 0)
					Tbutt.setSelected(true);
				else
					Fbutt.setSelected(true);
			}
			else
				Fbutt.setSelected(true);
		}
		else{
			displayCBX.setSelected(true);
			Fbutt.setSelected(true);
		}
		displayCBX.doClick();
		
		if (csCat.indexOf("SHIFT") >=0){
			// Same toggle pattern: unchecked here and checked after doClick, which enables the
			// shift panel.
			shiftCBX.setSelected(false);
			String s = (String) info.get("SHIFT_OUT");
			if (s != null)
				shift.setField(s, 0);
			s = (String) info.get("SHIFT_IN");
			if (s != null)
				shift.setField(s, 1);
		}
		else{
			shiftCBX.setSelected(true);
			shift.setField("", 0);
			shift.setField("", 1);
		}
		shiftCBX.doClick();

		// Toggle pattern again; BYTE_UNIQUE has no listener, so only its checked state matters.
		if (csCat.indexOf("BYTE_UNIQUE") >=0)
			byteCBX.setSelected(false);
		else
			byteCBX.setSelected(true);
		byteCBX.doClick();
	}

	/**
	 * Special characters are written only for FIXED_WIDTH and shift characters only for SHIFT,
	 * with blank fields left out. For example, ASCII with DISPLAY checked gives flags=
	 * {ASCII_BASED,DISPLAY} after the superclass text.
	 */
	public String toString() {
		String s = super.toString();
		String flags = "{";
		String padChar = null, underscoreChar = null, percentChar = null;
		String shiftOut = null, shiftIn = null;

		if (ascii.isSelected())
			flags += "ASCII_BASED";
		else if (ebcdic.isSelected()) 
			flags += "EBCDIC_BASED"; 
		else if (fixed.isSelected()) {
			flags += "FIXED_WIDTH";
			String field;
			if ((field = specialChar.getField(0)) != null)
				padChar = field.trim();
			if ((field = specialChar.getField(1)) != null)
				underscoreChar = field.trim();
			if ((field = specialChar.getField(2)) != null)
				percentChar = field.trim();
		}

		if (displayCBX.isSelected())
			flags += ",DISPLAY";
		if (shiftCBX.isSelected()) {
			flags += ",SHIFT";
			String field;
			if ((field = shift.getField(0)) != null)
				shiftOut = field.trim();
			if ((field = shift.getField(1)) != null)
				shiftIn = field.trim();
		}
		if (byteCBX.isSelected())
			flags += ",BYTE_UNIQUE";
		flags += "}";

		// The pad_char and shift_out lines each start with a blank line, separating the two
		// groups.
		String result = s + "   flags= " + flags + "\n";
		if (padChar != null && padChar.compareTo("")!=0)
			result += "\n   pad_char = " + padChar + "\n";
		if (underscoreChar != null && underscoreChar.compareTo("")!=0)
			result += "   underscore_char = " + underscoreChar + "\n";
		if (percentChar != null  && percentChar.compareTo("")!=0)
			result += "   percent_char = " + percentChar + "\n";
		if (shiftOut != null && shiftOut.compareTo("")!=0)
			result += "\n   shift_out = " + shiftOut + "\n";
		if (shiftIn != null && shiftIn.compareTo("")!= 0)
			result += "   shift_in = " + shiftIn + "\n";
		return result + "\n";
	}
}
