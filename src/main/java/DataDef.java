import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Hashtable;

import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The start of the program: a File menu, the editor of the definition shown in the center and a
 * log area at the bottom. It runs as an application through main, or inside an applet host, which
 * calls init.
 */
public class DataDef extends JApplet implements ActionListener
{
    static DataDef instance;
    static String fileName = "";

    boolean application;
    JComponent editor;
    JMenuItem importUDC = new JMenuItem("Import User-Defined Characters...");
    // The editor shown holds a new definition whose ID is not saved yet.
    boolean newEditor;
    JTextArea log = new JTextArea(6, 60);

    /**
     * Without an instance yet, one is made in application mode, with no window, so the pages and
     * editors can run on their own.
     */
    public static DataDef getInstance()
    {
	if (instance == null)
	{
	    instance = new DataDef();
	    // Set so that isApplet is false for an instance no host made.
	    instance.application = true;
	}
	return instance;
    }

    public boolean isApplet()
    {
	return !application;
    }

    public static String getFileName()
    {
	return fileName;
    }

    public static String getOraNLS33()
    {
	// ORA_NLS33 wins; without it the path is ORACLE_HOME/ocommon/nls/admin/data.
	String path = System.getenv("ORA_NLS33");
	if (path == null)
	    path = System.getenv("ORACLE_HOME") + File.separator + "ocommon" + File.separator
		+ "nls" + File.separator + "admin" + File.separator + "data";
	return path;
    }

    /**
     * No help content ships with the program, so there is no help set to give.
     */
    public static Object getHelpSet()
    {
	return null;
    }

    public static Frame getParentFrame(Component c)
    {
	return JOptionPane.getFrameForComponent(c);
    }

    public static void appendLog(String line)
    {
	getInstance().log.append(line);
    }

    public void init()
    {
	// Set first, so getInstance and appendLog use the applet the host made instead of making
	// another.
	instance = this;
	GetInfo.sharedInstance();

	JMenu menu = new JMenu("File");
	String[] items = {"New Language", "New Territory", "New Character Set",
	    "New Monolingual Linguistic Sort", "New Multilingual Linguistic Sort", "Open File...",
	    "Open Existing Definition...", "Import User-Defined Characters...", "Save As...", "Exit"};
	for (int i = 0; i < items.length; i++)
	{
	    // The Import item is the importUDC field, so show can enable it only while a character set
	    // is shown.
	    JMenuItem item = items[i].startsWith("Import") ? importUDC : new JMenuItem(items[i]);
	    item.addActionListener(this);
	    menu.add(item);
	}
	importUDC.setEnabled(false);
	JMenuBar bar = new JMenuBar();
	bar.add(menu);
	setJMenuBar(bar);

	log.setEditable(false);
	getContentPane().add(new JScrollPane(log), BorderLayout.SOUTH);
    }

    public void actionPerformed(ActionEvent e)
    {
	String command = e.getActionCommand();
	// A menu item's action command is its text, so these strings must match the items in init.
	if (command.equals("Open File..."))
	{
	    JFileChooser chooser = new JFileChooser(getOraNLS33());
	    chooser.setFileFilter(new FileNameExtensionFilter("NLT and NLB files", "nlt", "nlb"));
	    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
	    {
		// The question is asked only after a file is picked; cancelling the chooser keeps the
		// definition shown without asking.
		saveConfirm();
		openFile(chooser.getSelectedFile());
	    }
	}
	else if (command.equals("Open Existing Definition..."))
	    new AvailableDef("OPENFILE", GetInfo.sharedInstance(), this);
	else if (command.equals("Save As..."))
	    saveAs();
	else if (command.startsWith("New "))
	{
	    // Asked before show replaces the editor, which then gives back the shown definition's ID
	    // if it is still unsaved.
	    saveConfirm();
	    if (command.equals("New Language"))
		show(new Language(), true);
	    else if (command.equals("New Territory"))
		show(new Territory(), true);
	    else if (command.equals("New Character Set"))
		show(new CharacterSet(), true);
	    else if (command.equals("New Monolingual Linguistic Sort"))
		show(new Collation(), true);
	    else if (command.equals("New Multilingual Linguistic Sort"))
		show(new Collation82(), true);
	}
	else if (command.startsWith("Import"))
	{
	    JFileChooser chooser = new JFileChooser(getOraNLS33());
	    // Import is enabled only while editor is a CharacterSet, which this cast relies on.
	    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
		((CharacterSet) editor).addImportData(
		    GetInfo.extractUDC(chooser.getSelectedFile().getPath()));
	}
	else if (command.equals("Exit"))
	{
	    saveConfirm();
	    System.exit(0);
	}
    }

