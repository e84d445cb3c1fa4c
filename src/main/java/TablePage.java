import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import oracle.bali.ewt.button.DialogButtonBar;

/**
 * Page with a table of rows above a one-row editor and its New, Add, Modify, Delete and Search
 * buttons. The rows are kept in the form GetInfo stores them, one Vector per data column.
 * mapping[0][i] is the data column of visible column i and mapping[1][i] the visible column whose
 * form is stored; tableMapping(value, col, mode) turns a value in column col's form into column
 * mode's, so visible column i shows tableMapping(stored, mapping[1][i], i).
 */
public class TablePage extends Page implements TableModelListener
{
    /**
     * The full table's rows in stored form, shown through sorter in table.
     */
    MyTableModel myModel;
    TableSorter sorter;
    MyTable table;
    JScrollPane tablePane;

    /**
     * The one-row editor under the table, made only in defaultLayout.
     */
    MyTableModel model;
    JTable singleRow;
    JPanel pane;
    Component actionPane;
    JButton newrow, add, modify, delete, search;

    int[][] mapping;
    int innerDataSize;
    // model index of the row selected
    int selected = -1;
    /**
     * One "" per visible column, used to blank the editor.
     */
    Object[] empty;

    /**
     * The one-row editor, made with no argument, keeps its cells as typed, one Vector per visible
     * column. The other models keep their rows in stored form and show them through tableMapping.
     */
    class MyTableModel extends AbstractTableModel
    {
	String[] names = {};
	Vector[] data;
	boolean editable = true;
	boolean editor;
	int rows;

	MyTableModel()
	{
	    // One row, its cells kept per visible column as typed.
	    this(1);
	    editor = true;
	}

	MyTableModel(int rows)
	{
	    this.rows = rows;
	}

	public void setCellEditable(boolean b)
	{
	    editable = b;
	}

	public void setColumnNames(String[] names)
	{
	    this.names = names;
	    fireTableStructureChanged();
	}

	/**
	 * Copies v into as many columns as this model has, all padded with "" to the same length.
	 */
	void fill(Vector[] v, int count)
	{
	    // The editor has one column per visible column, the other models one per data column.
	    Vector[] columns = new Vector[editor ? names.length : dataSize()];
	    for (int i = 0; i < columns.length; i++)
	    {
		// Columns are copied, so the caller's Vectors are not shared; missing or null ones start
		// empty.
		columns[i] = (v != null && i < v.length && v[i] != null) ? new Vector(v[i]) : new Vector();
		// All columns are padded to the longest, e.g. sizes 3 and 1 give the second two "".
		count = Math.max(count, columns[i].size());
	    }
	    for (int i = 0; i < columns.length; i++)
		while (columns[i].size() < count)
		    columns[i].addElement("");
	    data = columns;
	}

	/**
	 * The columns follow the mapping, which a page may still change after setHeader.
	 */
	Vector[] data()
	{
	    // Refilled when the column count no longer fits, as after new names or a new mapping;
	    // existing cells are kept.
	    if (data == null || data.length != (editor ? names.length : dataSize()))
		fill(data, rows);
	    return data;
	}

	public Vector[] getTableData()
	{
	    return data();
	}

	public void setTableData(Vector[] v)
	{
	    // A count of 0 keeps only the rows given; null gives an empty table.
	    fill(v, 0);
	    fireTableDataChanged();
	}

	public int getRowCount()
	{
	    return (data().length == 0) ? 0 : data[0].size();
	}

	public int getColumnCount()
	{
	    return names.length;
	}

	public String getColumnName(int column)
	{
	    return names[column];
	}

	public Class getColumnClass(int column)
	{
	    return String.class;
	}

	public boolean isCellEditable(int row, int column)
	{
	    return editable;
	}

