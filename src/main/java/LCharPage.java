/*
 * Shows three editable text areas: characters that may not start a line, characters that may not
 * end one, and dangling characters. It converts these lists to and from the key-value text form.
 * setInfo reads each list from the info table under its upper-cased key and wraps it for display.
 * toString removes those line breaks and writes each character through Utility.stringToUnicode as
 * a comma-separated list, ten per line. clear empties all three areas.
 */
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class LCharPage extends Page {
    JTextArea nonInitial;
    JTextArea nonFinal;
    JTextArea dangling;
    JPanel nonInitialP;
    JPanel nonFinalP;
    JPanel danglingP;

    LCharPage() {
        super("Special Characters", "Special Character Rule");
	initTextArea();
        getConstraints().anchor = GridBagConstraints.CENTER;
        getConstraints().fill = GridBagConstraints.BOTH;

	display(nonInitialP, 1.0, 1.0, GridBagConstraints.REMAINDER, 
		new Insets(0,20,20,20));
	display( nonFinalP, 1.0, 1.0, GridBagConstraints.REMAINDER, 
		 new Insets(0,20,20,20));
	display( danglingP, 1.0, 1.0, GridBagConstraints.REMAINDER, 
		 new Insets(0,20,0,20));
    }

    GetInfo info = GetInfo.sharedInstance();

    public void clear() {
	nonInitial.setText("");
	nonFinal.setText("");
	dangling.setText("");
    }

    /**
     * Each area sits in a scroll pane inside a one-cell GridLayout panel, so it fills its titled
     * panel. These panels must exist before the constructor hands them to display, which is why
     * this runs first.
     */
    public void initTextArea() {
	nonInitial = new JTextArea();
	nonInitialP = new  JPanel();

	TitledBorder tb = new TitledBorder(new EmptyBorder(0,0,0,0),
					   "Characters that can't be at the beginning of a line (no separator needed)",
					   TitledBorder.LEFT,
					   TitledBorder.TOP);
	nonInitialP.setBorder(tb);
	nonInitialP.setLayout(new GridLayout(1,1));
	nonInitialP.add(new  JScrollPane(nonInitial));

	nonFinal = new JTextArea();
	nonFinalP = new  JPanel();

	tb = new TitledBorder(new EmptyBorder(0,0,0,0),
			      "Characters that can't be at the end of a line (no separator needed)",
			      TitledBorder.LEFT,
			      TitledBorder.TOP);
	nonFinalP.setBorder(tb);
	nonFinalP.setLayout(new GridLayout(1,1));
	nonFinalP.add(new JScrollPane(nonFinal));

	dangling = new JTextArea();
	danglingP = new  JPanel();

	tb = new TitledBorder(new EmptyBorder(0,0,0,0),
			      "Dangling characters (no separator needed)",
			      TitledBorder.LEFT,
			      TitledBorder.TOP);
	danglingP.setBorder(tb);
	danglingP.setLayout(new GridLayout(1,1));
	danglingP.add(new JScrollPane(dangling));
    }

    public void setInfo(Hashtable ht) {
	// Wraps each list by inserting a newline after 29 characters and then every 30 positions,
	// which is 29 characters plus the newline; the bound rereads the growing length. A
	// 40-character string becomes 29 characters, a newline and 11. A string of 30 or fewer is left
	// as is.
	int i = 0, width = 30, nIndex = width - 1; // width of the column

	String sNonInitial = (String) ht.get("NonInitialChar".toUpperCase());

	// A missing key skips setText, so the area keeps whatever text it already held.
	if (sNonInitial != null) {
	    i = 0;
	    while (i < sNonInitial.length() - width) {
		sNonInitial = sNonInitial.substring(0, i + width - 1) + "\n" +
		    sNonInitial.substring(i + nIndex);

		i += width;
	    }

	    nonInitial.setText(sNonInitial);
	}

	String sNonFinal = (String) ht.get("NonFinalChar".toUpperCase());

	if (sNonFinal != null) {
	    i = 0;
	    while (i < sNonFinal.length() - width) {
		sNonFinal = sNonFinal.substring(0, i + width - 1) + "\n" +
		    sNonFinal.substring(i + nIndex);

		i += width;
	    }

	    nonFinal.setText(sNonFinal);
	}

	String sDangling = (String) ht.get("DanglingChar".toUpperCase());

	if (sDangling != null) {
	    i = 0;
	    while (i < sDangling.length() - width) {
		sDangling = sDangling.substring(0, i + width - 1) + "\n" +
		    sDangling.substring(i + nIndex);

		i += width;
	    }

	    dangling.setText(sDangling);
	}
    }

    public String toString() {
	String sNonInitial = nonInitial.getText();
	String sNonFinal = nonFinal.getText();
	String sDangling = dangling.getText();;
	String result = super.toString();

	if (sNonInitial != null && sNonInitial.compareTo("") != 0) {
	    // Newlines are stripped first, so the wrapping added by setInfo, or any the user typed,
	    // produces no entries.
	    sNonInitial = Utility.replace(sNonInitial, "\n", "");
	    result += "   NonInitialChar={";

	    for (int i = 0; i < sNonInitial.length(); i++) {
		// The first entry follows the opening brace directly; each later one is preceded by a
		// comma.
		if (result.endsWith("{"))
		    result += Utility.stringToUnicode(sNonInitial.charAt(i) + "");
		else
		    result += "," + Utility.stringToUnicode(sNonInitial.charAt(i) + "");

		// After each tenth entry a newline and indent begin a new line, unless that entry was the
		// last; 12 characters give ten on the first line and two on the next.
		if ((i + 1)%10 == 0 && i + 1 != sNonInitial.length())
		    result += "\n                   ";
	    }

	    result += "}\n";
	}

	if (sNonFinal != null && sNonFinal.compareTo("") != 0) {
	    sNonFinal = Utility.replace(sNonFinal, "\n", "");
	    result += "   NonFinalChar={";

	    for (int i = 0; i < sNonFinal.length(); i++) {
		if (result.endsWith("{"))
		    result += Utility.stringToUnicode(sNonFinal.charAt(i) + "");
		else
		    result += "," + Utility.stringToUnicode(sNonFinal.charAt(i) + "");

		if ((i + 1)%10 == 0 && i + 1 != sNonFinal.length())
		    result += "\n                ";
	    }

	    result += "}\n";
	}

	// An empty dangling area writes no DanglingChar line at all, as with the other two lists.
	if (sDangling != null && sDangling.compareTo("") != 0) {
	    sDangling = Utility.replace(sDangling, "\n", "");
	    result += "   DanglingChar={";

	    for (int i = 0; i < sDangling.length(); i++) {
		if (result.endsWith("{"))
		    result += Utility.stringToUnicode(sDangling.charAt(i) + "");
		else
		    result += "," + Utility.stringToUnicode(sDangling.charAt(i) + "");

		if ((i + 1)%10 == 0 && i + 1 != sDangling.length())
		    result += "\n                 ";
	    }

	    result += "}\n";
	}

	return result;
    }

    public static void main(String[] args) {
        JFrame f = new JFrame();
        LCharPage lchar = new LCharPage();

        f.getContentPane().add("Center", lchar);
        f.pack();
        f.show();
        System.out.println(lchar);
    }
}
