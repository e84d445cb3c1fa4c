import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class TNumberPage extends Page{
//	Number Format Page

    JComboBox decimalSymbolBox;
    ButtonGroup group;
    JRadioButton button;
    JPanel buttonPanel;
    JComboBox groupSeparatorBox;
    JComboBox numberGroupingBox;
    JLabel numberSampleLabel;
    JComboBox listSeparatorBox;
    JLabel listSampleLabel;
    JComboBox roundingIndicatorBox;
    JLabel roundingSampleLabel;
    JPanel panel;

    class Handler implements ActionListener{
        String whoFire;
        Handler(String ID){
            whoFire = ID;
        }
// 이벤트가 발생하면 이를 처리하는 메소드
        public void actionPerformed(ActionEvent e) {
            if ((whoFire.compareTo("DS") ==0) ||
            (whoFire.compareTo("GS") ==0) ||
            (whoFire.compareTo("NG") ==0)
            ){
// Number Label 을 만든다
                numberSampleLabel.setText(generateNum());
            }else if (whoFire.compareTo("LS") ==0) {
                String sp = listSeparatorBox.getSelectedItem().toString();
// List Label 을 만든다
                listSampleLabel.setText("A"+sp+"B"+sp+"C"+sp+"D");
            }else if (whoFire.compareTo("group")==0){
                if (e.getActionCommand().compareTo("-100")==0){
                    NSPrecede = true;
                } else {
                    NSPrecede = false;
                }

                numberSampleLabel.setText(generateNum());
            } else if (whoFire.compareTo("RC") ==0) {
                int range = roundingIndicatorBox.getSelectedIndex();
                roundingSampleLabel.setText("10."+range+" is rounded to 10 and 10."+(range+1)+" is rounded to 11");
            };
        }
//============================
// Number sample generate
//============================
        public String generateNum(){
            String str = "1234567890";
            String decSymb = decimalSymbolBox.getSelectedItem().toString();
            String groupSymb = groupSeparatorBox.getSelectedItem().toString();
            int groupNum = numberGroupingBox.getSelectedIndex();
            if (groupNum == 0) {groupNum = 4; groupSymb="";};
            String sn = str.substring(0, groupNum+1);
            String an = sn.charAt(0)+groupSymb+sn.substring(1)+decSymb+"12";
            if (NSPrecede ==true) an= "-"+an; else an = an + "-";
            return an;
        }
    }

    boolean NSPrecede = true;
    JComboBox measure;

    TNumberPage(){
        super("Number","Number Format");
        getConstraints().anchor = GridBagConstraints.WEST;
// Initialize components
        initLabels();
        initComboBoxs();
        initRadioButton();
// add and display all components
        display(new JLabel("Decimal Symbol: "), 0.0, 0.0, 1, new Insets(10,20,0,0));
        display(decimalSymbolBox, 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(10,20,0,0));
        display(new JLabel("Negative Sign Location: "), 0.0, 0.0, 1, new Insets(10,20,0,0));
        display(buttonPanel, 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(10,20,0,0));
        display(new JLabel("Numeric Group Separator: "), 0.0, 0.0, 1, new Insets(10,20,0,0));
        display(groupSeparatorBox, 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(10,20,0,0));
        display(new JLabel("Number Grouping: "), 0.0, 0.0, 1, new Insets(10,20,0,0));
        display(numberGroupingBox, 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(10,20,0,0));
        getConstraints().fill = GridBagConstraints.BOTH;
        display(numberSampleLabel, 1.0, 1.0, GridBagConstraints.REMAINDER, new Insets(10,60,0,60));
        getConstraints().fill = GridBagConstraints.NONE;
        display(new JLabel("List Separator: "), 0.0, 0.0, 1, new Insets(10,20,0,0));
        display(listSeparatorBox, 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(10,20,0,0));
        display(new JLabel("Measurement System: "), 0.0, 0.0, 1, new Insets(10,20,0,0));
        display(measure, 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(10,20,0,0));
        getConstraints().fill = GridBagConstraints.NONE;
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(new JLabel("Rounding Indicator (value greater than which to round up): "));
        panel.add(roundingIndicatorBox);
        display(panel, 0.0, 0.0, GridBagConstraints.REMAINDER, new Insets(10,20,0,0));
        getConstraints().fill = GridBagConstraints.BOTH;
        display(roundingSampleLabel, 1.0, 1.0, GridBagConstraints.REMAINDER, new Insets(10,60,0,60));
        getConstraints().fill = GridBagConstraints.NONE;
    }

    public void clear(){
        decimalSymbolBox.setSelectedIndex(0);
        groupSeparatorBox.setSelectedIndex(0);
        numberGroupingBox.setSelectedIndex(3);
        listSeparatorBox.setSelectedIndex(0);
        roundingIndicatorBox.setSelectedIndex(4);
        measure.setSelectedIndex(0);
        Enumeration en = group.getElements();
        while(en.hasMoreElements()){
            JRadioButton b = (JRadioButton)en.nextElement();
            if (b.getText().compareTo("-100")==0) {
                b.setSelected(true);
                b.doClick();
                break;
            }
        }
    }

    public void initComboBoxs(){
        decimalSymbolBox = new JComboBox();
        decimalSymbolBox.setEditable(true);
        int p = Constant.DecimalSymbol.length;
        for (int i=0;i<p; i++){
            decimalSymbolBox.addItem(Constant.DecimalSymbol[i]);
        }

        groupSeparatorBox = new JComboBox();
        groupSeparatorBox.setEditable(true);
        p = Constant.NumericGroupSeparator.length;
        for (int i=0;i<p; i++){
            groupSeparatorBox.addItem(Constant.NumericGroupSeparator[i]);
        }

        listSeparatorBox = new JComboBox();
        listSeparatorBox.setEditable(true);
        p = Constant.ListSeparator.length;
        for (int i=0;i<p; i++){
            listSeparatorBox.addItem(Constant.ListSeparator[i]);
        }

        numberGroupingBox = new JComboBox();
        numberGroupingBox.setEditable(false);
        roundingIndicatorBox = new JComboBox();
        roundingIndicatorBox.setEditable(false);
        for (int i=0; i<10;i++){
            numberGroupingBox.addItem(String.valueOf(i));
            if(i!=9) roundingIndicatorBox.addItem(String.valueOf(i));
        }

        measure = new JComboBox();
        measure.setEditable(false);
        p = Constant.Measurement.length;
        for (int i=0;i<p; i++){
            measure.addItem(Constant.Measurement[i]);
        }

        decimalSymbolBox.setSelectedIndex(0);
        groupSeparatorBox.setSelectedIndex(0);
        numberGroupingBox.setSelectedIndex(0);
        listSeparatorBox.setSelectedIndex(1);
        roundingIndicatorBox.setSelectedIndex(0);
// Add Event Handler
        decimalSymbolBox.addActionListener(new Handler("DS"));
        groupSeparatorBox.addActionListener(new Handler("GS"));
        numberGroupingBox.addActionListener(new Handler("NG"));
        listSeparatorBox.addActionListener(new Handler("LS"));
        roundingIndicatorBox.addActionListener(new Handler("RC"));
// Set Selected Default Item
        numberGroupingBox.setSelectedIndex(3);
        listSeparatorBox.setSelectedIndex(0);
        roundingIndicatorBox.setSelectedIndex(4);
    }

    public void initRadioButton(){
        buttonPanel = new JPanel();
        group = new ButtonGroup();
        buttonPanel.setLayout(new GridLayout(1,2));
// Create Radio Buttons
        button = new JRadioButton("-100", true);
        group.add(button);
        buttonPanel.add(button);
        button.addActionListener(new Handler("group"));
        button = new JRadioButton("100-");
        group.add(button);
        buttonPanel.add(button);
        button.addActionListener(new Handler("group"));
    }

    public void initLabels(){
        numberSampleLabel = new JLabel("NL");
        numberSampleLabel.setBorder(BorderFactory.createTitledBorder("Number Sample"));
        numberSampleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        numberSampleLabel.setForeground(Color.black);
        numberSampleLabel.setFont(new Font("SansSerif", Font.PLAIN, 20));

        listSampleLabel = new JLabel("LL");
        listSampleLabel.setBorder(new EtchedBorder());
        listSampleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listSampleLabel.setForeground(Color.black);
        listSampleLabel.setFont(new Font("SansSerif", Font.BOLD, 16));

        roundingSampleLabel = new JLabel("RL");
        roundingSampleLabel.setBorder(BorderFactory.createTitledBorder("Rounding Sample"));
        roundingSampleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        roundingSampleLabel.setForeground(Color.black);
        roundingSampleLabel.setFont(new Font("SansSerif", Font.BOLD, 16));
    }

    public void setInfo(Hashtable tab){
        String ds = (String)tab.get("DecimalCharacter".toUpperCase());
        ds =ds.trim();
        decimalSymbolBox.setSelectedItem(ds);

        ds = (String)tab.get("GroupSeparator".toUpperCase());
        ds =ds.trim();
        groupSeparatorBox.setSelectedItem(ds);

        ds = (String)tab.get("NumberDigitsForNumberGrouping".toUpperCase());
        if (ds.length()==1) ds = Integer.toString(ds.charAt(0));
        try{
            numberGroupingBox.setSelectedIndex(Integer.valueOf(ds).intValue());
        }catch(NumberFormatException ne){
            System.out.println("NumberGrouping Exception");
        }

        ds = (String)tab.get("ListSeparator".toUpperCase());
        ds =ds.trim();
        listSeparatorBox.setSelectedItem(ds);

        ds = (String)tab.get("RoundingIndicator".toUpperCase());
        ds = ds.trim();
        try{
            roundingIndicatorBox.setSelectedIndex(Integer.valueOf(ds).intValue());
        }catch(NumberFormatException ne){}

        ds = (String)tab.get("NegativeSignLocation".toUpperCase());
        ds = Utility.replace(ds, "{", "");
        ds = Utility.replace(ds, "}", "");
        ds = ds.trim();
        if(ds.compareTo("Succeed")==0){ds="100-";}
        else if (ds.compareTo("Precede")==0){ds = "-100";};
        Enumeration en = group.getElements();
        while(en.hasMoreElements()){
            JRadioButton b = (JRadioButton)en.nextElement();
            if (b.getText().compareTo(ds)==0) {
                b.setSelected(true);
                b.doClick();
                break;
            }
        }

        ds = (String)tab.get("MetricMeasurementFlag".toUpperCase());
        ds = Utility.replace(ds, "{", "");
        ds = Utility.replace(ds, "}", "");
        ds = ds.trim();
        if (ds.compareTo("English")==0) ds = "English Imperial";
        measure.setSelectedItem(ds);
        measure.repaint();
    }

    public String toString(){
        String decimal = decimalSymbolBox.getSelectedItem().toString();
        String group = groupSeparatorBox.getSelectedItem().toString();
        int ngroup = numberGroupingBox.getSelectedIndex();
        String list = listSeparatorBox.getSelectedItem().toString();
        int rounding = roundingIndicatorBox.getSelectedIndex();
        int i = measure.getSelectedIndex();

        String result = super.toString();
        if (NSPrecede==true)
            result += "   NegativeSignLocation={Precede}\n";
        else
            result += "   NegativeSignLocation={Succeed}\n";
        if (i==0)
            result += "   MetricMeasurementFlag={Metric}\n";
        else
            result += "   MetricMeasurementFlag={English}\n";
        result += "   RoundingIndicator="+rounding+"\n";
        result += "   DecimalCharacter=\""+ Utility.stringToUnicode(decimal) +"\"\n";
        result += "   GroupSeparator=\""+ Utility.stringToUnicode(group) +"\"\n";
        result += "   NumberDigitsForNumberGrouping=\"\\u000"+ngroup+"\"\n";
        result += "   ListSeparator=\""+ Utility.stringToUnicode(list) +"\"\n";
        return result;
    }

//	Test
    public static void main (String args[]) {
         JFrame frame = new JFrame();

         TNumberPage nlt = new TNumberPage();
         frame.getContentPane().add("Center", nlt);

         frame.pack();
         frame.show();
    }

}