	public Object getValueAt(int row, int column)
	{
	    if (editor)
		return data()[column].elementAt(row);
	    // The stored value of data column mapping[0][column], turned from the form of column
	    // mapping[1][column] into this column's.
	    return tableMapping((String) data()[mapping[0][column]].elementAt(row), mapping[1][column], column);
	}

	/**
	 * An edited cell of the editor fills the other cells of its data column.
	 */
	public void setValueAt(Object value, int row, int column)
	{
	    // Indexes data by visible column, which only the editor model's layout matches.
	    data()[column].setElementAt(value, row);
	    for (int j = 0; j < names.length; j++)
		if (j != column && mapping[0][j] == mapping[0][column])
		    data[j].setElementAt(tableMapping((String) value, column, j), row);
	    fireTableRowsUpdated(row, row);
	}

	/**
	 * The visible row.
	 */
	public Object[] getRowData(int row)
	{
	    Object[] values = new Object[names.length];
	    for (int i = 0; i < values.length; i++)
		values[i] = getValueAt(row, i);
	    return values;
	}

	public void setValueAtRow(Object[] values, int row)
	{
	    // The editor takes the visible row as it is; the others keep only the stored-form cells.
	    Object[] cells = editor ? values : toStored(values);
	    for (int i = 0; i < cells.length; i++)
		data()[i].setElementAt(cells[i], row);
	    fireTableRowsUpdated(row, row);
	}

	public void addRow(Object[] values)
	{
	    String[] cells = toStored(values);
	    for (int i = 0; i < cells.length; i++)
		data()[i].addElement(cells[i]);
	    // The row is last in model order; the sorter gives its place on screen.
	    fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
	}

	public void deleteRow(int row)
	{
	    for (int i = 0; i < data().length; i++)
		data[i].removeElementAt(row);
	    fireTableRowsDeleted(row, row);
	}
    }

    class MyTable extends JTable
    {
	MyTable(int rows, int columns)
	{
	    super(rows, columns);
	    // small, so that the editor and the buttons under the tables keep their height; the page
	    // gives the tables the room left
	    setPreferredScrollableViewportSize(new Dimension(250, 80));
	}
    }

    TablePage(String name, String title)
    {
	super(name, title);
	myModel = new MyTableModel(0);
	myModel.setCellEditable(false);
	sorter = new TableSorter(myModel);
	// The page listens to sorter, not myModel, so tableChanged sees rows once the sort order is
	// updated.
	sorter.addTableModelListener(this);
	table = new MyTable(20, 2);
	table.setModel(sorter);
	table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	sorter.addMouseListenerToHeaderInTable(table);
	tablePane = new JScrollPane(table);
    }

    public void setHeader(String[] names)
    {
	// The mapping must exist before setColumnNames, whose structure event makes listeners read
	// rows through it.
	constructMapping(names);
	empty = new Object[names.length];
	Arrays.fill(empty, "");
	myModel.setColumnNames(names);
	// Sized after the names are set, since the structure change rebuilds the columns.
	initColumnSizes(table, myModel);
    }

    /**
     * Pairs each value column with the glyph column after it.
     */
    public void constructMapping(String[] names)
    {
	mapping = new int[2][names.length];
	for (int i = 0; i < names.length; i++)
	{
	    // With five names: mapping[0] = {0,0,1,1,2}, mapping[1] = {0,0,2,2,4}, and innerDataSize
	    // is (5+1)/2 = 3.
	    mapping[0][i] = i / 2;
	    mapping[1][i] = (i / 2) * 2;
	}
	innerDataSize = (names.length + 1) / 2;
    }

    int dataSize()
    {
	int size = 0;
	// The highest data column plus one; 0 while there is no mapping.
	for (int i = 0; mapping != null && i < mapping[0].length; i++)
	    size = Math.max(size, mapping[0][i] + 1);
	return size;
    }

