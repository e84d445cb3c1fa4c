import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.button.DialogButtonBar;

/**
 * Dialog that lists the existing definitions and allows the user to choose
 * which file to open based on the pre-installed boot information.
**/
public class AvailableDef extends JDialog implements ListSelectionListener
{
	JList langList;   /* Lists language(ID) information */
	JList langAbrList;/* Lists language abbreviation */
	JList terrList;   /* Lists territory(ID) information */
    JList terrAbrList;/* Lists territory abbreviation */
	JList csList;     /* Lists character set(ID) information */
	JList coList;     /* Lists linguistic sort(ID) information */
	JDialog dialog; /* The GUI window */
	GetInfo info;   /* Stores all boot information */
	JLabel fileNameLabel;      /* Points out the file name that correspondings to the user's choice. */
	JButton openBttn;     /* When the user presses "open" button, the system will open the 
							 file that is pointed out by fileNameLabel. */
	JButton dismissBttn; /* When the user presses "close" button, the system will dismiss
							  the window without any actions */
	AvailableDef (String dataType, GetInfo info, Component comp)
	{
		Container bottomPanel;
		Container listPanel;
		Container buttonBar;
		
		// get parent frame
        Frame parent = JOptionPane.getFrameForComponent(comp);
		this.info = info;
		// Components go into this separate non-modal dialog, not into this object itself.
		dialog = new JDialog(parent, "Existing Definitions", false);
		dialog.getContentPane().setLayout(new BorderLayout());

		/* Initialize all JLists */
		if (langList == null)
		    initLists();

		/* Attaches a label, or some labels and lists to the listPanel depending on
	 	   the given dataType. */ 
		listPanel = new JPanel();
		listPanel.setLayout(new FlowLayout());
		if (dataType.equals("OPENFILE")) {
		    // Each branch replaces the FlowLayout with a grid sized to its lists.
		    listPanel.setLayout(new GridLayout(2,2));
		    listPanel.add(getScrollPane(langList, "Language(ID)"));
		    listPanel.add(getScrollPane(terrList, "Territory(ID)"));
		    listPanel.add(getScrollPane(csList, "Character Set(ID)"));
		    listPanel.add(getScrollPane(coList, "Linguistic Sort(ID)"));
			dialog.setSize(400, 300);			
		}			
		else if (dataType.equals("LANGUAGE")) {
		    listPanel.setLayout(new GridLayout(2,3));
			listPanel.add(getScrollPane(langList, "Language(ID)"));
		    listPanel.add(getScrollPane(langAbrList, "Language Abbreviation"));
		    listPanel.add(getScrollPane(terrList, "Territory(ID)"));
		    listPanel.add(getScrollPane(terrAbrList, "Territory Abbreviation"));
		    listPanel.add(getScrollPane(csList, "Character Set(ID)"));
		    listPanel.add(getScrollPane(coList, "Linguistic Sort(ID)"));
			dialog.setSize(520, 300);
		}
		else if (dataType.equals("TERRITORY")) {
		    listPanel.setLayout(new GridLayout(1,2));
		    listPanel.add(getScrollPane(terrList, "Territory(ID)"));
		    listPanel.add(getScrollPane(terrAbrList, "Territory Abbreviation"));
			dialog.setSize(340, 200);
		}
		else if (dataType.equals("CHARACTERSET")) {
		    listPanel.setLayout(new GridLayout(1,1));
		    listPanel.add(getScrollPane(csList, "Character Set(ID)"));
			dialog.setSize(300, 200);
		}
		else {
		    // Any dataType other than the four named ones ends here and shows only linguistic
		    // sorts.
		    listPanel.setLayout(new GridLayout(1,1));
		    listPanel.add(getScrollPane(coList, "Linguistic Sort(ID)"));
			dialog.setSize(300, 200);
		}
		dialog.getContentPane().add(listPanel, "Center");

		/* Attachs the label under the scrollpane to show the corresponding
		   file name of the given choice. */ 
		bottomPanel = new JPanel();
		// Two rows hold the file-name label above and the button bar below.
		bottomPanel.setLayout(new GridLayout(2,1));
		bottomPanel.add(fileNameLabel);

		/* Attaches "open" and "dismiss" button to the bottomPanel */
		buttonBar = new DialogButtonBar();
		if (openBttn == null) {
		    openBttn = new JButton("Open");
		    // Open stays disabled until a language, territory, character set or sort entry is
		    // selected.
		    openBttn.setEnabled(false);
		    openBttn.repaint();
		}
		if (dismissBttn == null) {
		    dismissBttn = new JButton("Close");
		}
		buttonBar.add(openBttn);
		buttonBar.add(dismissBttn);
		bottomPanel.add(buttonBar);
		dialog.getContentPane().add(bottomPanel, "South");

		/* Center the window */
		Dimension winSize = dialog.getSize();
		Dimension parSize = parent.getSize();
		Point loc = parent.getLocation();
		loc.translate((parSize.width - winSize.width) / 2,
		          (parSize.height - winSize.height) / 2);
		dialog.setLocation(loc.x, loc.y);
		// The dialog is non-modal, so show returns at once and the listeners below are attached
		// just after it appears.
		dialog.show();

		/* ActionListener of "open" button */
		openBttn.addActionListener(
		    new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			    File file;
			    String openFilePath;
			    
			    /* Finds "lx" in the label to get the file name, and concatenates it
				   with the boot information path to generate a full open file path. */
			    String path = fileNameLabel.getText();
			    // When no file applies, the label holds only its prefix, so "lx" is not found.
			    // Open then does nothing and the dialog stays up.
			    int index = path.indexOf("lx");
			    if (index >= 0) {
 				    dialog.dispose(); 
					String bootInfoPath = DataDef.getOraNLS33();
					// The separator is added only when missing, so the name joins as one path.
					if (!bootInfoPath.endsWith(File.separator))
						bootInfoPath += File.separator;
					openFilePath = bootInfoPath+path.substring(index).trim();
					// saveConfirm runs before the new file is opened, and only when an instance
					// exists.
					if (DataDef.getInstance() != null) {
						DataDef.getInstance().saveConfirm();
					}
					file = new File (openFilePath);
					if (file == null) {
						System.out.println("FILE POINTER NULL");
					}
					DataDef.getInstance().openFile(file);
    			}
			}
		});
		
		/* ActionListener of "dismiss" button */
		dismissBttn.addActionListener(
			new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
		    		dialog.dispose();
				}
		});
	}

    /* Initialize all JLists */
	public void initLists()
	{
	    Vector datav = new Vector();
	    Enumeration keys;
	    String elem;
	    int i;

	    /* language(ID) */		
	    keys = info.getLanguageBootInfo().keys(); 
		while (keys.hasMoreElements()) {
		    elem = (String) keys.nextElement();
		    // Keys starting with a digit are left out, and every key must be non-empty or
		    // charAt(0) throws. Entries read NAME(ID), and valueChanged cuts at '(' to get the key
		    // back.
		    if (!Character.isDigit(elem.charAt(0)))
			datav.addElement(elem+"("+info.getLanguageBootInfo().get(elem)+")");
		}
		Utility.sort(datav);
	    langList = new JList(datav);
		langList.addListSelectionListener(this);
		
		/* language abbreviation */
		datav = new Vector();
		int codes_len = Constant.LanguageName.length;
		for (i=0; i < codes_len; i++) {
			// i advances twice per pass, so only elements 1, 3, 5 and so on are listed. The array
			// length must be even, or the last ++i runs past the end.
			datav.addElement(Constant.LanguageName[++i]);
    	}
    	Utility.sort(datav);
    	langAbrList = new JList(datav);
		langAbrList.addListSelectionListener(this);
		
		/* territory(ID) */
	    datav = new Vector();
		keys = info.getTerritoryBootInfo().keys();
		while (keys.hasMoreElements()) {
		    elem = (String) keys.nextElement();
		    if (!Character.isDigit(elem.charAt(0)))
			datav.addElement(elem+"("+info.getTerritoryBootInfo().get(elem)+")");
		}
		Utility.sort(datav);
	    terrList = new JList(datav);	
		terrList.addListSelectionListener(this);
	    
	    /* territory abbreviation */        
	    datav = new Vector();
        codes_len = Constant.TerritoryName.length;
    	for (i=0; i < codes_len; i++) 
        	datav.addElement(Constant.TerritoryName[++i]);
        Utility.sort(datav);
        terrAbrList = new JList(datav);
		terrAbrList.addListSelectionListener(this);

		/* character set(ID) */
		datav = new Vector();
		keys = info.getCharSetBootInfo().keys();
		while (keys.hasMoreElements()) {
		    elem = (String) keys.nextElement();
		    if (!Character.isDigit(elem.charAt(0)))
			datav.addElement(elem+"("+info.getCharSetBootInfo().get(elem)+")");
		}
		Utility.sort(datav);
	    csList = new JList(datav);
	    csList.addListSelectionListener(this);

		/* linguistic sort(ID) */
		datav = new Vector();
		keys = info.getLinguisticBootInfo().keys();
		// "BINARY" is listed with no ID. Unless the linguistic table has that key, get returns
		// null, Integer.valueOf throws NumberFormatException, and the file name stays empty.
		datav.addElement("BINARY");
		while (keys.hasMoreElements()) {
		    elem = (String) keys.nextElement();
		    if (!Character.isDigit(elem.charAt(0)))
                datav.addElement(elem+"("+info.getLinguisticBootInfo().get(elem)+")");
		}
		Utility.sort(datav);
        coList = new JList(datav);
		coList.addListSelectionListener(this);
 
		/* Set the selecting mode as SINGLE */
        langList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       	langAbrList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        terrList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		terrAbrList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        csList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        coList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		/* Creates a label for later showing the corresponding file name */
		fileNameLabel = new JLabel("Corresponding File Name: ", JLabel.CENTER);
	}

	/* The helper method that attaches a scroll pane to the panel */
	public JPanel getScrollPane(JList list, String lab)
	{
	    JScrollPane scrollPane = new JScrollPane(list);
		JLabel label = new JLabel(lab, JLabel.LEFT);
		label.setLabelFor(list);
		JPanel pane = new JPanel();
		pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
		pane.add(label);
		pane.add(scrollPane);
		// This leaves a 5-pixel gap under each list.
		pane.add(Box.createRigidArea(new Dimension(0,5)));
		return pane;
	}
	
    /* If the user changes the selection of any list, this method will be called. 
	   It could get a proper file name given the user's choice */
	public void valueChanged(ListSelectionEvent e) {
		String fileName="";
        JList list = (JList) e.getSource();
		String elem = (String)list.getSelectedValue();
		// Clearing the other lists below calls this method again for each of them with no
		// selection. This return ends those calls before elem, which is null then, is used.
		if (list.getSelectedIndex() < 0)
	    	return;

	    /* entries without an "(ID)" part, such as "BINARY", are used as they are */
	    int paren = elem.indexOf('(');
	    if (paren >= 0)
	    	elem = elem.substring(0,paren);
	    if (list == langList) {
	    	String val = (String)info.getLanguageBootInfo().get(elem);
	    	try {
	    	    // The decimal ID becomes five hex digits after "lx". ID 31 gives "1f", padded to
	    	    // "000001f" and cut to "0001f", so the name is lx0001f.nlb. Any hex digits beyond
	    	    // five are dropped.
	    	    int i = Integer.valueOf(val).intValue();
	    	    String hexID = Integer.toHexString(i);
	    	    hexID = "00000"+hexID;
	    	    fileName = "lx"+hexID.substring(hexID.length()-5)+".nlb";
	    	}
	    	catch (NumberFormatException ne) {
	    		fileName = "";
	    	}
	    	langAbrList.clearSelection();
	    	terrList.clearSelection();
	    	terrAbrList.clearSelection();
	    	csList.clearSelection();
	    	coList.clearSelection();
	    	// Open is enabled even when the name came out empty. The open handler ignores that
	    	// case.
	    	openBttn.setEnabled(true); 
	    	openBttn.repaint();
	    	
	    }
	    else if (list == terrList) {
	    	String val = (String)info.getTerritoryBootInfo().get(elem);
	    	try {
	    	    // Territory, character set and sort files use a one-digit type prefix and four hex
	    	    // digits. Territory ID 1 gives lx10001.nlb.
	    	    int i = Integer.valueOf(val).intValue();
    	    	String hexID = Integer.toHexString(i);
	    	    hexID = "0000"+hexID;
	    	    fileName = "lx1"+hexID.substring(hexID.length()-4)+".nlb";
	    	}
	    	catch (NumberFormatException ne) {
	    		fileName = "";
	    	}
	    	langList.clearSelection();
	       	langAbrList.clearSelection();
	    	terrAbrList.clearSelection();
	    	csList.clearSelection();
	    	coList.clearSelection();
	    	openBttn.setEnabled(true);
	    	openBttn.repaint();
	    }
   	    else if (list == csList) {
	    	String val = (String)info.getCharSetBootInfo().get(elem);
	    	try {
	    	    int i = Integer.valueOf(val).intValue();
    	    	String hexID = Integer.toHexString(i);
	    	    hexID = "0000"+hexID;
	    	    fileName = "lx2"+hexID.substring(hexID.length()-4)+".nlb";
	    	}
	    	catch (NumberFormatException ne) {
	    		fileName = "";
	    	}
	    	langList.clearSelection();
	    	langAbrList.clearSelection();
	    	terrList.clearSelection();
	    	terrAbrList.clearSelection();
	    	coList.clearSelection();
	    	openBttn.setEnabled(true);
	    	openBttn.repaint();
	    }
	    else if (list == coList) {
	    	String val = (String)info.getLinguisticBootInfo().get(elem);
	    	try {
	    	    int i = Integer.valueOf(val).intValue();
    	    	String hexID = Integer.toHexString(i);
	    	    hexID = "0000"+hexID;
	    	    fileName = "lx3"+hexID.substring(hexID.length()-4)+".nlb";
	    	}
	    	catch (NumberFormatException ne) {
	    		fileName = "";
	    	}
	    	langList.clearSelection();
	    	langAbrList.clearSelection();
	    	terrList.clearSelection();
	    	terrAbrList.clearSelection();
	    	csList.clearSelection();
	    	openBttn.setEnabled(true);
	    	openBttn.repaint();
	    }
	    else if (list == langAbrList) {
		    // Abbreviations map to no file, so Open is disabled and the name is cleared.
		    fileName = "";
		    openBttn.setEnabled(false);
		    openBttn.repaint();
		    langList.clearSelection();
	    	terrList.clearSelection();
	    	terrAbrList.clearSelection();
	    	csList.clearSelection();
	    	coList.clearSelection();
	    }            
	    else if (list == terrAbrList) {
		    fileName = "";
		    openBttn.setEnabled(false);
		    openBttn.repaint();
		    langList.clearSelection();
	    	langAbrList.clearSelection();
	    	terrList.clearSelection();
	    	csList.clearSelection();
	    	coList.clearSelection();
	    }            
	    fileNameLabel.setText("Corresponding File Name: "+fileName);
	}
	

}
