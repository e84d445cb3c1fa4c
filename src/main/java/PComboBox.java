/*
 * Combo box built from panels: a card-layout display shows an editable text field, a blank
 * placeholder or a copy of the selected item, beside an arrow label that opens a popup holding a
 * PList. Pressing the display or the arrow toggles the popup. Choosing in the list updates
 * selectedIndex and selectedItem, switches the display card and notifies listeners, and the text
 * field fires its own event on Enter. Each item lives twice, as a cloned label in the display
 * under a card named by its index and as an entry in the list, so both must grow together through
 * addItem.
 */
import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

public class PComboBox extends JPanel {

	JLabel butt;
	JTextField text;
	JPanel empty, vPane, display, buttPane;
	GridBagLayout grid;
	GridBagConstraints c;
	CardLayout dLayout;
	JPopupMenu popup;
	PList list;
	/**
	 * Refers to this panel so the inner handlers can use it as the event source.
	 */
	PComboBox instance;
	MouseListener VHandler;
	/**
	 * Item panels keyed by index string, used to shade the shown item while the mouse is pressed.
	 */
	Hashtable itemPane;
	/**
	 * Normal panel color: presses darken from it and releases restore it.
	 */
	Color background;
	/**
	 * Count of items added, which is also the card name and itemPane key the next item gets.
	 */
	int numOfItems;
	
