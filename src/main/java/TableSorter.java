import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Date;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Shows the wrapped model's rows through indexes: view row i is model row indexes[i]. Sorting
 * permutes indexes only and never reorders the model itself.
 */
public class TableSorter extends TableMap {
    Vector        indexes;
    Vector	  sortingColumns = new Vector();
    boolean	  ascending = true;
    boolean	  numerical = false;
    boolean	  accent = false;
    int 	  compares;
    int		  sortedColumn;
    int		  subColumn = -1;

    public TableSorter() {
	indexes = new Vector();
    }

    public TableSorter(TableModel model) {
	setModel(model);
    }

    // Rebuild the index mapping for the new model.
    public void setModel(TableModel model) {
	super.setModel(model);
	reallocateIndexes();
    }

    public int getIndexSize() {
	return indexes.size();
    }

    public void setNumerical(boolean b){
      numerical = b;
    }

    /**
     * Returns only -1, 0 or 1, and null sorts below any value. The comparison rule comes from the
     * declared column class, not from each value's own class.
     */
    public int compareRowsByColumn(int row1, int row2, int column) {
	Class type = model.getColumnClass(column);
	TableModel data = model;
	Hashtable nonSpaceTable = new Hashtable();
	if (accent) {
	    nonSpaceTable = GetInfo.sharedInstance().getNonSpaceTable();
	}

	Object o1 = data.getValueAt(row1, column);
	Object o2 = data.getValueAt(row2, column);

	// Define null less than everything.
	if (o1 == null && o2 == null) {
	    return 0;
	} else if (o1 == null) {
	    return -1;
	} else if (o2 == null) {
	    return 1;
	}

	// Only classes whose direct superclass is Number take this path, so a column declared as
	// Number itself falls to the toString comparison.
	if (type.getSuperclass() == Number.class) {
	    double d1 = ((Number)data.getValueAt(row1, column)).doubleValue();
	    double d2 = ((Number)data.getValueAt(row2, column)).doubleValue();

	    if (d1 < d2)
		return -1;
	    else if (d1 > d2)
		return 1;
	    else
		return 0;
	} else if (type == Date.class) {
	    long n1 = ((Date)data.getValueAt(row1, column)).getTime();
	    long n2 = ((Date)data.getValueAt(row2, column)).getTime();

	    if (n1 < n2)
		return -1;
	    else if (n1 > n2)
		return 1;
	    else
		return 0;
	} else if (type == String.class) {
	    String s1 = (String)data.getValueAt(row1, column);
	    String s2 = (String)data.getValueAt(row2, column);

	    // accent is never reset in this class, so after sortByAccent every later String comparison
	    // uses this key.
	    if (accent) {
		// Sort key: the first \\u code in the high bits, the following
		// codes (up to three) weighted through the non-space table; an
		// empty value has key 0.
		StringTokenizer st1 = new StringTokenizer(s1, "\\u");
		StringTokenizer st2 = new StringTokenizer(s2, "\\u");
		long key1;
		try {
		    key1 = Long.valueOf(st1.nextToken().trim(), 16).longValue() << 16;
		} catch (NumberFormatException | NoSuchElementException e) {
		    key1 = 0L;
		}
		long key2;
		try {
		    key2 = Long.valueOf(st2.nextToken().trim(), 16).longValue() << 16;
		} catch (NumberFormatException | NoSuchElementException e) {
		    key2 = 0L;
		}

		int shift1 = 10;
		while (st1.hasMoreTokens() && shift1 >= 0) {
		    int weight = 0;
		    Integer w = (Integer)nonSpaceTable.get(st1.nextToken().trim());
		    if (w != null)
			weight = w.intValue();
		    key1 += (long)(weight << shift1);
		    shift1 -= 5;
		}

		int shift2 = 10;
		while (st2.hasMoreTokens() && shift2 >= 0) {
		    int weight = 0;
		    Integer w = (Integer)nonSpaceTable.get(st2.nextToken().trim());
		    if (w != null)
			weight = w.intValue();
		    key2 += (long)(weight << shift2);
		    shift2 -= 5;
		}

		System.out.println("KEY1 " + key1 + " " + s1);
		System.out.println("KEY2 " + key2 + " " + s2);

		if (key1 < key2)
		    return -1;
		else if (key1 > key2)
		    return 1;
		return 0;
	    }

	    // numerical starts false, so String columns use this hex path by default. For "0x1F"
	    // against "0xA", 31 > 10, so they order by value rather than by text. A string shorter
	    // than two characters, such as a glyph, is compared whole.
	    if (!numerical) {
		// compare the hex value following the two-character prefix
		String h1 = (s1.length() < 2) ? s1 : s1.substring(2);
		String h2 = (s2.length() < 2) ? s2 : s2.substring(2);
		try {
		    int i1 = Integer.valueOf(h1, 16).intValue();
		    int i2 = Integer.valueOf(h2, 16).intValue();

		    if (i1 < i2)
			return -1;
		    else if (i1 > i2)
			return 1;
		    return 0;
		}
		catch (NumberFormatException e) {
		    int result = h1.compareTo(h2);

		    if (result < 0)
			return -1;
		    else if (result > 0)
			return 1;
		    return 0;
		}
	    }

	    // Equal decimal values are separated by subColumn when it is not -1. s1 and s2 are
	    // reassigned, so a parse failure in the sub column lands in the catch below and compares
	    // the sub column strings.
	    try {
		int i1 = Integer.valueOf(s1).intValue();
		int i2 = Integer.valueOf(s2).intValue();

		if (i1 < i2)
		    return -1;
		else if (i1 > i2)
		    return 1;
		if (subColumn == -1)
		    return 0;

		// the main column is the same, check subColumn
		s1 = (String)data.getValueAt(row1, subColumn);
		s2 = (String)data.getValueAt(row2, subColumn);
		int j1 = Integer.valueOf(s1).intValue();
		int j2 = Integer.valueOf(s2).intValue();

		if (j1 < j2)
		    return -1;
		else if (j1 > j2)
		    return 1;
		return 0;
	    }
	    catch (NumberFormatException e) {
		// string non-convertable compare as string
		int result = s1.compareTo(s2);

		if (result < 0)
		    return -1;
		else if (result > 0)
		    return 1;
		return 0;
	    }
	} else if (type == Boolean.class) {
	    boolean b1 = ((Boolean)data.getValueAt(row1, column)).booleanValue();

	    if (b1 == ((Boolean)data.getValueAt(row2, column)).booleanValue())
		return 0;
	    else if (b1) // Define false < true
		return 1;
	    else
		return -1;
	} else {
	    int result = data.getValueAt(row1, column).toString()
		.compareTo(data.getValueAt(row2, column).toString());

	    if (result < 0)
		return -1;
	    else if (result > 0)
		return 1;
	    else
		return 0;
	}
    }

