/*
 * A tabbed panel that gathers the pages of a Unicode-based linguistic definition and writes them
 * out as a single text definition. The constructor builds each page and records itself as the
 * shared instance. setCollationInfo hands one Hashtable to each editable page. toString joins a
 * header, the general section, a bracketed collation rules section and the remaining pages.
 * getName builds a file-style name from the general page's ID and collation name, checking it
 * against boot info first.
 */
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class Collation82 extends JPanel {
	/**
	 * Set by the constructor, so sharedInstance returns the most recently built panel.
	 */
	static Collation82 instance;
	Page General;
	Page NonSpacing;
	Page Punctuations;
	Page UniCollation;
	Page ContextSensitive;
	Page ExpandRules;
	Page BaseLetter;
	Page Uppercase;
	Page Lowercase;
	Page SpecialBaseLetter;
	Page Result;
	Hashtable CollationInfo;
	JTabbedPane tabbedPane;

	Collation82() {
		setLayout(new BorderLayout(0, 0));
		instance = this;
		this.tabbedPane = new JTabbedPane();
		General = new COGeneralPage82();
		tabbedPane.addTab("General", null, General, "General Information");
		tabbedPane.setSelectedIndex(0);

		// Four COUniColPage instances differ only by their mode constant and titles; this one is
		// the standard collation sequence.
		UniCollation = new COUniColPage(COUniColPage.STANDARD_COLLATION,
				"Unicode Collation Rules", "Unicode Collation Rules");
		tabbedPane.addTab("Unicode Collation", null, UniCollation,
				"Unicode Collation Sequence");

		NonSpacing = new COUniColPage(COUniColPage.NONSPACING,
				"Non-Spacing (Ignorable) Characters",
				"Non-Spacing Characters");
		tabbedPane.addTab("Non-Spacing Characters", null, NonSpacing,
				"Non-Spacing Characters");

		Punctuations = new COUniColPage(COUniColPage.PUNCTUATION,
				"Punctuation Characters", "Punctuation Characters");
		tabbedPane.addTab("Punctuation Characters", null, Punctuations,
				"Punctuation Characters");

		ContextSensitive = new COUniColPage(COUniColPage.CONTEXT_SENSITIVE,
				"Context Sensitive Rules", "Context Sensitive Rules");
		tabbedPane.addTab("Context Sensitive Rules", null, ContextSensitive,
				"Context Sensitive Rules");

		ExpandRules = new COExpandPage();
		tabbedPane.addTab("Expanding Rules", null, ExpandRules, "Expanding Rules");

		BaseLetter = new BaseLetterPage();
		tabbedPane.addTab("Base Letter", null, BaseLetter, "Base Letter");

		Uppercase = new SpecialCasePage(SpecialCasePage.UPPERCASE,
				"Special Uppercase", "Special Uppercase");
		tabbedPane.addTab("Special Uppercase Letter", null, Uppercase,
				"Special Uppercase Letter");

		Lowercase = new SpecialCasePage(SpecialCasePage.LOWERCASE,
				"Special Lowercase", "Special Lowercase");
		tabbedPane.addTab("Special Lowercase Letter", null, Lowercase,
				"Special Lowercase Letter");

		SpecialBaseLetter = new SpecialBaseLetterPage();
		tabbedPane.addTab("Special Base Letter", null, SpecialBaseLetter,
				"Special Base Letter");

		// The preview page gets this panel; it is not cleared or loaded and is not part of
		// toString.
		Result = new TResultPage(this);
		tabbedPane.addTab("Preview NLT", null, Result, "Preview NLT");

		add(tabbedPane, BorderLayout.CENTER);
	}

	public void clear() {
		((COGeneralPage82) General).clear();
		((COUniColPage) NonSpacing).clear();
		((COUniColPage) Punctuations).clear();
		((COUniColPage) UniCollation).clear();
		((COUniColPage) ContextSensitive).clear();
		((COExpandPage) ExpandRules).clear();
		((BaseLetterPage) BaseLetter).clear();
		((SpecialCasePage) Uppercase).clear();
		((SpecialCasePage) Lowercase).clear();
		((SpecialBaseLetterPage) SpecialBaseLetter).clear();
	}

	public void setCollationInfo(Hashtable info) {
		// The current tab index is saved, and tab 0 is shown while the pages reload; the saved tab
		// is then restored.
		int selected = tabbedPane.getSelectedIndex();
		tabbedPane.setSelectedIndex(0);
		CollationInfo = info;

		General.setInfo(CollationInfo);
		NonSpacing.setInfo(CollationInfo);
		Punctuations.setInfo(CollationInfo);
		UniCollation.setInfo(CollationInfo);
		ContextSensitive.setInfo(CollationInfo);
		ExpandRules.setInfo(CollationInfo);
		BaseLetter.setInfo(CollationInfo);
		Uppercase.setInfo(CollationInfo);
		Lowercase.setInfo(CollationInfo);
		SpecialBaseLetter.setInfo(CollationInfo);

		tabbedPane.setSelectedIndex(selected);
	}

	private String header() {
		String str = "";
		str += "# Copyright (c) 1996 - 2000, 2001 by Sample Vendor Inc. All Rights Reserved. \\\n";
		str += "# $\n";
		str += "#\n";
		str += "# NAME\n";
		// Padding with zeros and keeping the last four digits gives a four-digit hex ID, e.g. ID
		// 26 gives "00001a", then "001a" and lx3001a.nlt. Digits above four are dropped.
		String hex = "0000" + Integer.toHexString(General.getID());
		String lt = "lx3" + hex.substring(hex.length() - 4) + ".nlt";
		str += "#   " + lt + "\n";
		str += "# DESCRIPTION\n";
		str += "#   Linguistic definition for "
				+ ((COGeneralPage82) General).getCollationName() + "\n";
		str += "# NOTES\n";
		str += "#\n";
		str += "VERSION=2.1.0.0.0\n";
		str += "DEFINE  LINGUISTIC_DEFINITION\n";
		return str;
	}

	private String tailer() {
		return "ENDDEFINE  LINGUISTIC_DEFINITION\n";
	}

	public static Collation82 sharedInstance() {
		return Collation82.instance;
	}

	public String toString() {
		String str = "";
		str += header();
		str += General.toString();
		str += "#Collation rules section\n";
		// Only the non-spacing, punctuation and Unicode collation pages go inside the rules
		// markers, and in that order, which is not their tab order.
		str += "BEGIN_COLLATION_RULES=\n";
		str += NonSpacing.toString();
		str += Punctuations.toString();
		str += UniCollation.toString();
		str += "END_COLLATION_RULES\n\n\n";
		// The remaining pages follow the rules section in tab order, with the preview page left
		// out.
		str += ContextSensitive.toString();
		str += ExpandRules.toString();
		str += BaseLetter.toString();

		str += Uppercase.toString();
		str += Lowercase.toString();
		str += SpecialBaseLetter.toString();
		str += tailer();
		return str;
	}

	public String getName() {
		try {
			String name = null;
			// These checks apply only when the collation name has a boot-info entry. The open file
			// must end in ".nlb", the entry must equal the ID, and the ID must exceed
			// Constant.BEGIN_MULTI_CO.
			if ((name = (String) GetInfo.sharedInstance().getLinguisticBootInfo().get(((COGeneralPage82) General).getCollationName())) != null) {
				if (!DataDef.getFileName().toLowerCase().endsWith(".nlb"))
					return "INVALID_NAME";
				if (Integer.valueOf(name).intValue() != General.getID())
					return "INVALID_NAME";
				if (General.getID() <= Constant.BEGIN_MULTI_CO)
					return "INVALID_NAME";
			}
		} catch (NumberFormatException e) {
			// A boot-info entry that is not an integer makes the name invalid.
			return "INVALID_NAME";
		}
		if (General.getID() > 0) {
			String hex = "0000" + Integer.toHexString(General.getID());
			String lt = "lx3" + hex.substring(hex.length() - 4) + ".nlt";
			// With ID 26 and name N this gives "lx3001a.nlt$N$26". A zero or negative ID gives
			// INVALID_ID instead.
			lt += "$" + ((COGeneralPage82) General).getCollationName() + "$"
					+ General.getID();
			return lt;
		} else {
			return "INVALID_ID";
		}
	}

	public void setNewID() {
		((COGeneralPage82) General).setNewID();
	}

	public void revertID() {
		((COGeneralPage82) General).revertID();
	}

	/**
	 * Stand-alone launcher that shows the panel, prints the generated definition to standard
	 * output and exits the JVM when the window closes.
	 */
	public static void main(String[] args) {
		Collation82 c = new Collation82();
		JFrame frame = new JFrame();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.getContentPane().add(c);
		frame.pack();
		frame.show();
		System.out.println(c);
	}
}
