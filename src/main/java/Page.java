/*
 * Builds a base panel for titled pages. The constructor places one inner content panel that fills
 * the page, leaving 10 pixels on the left, right and bottom, and display then lays components into
 * that panel. One GridBagConstraints object for the content grid is created once and shared, so
 * getConstraints, the five-argument display and plain display all read or change the same values.
 * setInfo, getID and toString supply defaults: they do nothing, return -1 and return a "# name"
 * line.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JPanel;

public class Page extends JPanel{

    private String name;
    private String pageTitle ;
    protected JPanel content;
    private GridBagLayout outerLayout;
    private GridBagLayout contentLayout;
    private GridBagConstraints outerConstraints;
    private GridBagConstraints contentConstraints;


    Page(String name, String pageTitle){
    
    this.name = name;
    this.pageTitle = pageTitle;
    outerLayout = new GridBagLayout();
    setLayout(outerLayout);

    outerConstraints = new GridBagConstraints();
    //fill in wholething
    outerConstraints.fill = GridBagConstraints.BOTH;
    //center
    outerConstraints.anchor = GridBagConstraints.CENTER;
    
    outerConstraints.insets = new Insets(0,10,10,10);

    // With REMAINDER width and both weights at 1.0, the content panel is the only cell and takes
    // all the space the page is given.
    outerConstraints.gridwidth = GridBagConstraints.REMAINDER;
    outerConstraints.weightx = 1.0;
    outerConstraints.weighty = 1.0;
    content = new JPanel();

    // GridBagLayout.setConstraints stores a copy, so later changes to a constraints object do not
    // move components that were already added.
    outerLayout.setConstraints(content, outerConstraints);
    add(content);
    

    contentLayout = new GridBagLayout();
    content.setLayout(contentLayout);

    contentConstraints = new GridBagConstraints();
    // The other fields keep their defaults, so plain display calls put components side by side in
    // one row at their preferred size until a gridwidth of REMAINDER closes the row.
    contentConstraints.anchor = GridBagConstraints.WEST;
    
    setPreferredSize(new Dimension(620,500));
    }
    public String getTitle(){
    return pageTitle;
    }
    
    public GridBagConstraints getConstraints(){
    return contentConstraints;
    }
    public void display(Component c){
    // Uses contentConstraints as left by the last call or caller, since getConstraints() exposes
    // the same shared object.
    contentLayout.setConstraints(c,contentConstraints);
    content.add(c);
    }

    /**
     * These values stay in contentConstraints and apply to every later display(c) call too.
     */
    public void display(Component c, double weightx, double weighty, int gridwidth, Insets insets){
    contentConstraints.weightx = weightx;
    contentConstraints.weighty = weighty;
    contentConstraints.insets = insets;
    contentConstraints.gridwidth =gridwidth;

    contentLayout.setConstraints(c,contentConstraints);
    content.add(c);
    }

    public Dimension getPreferredSize(){
    return new Dimension(600,400);
    }
    
    
    public  void setInfo(Hashtable info){

    }

    
    public  int   getID(){
    return -1;
    }
    
    /**
     * For a name X this gives "# X" followed by a newline; the subclasses' toString methods append
     * their sections after it.
     */
    public   String toString(){
    return new StringBuffer("# ").append(name).append("\n").toString();
    }

}