    /**
     * compares counts calls and is reset by sort(). Columns are tried in sortingColumns order, and
     * ascending flips the sign of the whole result.
     */
    public int compare(int row1, int row2) {
	compares++;
	for (int level = 0; level < sortingColumns.size(); level++) {
	    Integer column = (Integer)sortingColumns.elementAt(level);
	    int result = compareRowsByColumn(row1, row2, column.intValue());
	    if (result != 0)
		return ascending ? result : -result;
	}
	return 0;
    }

    /**
     * Discards any previous sort order and restores the identity mapping.
     */
    public void reallocateIndexes() {
	int rowCount = model.getRowCount();

	// Set up a new array of indexes with the right numbers of elements
	// for the new data model.
        indexes = new Vector();

	// Initialise with the identity mapping.
	for (int row = 0; row < rowCount; row++) {
	  indexes.addElement(new Integer(row));
	}
    }

    /**
     * Maps a view row to a model row, or -1 past the end. checkModel may re-sort before the
     * lookup.
     */
    public int getIndex(int row){
      checkModel();
      if(row < indexes.size())
        return (Integer) indexes.elementAt(row);
      return -1;
    }

    /**
     * Linear scan. Returns -1 when the model row is absent.
     */
    public int getRevIndex(int row){
      checkModel();
      return indexes.indexOf(new Integer(row));
    }

    /**
     * Resets to identity order and does not reapply the sort, because the row count then matches
     * and checkModel will not re-sort. resort() reapplies it.
     */
    public void tableChanged(TableModelEvent e) {
	System.out.println("Sorter: tableChanged");
	reallocateIndexes();
	super.tableChanged(e);
    }

    /**
     * Only a change in row count triggers a rebuild. sortedColumn starts at 0, so this sorts by
     * column 0 even before any sortByColumn call.
     */
    public void checkModel() {
	if (indexes.size() != model.getRowCount()) {
	  reallocateIndexes();
	  if (sortedColumn >= 0){
	    sortByColumn(sortedColumn);
	  }
	}
    }

    public void resort(){
      if(sortedColumn >= 0){
	sortByColumn(sortedColumn);
      }
    }

    public void sort(Object sender) {
	checkModel();
	compares = 0;
        // The clone is the scratch source, and the sorted result ends up in indexes.
        shuttlesort((Vector)indexes.clone(), indexes, 0, indexes.size());
    }