    /**
     * The data columns of a visible row, each in stored form.
     */
    String[] toStored(Object[] row)
    {
	String[] cells = new String[dataSize()];
	for (int i = 0; i < row.length; i++)
	    if (mapping[1][i] == i)
		cells[mapping[0][i]] = storedForm(row[i].toString());
	return cells;
    }

    /**
     * A code as GetInfo stores it: "0x00e9", "\u00e9" and "00e9" all give "00e9", and a sequence
     * such as "\u0041\u0301" gives "x0041x0301". Other values stay as they are.
     */
    static String storedForm(String value)
    {
	// Only a value that starts with one of these prefixes is changed, and then every prefix in it
	// becomes 'x'.
	if (!value.startsWith("0x") && !value.startsWith("\\u") && !value.startsWith("\\x"))
	    return value;
	String codes = Utility.replace(Utility.replace(Utility.replace(value, "0x", "x"), "\\u", "x"), "\\x", "x");
	// A single 'x' means one code, whose leading 'x' is dropped.
	return (codes.indexOf('x') == codes.lastIndexOf('x')) ? codes.substring(1) : codes;
    }

    /**
     * Identity; pages whose columns show other forms override it.
     */
    public String tableMapping(String value, int col, int mode)
    {
	return value;
    }

    /**
     * A false return leaves the table unchanged; the same holds for modifyOK.
     */
    public boolean addOK(Object[] row)
    {
	return true;
    }

    public boolean modifyOK(Object[] row, int index)
    {
	return true;
    }

    public Vector[] getTableData()
    {
	return myModel.getTableData();
    }

    public void setTableData(Vector[] v)
    {
	myModel.setTableData(v);
    }

    public void appendTableData(Vector[] v)
    {
	Vector[] data = getTableData();
	// Only the columns both sides have are joined; setTableData then pads them to one length.
	for (int i = 0; i < data.length && i < v.length; i++)
	    data[i].addAll(v[i]);
	setTableData(data);
    }

    public void clear()
    {
	setTableData(null);
    }

    public void initColumnSizes(JTable t, MyTableModel m)
    {
	for (int i = 0; i < t.getColumnCount(); i++)
	{
	    // Each column is as wide as its header text plus 10 pixels.
	    Component header = t.getTableHeader().getDefaultRenderer().
		getTableCellRendererComponent(t, m.getColumnName(i), false, false, 0, i);
	    t.getColumnModel().getColumn(i).setPreferredWidth(header.getPreferredSize().width + 10);
	}
    }

    public void pointToRow(int modelRow)
    {
	// Turns a model index into a view index; a negative one selects nothing.
	int view = sorter.getRevIndex(modelRow);
	if (view >= 0)
	{
	    table.setRowSelectionInterval(view, view);
	    table.scrollRectToVisible(table.getCellRect(view, 0, true));
	}
    }

    /**
     * Selects the first row with the same code in data column 0.
     */
    public void pointToRow(Object[] row)
    {
	String code = toStored(row)[0];
	Vector codes = getTableData()[0];
	// The stored code is searched with Utility.findDupRow, then with indexOf; when neither finds
	// it, the selection stays as it is.
	int index = Utility.findDupRow(code, codes);
	pointToRow((index >= 0) ? index : codes.indexOf(code));
    }

    /**
     * Keeps the editor on the row selected, or empty without one.
     */
    public void tableChanged(TableModelEvent e)
    {
	// Nothing to keep in step before defaultLayout makes the editor.
	if (singleRow == null)
	    return;
	int view = table.getSelectedRow();
	if (view >= 0 && sorter.getIndex(view) >= 0)
	{
	    // After a sort the selected view row may hold another model row, so the row selected
	    // before is sought again.
	    if (sorter.getIndex(view) != selected)
		pointToRow(selected);
	    else
		model.setValueAtRow(myModel.getRowData(selected), 0);
	}
	else
	    model.setValueAtRow(empty, 0);
    }

