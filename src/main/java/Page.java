import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * Page with an outer layout holding one stretchable content panel; subclasses place their widgets
 * into content through display().
 */
public class Page extends JPanel{

    private String name;
    private String pageTitle ;
    protected JPanel content;
    private GridBagLayout gridbag1;
    private GridBagLayout gridbag2;
    private GridBagConstraints c1;
    private GridBagConstraints c2;


    Page(String name, String pageTitle){
    
    this.name = name;
    this.pageTitle = pageTitle;
    gridbag1 = new GridBagLayout();
    setLayout(gridbag1);

    c1 = new GridBagConstraints();
    //fill in wholething
    c1.fill = GridBagConstraints.BOTH;
    //center
    c1.anchor = GridBagConstraints.CENTER;
    
    // No top inset, so content sits flush with the top edge and keeps 10 pixels on the other
    // sides.
    c1.insets = new Insets(0,10,10,10);

    // REMAINDER with both weights 1.0 lets content take the whole page and grow with it.
    c1.gridwidth = GridBagConstraints.REMAINDER;
    c1.weightx = 1.0;
    c1.weighty = 1.0;
    content = new JPanel();

    gridbag1.setConstraints(content, c1);
    add(content);
    

    gridbag2 = new GridBagLayout();
    content.setLayout(gridbag2);

    c2 = new GridBagConstraints();
    c2.anchor = GridBagConstraints.WEST;
    
    setPreferredSize(new Dimension(620,500));
    }
    public String getTitle(){
    return pageTitle;
    }
    
    public GridBagConstraints getConstraints(){
    return c2;
    }
    public void display(Component c){
    // Uses c2 as left by the last call or caller, since getConstraints() exposes the same shared
    // object.
    gridbag2.setConstraints(c,c2);
    content.add(c);
    }

    /**
     * These values stay in c2 and apply to every later display(c) call too.
     */
    public void display(Component c, double weightx, double weighty, int gridwidth, Insets insets){
    c2.weightx = weightx;
    c2.weighty = weighty;
    c2.insets = insets;
    c2.gridwidth =gridwidth;

    gridbag2.setConstraints(c,c2);
    content.add(c);
    }

    /**
     * This override wins over the 620x500 set in the constructor, so layouts see 600x400.
     */
    public Dimension getPreferredSize(){
    return new Dimension(600,400);
    }
    
    
    public  void setInfo(Hashtable info){

    }

    
    public  int   getID(){
    return -1;
    }
    
    public   String toString(){
    return new StringBuffer("# ").append(name).append("\n").toString();
    }

}