    /**
     * Each pass moves the greatest remaining row to position i, so this yields the reverse of
     * sort()'s order and is not stable.
     */
    public void n2sort() {
	for (int i = 0; i < getRowCount(); i++) {
	    for (int j = i+1; j < getRowCount(); j++) {
                if (compare(( (Integer) indexes.elementAt(i)).intValue(), 
                            ((Integer) indexes.elementAt(j)).intValue()) == -1) {
		    swap(i, j);
		}
	    }
	}
    }

    // A stable merge sort that shuttles the values between the two
    // vectors, using twice the space of an in-place algorithm.
    public void shuttlesort(Vector from, Vector to, int low, int high) {
        // from and to swap roles at each level. On entry both must hold the same elements in [low,
        // high). On return to[low, high) is sorted.
        if (high - low < 2) {
	    return;
	}
	int middle = (low + high)/2;
	shuttlesort(to, from, low, middle);
	shuttlesort(to, from, middle, high);

	int p = low;
	int q = middle;

	/* Short-cut: if the two halves of this subset are already
	   ordered, no further comparisons are needed and the
	   sub-array is just copied.  The array must be copied rather
	   than assigned otherwise sister calls in the recursion might
	   get out of sync.  The short-cut is skipped when the number
	   of elements is three or less, as the first compare in the
	   normal merge produces the same sequence of steps.  */

	if (high - low >= 4 && compare(((Integer)from.elementAt(middle-1)).intValue(), 
				       ((Integer)from.elementAt(middle)).intValue())
	    <= 0) {
	    for (int i = low; i < high; i++) {
		to.setElementAt(from.elementAt(i), i);
	    }
	    return;
	} 

	// A normal merge.
    
	for (int i = low; i < high; i++) {
	    // Taking the left element on ties keeps equal rows in their prior order.
	    if (q >= high || (p < middle && compare(((Integer)from.elementAt(p)).intValue(), 
						    ((Integer)from.elementAt(q)).intValue()) <= 0)) {
		to.setElementAt(from.elementAt(p++), i);
	    }
	    else {
		to.setElementAt(from.elementAt(q++), i);
	    }
	}
    }

    public void swap(int i, int j) {
        Object o = indexes.elementAt(i);
        indexes.setElementAt(indexes.elementAt(j), i);
        indexes.setElementAt(o, j);
    }

    // The mapping only affects the contents of the data rows.
    // Pass all requests to these rows through the mapping array: "indexes".

    public Object getValueAt(int aRow, int aColumn) {
	checkModel();
	return model.getValueAt( ((Integer)indexes.elementAt(aRow)).intValue(), aColumn);
    }

    public void setValueAt(Object aValue, int aRow, int aColumn) {
	checkModel();
	model.setValueAt(aValue, ((Integer)indexes.elementAt(aRow)).intValue(), aColumn);
    }

    public void sortByColumn(int column) {
       sortByColumn(column, this.ascending);
    }

    public void sortByColumn(int column, boolean ascending) {
	this.sortedColumn = column;
	this.ascending = ascending;
        sortingColumns.removeAllElements();
        sortingColumns.addElement(new Integer(column));
	sort(this);
	// This calls super.tableChanged because this class's override would reset indexes to identity
	// and undo the sort.
	super.tableChanged(new TableModelEvent(this));
    }

    /**
     * subColumn stays set for later sorts until it is changed again. -1 disables it.
     */
    public void sortByColumn(int column, int subCol, boolean ascending){
      subColumn = subCol;
      sortByColumn(column, ascending);
    }

    public void sortByAccent(int column, boolean ascending){
      accent = true;
      sortByColumn(column, ascending);
    }

    public void setSubColumn(int subCol){ subColumn = subCol; }

    // Add a mouse listener to the Table to trigger a table sort
    // when a column heading is clicked in the JTable.

    public void addMouseListenerToHeaderInTable(final JTable table) { 
	final TableSorter sorter = this; 
	table.setColumnSelectionAllowed(false); 
        MouseListener listMouseListener = new MouseAdapter() { 
		public void mouseClicked(MouseEvent e) { 
		              TableColumnModel columnModel = table.getColumnModel(); 
		              int viewColumn = columnModel.getColumnIndexAtX(e.getX()); 
		              // Maps the view column to the model column so that moved columns sort the
		              // right data. A click outside any column yields -1.
		              int column = table.convertColumnIndexToModel(viewColumn); 
		              if (e.getClickCount() == 1 && column != -1) { 
				System.out.println("Sorting ..."); 
				// Uses the current ascending flag, so a click never toggles direction.
				sorter.sortByColumn(column); 
			      } 
		} 
	}; 
        JTableHeader th = table.getTableHeader(); 
        th.addMouseListener(listMouseListener); 
      }     

}