	class THandler implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			// Enter in the text field is passed on as this combo box's action with an empty
			// command.
			if (listener != null) {
				listener.actionPerformed(new ActionEvent(instance, 
					ActionEvent.ACTION_PERFORMED, ""));
			}
		} 
	}
	
	class LHandler implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			// Reads the choice back from the list, hides the popup and shows the matching item
			// card before telling listeners.
			selectedIndex = list.getSelectedIndex();
			selectedItem = list.getSelectedItem();
			popup.setVisible(false);
			dLayout.show(display, String.valueOf(selectedIndex));
			if (listener != null) {
				listener.actionPerformed(new ActionEvent(instance, 
					ActionEvent.ACTION_PERFORMED, ""));
			}
		} 
	}
	
	class CHandler implements ComponentListener{
	
		/**
		 * A move, resize or hide of the window closes the popup so it does not stay behind at the
		 * old place.
		 */
		public void componentResized(ComponentEvent e) {
			popup.setVisible(false);
		}
    
		public void componentMoved(ComponentEvent e) {
			popup.setVisible(false);
		}
	
		public void componentShown(ComponentEvent e) {
		}
		
		public void componentHidden(ComponentEvent e) {
			popup.setVisible(false);
		}
	}
	
	/**
	 * Shared mouse handler for the display cards, their labels and the arrow; it is static with an
	 * explicit owner so one instance serves every part.
	 */
	static class Handler extends MouseAdapter {
		private PComboBox owner;
		
		public void mousePressed(MouseEvent e) {
			// On the first press only, the window is looked up and given a CHandler, so the combo
			// box must be inside a window by then. The popup size is set to the box width and the
			// list height plus 6.
			if (! owner.once) {
				owner.once = true;
				SwingUtilities.windowForComponent(owner.instance).
					addComponentListener(owner.new CHandler());
				Dimension d = new Dimension(owner.vPane.getWidth(), 
					owner.list.getPreferredSize().height+6);
				owner.popup.setPreferredSize(d);
			}
			// A press while the popup is open closes it and otherwise opens it, so the arrow acts
			// as a toggle.
			if (owner.popup.isShowing()) {
				owner.popup.setVisible(false);
			}else 
				maybeShowPopup(e);
			
			// Darkens the blank card when it shows, otherwise the selected item's panel, and
			// always the arrow pane, as pressed feedback that mouseReleased undoes.
			if(owner.empty.isVisible()) {
				owner.empty.setBackground(owner.background.darker());
			}else if (owner.selectedItem != null) {
				((Component)owner.itemPane.get(String.valueOf(owner.selectedIndex))).
					setBackground(owner.background.darker());
			}
			owner.buttPane.setBackground(owner.background.darker());
			owner.vPane.repaint();
		}
		
		public void mouseReleased(MouseEvent e) {
			if(owner.empty.isVisible()) {
				owner.empty.setBackground(owner.background);
			}else if(owner.selectedItem != null) {
				((Component)owner.itemPane.get(String.valueOf(owner.selectedIndex))).
					setBackground(owner.background);
			}
			owner.buttPane.setBackground(owner.background);
			owner.vPane.repaint();
		}
		
		private void maybeShowPopup(MouseEvent e) {
			Dimension d = new Dimension(owner.vPane.getWidth(), 
				owner.list.getPreferredSize().height + 6); 
			owner.popup.setPreferredSize(d);
			// The popup opens inside vPane at its left edge, just below the bottom of the display,
			// and spans vPane's width.
			owner.popup.show(owner.vPane, 0, owner.display.getLocation().y + 
				owner.display.getHeight());
		}
		
		Handler(PComboBox  o) {
			super();
			owner = o;
		}
	}
	
	/**
	 * Set on the first press so the window listener is added once.
	 */
	boolean once = false;
	/**
	 * Starts true, so a new combo box shows the text field card, the first card added to the
	 * display.
	 */
	boolean editable = true;
	Object selectedItem;
	int selectedIndex;
	/**
	 * Chain of listeners built by AWTEventMulticaster; null while none are registered.
	 */
	ActionListener listener;
	
	PComboBox () {
		setLayout(new BorderLayout(0, 0));
		instance = this;
		selectedItem = null;
    	selectedIndex = -1;
		VHandler = new PComboBox.Handler(this);
		itemPane = new Hashtable();
		vPane = new JPanel();
		vPane.setBorder(new EtchedBorder());
		GridBagLayout grid = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		vPane.setLayout(grid);
		
		c.fill = GridBagConstraints.BOTH;
		display = new JPanel();
		dLayout = new CardLayout(0, 0);
		display.setLayout(dLayout);
		text = new JTextField("");
		text.setEditable(true);
		text.addActionListener(new THandler());
		display.add(text, "editable");
		empty = new JPanel();
		JLabel blank = new JLabel("      ");
		empty.add(blank);
		display.add(empty, "empty");
		
		empty.addMouseListener(VHandler);
		blank.addMouseListener(VHandler);
		c.weightx = 2;
		grid.setConstraints(display, c);
		vPane.add(display);
		buttPane = new JPanel();
		Toolkit tk = getToolkit();
		ImageIcon icon = null;
		// Outside an applet the arrow image comes from the class resources, and inside one from
		// the code base; either way it is scaled to 14 by 7. On a malformed URL the icon stays
		// null and the arrow label shows no image.
		if (! DataDef.getInstance().isApplet()) {
			icon = new ImageIcon(tk.getImage(getClass().getResource("Images/arrow.gif")).
				getScaledInstance(14, 7, Image.SCALE_DEFAULT), "arrow");
		} else {
			try {
				URL codeBase = new URL(DataDef.getInstance().getCodeBase(), 
					"Images/arrow.gif");
				icon = new ImageIcon(tk.getImage(codeBase).
				getScaledInstance(14, 7, Image.SCALE_DEFAULT), "arrow");
			} catch (MalformedURLException ex) {
			}
		}
		butt = new JLabel(icon);
		buttPane.add(butt);
		c.weightx = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		grid.setConstraints(buttPane, c);
		vPane.add(buttPane);
		
		butt.addMouseListener(VHandler);
		buttPane.addMouseListener(VHandler);
		add(vPane, "Center");
		popup = new JPopupMenu();
		popup.setLayout(new GridLayout(1, 1));
		list = new PList();
		list.addActionListener(new LHandler());
		popup.add(list);
		// Read last, after all parts are built, as the color that presses darken from.
		background = getBackground();
	}	
	
	PComboBox (Icon[] items) {
		this();
		for (int i = 0; i < items.length; i++)
			addItem(items[i]);
	}	

	/**
	 * The display gets a copy because a Swing component has only one parent and the list holds its
	 * own entry. The item is reached later through the card name and itemPane key
	 * String.valueOf(numOfItems), so the count rises only after both views are stored.
	 */
	public void addItem(String item) {
		JPanel temp = new JPanel();
		temp.setLayout(new GridLayout(1, 1));
		JLabel j = new JLabel(item);
		JLabel clone = cloneJLabel(j);
		temp.add(clone);	
		display.add(temp, String.valueOf(numOfItems));
		clone.addMouseListener(VHandler);
		temp.addMouseListener(VHandler);
		itemPane.put(String.valueOf(numOfItems), temp);
		list.addItem(item);
		numOfItems++;
	}

	public void addItem(Icon item) {
		JPanel temp = new JPanel();
		temp.setLayout(new GridLayout(1, 1));
		JLabel t = new JLabel (item, SwingConstants.LEFT);
		JLabel clone = cloneJLabel(t);
		temp.add(clone);	
		display.add(temp, String.valueOf(numOfItems));
		clone.addMouseListener(VHandler);
		temp.addMouseListener(VHandler);
		itemPane.put(String.valueOf(numOfItems), temp);
		list.addItem(item);
		numOfItems++;
	}
	
	/**
	 * Unlike the other overloads, the panel keeps its default layout, and the list receives the
	 * caller's label itself, so only the clone goes to the display.
	 */
	public void addItem(JLabel item) {
		JPanel temp = new JPanel();
		JLabel clone = cloneJLabel(item);
		temp.add(clone);
		display.add(temp, String.valueOf(numOfItems));
		clone.addMouseListener(VHandler);
		temp.addMouseListener(VHandler);
		itemPane.put(String.valueOf(numOfItems), temp);
		list.addItem(item);
		numOfItems++;
	}
	
	/**
	 * Copies text, icon and horizontal text position into a new left-aligned label; any other
	 * component yields null.
	 */
	private JLabel cloneJLabel(JComponent a) {
		JLabel clone = null;
		if (a instanceof JLabel) {
			String str = ((JLabel)a).getText();
			Icon icon = ((JLabel)a).getIcon();
			clone = new JLabel(icon, SwingConstants.LEFT);
			clone.setText(str);
			clone.setHorizontalTextPosition(((JLabel)a).
				getHorizontalTextPosition());
		}
		return clone;
	}
	
	public void edit() {
		if (editable) {
			dLayout.show(this.display, "editable");
		}
	}
	
	/**
	 * While the text field card is visible, the typed text is the selection and the index reads
	 * -1.
	 */
	public Object getSelectedItem() {
		if (text.isVisible()) {
			return text.getText();
		} else {
			return selectedItem;
		}
	}
	
	public int getSelectedIndex() {
		if (text.isVisible()) {
			return -1;
		} else {
			return selectedIndex;
		}
	}
	
	public void setSelectedIndex(int i) {
		// An index outside 0 to numOfItems-1 is ignored, and no event is sent.
		if (i >= 0 && i < numOfItems) { 
			list.setSelectedIndex(i);
			selectedIndex = i;
			selectedItem = list.getSelectedItem();
			dLayout.show(display, String.valueOf(selectedIndex));
			if (listener != null) {
				listener.actionPerformed(new ActionEvent(instance, 
					ActionEvent.ACTION_PERFORMED, ""));
			}
		}
	}
	
	/**
	 * Finds the item by equals among the list's values; an unknown item changes nothing and fires
	 * no event. A call whose argument has static type String goes to the String overload below
	 * instead.
	 */
	public void setSelectedItem(Object item) {
		int index = list.getIndex(item);
		if (index >= 0) { 
			selectedIndex = index;
			selectedItem = item;
			list.setSelectedItem(item);
			dLayout.show(display, String.valueOf(selectedIndex));
			if (listener != null) {
				listener.actionPerformed(new ActionEvent(instance, 
					ActionEvent.ACTION_PERFORMED, ""));
			}
		}
	}
	
	/**
	 * Only puts text in the field and shows it, with no event, and does nothing when the box is
	 * not editable.
	 */
	public void setSelectedItem(String s) {
		if (editable) {
			text.setText(s);
			dLayout.show(display, "editable");
		} 
	}
	
	public void setEditable(boolean b) {
		if (b) {
			if (! editable) {
				editable = true;
				display.add(text, "editable");
				text.validate();
				dLayout.show(display, "editable");
			}
		} else {
			// Removing the text card makes the display fall back to the list's current selection,
			// or to the blank card when nothing is selected.
			if (editable) {
				editable = false;
				display.remove(text);
				text.invalidate();
				selectedIndex = list.getSelectedIndex();
				selectedItem = list.getSelectedItem();
				if (selectedIndex >= 0) {
					dLayout.show(display, String.valueOf(selectedIndex));
				} else {
					dLayout.show(display, "empty");
				}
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
	 * Demo of a non-editable box with four label items above a green panel.
	 */
	public static void main (String[] args) {
		JFrame f = new JFrame();
		PComboBox c = new PComboBox();
		c.setEditable(false);
		c.addItem(new JLabel("111"));
		c.addItem(new JLabel("222"));
		c.addItem(new JLabel("333"));
		c.addItem(new JLabel("444"));
		f.getContentPane().setLayout(new GridLayout(2, 1));
		f.getContentPane().add(c);
		JPanel tt = new JPanel();
		tt.add(new JLabel("next comp"));
		tt.setBackground(Color.green);
		f.getContentPane().add(tt);
		f.pack();
		f.show();
	}
}
