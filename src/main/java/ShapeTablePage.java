/*
 * Shows a shape table as four two-column tables (initial, medial, final and stand-alone forms),
 * with a one-row editor and New, Add, Modify, Delete and Search buttons below them. The radio
 * buttons pick the active table by pointing the inherited myModel, sorter, table and tablePane
 * fields at that table's objects and setting selectedTable, and every button handler works only
 * through those shared fields. Each table has an LHandler and a THandler tagged with its id; they
 * act only while that id equals selectedTable, copying the selected model row into the editor
 * model. setInfo loads the four tables and the character-set info that tableMapping uses, and
 * toString writes them back out as a DEFINE shape_table block. The constructor must run initTable
 * and initRadioButton before defaultLayout, because the layout and listeners use the tables and
 * buttons those two create.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import oracle.bali.ewt.button.DialogButtonBar;

public class ShapeTablePage extends TablePage
{
    /**
     * Info hashtable from the last setInfo call; tableMapping passes it to Utility when converting
     * cells.
     */
    Hashtable csInfo;
    /**
     * True when the info's NAME entry, upper-cased, starts with "UTF8"; also passed to the Utility
     * conversions.
     */
    boolean isUTF8;

    /**
     * One table per form. The initial set aliases the inherited table objects, and the other three
     * are built in initTable.
     */
    MyTable iTable, mTable, fTable, sTable;
    MyTableModel iModel, mModel, fModel, sModel;
    TableSorter iSorter, mSorter, fSorter, sSorter;
    JScrollPane iPane, mPane, fPane, sPane;

    /**
     * Follows selection changes on one table. Only the handler whose id matches selectedTable
     * acts, so selection changes in an inactive table never reach the editor row.
     */
    class LHandler implements ListSelectionListener
    {
        int id;

        LHandler(int id)
        {
            this.id = id;
        }

	/**
	 * Reads the inherited active table and sorter. These are the handler's own table whenever its
	 * id is selectedTable, because the radio listeners set both together.
	 */
	public void valueChanged(ListSelectionEvent e)
	{
            int minIndex;
            int maxIndex;

            System.out.println("selectedtable: "+ selectedTable);

            if (id == selectedTable)
            {
                // Selecting a row switches to edit mode: Add stays off until New is pressed, while
                // Modify and Delete act on the selected row.
                add.setEnabled(false);
                delete.setEnabled(true);
                modify.setEnabled(true);

                System.out.println("List Value Changed: "+selected+" "+e.getFirstIndex());
                // The event gives the range of rows that changed, not the new selection. If the
                // last index is now selected it is the new row, otherwise the first is. Moving
                // from row 2 to row 5 gives first 2 and last 5; row 5 is selected, so 5 is used.
                // Moving from 5 to 2 gives the same range, but row 5 is no longer selected, so 2
                // is used.
                minIndex = e.getFirstIndex();
                maxIndex = e.getLastIndex();
                System.out.println("first: "+minIndex+" last: "+maxIndex);
                if (table.getSelectionModel().isSelectedIndex(maxIndex))
                    minIndex = maxIndex;
                System.out.println("first: "+minIndex+" last: "+maxIndex);

                if (minIndex >= 0)
                {
                    System.out.println("Changed: "+selected+" "+minIndex);
                    // The view row is mapped through the sorter to the underlying model row, so
                    // selected always holds a model index, not a view index.
                    selected = sorter.getIndex(minIndex);
                    System.out.println("Selected: "+selected);

                    // A negative mapped index leaves the editor row as it was.
                    if (selected >= 0)
                    {
                        (ShapeTablePage.this.model).setValueAtRow(myModel.getRowData(selected),0);
                        singleRow.repaint();
                    }
                }
                else if (minIndex < 0)
                {
                    (ShapeTablePage.this.model).setValueAtRow(empty,0);
                    singleRow.repaint();
                }
            }
	}
    }

    /**
     * Follows data changes in one table's model and keeps the editor row in step with the active
     * table's selection.
     */
    class THandler implements TableModelListener
    {
        int id;

        THandler(int id)
        {
            this.id = id;
        }

	public void tableChanged(TableModelEvent e)
	{
		int minIndex;

                if (id == selectedTable)
                {
                    // Reads the selection as it stands after the change. Single selection makes
                    // the minimum index the one selected row.
                    minIndex = table.getSelectionModel().getMinSelectionIndex();

                    System.out.println("table Table Changed: "+minIndex+" "+model.getRowCount());

                    // Needs a selected view row that maps to a model row; otherwise the editor row
                    // is cleared.
                    if (minIndex >= 0 && sorter.getIndex(minIndex) >= 0)
                    {
                        int tempSel;

                        tempSel = sorter.getIndex(minIndex);
                        // If the selected view row now maps to a model row other than the stored
                        // selected one, as after a sort reorders rows, the stored model index is
                        // handed to pointToRow. Otherwise the editor is reloaded from the row's
                        // current data so that edits show.
                        if (tempSel != selected)
                            pointToRow(selected);
                        else
            	            (ShapeTablePage.this.model).setValueAtRow(myModel.getRowData(tempSel),0);
                    }
                    else
                    {
                        (ShapeTablePage.this.model).setValueAtRow(empty,0);
                    }

                    // Repaints for either branch, including the cleared one.
                    singleRow.repaint();
                }
        }
    }

    /**
     * Column names for each form's table. The first name labels the form and the second the glyph
     * column.
     */
    String iheader[] = {"Initial", "Glyph"};

    String mheader[] = {"Medial", "Glyph"};

    String fheader[] = {"Final", "Glyph"};

    String sheader[] = {"Stand Alone", "Glyph"};


    JRadioButton ibutt;
    JRadioButton mbutt;
    JRadioButton fbutt;
    JRadioButton sbutt;
    ButtonGroup group;
    JPanel buttonPane;

    /**
     * Ids shared by selectedTable and the two handler kinds. INITIAL starts active, which matches
     * ibutt being created selected and initTable aliasing the inherited table to the initial form.
     */
    final int INITIAL = 1;
    final int MEDIAL = 2;
    final int FINAL = 3;
    final int STAND_ALONE = 4;

    int selectedTable = INITIAL;
    
   /**
    * Builds the tables, then the radio buttons, then the layout and listeners, in the order
    * defaultLayout needs.
    */
   ShapeTablePage()
   {
        super("Shape Table", "Shape Table");

        initTable();
        initRadioButton();
        defaultLayout();
   }

   /**
    * The initial form reuses the inherited model, sorter, table and pane and only gets its header.
    * The medial, final and stand-alone tables are each built the same way: a non-editable model, a
    * sorter wrapping it, a disabled 20 by 2 table in single-selection mode, and a scroll pane.
    */
   public void initTable()
   {
        iModel = myModel;
        iSorter = sorter;
        iTable = table;
        iPane = tablePane;
        setHeader(iheader);
        iTable.getTableHeader().setForeground(Color.black);

        mModel = new MyTableModel(0);
        mModel.setCellEditable(false);
        mSorter = new TableSorter(mModel);
        mTable = new MyTable(20,2);
        mTable.setEnabled(false);
        // The page itself listens to each sorter, and clicks on the table header are routed to the
        // sorter.
        mSorter.addTableModelListener(this);
        mSorter.addMouseListenerToHeaderInTable(mTable);
        // Single selection, so getMinSelectionIndex is the one selected row.
        mTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mPane = new JScrollPane(mTable);

        mModel.setColumnNames(mheader);
        // The table views the sorter, not the raw model, so view rows are in sorted order and must
        // go through sorter.getIndex to reach model rows.
        mTable.setModel(mSorter);
        // A gray header marks an inactive table; the radio listeners turn the active table's
        // header black.
        mTable.getTableHeader().setForeground(Color.gray);

        initColumnSizes(mTable, mModel);

        fModel = new MyTableModel(0);
        fModel.setCellEditable(false);
        fSorter = new TableSorter(fModel);
        fTable = new MyTable(20,2);
        fTable.setEnabled(false);
        fSorter.addTableModelListener(this);
        fSorter.addMouseListenerToHeaderInTable(fTable);
        fTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        fPane = new JScrollPane(fTable);

        fModel.setColumnNames(fheader);
        fTable.setModel(fSorter);
        fTable.getTableHeader().setForeground(Color.gray);

        initColumnSizes(fTable, fModel);

        sModel = new MyTableModel(0);
        sModel.setCellEditable(false);
        sSorter = new TableSorter(sModel);
        sTable = new MyTable(20,2);
        sTable.setEnabled(false);
        sSorter.addTableModelListener(this);
        sSorter.addMouseListenerToHeaderInTable(sTable);
        sTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        sPane = new JScrollPane(sTable);

        sModel.setColumnNames(sheader);
        sTable.setModel(sSorter);
        sTable.getTableHeader().setForeground(Color.gray);

        initColumnSizes(sTable, sModel);
   }

   /**
    * The ButtonGroup keeps exactly one form selected. Initial starts selected to match
    * selectedTable.
    */
   public void initRadioButton()
   {
        group = new ButtonGroup();

        ibutt = new JRadioButton("Initial", true);
        group.add(ibutt);

        mbutt = new JRadioButton("Medial");
        group.add(mbutt);

        fbutt = new JRadioButton("Final");
        group.add(fbutt);

        sbutt = new JRadioButton("Stand Alone");
        group.add(sbutt);
   }

   /**
    * Lays out the four table panes, then the panel holding the radio buttons, editor row and
    * button bar, and then wires every listener.
    */
   public void defaultLayout()
   {
        getConstraints().anchor = GridBagConstraints.CENTER;
        getConstraints().fill = GridBagConstraints.BOTH;

        // The panes go in pairs, and the second pane of each pair is given
        // GridBagConstraints.REMAINDER.
        display(iPane,1,1,1,new Insets(0,0,0,0));
        display(mPane,1,1,GridBagConstraints.REMAINDER,new Insets(0,0,0,0));
        display(fPane,1,1,1,new Insets(0,0,0,0));
        display(sPane,1,1,GridBagConstraints.REMAINDER,new Insets(0,0,0,0));

        // The editor model holds a single row. Its cells are copied to or from the active table,
        // and it is replaced with empty to clear it.
        model = new MyTableModel();
        String textColNames[]={"LocalChar Value", "Glyph"};
        model.setColumnNames(textColNames);
        singleRow = new JTable(model);
        singleRow.setRowSelectionAllowed(false);
        JScrollPane scrollPane = new JScrollPane(singleRow);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // The viewport is one row of the active table high, and with both scroll bars off only
        // that row shows. The width of 1 is only a preferred minimum for the layout to stretch.
        singleRow.setPreferredScrollableViewportSize(new Dimension(1,table.getRowHeight()));

        newrow = new JButton("New");
        add = new JButton("Add");
        // Add is disabled until New clears the editor for a fresh row.
        add.setEnabled(false);
        modify = new JButton("Modify");
        delete = new JButton("Delete");
        search = new JButton("Search");

        actionPane = new DialogButtonBar();
        ((Container)actionPane).add(newrow);
        ((Container)actionPane).add(add);
        ((Container)actionPane).add(modify);
        ((Container)actionPane).add(delete);
        ((Container)actionPane).add(search);

        // In the lower panel's grid the radio buttons go two to a row, the editor row takes any
        // extra height with weighty 1, and the button bar keeps its natural size because fill is
        // NONE.
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints cons = new GridBagConstraints();

        cons.fill = GridBagConstraints.BOTH;
        cons.anchor = GridBagConstraints.CENTER;
        cons.insets = new Insets(0,0,0,0);
        cons.gridwidth = GridBagConstraints.REMAINDER;
        cons.weightx = 1;
        cons.weighty = 0;
 
        JPanel aPane = new JPanel(gbl);
        aPane.setBorder(BorderFactory.createTitledBorder(""));

        cons.gridwidth = 1;
        gbl.setConstraints(ibutt,cons);
        aPane.add(ibutt);
        cons.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(mbutt,cons);
        aPane.add(mbutt);
        cons.gridwidth = 1;
        gbl.setConstraints(fbutt,cons);
        aPane.add(fbutt);
        cons.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(sbutt,cons);
        aPane.add(sbutt);

        cons.weighty = 1;
        gbl.setConstraints(scrollPane, cons);
        aPane.add(scrollPane);
        cons.fill = GridBagConstraints.NONE;
        gbl.setConstraints(actionPane, cons);
        aPane.add(actionPane);

        // The lower panel spans the full width under the tables, with a 5-pixel gap above it.
        display(aPane,1,.2,GridBagConstraints.REMAINDER,new Insets(5,0,0,0));

        // All eight handlers stay registered for the page's lifetime. Switching tables only
        // changes selectedTable, which decides which pair acts.
        iTable.getSelectionModel().addListSelectionListener(new LHandler(INITIAL));
        iTable.getModel().addTableModelListener(new THandler(INITIAL));
        mTable.getSelectionModel().addListSelectionListener(new LHandler(MEDIAL));
        mTable.getModel().addTableModelListener(new THandler(MEDIAL));
        fTable.getSelectionModel().addListSelectionListener(new LHandler(FINAL));
        fTable.getModel().addTableModelListener(new THandler(FINAL));
        sTable.getSelectionModel().addListSelectionListener(new LHandler(STAND_ALONE));
        sTable.getModel().addTableModelListener(new THandler(STAND_ALONE));

        // Makes the initial table active. The shared fields are rebound first so the selection is
        // read from the new table, the view row is mapped to a model row, and the editor then
        // shows that row or empty. Headers are recolored and repainted so only the active one is
        // black.
        ibutt.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e) {
                    myModel = iModel;
                    sorter = iSorter;
                    table = iTable;
                    tablePane = iPane;
                    selected = table.getSelectionModel().getMinSelectionIndex();
                    // The view selection is turned into its model row, as the handlers do.
                    if (selected >= 0) selected = sorter.getIndex(selected);
                    selectedTable = INITIAL;
                    if (selected >= 0)
            	        (ShapeTablePage.this.model).setValueAtRow(myModel.getRowData(selected),0);
                    else
            	        (ShapeTablePage.this.model).setValueAtRow(empty,0);
                    singleRow.repaint();
                    iTable.getTableHeader().setForeground(Color.black);
                    mTable.getTableHeader().setForeground(Color.gray);
                    fTable.getTableHeader().setForeground(Color.gray);
                    sTable.getTableHeader().setForeground(Color.gray);
                    iTable.getTableHeader().repaint();
                    mTable.getTableHeader().repaint();
                    fTable.getTableHeader().repaint();
                    sTable.getTableHeader().repaint();
                }
            }
        );

        // Same switch as the initial button, for the medial table.
        mbutt.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    myModel = mModel;
                    sorter = mSorter;
                    table = mTable;
                    tablePane = mPane;
                    selected = table.getSelectionModel().getMinSelectionIndex();
                    if (selected >= 0) selected = sorter.getIndex(selected);
                    selectedTable = MEDIAL;
                    if (selected >= 0)
            	        (ShapeTablePage.this.model).setValueAtRow(myModel.getRowData(selected),0);
                    else
            	        (ShapeTablePage.this.model).setValueAtRow(empty,0);
                    singleRow.repaint();
                    iTable.getTableHeader().setForeground(Color.gray);
                    mTable.getTableHeader().setForeground(Color.black);
                    fTable.getTableHeader().setForeground(Color.gray);
                    sTable.getTableHeader().setForeground(Color.gray);
                    iTable.getTableHeader().repaint();
                    mTable.getTableHeader().repaint();
                    fTable.getTableHeader().repaint();
                    sTable.getTableHeader().repaint();
                }
            }
        );

        // Same switch as the initial button, for the final table.
        fbutt.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    myModel = fModel;
                    sorter = fSorter;
                    table = fTable;
                    tablePane = fPane;
                    selected = table.getSelectionModel().getMinSelectionIndex();
                    if (selected >= 0) selected = sorter.getIndex(selected);
                    selectedTable = FINAL;
                    if (selected >= 0)
            	        (ShapeTablePage.this.model).setValueAtRow(myModel.getRowData(selected),0);
                    else
            	        (ShapeTablePage.this.model).setValueAtRow(empty,0);
                    singleRow.repaint();
                    iTable.getTableHeader().setForeground(Color.gray);
                    mTable.getTableHeader().setForeground(Color.gray);
                    fTable.getTableHeader().setForeground(Color.black);
                    sTable.getTableHeader().setForeground(Color.gray);
                    iTable.getTableHeader().repaint();
                    mTable.getTableHeader().repaint();
                    fTable.getTableHeader().repaint();
                    sTable.getTableHeader().repaint();
                }
            });

        // Same switch as the initial button, for the stand-alone table.
        sbutt.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    myModel = sModel;
                    sorter = sSorter;
                    table = sTable;
                    tablePane = sPane;
                    selected = table.getSelectionModel().getMinSelectionIndex();
                    if (selected >= 0) selected = sorter.getIndex(selected);
                    selectedTable = STAND_ALONE;
                    if (selected >= 0)
            	        (ShapeTablePage.this.model).setValueAtRow(myModel.getRowData(selected),0);
                    else
            	        (ShapeTablePage.this.model).setValueAtRow(empty,0);
                    singleRow.repaint();
                    iTable.getTableHeader().setForeground(Color.gray);
                    mTable.getTableHeader().setForeground(Color.gray);
                    fTable.getTableHeader().setForeground(Color.gray);
                    sTable.getTableHeader().setForeground(Color.black);
                    iTable.getTableHeader().repaint();
                    mTable.getTableHeader().repaint();
                    fTable.getTableHeader().repaint();
                    sTable.getTableHeader().repaint();
                }
            });

        // Repaints the editor whenever its one-row model changes.
        model.addTableModelListener(
            new TableModelListener(){
                public void tableChanged(TableModelEvent e){
                    System.out.println("singlerow Table Changed");
                    singleRow.repaint();
                }
            });

        // New enters add mode: it clears the editor, enables Add, and disables Modify and Delete
        // until a row is selected again.
        newrow.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                            add.setEnabled(true);
                            modify.setEnabled(false);
                            delete.setEnabled(false);
                            (ShapeTablePage.this.model).setValueAtRow(empty,0);
                            singleRow.repaint();
                    }
        });
        add.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                        System.out.println("Add Action");
                        Object rowData[];

                        // Takes the row to add from the editor model, not from the table.
                        rowData = (ShapeTablePage.this.model).getRowData(0);
                        for (int i = 0; i < rowData.length; i++)
                        {
                            // Returns without adding when a checked cell, read as rowData[i/2], is
                            // null or an empty string.
                            if (rowData[i/2] == null || ((String)rowData[i/2]).compareTo("") == 0)
                                return;
                        }
                        
                        
                        // Only a row whose column 0 passes addOK is appended to the active model.
                        // The editor row itself is then handed to pointToRow.
                        if (addOK(rowData))
                        {
                            add.setEnabled(false);
                            myModel.addRow(rowData);
                            table.repaint();

                            pointToRow(rowData);

                        }
                }
        });

        modify.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                        System.out.println("Modify Action");
                        Object rowData[];
                        int tempSel;

                        // Modify needs a selected view row that maps to a model row. Without one
                        // it does nothing.
                        tempSel = table.getSelectionModel().getMinSelectionIndex();
                        if (tempSel >= 0 && sorter.getIndex(tempSel) >= 0)
                        {
                            rowData = (ShapeTablePage.this.model).getRowData(0);
                            for (int i = 0; i < rowData.length; i++)
                            {
                                if (rowData[i/2] == null || ((String)rowData[i/2]).compareTo("") == 0)
                                    return;
                            }
                            // The editor row overwrites the mapped model row only when modifyOK
                            // accepts it. The same blank-cell check as Add runs first.
                            if (modifyOK(rowData, sorter.getIndex(tempSel)))
                            {
                                myModel.setValueAtRow(rowData,
                                        sorter.getIndex(tempSel));
                                table.repaint();
                            }
                        }
                }
        });

        delete.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    int tempSel;

                    // Delete removes the model row behind the selected view row, then chooses what
                    // to show next.
                    tempSel = table.getSelectionModel().getMinSelectionIndex();
                    System.out.println("*delete Action: "+tempSel);
                    if (tempSel >= 0 && sorter.getIndex(tempSel) >= 0)
                    {
                        myModel.deleteRow(sorter.getIndex(tempSel));
                        System.out.println("rowcount: "+myModel.getRowCount()+" "+sorter.getRowCount());

                        // When the deleted row was the last in view, the selection moves up one
                        // row or is cleared. With 3 rows, deleting view row 2 leaves 2 rows, and
                        // since 2 >= 2, row 1 is selected. Deleting view row 0 of 3 instead
                        // reloads the editor from the row now mapped at view row 0.
                        if (tempSel >= myModel.getRowCount())
                        {
                            if (tempSel - 1 >= 0)
                                table.getSelectionModel().
                                setSelectionInterval(tempSel-1, tempSel-1);
                            else
                                table.getSelectionModel().clearSelection();
                        }
                        else
                        {
            	            (ShapeTablePage.this.model).setValueAtRow(myModel.getRowData(sorter.getIndex(tempSel)),0);
                            singleRow.repaint();
                        }

                        table.repaint();
                        System.out.println("delete Action: "+table.getSelectionModel().getMinSelectionIndex());
                    }
                }
        });

        // Search hands the editor's current row to pointToRow.
        search.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                        System.out.println("*search Action");
                        pointToRow((ShapeTablePage.this.model).getRowData(0));
                    }
        });
   }


    /**
     * Converts a cell between the form shown and the form stored. Mode 0 produces the stored form,
     * and mode 1 produces the shown form.
     */
    public String tableMapping(String val, int col, int mode)
    {
        // A mode other than 0 or 1 falls through the case blocks to default, which upper-cases the
        // value.
        switch(col)
        {
            // Column 0 is stored with a 0x prefix unless it already has one or is empty. With mode
            // 0, "41" becomes "0x41".
            case 0:{
                if (mode == 0)
                {
                    if (val.startsWith("0x") || val.compareTo("") == 0)
                        return val;
                    else
                        return  "0x"+val;
                }
                else if (mode == 1)
                    return Utility.localCodeToString(val, csInfo, isUTF8);
            }
            // The glyph column is stored as the local code of the entered string, using csInfo and
            // isUTF8, and is shown unchanged.
            case 1:{
                if (mode == 0)
                    return Utility.UStringToLocalCode(val, csInfo, isUTF8);
                else if (mode == 1)
                    return val;
            }
            // Any other column is upper-cased in both modes.
            default:
                return val.toUpperCase();
        }
    }
    
    
    /**
     * Accepts a row only when Utility.isValidCp accepts its column 0 text; the page is passed
     * along with it.
     */
    public boolean addOK(Object rowData[])
    {
        if (Utility.isValidCp(rowData[0].toString(), this)== false)
            return false;
        return true;
    }

    /**
     * Applies the same column 0 check as addOK to a modified row.
     */
    public boolean modifyOK(Object rowData[], int index)
    {
        if (Utility.isValidCp(rowData[0].toString(), this) == false)
            return false;
        return true;
    }

    /**
     * Loads each form's table from the info hashtable and keeps the hashtable for later cell
     * conversions.
     */
    public void setInfo(Hashtable info)
    {
        Vector shapeTable[];

        // SHAPE_TABLE holds four vectors in the order initial, medial, final, stand alone. Each is
        // wrapped in a one-element array because setTableData takes an array of column vectors.
        shapeTable = (Vector[])info.get("SHAPE_TABLE");
        if (shapeTable != null)
        {
            Vector tmp[];
            tmp = new Vector[1];
            tmp[0] = shapeTable[0];
            iModel.setTableData(tmp);
            // Each pane is laid out and validated again so its scroll pane fits the new row count.
            iPane.doLayout();
            iPane.validate();

            tmp = new Vector[1];
            tmp[0] = shapeTable[1];
            mModel.setTableData(tmp);
            mPane.doLayout();
            mPane.validate();

            tmp = new Vector[1];
            tmp[0] = shapeTable[2];
            fModel.setTableData(tmp);
            fPane.doLayout();
            fPane.validate();

            tmp = new Vector[1];
            tmp[0] = shapeTable[3];
            sModel.setTableData(tmp);
            sPane.doLayout();
            sPane.validate();
        }
        else
        {
            // With no SHAPE_TABLE entry, all four models get null data.
            iModel.setTableData(null);
            iPane.doLayout();
            iPane.validate();

            mModel.setTableData(null);
            mPane.doLayout();
            mPane.validate();

            fModel.setTableData(null);
            fPane.doLayout();
            fPane.validate();

            sModel.setTableData(null);
            sPane.doLayout();
            sPane.validate();
        }

        csInfo = info;
        // The info must hold a String under NAME; without one, the toUpperCase call throws
        // NullPointerException.
        isUTF8 = ((String)csInfo.get("NAME")).toUpperCase().startsWith("UTF8");
    }


    /**
     * Appends a shape_table definition to the parent's text, listing column 0 of each form's table
     * as hex values.
     */
    public String toString()
    {
        String result = super.toString();
        Vector v[];
        String iData=null, mData=null, fData=null, sData=null;
        int dataSize = 0;

        // Only the first column vector is written; glyph values are not listed.
        v = iModel.getTableData();
        if (v != null && v[0] != null) dataSize = v[0].size();
        if (dataSize > 0)
        {
            iData = "{";
            for (int i = 0; i < dataSize; i++)
            {
                // Starts a new indented line before every fifth value. Seven values give a line of
                // five and a line of two, with a comma after every value but the last.
                if (i%5 == 0) iData += "\n      ";
                // Each element is written with a 0x prefix added in front of it.
                iData += " 0x"+v[0].elementAt(i);
                if (i+1 != dataSize) iData += ",";
            }
            iData += "\n   }\n";
        }

        v = mModel.getTableData();
        if (v != null && v[0] != null) dataSize = v[0].size();
        if (dataSize > 0)
        {
            mData = "{";
            for (int i = 0; i < dataSize; i++)
            {
                if (i%5 == 0) mData += "\n      ";
                mData += " 0x"+v[0].elementAt(i);
                if (i+1 != dataSize) mData += ",";
            }
            mData += "\n   }\n";
        }

        v = fModel.getTableData();
        if (v != null && v[0] != null) dataSize = v[0].size();
        if (dataSize > 0)
        {
            fData = "{";
            for (int i = 0; i < dataSize; i++)
            {
                if (i%5 == 0) fData += "\n      ";
                fData += " 0x"+v[0].elementAt(i);
                if (i+1 != dataSize) fData += ",";
            }
            fData += "\n   }\n";
        }

        v = sModel.getTableData();
        if (v != null && v[0] != null) dataSize = v[0].size();
        if (dataSize > 0)
        {
            sData = "{";
            for (int i = 0; i < dataSize; i++)
            {
                if (i%5 == 0) sData += "\n      ";
                sData += " 0x"+v[0].elementAt(i);
                if (i+1 != dataSize) sData += ",";
            }
            sData += "\n   }\n";
        }


        // The block is written if any one table has data. A table without data is left out.
        if (iData != null || mData != null || fData != null || sData != null)
        {
            // The block opens with DEFINE shape_table and closes with ENDDEFINE shape_table, with
            // one "name = {...}" entry per form that produced text.
            result += "\nDEFINE shape_table\n";
            if (iData != null) result += "   initial = "+iData;
            if (mData != null) result += "   medial = "+mData;
            if (fData != null) result += "   final = "+fData;
            if (sData != null) result += "   stand_alone = "+sData;
            result += "ENDDEFINE shape_table\n";
        }

        return result;
    }

    /**
     * Shows the page in a frame without calling setInfo, then prints its text form.
     */
    public static void main(String args[])
    {
        ShapeTablePage test;
        JFrame frame = new JFrame();
        test = new ShapeTablePage();
        frame.getContentPane().add(test);
        frame.pack();
        frame.setVisible(true);
        System.out.println(test);
    }


}
