/*
 * Lays out added items in one row or one column of equal-weight cells, and lets each item be
 * recolored by its position. Every added component is wrapped in a one-cell panel. Strings and
 * icons are first placed in a label inside their own panel, and that panel is then wrapped as
 * well. comps keeps the string, icon or component that was given, and mapping links each of these
 * to the panel that setForeground and setBackground recolor, in both directions.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel that lays out added components, strings (as labels) and icons
 * in a single row or column, and lets them be recolored by index.
 */

public class Slip extends JPanel{

	
    private int numOfComps;
    private int orientation;

    /**
     * Index order matches the order of the cells on screen; a component that is already listed is
     * not added again.
     */
    private Vector comps;
    private GridBagLayout gridbag;
    private GridBagConstraints c;

    /**
     * Holds item-to-panel and panel-to-item pairs. A string added twice maps only to its newest
     * panel.
     */
    private Hashtable mapping;


    public static final int HORIZONTAL = 0, VERTICAL = 1;


    Slip(int orientation){
    
    this.orientation = orientation;
    gridbag = new GridBagLayout();
    c = new GridBagConstraints();
    setLayout(gridbag);

    c.fill = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(0,0,0,0);
    c.weightx = 1.0;
    c.weighty = 1.0;
    
    // HORIZONTAL gives each cell width 1 so the cells share a row; any other value ends the row
    // after each cell, which stacks them.
    if(orientation == HORIZONTAL){
        c.gridwidth = 1;
    }else{
        c.gridwidth = GridBagConstraints.REMAINDER;
    }
    
    
    comps = new Vector();
    mapping = new Hashtable();
    
    numOfComps = 0;
    }

    public void addComponent(String content){
    //String should be non htmlized.
    JPanel c = new JPanel();
    c.setLayout(new GridLayout(1,1));
    c.add(new JLabel(content));
    addComponent(c);
    // addComponent(Component) appended the inner panel last, and this swaps it for the string so
    // that getIndex and getObject work with the string itself.
    comps.setElementAt(content, comps.size() - 1);
    mapping.put(content, c);
    mapping.put(c, content);

    }

    public void addComponent(Icon icon){

    JPanel c = new JPanel();
    c.setLayout(new GridLayout(1,1));
    c.add(new JLabel(icon));
    addComponent(c);
    comps.setElementAt(icon, comps.size() - 1);
    mapping.put(icon, c);
    mapping.put(c, icon);
    }


    public void addComponent(Component c){

    if((c instanceof JPanel) && (c instanceof JScrollPane)){
        gridbag.setConstraints(c, this.c);
        add(c,numOfComps);
    }else{
        JPanel wrapper = new JPanel();
        wrapper.setLayout(new GridLayout(1,1));
        wrapper.add(c);
        
        mapping.put(c, wrapper);
        mapping.put(wrapper, c);
        
        gridbag.setConstraints(wrapper,this.c);
        
        // numOfComps equals the number of items added so far, so each wrapper goes after the
        // previous ones.
        add(wrapper,numOfComps);
    }
    numOfComps += 1;
    // Skipped when already listed; addComponent(String) and (Icon) then put their key in place of
    // their inner panel.
    if(comps.indexOf(c) < 0){
        comps.addElement(c);
    }

    }

    public int getIndex(Object o){
    return comps.indexOf(o);
    }
    
    public Object getObject(int index){
    return comps.elementAt(index);
    }
    
    /**
     * For a string or icon this recolors its inner panel; for any other component it recolors the
     * wrapper.
     */
    public void setForeground(int index, Color c){
    
    Object item = getObject(index);
    Component wrapper;
    if((item instanceof JPanel) && (item instanceof JScrollPane)){
        wrapper = (Component)item;
    }else{
        wrapper = 	(Component)mapping.get(item);
    }
    
    wrapper.setForeground(c);
    wrapper.repaint();
    }

    public void setBackground(int index, Color c){
    
    Object item = getObject(index);
    Component wrapper;
    if((item instanceof JPanel) && (item instanceof JScrollPane)){
        wrapper = (Component)item;
    }else{
        wrapper = 	(Component)mapping.get(item);
    } 

    wrapper.setBackground(c);
    wrapper.repaint();
    }
    

    /**
     * Demo: adds an icon, then after each Enter on the console adds a button for odd i and a label
     * for even i, such as "1111" and then "2222". The frame appears only after all five lines have
     * been read. Index 1 is the "1111" button, so its wrapper turns cyan.
     */
    public static void main(String[] a){
    JFrame f = new JFrame();
    
    Slip s = new Slip(VERTICAL);
    f.setBackground(Color.white);
    s.addComponent(new  ImageIcon("cent_sign.gif"));
    f.setLocation(400,400);
    f.getContentPane().setLayout(new BorderLayout());
    f.getContentPane().add("North", s);
    
    for(int i =1; i < 6 ; i++){
        SimpleInput.readLine("Press enter to add button");
        if((i%2) == 0){
        s.addComponent(new JLabel(""+i+i+i+i));
        }else{
        s.addComponent(new JButton(""+i+i+i+i));
        }
    }
    
	s.setBackground(1, Color.cyan);
	f.pack();
    f.show();
    
    }

}
