/*
 * Shows the text of the parent component's toString in a read-only text area that draws line
 * numbers in its left margin. When the page is made visible, a modeless dialog with a running busy
 * bar is centred on the parent frame. A SwingWorker's construct step then builds the text and
 * loads it into the area, and its finished step stops the bar, closes the dialog and restores the
 * default cursor. toString also returns the parent's text, with a wait cursor shown while it is
 * built.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

import oracle.bali.ewt.busyBar.BusyBar;

public class TResultPage extends Page{
    MyTextArea result;
    Component parent;
    static class MyTextArea extends JTextArea{
        private TResultPage    page = null;
        Color numberColor;

        public MyTextArea(TResultPage page, Color numberColor){
            this.page = page;
            // The 35-pixel left margin keeps the text clear of the line numbers, which are drawn
            // starting at x = 0.
            this.setMargin(new Insets( 0, 35, 0, 0 ));
            this.numberColor = numberColor;
        }

        // Draws the line numbers in the left margin
        public void paint(Graphics g){
            // The text is painted first so the numbers are drawn on top of it; the caller's colour
            // is saved here and put back at the end.
            super.paint(g);
            Color color = g.getColor();
            g.setColor(numberColor);
            FontMetrics fm = g.getFontMetrics(getFont());
            int linecount = getLineCount();
            for(int i = 0; i < linecount; i++){
                try{
                    // The baseline is the top of the line's first character plus leading plus max
                    // ascent. A line whose offset cannot be mapped throws BadLocationException and
                    // is left unnumbered.
                    Rectangle rect = modelToView(getLineStartOffset(i));
                    g.drawString(String.valueOf(i + 1), 0, rect.y + fm.getLeading() + fm.getMaxAscent());
                } catch(BadLocationException ble){
                }
            }
            g.setColor(color);
        }
    }

    TResultPage(Component parent){
        super("Result", "Result");
        this.parent = parent;
        getConstraints().anchor = GridBagConstraints.CENTER;
        getConstraints().fill = GridBagConstraints.BOTH;

        result = new MyTextArea(this, Color.blue);
        result.setEditable(false);
        result.setBackground(Color.white);
        display(new JScrollPane(result), 1.0, 1.0, GridBagConstraints.REMAINDER, new Insets(0,10,10,10));
    }

    public void setVisible(boolean flag){
        if(flag == true){
            final Frame parentFrame = DataDef.getParentFrame(this);
            final BusyBar bar = new BusyBar();
            bar.setText("Processing...");
            bar.start();

            final JDialog dialog = new JDialog(parentFrame, "NLT Preview", false);
            dialog.getContentPane().setLayout(new GridLayout(2, 1));
            dialog.setSize(300, 80);
            dialog.getContentPane().add(new JLabel("Preparing NLT file, please wait..."));
            dialog.getContentPane().add(bar);

            Dimension dim = dialog.getSize();
            Dimension framedim = parentFrame.getSize();
            Point location = parentFrame.getLocation();
            // Centres the dialog over the frame: a 300x80 dialog on an 800x600 frame is offset by
            // (250, 260) from the frame's top-left corner.
            location.translate((framedim.width - dim.width) / 2, (framedim.height - dim.height) / 2);
            dialog.setLocation(location.x, location.y);
            dialog.setVisible(true);

            new SwingWorker(){
                public Object construct(){
                    parentFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    requestFocus();
                    String text = parent.toString();
                    result.setText(text);
                    return "OK";
                }
                public void finished(){
                    bar.stop();
                    bar.setText("");
                    dialog.dispose();
                    parentFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            }.start();
        }
        // Runs for both true and false; when showing, it runs right after the worker is started.
        super.setVisible(flag);
    }

    public JTextArea getTextArea(){
        return result;
    }

    public String toString(){
        // Wait cursor on the parent frame while the parent builds its text, then back to the
        // default.
        DataDef.getParentFrame(this).setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String str = parent.toString();
        DataDef.getParentFrame(this).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        return str;
    }

    public static void main(String args[]){
        JFrame frame = new JFrame();
        frame.getContentPane().setLayout(new BorderLayout());

        JTabbedPane tp = new JTabbedPane();
        Component Result = new TResultPage(frame);
        tp.addTab("Preview NLT", null, Result, "Preview NLT");
        frame.getContentPane().add(tp, "Center");

        frame.pack();
        frame.show();
        Result.repaint();
    }
}