    /**
     * The table on top, and under it pane with the editor and the button bar.
     */
    public void defaultLayout()
    {
	getConstraints().anchor = GridBagConstraints.CENTER;
	getConstraints().fill = GridBagConstraints.BOTH;
	// Weights of 1 give the table all the room the editor and buttons leave.
	display(tablePane, 1, 1, GridBagConstraints.REMAINDER, new Insets(0, 0, 0, 0));

	model = new MyTableModel();
	// Uses the names from setHeader, which must be called first.
	model.setColumnNames(myModel.names);
	singleRow = new JTable(model);
	singleRow.setRowSelectionAllowed(false);
	// a value typed and not yet entered still counts when a button is pressed
	singleRow.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	// One row high, so the editor never takes the table's room.
	singleRow.setPreferredScrollableViewportSize(new Dimension(1, singleRow.getRowHeight()));
	JScrollPane rowPane = new JScrollPane(singleRow, JScrollPane.VERTICAL_SCROLLBAR_NEVER,
	    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

	newrow = new JButton("New");
	add = new JButton("Add");
	// Add becomes enabled only through New.
	add.setEnabled(false);
	modify = new JButton("Modify");
	delete = new JButton("Delete");
	search = new JButton("Search");
	actionPane = new DialogButtonBar();
	JButton[] buttons = {newrow, add, modify, delete, search};
	ActionListener handler = new Handler();
	for (int i = 0; i < buttons.length; i++)
	{
	    buttons[i].addActionListener(handler);
	    ((Container) actionPane).add(buttons[i]);
	}

	pane = new JPanel();
	pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
	pane.add(rowPane);
	pane.add(actionPane);
	display(pane, 1, 0, GridBagConstraints.REMAINDER, new Insets(5, 0, 0, 0));

	table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
	{
	    public void valueChanged(ListSelectionEvent e)
	    {
		int view = table.getSelectedRow();
		if (view >= 0 && sorter.getIndex(view) >= 0)
		{
		    // Kept as a model index, so a later sort does not change which row is meant.
		    selected = sorter.getIndex(view);
		    add.setEnabled(false);
		    modify.setEnabled(true);
		    delete.setEnabled(true);
		    model.setValueAtRow(myModel.getRowData(selected), 0);
		}
		else
		{
		    selected = -1;
		    modify.setEnabled(false);
		    delete.setEnabled(false);
		    model.setValueAtRow(empty, 0);
		}
	    }
	});
    }

    class Handler implements ActionListener
    {
	public void actionPerformed(ActionEvent e)
	{
	    // The editor's row as it stands, including a value still being typed.
	    Object[] row = model.getRowData(0);
	    int view = table.getSelectedRow();
	    if (e.getSource() == newrow)
	    {
		// Clearing the selection also disables Modify and Delete through the selection listener.
		table.clearSelection();
		model.setValueAtRow(empty, 0);
		add.setEnabled(true);
	    }
	    else if (e.getSource() == add)
	    {
		if (addOK(row))
		{
		    add.setEnabled(false);
		    myModel.addRow(row);
		    // Selecting the new row fills the editor from it through the selection listener.
		    pointToRow(row);
		}
	    }
	    else if (e.getSource() == modify)
	    {
		// The view row is turned into a model index, since a sort makes the two differ.
		if (view >= 0 && modifyOK(row, sorter.getIndex(view)))
		    myModel.setValueAtRow(row, sorter.getIndex(view));
	    }
	    else if (e.getSource() == delete)
	    {
		if (view >= 0)
		{
		    myModel.deleteRow(sorter.getIndex(view));
		    int last = myModel.getRowCount() - 1;
		    // The same view position stays selected, or the last row, e.g. deleting view row 4 of
		    // 5 selects row 3.
		    if (last >= 0)
			table.setRowSelectionInterval(Math.min(view, last), Math.min(view, last));
		}
	    }
	    else if (e.getSource() == search)
		pointToRow(row);
	}
    }
}
