/*
 * Scrollable list whose rows are components in a Slip, each row with a value: itemV keeps the
 * values in row order, and mapping leads from a row's component back to its value. A shared mouse
 * handler highlights the row under the pointer. On a click it records the selection and fires an
 * action whose command is the value's text. getPreferredSize caps the height at visibleRows rows,
 * and setSelectedIndex and setSelectedItem move the highlight without firing events.
 */
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class PList extends JScrollPane {
	
	Slip list;
	
	/**
	 * One handler serves every row; focusedComp holds the index of the row last highlighted by
	 * hover, or -1 before any.
	 */
	static class Handler extends MouseAdapter {
		
		private PList owner;
		private int focusedComp;
		
		public void mouseEntered(MouseEvent e) {
			Component current = e.getComponent();
			// The selected row loses its highlight while the pointer moves over rows, so only the
			// hovered row stands out.
			if (owner.selectedIndex >= 0) {
				owner.list.setBackground(owner.selectedIndex, owner.notFocus);	
			}
			int index = owner.list.getIndex(current);
			if(index != focusedComp) {
				if (focusedComp >= 0) {
					owner.list.setBackground(focusedComp, owner.notFocus);
				}
				focusedComp = index;
			}
			owner.list.setBackground(focusedComp, owner.focus);
		}
		
		public void mouseClicked(MouseEvent e) {
			Component current = e.getComponent();
			int i = owner.list.getIndex(current);
			// The value comes from mapping, so clicking a label made for a String yields that
			// String, and the command is its toString.
			owner.selectedItem = owner.mapping.get(current);
			owner.selectedIndex = i;
			String actionCmd = owner.selectedItem.toString();
			if (owner.listener != null)
				owner.listener.actionPerformed(new ActionEvent(owner.instance,
					ActionEvent.ACTION_PERFORMED, actionCmd));
		}
		
		Handler(PList o) {
			super();
			owner = o;
			focusedComp = -1;
		}	
	}
	
	int visibleRows = 8;
	Handler handler;
	ActionListener listener;
	PList instance;
	Object selectedItem;
	int selectedIndex;
	Hashtable mapping;
	Vector itemV;
	Color notFocus, focus;
	
	PList() {
		super();
		list = new Slip(1);
		// Unhighlighted rows use the Slip's own background, and the highlight is the default label
		// text color brightened.
		notFocus = list.getBackground();
		JLabel temp = new JLabel();
		focus = temp.getForeground().brighter();
		setViewportView(list);
		setVisibleRows(visibleRows);
		selectedItem = null;
		selectedIndex = -1;
		instance = this;
		handler = new Handler(this);
		mapping = new Hashtable();
		itemV = new Vector();
	}
	
	public void setVisibleRows(int num) {
		visibleRows = num;
	}
	
	public void setHUnitIncrement(int unit) {
		getHorizontalScrollBar().setUnitIncrement(unit);
	}
	
	public void setVUnitIncrement(int unit) {
		getVerticalScrollBar().setUnitIncrement(unit);
	}
		
	/**
	 * A component item is its own value, so mapping points it to itself.
	 */
	public void addItem(JComponent j) {
		j.addMouseListener(handler);
		list.addComponent(j);
		itemV.addElement(j);
		mapping.put(j, j);
	}
	
	public void addItem(String j) {
		JLabel comp = new JLabel(j);
		comp.addMouseListener(handler);
		list.addComponent(comp);
		// itemV keeps the String rather than the label, so getIndex and setSelectedItem look rows
		// up by the value the caller passed.
		itemV.addElement(j);
		mapping.put(comp, j);
	}
	
	public void addItem(Icon j) {
		JLabel comp = new JLabel(j, SwingConstants.LEFT);
		comp.addMouseListener(handler);
		list.addComponent(comp);
		itemV.addElement(j);
		mapping.put(comp, j);
	}
	
	public void setSize(int width, int height) {
		super.setSize(width, height);
		// The content width leaves room for the vertical scroll bar while its height is kept.
		list.setSize(width - getVerticalScrollBar().getWidth(), list.getHeight());
	}
	
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		// With more rows than visibleRows, the height is the sum of the first visibleRows row
		// heights: 10 rows of 20 pixels with 8 visible give 160, and a scroll step of max(160/8,
		// 10) = 20.
		if (list.getComponentCount() > visibleRows) {
			int sampleH = 0;
			for (int i = 0; i < visibleRows; i++)
				sampleH += list.getComponent(i).getPreferredSize().height;
			if (sampleH != 0) {
				d.height = sampleH;
				setVUnitIncrement(Math.max(sampleH/visibleRows, 10));
			}
			return d;
		} else {
			// Otherwise the whole contents fit: three rows totalling 45 pixels give height 45 and
			// a step of max(15, 10) = 15, while an empty list keeps the scroll pane's default.
			if (list.getComponentCount() != 0) {
				int contentsH = list.getPreferredSize().height;
				if (contentsH != 0) {
					d.height = contentsH;
					setVUnitIncrement(Math.max(contentsH/list.getComponentCount(), 10));
				}
				return d;
			} else
				return d;
		}
	}

	public Object getItem(int i) {
		return itemV.elementAt(i);
	}
	
	public int getIndex(Object i) {
		return itemV.indexOf(i);
	}
	
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	public Object getSelectedItem() {
		return selectedItem;
	}
	
	public void setSelectedIndex(int i) {
		// Out-of-range indexes are ignored; the old row is unhighlighted before the new one is
		// highlighted, and no listener is told.
		if (i >= 0 && i < itemV.size()) {
			if (selectedIndex >= 0) 
				list.setBackground(selectedIndex, notFocus);
			selectedIndex = i;
			selectedItem = itemV.elementAt(selectedIndex);
			list.setBackground(selectedIndex, focus);
		}
	}
	
	public void setSelectedItem(Object o) {
		// Selecting the current value does nothing. For a value not in the list, the old row loses
		// its highlight while the selection fields stay as they were.
		if (selectedItem == null ||	! o.equals(selectedItem)) {
			if (selectedItem != null)
				list.setBackground(selectedIndex, notFocus);
			if (itemV.indexOf(o) >= 0) {
				selectedItem = o;
				selectedIndex = itemV.indexOf(selectedItem);
				list.setBackground(selectedIndex, focus);
			} 
		}
	}
	
	public synchronized void addActionListener(ActionListener l) { 
		listener = AWTEventMulticaster.add(listener, l);
	}
	
	public synchronized void removeActionListener(ActionListener l) { 
		listener = AWTEventMulticaster.remove(listener, l);
	}
	
	/**
	 * Demo with two visible rows, mixed items and the third row selected.
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame();
		PList list = new PList();
		list.setVisibleRows(2);   
		list.addItem("1");
		list.addItem("22");
		list.addItem("333");
		list.addItem(new JLabel("******"));
		list.addItem(new JTextField("4444"));
		list.setSelectedIndex(2);
		f.getContentPane().add(list);
		f.setLocation(400, 400);
		f.pack();
		f.show();
	}
}