    /**
     * Asks whether to save the definition shown, if any, and runs Save As on yes.
     */
    public void saveConfirm()
    {
	if (editor != null && JOptionPane.showConfirmDialog(this, "Save the definition shown first?",
		"Save", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
	    saveAs();
    }

    /**
     * The editor's getName gives "file$name$id...", or INVALID_NAME or INVALID_ID, which write
     * nothing.
     */
    void saveAs()
    {
	if (editor == null)
	    return;
	// getName gives "file$name$id...", so there is always a '$' past the two error values.
	String name = editor.getName();
	if (name.equals("INVALID_NAME") || name.equals("INVALID_ID"))
	{
	    JOptionPane.showMessageDialog(this, name.equals("INVALID_NAME")
		? "The name is taken by an existing definition; give this definition another name."
		: "The definition has no valid ID.", "Save As", JOptionPane.ERROR_MESSAGE);
	    return;
	}
	JFileChooser chooser = new JFileChooser(getOraNLS33());
	// The suggested file name is the text before the first '$', e.g. "abc" for "abc$NAME$5".
	chooser.setSelectedFile(new File(getOraNLS33(), name.substring(0, name.indexOf('$'))));
	if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
	    return;
	String path = chooser.getSelectedFile().getPath();
	if (!Utility.saveFile(path, editor.toString()))
	{
	    JOptionPane.showMessageDialog(this, "Cannot write " + path, "Save As",
		JOptionPane.ERROR_MESSAGE);
	    return;
	}
	// Changed only after the file is written, so a cancelled or failed save leaves the new ID to
	// be given back.
	fileName = path;
	newEditor = false;
    }

    /**
     * The file name picks the editor that is filled from GetInfo.getInfo; a name no editor takes
     * is not read.
     */
    public void openFile(File file)
    {
	String name = file.getName().toLowerCase();
	if (!file.isFile())
	{
	    JOptionPane.showMessageDialog(this, "Cannot read " + file.getPath(), "Open File",
		JOptionPane.ERROR_MESSAGE);
	    return;
	}
	// The prefix picks the editor: lx0 Language, lx1 Territory, lx2 CharacterSet, lx30 monolingual
	// sort, any other lx3 multilingual sort.
	if (!name.matches("lx[0-3].*"))
	{
	    JOptionPane.showMessageDialog(this, "No editor takes " + file.getName(), "Open File",
		JOptionPane.ERROR_MESSAGE);
	    return;
	}
	Hashtable info = GetInfo.getInfo(file.getPath());
	JComponent shown;
	if (name.startsWith("lx0"))
	{
	    shown = new Language();
	    ((Language) shown).setLanguageInfo(info);
	}
	else if (name.startsWith("lx1"))
	{
	    shown = new Territory();
	    ((Territory) shown).setTerritoryInfo(info);
	}
	else if (name.startsWith("lx2"))
	{
	    // A null from getInfo is turned into a message here for character sets only.
	    if (info == null)
	    {
		JOptionPane.showMessageDialog(this, "This kind of character set cannot be read: "
		    + file.getName(), "Open File", JOptionPane.ERROR_MESSAGE);
		return;
	    }
	    shown = new CharacterSet();
	    ((CharacterSet) shown).setCharacterSetInfo(info);
	}
	else if (name.startsWith("lx30"))
	{
	    shown = new Collation();
	    ((Collation) shown).setCollationInfo(info);
	}
	else
	{
	    shown = new Collation82();
	    ((Collation82) shown).setCollationInfo(info);
	}
	fileName = file.getPath();
	show(shown, false);
    }

    /**
     * Puts an editor in place of the one shown. A new definition replaced unsaved gives its ID
     * back before a new one takes an ID.
     */
    void show(JComponent shown, boolean isNew)
    {
	if (editor != null)
	{
	    // The ID is given back before the next editor takes one, since only the last ID issued can
	    // be given back.
	    if (newEditor)
		call(editor, "revertID");
	    getContentPane().remove(editor);
	}
	if (isNew)
	{
	    // A new definition belongs to no file until it is saved.
	    call(shown, "setNewID");
	    fileName = "";
	}
	editor = shown;
	newEditor = isNew;
	importUDC.setEnabled(editor instanceof CharacterSet);
	getContentPane().add(editor, BorderLayout.CENTER);
	// Null when the applet sits in no window, as with getInstance alone; then there is nothing to
	// pack.
	Window window = SwingUtilities.getWindowAncestor(this);
	if (window != null)
	    window.pack();
	validate();
    }

    /**
     * Runs a public no-argument method by name; any failure, a missing method too, comes back
     * unchecked.
     */
    static void call(Object o, String method)
    {
	try
	{
	    o.getClass().getMethod(method).invoke(o);
	} catch (Exception e)
	{
	    throw new RuntimeException(e);
	}
    }

    public static void main(String[] args)
    {
	JFrame frame = new JFrame("Locale Definitions");
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	// getInstance makes the instance in application mode; init then keeps the same object as
	// instance.
	DataDef dataDef = getInstance();
	dataDef.init();
	frame.getContentPane().add(dataDef);
	frame.pack();
	frame.setVisible(true);
    }
}
