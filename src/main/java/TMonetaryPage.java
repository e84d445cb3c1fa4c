import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class TMonetaryPage extends Page {
	PComboBox localCurrencySymbol;
	PComboBox alternativeCurrencySymbol; // written out as UnionCurrencySymbol
	JComboBox fractionDigits; // monetary fraction
	JComboBox decimalSymbol;
	JComboBox currencyPresentation;
	JComboBox groupSeparator;
	JComboBox numberGrouping;
	JTextField CreditS;
	JTextField DebitS;
	JPanel CreditL;
	JPanel DebitL;
	JComboBox ICSep; // International Currency Separator
	JComboBox ICSym; // International Currency Symbol
	JLabel internationalCurrencyLabel;

	/** clear all user inputs. */
	public void clear() {
		localCurrencySymbol.setSelectedIndex(18);
		localCurrencySymbol.repaint();
		alternativeCurrencySymbol.setSelectedIndex(18);
		alternativeCurrencySymbol.repaint();
		currencyPresentation.setSelectedIndex(0);
		decimalSymbol.setSelectedIndex(0);
		groupSeparator.setSelectedIndex(0);
		numberGrouping.setSelectedIndex(3);
		fractionDigits.setSelectedIndex(3);
		ICSym.setSelectedIndex(69);
		ICSep.setSelectedIndex(0);
		CreditS.setText("+");
		CreditS.postActionEvent();
		DebitS.setText("-");
		DebitS.postActionEvent();
	}
	TMonetaryPage() {
		super("Monetary", "Currency Format");

		getConstraints().anchor = GridBagConstraints.WEST;
		getConstraints().fill = GridBagConstraints.BOTH;

		initLabels();
		initTextField();
		initComboBoxs();

		display(new JLabel("Local Currency Symbol: "), 0.0, 0.0, 1, new Insets(0, 0, 0, 0));
		display(localCurrencySymbol, 0.0, 0.0, 1, new Insets(0, 0, 0, 0));
		display(new JLabel(""), 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(0, 0, 0, 0));

		display(new JLabel("Alternative Currency Symbol: "), 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(alternativeCurrencySymbol, 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(new JLabel(""), 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));

		display(new JLabel("Currency Presentation: "), 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(currencyPresentation, 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(new JLabel(""), 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));

		display(new JLabel("Decimal Symbol: "), 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(decimalSymbol, 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(new JLabel(""), 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));

		display(new JLabel("Group Separator: "), 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(groupSeparator, 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(new JLabel(""), 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));

		display(new JLabel("Monetary Number Grouping: "), 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(numberGrouping, 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(new JLabel(""), 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));

		display(new JLabel("Monetary Precision: "), 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(fractionDigits, 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(new JLabel(""), 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));

		display(new JLabel("Credit Symbol: "), 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(CreditS, 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(new JLabel(""), 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));

		display(new JLabel("Debit Symbol: "), 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(DebitS, 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(new JLabel(""), 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));

		JPanel temp = new JPanel();
		temp.setLayout(new GridLayout(1, 2, 20, 0));
		temp.add(CreditL);
		temp.add(DebitL);
		display(temp, 1.0, 1.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));

		display(new JLabel("International Currency Separator: "), 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(ICSep, 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(new JLabel(""), 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));

		display(new JLabel("International Currency Symbol: "), 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(ICSym, 0.0, 0.0, 1, new Insets(2, 0, 0, 0));
		display(new JLabel(""), 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));

		display(internationalCurrencyLabel, 1.0, 1.0, GridBagConstraints.REMAINDER, new Insets(2, 60, 0, 60));
	}

	// pairs of image file name and unicode escape for each currency symbol
	public static final String[] CurrencySymbol = {
		"bengali_rupee_mark.gif", "\\u09F2", "dong_sign.gif", "\\u20AB", "new_sheqel_sign.gif", "\\u20AA", "bengali_rupee_sign.gif", "\\u09F3", "euro_currency_sign.gif", "\\u20AC",
		"peseta_sign.gif", "\\u20A7", "cent_sign.gif", "\\u00A2", "florin_s.gif", "\\u0192", "pound_sign.gif", "\\u00A3", "colon_sign.gif", "\\u20A1",
		"french_franc_sign.gif", "\\u20A3", "rupee_sign.gif", "\\u20A8", "cruzeiro_sign.gif", "\\u20A2", "lira_sign.gif", "\\u20A4", "thai_currency_sign.gif", "\\u0E3F",
		"currency_sign.gif", "\\u00A4", "mill_sign.gif", "\\u20A5", "won_sign.gif", "\\u20A9", "dollar_sign.gif", "\\u0024", "naira_sign.gif", "\\u20A6",
		"yen_sign.gif", "\\u00A5" };
	ImageIcon[] CurrencySymbolImages = new ImageIcon[CurrencySymbol.length / 2];
	Hashtable CurrencyHashtable = new Hashtable();
	JLabel other;

	protected void trackImages() {
		Toolkit toolkit = this.getToolkit();
		MediaTracker ct = new MediaTracker(this);
		int i, j;
		i = 0;
		if (DataDef.getInstance() == null)
			System.out.println("null");
		boolean isApplet = DataDef.getInstance().isApplet();
		while (i < CurrencySymbol.length) {
			j = i / 2;
			if (isApplet == false)
				CurrencySymbolImages[j] = new ImageIcon(toolkit.getImage(getClass().getResource("Images/" + CurrencySymbol[i++])).getScaledInstance(
					15, 15, Image.SCALE_DEFAULT), String.valueOf(j));
			else {
				URL url =null;
				try {
					url = new URL(DataDef.getInstance().getCodeBase(), "Images/" + CurrencySymbol[i++]);
					CurrencySymbolImages[j] = new ImageIcon(toolkit.getImage(url).getScaledInstance(15, 15,
						Image.SCALE_DEFAULT), String.valueOf(j));
				}
				catch (MalformedURLException e) {
					System.err.println("Error trying to load image ");
				}
			}
			ct.addImage(CurrencySymbolImages[j].getImage(), j);
			CurrencyHashtable.put(CurrencySymbolImages[j], CurrencySymbol[i]);
			CurrencyHashtable.put(CurrencySymbol[i++], CurrencySymbolImages[j]);
		}

		try {
			ct.waitForAll();
		}
		catch (InterruptedException e) {
		}
	}
	public void initComboBoxs() {
		trackImages();
		localCurrencySymbol = new PComboBox(CurrencySymbolImages);
		alternativeCurrencySymbol = new PComboBox(CurrencySymbolImages);

		other = new JLabel("other...");
		localCurrencySymbol.addItem(other);

		other = new JLabel("other...");
		alternativeCurrencySymbol.addItem(other);

		decimalSymbol = new JComboBox();
		decimalSymbol.setEditable(true);
		decimalSymbol.setForeground(Color.cyan);
		int l = Constant.DecimalSymbol.length;
		for (int i = 0; i < l; i++)
			decimalSymbol.addItem(Constant.DecimalSymbol[i]);

		currencyPresentation = new JComboBox();
		l = Constant.CurrencyCombination.length;
		for (int i = 0; i < l; i++)
			currencyPresentation.addItem(Constant.CurrencyCombination[i]);

		groupSeparator = new JComboBox();
		groupSeparator.setEditable(true);
		l = Constant.NumericGroupSeparator.length;
		for (int i = 0; i < l; i++)
			groupSeparator.addItem(Constant.NumericGroupSeparator[i]);

		ICSep = new JComboBox();
		ICSep.setEditable(true);
		l = Constant.InternationalCurrencySeparator.length;
		for (int i = 0; i < l; i++)
			ICSep.addItem(Constant.InternationalCurrencySeparator[i]);

		ICSym = new JComboBox();
		ICSym.setEditable(true);
		ICSym.setMaximumRowCount(4);
		l = Constant.InternationalCurrencySymbol.length;
		for (int i = 0; i < l; i++)
			ICSym.addItem(Constant.InternationalCurrencySymbol[i]);

		fractionDigits = new JComboBox();
		fractionDigits.setEditable(false);
		numberGrouping = new JComboBox();
		numberGrouping.setEditable(false);

		for (int i = 0; i < 10; i++) {
			fractionDigits.addItem(String.valueOf(i));
			numberGrouping.addItem(String.valueOf(i));
		}

		localCurrencySymbol.setSelectedIndex(0);
		alternativeCurrencySymbol.setSelectedIndex(18);
		currencyPresentation.setSelectedIndex(0);
		decimalSymbol.setSelectedIndex(0);
		groupSeparator.setSelectedIndex(0);
		numberGrouping.setSelectedIndex(3);
		fractionDigits.setSelectedIndex(3);
		ICSym.setSelectedIndex(0);

		localCurrencySymbol.addActionListener(new Handler("LCS"));
		alternativeCurrencySymbol.addActionListener(new Handler("ACS"));
		currencyPresentation.addActionListener(new Handler("NSL"));
		decimalSymbol.addActionListener(new Handler("DS"));
		groupSeparator.addActionListener(new Handler("GS"));
		numberGrouping.addActionListener(new Handler("NG"));
		fractionDigits.addActionListener(new Handler("FD"));
		ICSep.addActionListener(new Handler("ICSep"));
		ICSym.addActionListener(new Handler("ICSym"));

		localCurrencySymbol.setSelectedIndex(18);
		ICSym.setSelectedIndex(69);
	}
	public void initTextField() {
		CreditS = new JTextField("+");
		DebitS = new JTextField("-");

		CreditS.addActionListener(new Handler("CreditS"));
		DebitS.addActionListener(new Handler("DebitS"));
	}
	public void initLabels() {
		CreditL = new JPanel();
		DebitL = new JPanel();
		CreditL.setBorder(BorderFactory.createTitledBorder(""));
		DebitL.setBorder(BorderFactory.createTitledBorder(""));

		internationalCurrencyLabel = new JLabel("ICL");
		internationalCurrencyLabel.setBorder(BorderFactory.createTitledBorder(""));
		internationalCurrencyLabel.setHorizontalAlignment(SwingConstants.CENTER);
		internationalCurrencyLabel.setFont(new Font("SansSerif", Font.PLAIN, 20));
		internationalCurrencyLabel.setForeground(Color.black);
	}
	public void setInfo(Hashtable tb) {
		/* get the currency format */
		ImageIcon tmpIcon;
		String temp;
		//LocalCurrencySymbol
        temp = (String)tb.get("LocaleCurrencySymbol".toUpperCase());
        if (temp == null)
                temp = (String)tb.get("LocalCurrencySymbol".toUpperCase());
		temp = temp.trim();
		if (temp.startsWith("\\u") == false)
			temp = Utility.stringToUnicode(temp);
		temp = Utility.replace(temp.toUpperCase(), "\\U", "\\u");
		tmpIcon = (ImageIcon)CurrencyHashtable.get(temp);
		if (tmpIcon != null)
			localCurrencySymbol.setSelectedItem(tmpIcon);
		else
			localCurrencySymbol.setSelectedItem(Utility.unicodeToString(temp));
		localCurrencySymbol.repaint();
		//UnionCurrencySymbol
		temp = ((String)tb.get("UnionCurrencySymbol".toUpperCase())).trim();
		if (temp.startsWith("\\u") == false)
			temp = Utility.stringToUnicode(temp);
		temp = Utility.replace(temp.toUpperCase(), "\\U", "\\u");
		tmpIcon = (ImageIcon)CurrencyHashtable.get(temp);
		if (tmpIcon != null)
			alternativeCurrencySymbol.setSelectedItem(tmpIcon);
		else
			alternativeCurrencySymbol.setSelectedItem(Utility.unicodeToString(temp));
		alternativeCurrencySymbol.repaint();
		//DecimalMonetaryChar
		temp = ((String)tb.get("DecimalMonetaryChar".toUpperCase())).trim();
		decimalSymbol.setSelectedItem(temp);
		//MonetaryGroupSeparator
		temp = ((String)tb.get("MonetaryGroupSeparator".toUpperCase())).trim();
		groupSeparator.setSelectedItem(temp);
		//NumberDigitsForMonetaryGrouping
		temp = (String)tb.get("NumberDigitsForMonetaryGrouping".toUpperCase());
		if (temp.length() == 1)
			temp = Integer.toString(temp.charAt(0));
		try {
			numberGrouping.setSelectedIndex(Integer.valueOf(temp).intValue());
		}
		catch (NumberFormatException e) {
			System.out.println("MonetaryGrouping Exception");
		}
		//MonetaryFraction
		temp = ((String)tb.get("MonetaryFraction".toUpperCase())).trim();
		try {
			fractionDigits.setSelectedIndex(Integer.valueOf(temp).intValue());
		}
		catch (NumberFormatException e) {
		}
		//CreditSymbol
		temp = ((String)tb.get("CreditSymbol".toUpperCase())).trim();
		CreditS.setText(temp);
		CreditS.postActionEvent();
		//DebitSymbol
		temp = ((String)tb.get("DebitSymbol".toUpperCase())).trim();
		DebitS.setText(temp);
		DebitS.postActionEvent();
		//InternationalCurrencySeparator
		temp = (String)tb.get("InternationalCurrencySeparator".toUpperCase());
		ICSep.setSelectedItem(temp);
		//InternationalCurrencySymbol
		temp = ((String)tb.get("InternationalCurrencySymbol".toUpperCase())).trim();
		ICSym.setSelectedItem(temp);
	}
	public String toString() {
		Object localSymbol, unionSymbol;
		String decimal, group;
		localSymbol = localCurrencySymbol.getSelectedItem();
		unionSymbol = alternativeCurrencySymbol.getSelectedItem();
		decimal = (String)decimalSymbol.getSelectedItem();
		group = (String)groupSeparator.getSelectedItem();
		int grouping, fraction;
		grouping = numberGrouping.getSelectedIndex();
		fraction = fractionDigits.getSelectedIndex();
		String credit = CreditS.getText();
		String debit = DebitS.getText();
		String icSeparator = (String)ICSep.getSelectedItem();
		String icSymbol = (String)ICSym.getSelectedItem();
		if (decimal == null)
			decimal = "";
		if (group == null)
			group = "";
		if (credit == null)
			credit = "";
		if (debit == null)
			debit = "";
		if (icSeparator == null)
			icSeparator = "";
		if (icSymbol == null)
			icSymbol = "";
		String result = super.toString();
		if (localSymbol instanceof ImageIcon)
			result += ("   LocalCurrencySymbol=\"" + CurrencyHashtable.get(localSymbol) + "\"\n");
		else
			result += "   LocalCurrencySymbol=\"" + Utility.stringToUnicode((String)localSymbol) + "\"\n";
		if (unionSymbol instanceof ImageIcon)
			result += ("   UnionCurrencySymbol=\"" + CurrencyHashtable.get(unionSymbol) + "\"\n");
		else
			result += "   UnionCurrencySymbol=\"" + Utility.stringToUnicode((String)unionSymbol) + "\"\n";
		result += ("   MinAccountingUnit=1\n");
		result += ("   InterNationalMonetaryFraction=" + fraction + "\n");
		result += ("   MonetaryFraction=" + fraction + "\n");
		result += ("   DebitSignFlag={Precede_Quantity_Currency}\n");
		result += ("   CreditSignFlag={Precede_Quantity_Currency}\n");
		result += ("   CurrencyDebitCreditFlag={Currency_Precede_Debit, Currency_Precede_Credit}\n");
		result += ("   InternationalCurrencySymbol=\"" + Utility.stringToUnicode(icSymbol) + "\"\n");
		result += ("   DecimalMonetaryChar=\"" + Utility.stringToUnicode(decimal) + "\"\n");
		result += ("   MonetaryGroupSeparator=\"" + Utility.stringToUnicode(group) + "\"\n");
		result += ("   NumberDigitsForMonetaryGrouping=\"\\u000" + grouping + "\"\n");
		result += ("   DebitSymbol=\"" + Utility.stringToUnicode(debit) + "\"\n");
		result += ("   CreditSymbol=\"" + Utility.stringToUnicode(credit) + "\"\n");
		result += ("   InternationalCurrencySeparator=\"" + Utility.stringToUnicode(icSeparator) + "\"\n");
		return result;
	}

	class Handler implements ActionListener {
		String whoFire;
		Handler(String whoFire) {
			this.whoFire = whoFire;
		}
		public void actionPerformed(ActionEvent e) {
			if (whoFire.compareTo("LCS") == 0 || whoFire.compareTo("ACS") == 0 || whoFire.compareTo("NSL") == 0 || whoFire.compareTo("DS") == 0
				|| whoFire.compareTo("GS") == 0 || whoFire.compareTo("NG") == 0 || whoFire.compareTo("FD") == 0 || whoFire.compareTo("CreditS") == 0
				|| whoFire.compareTo("DebitS") == 0) {
				displayCurrency();
			}
			if (whoFire.compareTo("ICSep") == 0 || whoFire.compareTo("ICSym") == 0 || whoFire.compareTo("GS") == 0) {
				String eventIcs1 = (String)ICSep.getSelectedItem();
				String eventIcs2 = (String)ICSym.getSelectedItem();
				String eventGs =groupSeparator.getSelectedItem().toString();
				if (eventIcs1 == null)
					eventIcs1 = "";
				internationalCurrencyLabel.setText("1" + eventGs + "234" + eventIcs1 + eventIcs2);
			}
		}
		public void displayCurrency() {
			String numberPool  ="1234567890";
			String fractionPool ="1234567890";
			ImageIcon icon = null;
			String presentation = currencyPresentation.getSelectedItem().toString();
			String tempDecimalSymbol = decimalSymbol.getSelectedItem().toString();
			String tempGroupSeparator = groupSeparator.getSelectedItem().toString();
			int groupDigits = numberGrouping.getSelectedIndex();
			int fractionCount = fractionDigits.getSelectedIndex();
			String  tempCreditSymbol=CreditS.getText(); 
			String tempDebitSymbol = DebitS.getText();
			Object object = localCurrencySymbol.getSelectedItem();
			String localSymbolText = "";
			if (alternativeCurrencySymbol.getSelectedItem() instanceof JLabel)
					alternativeCurrencySymbol.edit();
			if (object instanceof JLabel) {
				localCurrencySymbol.edit();
				localSymbolText = "";
			}
			else if (object instanceof ImageIcon)
				icon = (ImageIcon)object;
			else if (object instanceof String)
				localSymbolText = (String)object;
			int numberOfDigit = groupDigits;
			if (numberOfDigit == 0)
				numberOfDigit = 4;
			String shownGroupSeparator = tempGroupSeparator;
			if (fractionCount == 0)
				tempDecimalSymbol = "";
			if (groupDigits == 0)
				shownGroupSeparator = "";
			numberPool = numberPool.substring(0, numberOfDigit + 1);
			numberPool = numberPool.charAt(0) + shownGroupSeparator + numberPool.substring(1) + tempDecimalSymbol;
			fractionPool = fractionPool.substring(0, fractionCount);
			numberPool = numberPool + fractionPool;

			if (presentation.compareTo("($100)") == 0 || presentation.compareTo("(100$)") == 0) {
			}
			else {
				CreditL.removeAll();
				CreditL.add(generateLabel(null, "Credit: "));
			}
			DebitL.removeAll();
			DebitL.add(generateLabel(null, "Debit: "));
			if (presentation.compareTo("-$100") == 0) {
				CreditL.add(generateLabel(icon, tempCreditSymbol + localSymbolText, SwingConstants.LEFT));
				CreditL.add(generateLabel(null, numberPool));
				CreditL.repaint();
				CreditL.doLayout();
				DebitL.add(generateLabel(icon, tempDebitSymbol + localSymbolText, SwingConstants.LEFT));
				DebitL.add(generateLabel(null, numberPool));
				DebitL.doLayout();
			}
			else if (presentation.compareTo("$-100") == 0) {
				CreditL.add(generateLabel(icon, localSymbolText + tempCreditSymbol));
				CreditL.add(generateLabel(null, numberPool));
				DebitL.add(generateLabel(icon, localSymbolText + tempDebitSymbol));
				DebitL.add(generateLabel(null, numberPool));
			}
			else if (presentation.compareTo("$100-") == 0) {
				CreditL.add(generateLabel(icon, localSymbolText + numberPool));
				CreditL.add(generateLabel(null, tempCreditSymbol));
				DebitL.add(generateLabel(icon, localSymbolText + numberPool));
				DebitL.add(generateLabel(null, tempDebitSymbol));
			}
			else if (presentation.compareTo("-100$") == 0) {
				CreditL.add(generateLabel(null, tempCreditSymbol));
				CreditL.add(generateLabel(icon, numberPool + localSymbolText, SwingConstants.LEFT));
				DebitL.add(generateLabel(null, tempDebitSymbol));
				DebitL.add(generateLabel(icon, numberPool + localSymbolText, SwingConstants.LEFT));
			}
			else if (presentation.compareTo("100$-") == 0) {
				CreditL.add(generateLabel(null, numberPool));
				CreditL.add(generateLabel(icon, localSymbolText + tempCreditSymbol));
				DebitL.add(generateLabel(null, numberPool));
				DebitL.add(generateLabel(icon, localSymbolText + tempDebitSymbol));
			}
			else if (presentation.compareTo("100-$") == 0) {
				CreditL.add(generateLabel(null, numberPool));
				CreditL.add(generateLabel(icon, tempCreditSymbol + localSymbolText, SwingConstants.LEFT));
				DebitL.add(generateLabel(null, numberPool));
				DebitL.add(generateLabel(icon, tempDebitSymbol + localSymbolText, SwingConstants.LEFT));
			}
			else if (presentation.compareTo("($100)") == 0) { // ONLY SHOW IN DEBIT
				DebitL.add(generateLabel(icon, "(" + localSymbolText, SwingConstants.LEFT));
				DebitL.add(generateLabel(null, numberPool + ")"));
			}
			else if (presentation.compareTo("(100$)") == 0) { // ONLY SHOW IN DEBIT
				DebitL.add(generateLabel(null, "(" + numberPool));
				DebitL.add(generateLabel(icon, localSymbolText + ")", SwingConstants.LEFT));
			}
			CreditL.repaint();
			CreditL.doLayout();
			DebitL.repaint();
			DebitL.doLayout();
		}
		private JLabel generateLabel(Icon icon, String text, int place) {
			JLabel label = new JLabel();
			label.setForeground(java.awt.Color.black);
			label.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 20));
			label.setVerticalAlignment(SwingConstants.CENTER);
			if (icon != null)
				label.setIcon(icon);
			if (text != null) {
				label.setText(text);
				label.setHorizontalTextPosition(place);
			}
			return label;
		}
		private JLabel generateLabel(Icon icon, String text) {
			return generateLabel(icon, text, SwingConstants.RIGHT);
		}
	}
}
