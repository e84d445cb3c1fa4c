/*
 * Edits one collation sequence as a Swing page: a JTree rooted at a Primary node shows codepoints
 * nested in Secondary and Tertiary group nodes, while uniCORules holds the same sequence as two
 * parallel Vectors of codepoint keys and Integer level flags. setInfo loads the vectors from a
 * Hashtable by page type, and createNodes rebuilds the tree from them. Add, Paste and Cut change
 * the vectors through insertCp and removeCp and patch the tree in place, Modify goes through
 * modifyCp and relabels the node, and Search only selects a node. Each tree label starts with its
 * key written as \x0041, and that first token is how every handler finds the matching vector
 * entry. toString writes the vectors back out as nested braces, brackets and parentheses, and each
 * successful edit appends a line through DataDef.appendLog.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.bali.ewt.button.DialogButtonBar;

/**
 * A Page whose content is the tree view with a centred button bar below it; pageType fixes which
 * rule set it edits and which collation levels new entries may use.
 */
public class COUniColPage extends Page
{

	/**
	 * Index 0 holds codepoint keys as Strings, either a padded four-digit value such as 0041 or a
	 * sequence such as x0041x0301; index 1 holds the Integer flag for the key at the same
	 * position. Every insert and removal in this class changes both Vectors at the same index.
	 * Null means the page is empty, which the button listeners and insertCp treat as the case
	 * where the first node goes directly under top.
	 */
	Vector[] uniCORules;
	JTree uniCOTree;
	DefaultTreeModel treeModel;
	/**
	 * Root labelled Primary; its children are codepoint nodes or Secondary group nodes. It is
	 * never removed, so Cut's upward cleanup of empty groups stops here.
	 */
	DefaultMutableTreeNode top;
	JScrollPane treeView;
	DialogButtonBar actionPanel;

	/**
	 * Add, Cut, Paste and Modify start disabled and are switched by the selection listener, clear
	 * and setInfo; Search is never disabled.
	 */
	JButton insertButton, removeButton, pasteButton, modifyButton, searchButton;
	int pageType;
	/**
	 * Empty means there is nothing to paste; Cut sets it to the removed node's label token and
	 * clear empties it again.
	 */
	String pasteValue;

	/**
	 * Flag bits, one per collation level. Their numeric order follows the level, so comparing a
	 * flag with >= against one of them tells whether it carries that bit or a coarser one: 6 >=
	 * SEC_DIFF, while 1 < SEC_DIFF.
	 */
	final static int PRIM_DIFF = 4;
	final static int SEC_DIFF = 2;
	final static int TER_DIFF = 1;

	/**
	 * Page kinds: setInfo maps each to its Hashtable key, NONSPACING limits new entries to a
	 * secondary difference and PUNCTUATION to a tertiary one, and toString adds extra line breaks
	 * for those two and BEGIN/END markers for CONTEXT_SENSITIVE.
	 */
	final static int  STANDARD_COLLATION = 0;
	final static int  CONTEXT_SENSITIVE = 1;
	final static int  NONSPACING = 2;
	final static int  PUNCTUATION = 3;


	/**
	 * pType should be one of the four page constants; with any other value setInfo keeps whatever
	 * rules the page already had.
	 */
	COUniColPage( int pType, String theTitle, String theDescription )
	{
		super(theTitle,theDescription);

		pageType = pType;
		pasteValue = "";

		top = new DefaultMutableTreeNode("Primary");

		treeModel = new DefaultTreeModel(top);

		uniCOTree = new JTree(treeModel);
		// Single selection lets every handler work on the one path returned by getSelectionPath.
		uniCOTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		// Keeps the default font's name and style and only raises the size to 16.
		uniCOTree.setFont(new Font(uniCOTree.getFont().getName(), uniCOTree.getFont().getStyle(),16 ));
		treeView = new JScrollPane(uniCOTree);

		setLayout(new BorderLayout());

		actionPanel = new DialogButtonBar();


		insertButton = new JButton("Add");
		removeButton = new JButton("Cut");
		pasteButton = new JButton("Paste");
		modifyButton = new JButton("Modify");
		searchButton = new JButton("Search");

		insertButton.setEnabled(false);
		removeButton.setEnabled(false);
		pasteButton.setEnabled(false);
		modifyButton.setEnabled(false);

		actionPanel.add( insertButton );
		actionPanel.add( modifyButton );
		actionPanel.add( removeButton );
		actionPanel.add( pasteButton );
		actionPanel.add( searchButton );

		//Center the button bar below the tree.
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		c.insets = new Insets(0,0,0,0);
		// weightx 1 with fill NONE lets the cell take the panel's width while the bar keeps its
		// own size, so the CENTER anchor centres it.
		c.weightx = 1.0;
		c.weighty = 0.0;

		JPanel tmp = new JPanel(gridbag);
		gridbag.setConstraints(actionPanel, c);
		tmp.add(actionPanel);

		add( tmp, BorderLayout.SOUTH );

		add( treeView, BorderLayout.CENTER );

		uniCOTree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {

				// Three states: with rules and a selection, the buttons follow whether the node is
				// a leaf; with rules and no selection, all four edit buttons are off; with no
				// rules, only Add and, if a value was cut, Paste are offered, because an empty
				// tree has nothing to select.
				if( uniCORules != null && uniCOTree.getSelectionPath() != null )
				{
					DefaultMutableTreeNode node = (DefaultMutableTreeNode) uniCOTree.getSelectionPath().getLastPathComponent();

					// Group nodes and codepoint nodes that have children are not leaves, so only a
					// codepoint with nothing hung under it can anchor an edit.
					if( node.isLeaf() )
					{
						insertButton.setEnabled(true);
						removeButton.setEnabled(true);
						modifyButton.setEnabled(true);

						if( ! pasteValue.equals("") )
							pasteButton.setEnabled(true);
					}
					else
					{
						insertButton.setEnabled(false);
						removeButton.setEnabled(false);
						modifyButton.setEnabled(false);
						pasteButton.setEnabled(false);
					}
				}
				else if( uniCORules != null )
				{
					insertButton.setEnabled(false);
					pasteButton.setEnabled(false);

					removeButton.setEnabled(false);
					modifyButton.setEnabled(false);
				}
				else
				{
					insertButton.setEnabled(true);

					if( ! pasteValue.equals("") )
						pasteButton.setEnabled(true);

					removeButton.setEnabled(false);
					modifyButton.setEnabled(false);
				}
			}
		});


		insertButton.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				TreePath path = uniCOTree.getSelectionPath();
				DefaultMutableTreeNode node;

				// With no rules the new entry becomes the first in the sequence, so top is used as
				// the reference and no selection is needed.
				if( uniCORules == null ) //empty tree
				{
					node = top;
				}
				else if( path == null )
				{
					JOptionPane.showMessageDialog( treeView, "No node selected as the point for insertion!",
							"Insertion Error", JOptionPane.ERROR_MESSAGE );
					return;
				}
				else
				{
					node = (DefaultMutableTreeNode) path.getLastPathComponent();

					// A codepoint with children, or a group node, is refused as the reference
					// point.
					if( !node.isLeaf() )
					{
						JOptionPane.showMessageDialog( treeView, "The reference point for insertion should be a leaf node!",
								"Insertion Error", JOptionPane.ERROR_MESSAGE );
						return;
					}
				}

				Frame mainFrame = getParentFrame(content);
				// Modal, so show() at the end blocks until OK or CANCEL disposes it; the listeners
				// below read the radio buttons and field captured as finals.
				final JDialog insertDialog = new JDialog( mainFrame, "Insert New Node", true );
				insertDialog.getContentPane().setLayout(new BoxLayout(insertDialog.getContentPane(),BoxLayout.Y_AXIS));
				insertDialog.setSize(450, 250);

				JPanel ba = new JPanel();

				ba.setBorder(BorderFactory.createTitledBorder("Would you like to insert the new node after or before the selected node?"));

				ba.setLayout(new GridLayout(1,2));

				ButtonGroup g1 = new ButtonGroup();
				final JRadioButton after = new JRadioButton("After", true );
				final JRadioButton before = new JRadioButton("Before");

				// Before needs an existing entry to precede, so it is disabled for the first
				// insertion; insertCp ignores order in that case anyway.
				if(uniCORules == null)
					before.setEnabled(false);

				g1.add(after);
				g1.add(before);

				ba.add(after);
				ba.add(before);

				JPanel a = new JPanel();
				a.setBorder(BorderFactory.createTitledBorder("Set Collation Level Difference Between New Node And Selected Node"));
				a.setLayout(new GridLayout(1,3));

				ButtonGroup g = new ButtonGroup();
				final JRadioButton primary = new JRadioButton("Primary", true);
				final JRadioButton secondary = new JRadioButton("Secondary");
				final JRadioButton tertiary = new JRadioButton("Tertiary");

				g.add(primary);
				g.add(secondary);
				g.add(tertiary);

				a.add(primary);
				a.add(secondary);
				a.add(tertiary);

				// Nonspacing pages allow only a secondary difference and punctuation pages only a
				// tertiary one; setSelected and doClick leave the forced level as the selected
				// button, so OK computes diff from it.
				if( pageType == NONSPACING )//nonspacing characters
				{
					primary.setSelected(false);
					primary.setEnabled(false);
					tertiary.setEnabled(false);
					secondary.setSelected(true);
					secondary.doClick();
				}
				else if( pageType == PUNCTUATION ) // punctuations
				{
					primary.setSelected(false);
					primary.setEnabled(false);
					secondary.setEnabled(false);
					tertiary.setSelected(true);
					tertiary.doClick();
				}

				Container ca = new JPanel();

				ca.setLayout( new FlowLayout( FlowLayout.CENTER ) );

				final JTextField codepointValue = new JTextField( 10 );
				codepointValue.setName("Codepoint Value" );

				ca.add( new JLabel( "Codepoint Value" ) );
				ca.add( codepointValue );

				DialogButtonBar c = new DialogButtonBar();
				AbstractButton ok = new JButton( "OK" );
				AbstractButton cancel = new JButton( "CANCEL" );
				c.add( ok );
				c.add( cancel );
				c.setMaximumSize( new Dimension( 350, 150) );

				insertDialog.getContentPane().add(ba);
				insertDialog.getContentPane().add(Box.createRigidArea(new Dimension(0,5)));
				insertDialog.getContentPane().add(a);
				insertDialog.getContentPane().add(Box.createRigidArea(new Dimension(0,5)));
				insertDialog.getContentPane().add(ca);
				insertDialog.getContentPane().add(Box.createRigidArea(new Dimension(0,5)));
				insertDialog.getContentPane().add(c);

				Dimension pD, fD;
				Point p, f;

				fD = insertDialog.getSize();
				pD = mainFrame.getSize();
				p = mainFrame.getLocation();
				// Centres the dialog on the main frame. Example: a frame at (100, 100) sized 800
				// by 600 and the 450 by 250 dialog give (100 + 175, 100 + 175) = (275, 275); a
				// frame smaller than the dialog pushes it up and to the left.
				f = new Point(p.x + (( pD.width - fD.width)/2),p.y + (( pD.height - fD.height)/2));

				insertDialog.setLocation(f.x,f.y);

				ok.addActionListener( new ActionListener()
				{
					public void actionPerformed(ActionEvent a)
					{

						// When validation fails the handler returns before dispose, so the dialog
						// stays open for a corrected value.
						String value = codepointValue.getText().trim();

						if(! Utility.isValidCp(value, treeView))
							return;

						int diff = 0;


						if (primary.isSelected())
						{
							diff = PRIM_DIFF;
						}
						else if (secondary.isSelected())
						{
							diff = SEC_DIFF;
						}
						else if (tertiary.isSelected())
						{
							diff = TER_DIFF;
						}
						if (diff == 0)
						{
							JOptionPane.showMessageDialog( treeView, "Must select a collation level difference!",
									"Insertion Error", JOptionPane.ERROR_MESSAGE );
							return;
						}

						// order is 1 for after and 0 for before, the encoding insertCp tests.
						int order = 1;

						if (after.isSelected())
						{
							order = 1;
						}
						if (before.isSelected())
						{
							order = 0;
						}

						// The dialog is disposed before the busy bar appears; from here every path
						// disposes the bar and restores the default cursor.
						insertDialog.dispose();

						getParentFrame(content).setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        Window b = showBusyBar(getParentFrame(content),"Adding new node, please wait...");
						// The reference's first label token, such as \x0041, is kept only for the
						// log; when the tree was empty it is top's label, Primary.
						StringTokenizer tk = new StringTokenizer(node.toString(), " ");
						String refChar = tk.nextToken();

						refChar = refChar.trim();

						// insertCp returns false before touching the vectors or the tree, so only
						// the busy bar and cursor need undoing.
						if( !insertCp(node, value, diff, order, uniCORules ))
						{
                            b.dispose();
                            getParentFrame(content).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                            String errorMsg = "The new codepoint " + value + " already exists in the collation sequence!";
                            JOptionPane.showMessageDialog( treeView, errorMsg, "Insertion Error", JOptionPane.ERROR_MESSAGE);
							return;
                        }
                        else
						{
							// getRowCount is read again on each pass, so rows revealed by
							// expanding earlier ones are expanded too and the whole tree ends up
							// open.
							for (int i = 0; i < uniCOTree.getRowCount(); i++)
							{
								uniCOTree.expandRow(i);
							}
                            b.dispose();
                            getParentFrame(content).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            TreePath tp = uniCOTree.getSelectionPath();

							// With no selection after the edit, Add is turned off, the same state
							// the selection listener gives when rules exist and nothing is
							// selected.
							if (tp == null)
								insertButton.setEnabled(false);

							// Builds a line such as ---Inserted codepoint 0x42 at secondary level
							// difference after codepoint \x0041 in the page title's sequence, with
							// the value as typed.
							String logMsg = "---Inserted codepoint " + value + " at ";

							if (diff == PRIM_DIFF)
								logMsg += "primary ";
							else if (diff == SEC_DIFF)
								logMsg += "secondary ";
							else if (diff == TER_DIFF)
								logMsg += "tertiary ";

							logMsg += "level difference ";

							if (order == 1)
								logMsg += "after ";
							else if (order == 0)
								logMsg += "before ";

							logMsg += "codepoint ";
							logMsg += refChar;

							logMsg += " in ";
							logMsg += getTitle();
							logMsg += " sequence\n";

							DataDef.appendLog(logMsg);
						}


					}
				});


				cancel.addActionListener( new ActionListener()
				{
					public void actionPerformed(ActionEvent a)
					{
						insertDialog.dispose();
					}
				});

				// Blocks here while the modal dialog is open; the OK listener does all the work.
				insertDialog.show();

			}
		});


		removeButton.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				TreePath path = uniCOTree.getSelectionPath();
				if( path == null )
				{
					JOptionPane.showMessageDialog( treeView, "No node selected for removal!",
							"Removal Error", JOptionPane.ERROR_MESSAGE );
					return;
				}

				DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
				// refChar is the label's first token, the key with a \x prefix, which removeCp
				// converts back to the stored key form.
				StringTokenizer tk = new StringTokenizer(node.toString()," ");
				String refChar = tk.nextToken();
				refChar = refChar.trim();

				String title = "Removal Confirmation";
				String message = "Are you sure you want to remove the node " + refChar + " from the collation sequence?";


				int confirm = JOptionPane.showConfirmDialog( treeView, message, title,
						JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);

				if( confirm != JOptionPane.YES_OPTION )
					return;

				getParentFrame(content).setCursor(new Cursor(Cursor.WAIT_CURSOR));
                Window b = showBusyBar(getParentFrame(content),"Deleting node, please wait...");
				// removeCp also moves the removed entry's group-start bits onto the next entry, so
				// later entries keep their grouping when the vectors are read back.
				removeCp(refChar,uniCORules);

				int childIndex = node.getParent().getIndex(node);
				DefaultMutableTreeNode brother = (DefaultMutableTreeNode) node.getParent();
				brother.remove(childIndex);

				treeModel.reload(brother);

				// Removing the last leaf of a Secondary or Tertiary group would leave an empty
				// group node, so emptied parents are removed one level at a time up to, but never
				// including, top. Example: cutting the only leaf of a Tertiary node that is the
				// only child of a Secondary node removes both group nodes.
				while (brother.getChildCount() == 0)
				{
					if (brother == top)
						break;

					childIndex = brother.getParent().getIndex(brother);
					brother = (DefaultMutableTreeNode) brother.getParent();
					brother.remove(childIndex);

					treeModel.reload(brother);
				}

				for (int i = 0; i < uniCOTree.getRowCount(); i++)
				{
					uniCOTree.expandRow(i);
                }
                b.dispose();
                getParentFrame(content).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				String logMsg = "---Deleted codepoint " + refChar + " from ";
				logMsg += getTitle();
				logMsg += " sequence\n";

				// The cut key becomes the paste value, which enables Paste on the next leaf
				// selection.
				pasteValue = refChar;
				DataDef.appendLog(logMsg);
			}
		});


		pasteButton.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				TreePath path = uniCOTree.getSelectionPath();
				DefaultMutableTreeNode node;

				// Unlike Add, any selected node is accepted as the reference here, not only
				// leaves.
				if( uniCORules == null ) //empty tree
				{
					node = top;
				}
				else if( path == null )
				{
					JOptionPane.showMessageDialog( treeView, "No node selected as the point for insertion!",
							"Paste Error", JOptionPane.ERROR_MESSAGE );
					return;
				}
				else
				{
					node = (DefaultMutableTreeNode) path.getLastPathComponent();
				}

				Frame mainFrame = getParentFrame(content);
				final JDialog insertDialog = new JDialog( mainFrame, "Paste Node", true );
				insertDialog.getContentPane().setLayout(new BoxLayout(insertDialog.getContentPane(),BoxLayout.Y_AXIS));
				insertDialog.setSize(450, 250);

				JPanel ba = new JPanel();
				ba.setBorder(BorderFactory.createTitledBorder("Would you like to paste the node after or before the selected node?"));
				ba.setLayout(new GridLayout(1,2));

				ButtonGroup g1 = new ButtonGroup();
				final JRadioButton after = new JRadioButton("After", true);
				final JRadioButton before = new JRadioButton("Before");

				if(uniCORules == null)
					before.setEnabled(false);

				g1.add(after);
				g1.add(before);

				ba.add(after);
				ba.add(before);

				JPanel a = new JPanel();
				a.setBorder(BorderFactory.createTitledBorder("Set Collation Level Difference Between New Node And Selected Node"));
				a.setLayout(new GridLayout(1,3));

				ButtonGroup g = new ButtonGroup();
				final JRadioButton primary = new JRadioButton("Primary", true);
				final JRadioButton secondary = new JRadioButton("Secondary");
				final JRadioButton tertiary = new JRadioButton("Tertiary");

				g.add(primary);
				g.add(secondary);
				g.add(tertiary);

				a.add(primary);
				a.add(secondary);
				a.add(tertiary);

				if( pageType == NONSPACING )//nonspacing characters
				{
					primary.setSelected(false);
					primary.setEnabled(false);
					tertiary.setEnabled(false);
					secondary.setSelected(true);
					secondary.doClick();
				}
				else if( pageType == PUNCTUATION ) // punctuations
				{
					primary.setSelected(false);
					primary.setEnabled(false);
					secondary.setEnabled(false);
					tertiary.setSelected(true);
					tertiary.doClick();
				}

				Container ca = new JPanel();

				ca.setLayout( new FlowLayout( FlowLayout.CENTER ) );

				ca.add( new JLabel( "Paste Codepoint Value: " + pasteValue ) );

				DialogButtonBar c = new DialogButtonBar();
				AbstractButton ok = new JButton( "OK" );
				AbstractButton cancel = new JButton( "CANCEL" );
				c.add( ok );
				c.add( cancel );
				c.setMaximumSize( new Dimension( 350, 150) );

				insertDialog.getContentPane().add(ba);
				insertDialog.getContentPane().add(Box.createRigidArea(new Dimension(0, 5)));
				insertDialog.getContentPane().add(a);
				insertDialog.getContentPane().add(Box.createRigidArea(new Dimension(0, 5)));
				insertDialog.getContentPane().add(ca);
				insertDialog.getContentPane().add(Box.createRigidArea(new Dimension(0, 5)));
				insertDialog.getContentPane().add(c);

				Dimension pD, fD;
				Point p, f;

				fD = insertDialog.getSize();
				pD = mainFrame.getSize();
				p = mainFrame.getLocation();
				f = new Point(p.x + (( pD.width - fD.width)/2),p.y + (( pD.height - fD.height)/2));

				insertDialog.setLocation(f.x,f.y);

				ok.addActionListener( new ActionListener()
				{
					public void actionPerformed(ActionEvent a)
					{

						// The cut value goes through the same validator Add uses on typed input.
						if(! Utility.isValidCp(pasteValue, treeView))
							return;

						int diff = 0;

						if (primary.isSelected())
						{
							diff = PRIM_DIFF;
						}
						else if (secondary.isSelected())
						{
							diff = SEC_DIFF;
						}
						else if (tertiary.isSelected())
						{
							diff = TER_DIFF;
						}

						if (diff == 0)
						{
							JOptionPane.showMessageDialog( treeView, "Must select a collation level difference!",
									"Paste Error", JOptionPane.ERROR_MESSAGE );
							return;
						}

						int order = 1;

						if (after.isSelected())
						{
							order = 1;
						}
						if (before.isSelected())
						{
							order = 0;
						}

						insertDialog.dispose();

						getParentFrame(content).setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        Window b = showBusyBar(getParentFrame(content),"Pasting node, please wait...");
						StringTokenizer tk = new StringTokenizer(node.toString(), " ");
						String refChar = tk.nextToken();

						refChar = refChar.trim();

						// pasteValue is kept after a successful paste, so pasting it again is
						// refused by insertCp's duplicate check.
						if( !insertCp(node, pasteValue, diff, order, uniCORules ))
						{
                            b.dispose();
                            getParentFrame(content).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						    String errorMsg = "The codepoint " + pasteValue + " already exists in the collation sequence!";
                            JOptionPane.showMessageDialog( treeView, errorMsg, "Paste Error", JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        else
						{
							for (int i = 0; i < uniCOTree.getRowCount(); i++)
							{
								uniCOTree.expandRow(i);
							}

                            b.dispose();
                            getParentFrame(content).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            TreePath tp = uniCOTree.getSelectionPath();

							// Both Add and Paste are turned off when the edit leaves no selection.
							if (tp == null)
							{
								insertButton.setEnabled(false);
								pasteButton.setEnabled(false);
							}

							String logMsg = "---Inserted codepoint " + pasteValue + " at ";

							if (diff == PRIM_DIFF)
								logMsg += "primary ";
							else if (diff == SEC_DIFF)
								logMsg += "secondary ";
							else if (diff == TER_DIFF)
								logMsg += "tertiary ";

							logMsg += "level difference ";

							if (order == 1)
								logMsg += "after ";
							else if (order == 0)
								logMsg += "before ";

							logMsg += "codepoint ";
							logMsg += refChar;

							logMsg += " in ";
							logMsg += getTitle();
                            logMsg += " sequence\n";

                            DataDef.appendLog(logMsg);
						}


					}
				});

				cancel.addActionListener( new ActionListener()
				{
					public void actionPerformed( ActionEvent a )
					{
						insertDialog.dispose();
					}
				});

				insertDialog.show();

			}
		});


		modifyButton.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				TreePath path = uniCOTree.getSelectionPath();
				if( path == null )
				{
					JOptionPane.showMessageDialog( treeView, "No node selected for modification!",
							"Modification Error", JOptionPane.ERROR_MESSAGE );
					return;
				}

				DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();

				String message = "Please enter new value for the selected node:";
				String title = "Node Modification";

				Frame mainFrame= getParentFrame(content);
				String selected = JOptionPane.showInputDialog(mainFrame,message,title,JOptionPane.QUESTION_MESSAGE);

				// Cancel returns null and an empty entry is ignored; only then is the value
				// validated, with the main frame as the parent of any message.
				if(selected == null || selected.trim().equals(""))
					return;

				if(! Utility.isValidCp(selected.trim(), mainFrame))
					return;

				getParentFrame(content).setCursor(new Cursor(Cursor.WAIT_CURSOR));
                Window b = showBusyBar(getParentFrame(content),"Modifying node, please wait...");

				StringTokenizer tk = new StringTokenizer(node.toString()," ");
				String oldStr= tk.nextToken();
				oldStr = oldStr.trim();

				// modifyCp only replaces the key at its existing position, so the entry's flag and
				// the node's place in the tree stay the same.
				if(!modifyCp(oldStr, selected, uniCORules))
				{
                    b.dispose();
                    getParentFrame(content).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					String errorMsg = "The new codepoint " + selected + " already exists in the collation sequence!";
					JOptionPane.showMessageDialog( treeView, errorMsg, "Modification Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
				else
				{
					String newStr;

					// Builds the key in the form modifyCp stores, so the new label matches it:
					// 0x0042 and 0x42 give 0042, and \x0041\x0301 gives x0041x0301.
					if(selected.indexOf('x') == selected.lastIndexOf('x') &&
							selected.indexOf('u') == selected.lastIndexOf('u'))
					{
						newStr = Utility.replace(selected,"0x","");
						newStr = Utility.replace(newStr,"\\u","");
						newStr = Utility.replace(newStr,"\\x","");
						newStr = "0000" + newStr;
						newStr = newStr.substring(newStr.length() - 4);
					}
					else
					{
						newStr = Utility.replace(selected,"0x","x");
						newStr = Utility.replace(newStr,"\\u","x");
						newStr = Utility.replace(newStr,"\\x","x");
					}

					// showNode rebuilds the label with the \x prefix and rendered characters, so
					// later handlers can find the key again from its first token.
					node.setUserObject(showNode(newStr));

					treeModel.reload(node);

					for (int i = 0; i < uniCOTree.getRowCount(); i++)
					{
						uniCOTree.expandRow(i);
					}



                    b.dispose();
                    getParentFrame(content).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));


					// The log reads the new key back from the label, so it shows the stored form
					// such as \x0042 rather than what was typed.
					tk = new StringTokenizer(node.toString()," ");
					String refChar = tk.nextToken();
					refChar = refChar.trim();

					String logMsg = "---Modified codepoint ";
					logMsg += oldStr;
					logMsg += " to ";
					logMsg += refChar;

					logMsg += " in ";
					logMsg += getTitle();
					logMsg += " sequence\n";

					DataDef.appendLog(logMsg);

				}



			}
		});


		searchButton.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{

				String message = "Please enter the value to be searched:";
				String title = "Node Search";

				Frame mainFrame= getParentFrame(content);
				String selected = JOptionPane.showInputDialog(mainFrame,message,title,JOptionPane.QUESTION_MESSAGE);

				if(selected == null || selected.trim().equals(""))
					return;

				String newStr = Utility.replace(selected,"0x","\\x");
				newStr = Utility.replace(newStr,"\\u","\\x");

				if( newStr.indexOf("\\x") < 0 )
				{
					newStr = "\\x" + newStr;
				}

				// Breadth-first from top, so a match nearer the root wins; group labels such as
				// Secondary are compared too, and only the first token of each label counts.
				Enumeration e = top.breadthFirstEnumeration();

				TreePath selectedPath = null;

				while ( e.hasMoreElements())
				{
					DefaultMutableTreeNode curNode = (DefaultMutableTreeNode) e.nextElement();
					// The String cast relies on every node, group nodes included, holding a String
					// label.
					String str = (String) curNode.getUserObject();
					StringTokenizer tk = new StringTokenizer(str, " ");

					if( tk.nextToken().trim().equals(newStr) )
					{
						TreeNode[] nodes = curNode.getPath();
						selectedPath = new TreePath(nodes);

						uniCOTree.scrollPathToVisible(selectedPath);
						uniCOTree.setSelectionPath(selectedPath);

						break;
					}
				}

				if( selectedPath == null )
				{
					JOptionPane.showMessageDialog(mainFrame,"Search value not found!","Not Found", JOptionPane.WARNING_MESSAGE);
				}
			}
		});
	}

    //a busy bar to be displayed when it takes some time
    public JDialog showBusyBar(Frame parentFrame, String title)
    {
        // Non-modal, so it returns at once and the caller keeps running; the caller owns the
        // window and disposes it on every exit path, as each handler does. It is centred on
        // parentFrame the same way as the edit dialogs.
        JDialog busyBar = new JDialog( parentFrame, title, false );

        busyBar.setSize( 300, 50);
        Dimension pD, fD;
        Point p, f;

        fD = busyBar.getSize();
        pD = parentFrame.getSize();
        p = parentFrame.getLocation();
        f = new Point(p.x + (( pD.width - fD.width)/2),p.y + (( pD.height - fD.height)/2));

        busyBar.setLocation(f.x,f.y);

        busyBar.setVisible(true);

        return busyBar;
    }

	/**
	 * Resets to the empty state: no rules, Add enabled for a first entry, and any cut value
	 * dropped so Paste stays off.
	 */
	public void clear()
	{
		top.removeAllChildren();
		treeModel.reload();

		uniCORules = null;

		insertButton.setEnabled(true);

		pasteValue = "";
		pasteButton.setEnabled(false);
	}

	/**
	 * Returns false when the new key is already stored or the old key is not found, otherwise
	 * replaces the old key in place. The duplicate test runs first, so changing a key to its own
	 * stored value is refused.
	 */
	private boolean modifyCp( String oldStr, String newStr, Vector[] uniCORules)
	{
		String oldValue;
		String newValue;

		// oldStr comes from a label: \x0041 becomes 0041 and \x0041\x0301 becomes x0041x0301, the
		// stored key forms. A string with at most one x and at most one u counts as a single
		// value, since indexOf and lastIndexOf are equal both for one occurrence and for none (-1
		// each).
		if(oldStr.indexOf('x') == oldStr.lastIndexOf('x') &&
				oldStr.indexOf('u') == oldStr.lastIndexOf('u'))
		{
			oldValue = Utility.replace(oldStr,"\\x","");
		}
		else
		{
			oldValue = Utility.replace(oldStr,"\\x","x");
		}


		if (newStr.indexOf('x') == newStr.lastIndexOf('x') &&
				newStr.indexOf('u') == newStr.lastIndexOf('u'))
		{
			// Example: 0x42 becomes 42, then 000042, and its last four characters give 0042.
			newValue = Utility.replace(newStr, "0x", "");
			newValue = Utility.replace(newValue, "\\u", "");
			newValue = Utility.replace(newValue, "\\x", "");
			// Padded to four hex digits, as insertCp stores single values.
			newValue = "0000" + newValue;
			newValue = newValue.substring(newValue.length() - 4);
		}
		else
		{
			newValue = Utility.replace(newStr, "0x", "x");
			newValue = Utility.replace(newValue, "\\u", "x");
			newValue = Utility.replace(newValue, "\\x", "x");
		}

		if (uniCORules[0].indexOf(newValue) >= 0) //already exist
		{
			return false;
		}

		int idx = uniCORules[0].indexOf(oldValue);
		if (idx < 0)
			return false;

		uniCORules[0].setElementAt(newValue, idx);
		return true;
	}

	// Each rule entry carries a bit set of PRIM_DIFF/SEC_DIFF/TER_DIFF telling which groups start at it.
	private boolean insertCp( DefaultMutableTreeNode node, String chValue, int diff, int order, Vector[] uniCORules)
	{
		// Returns true after adding chValue as a new entry at level diff, after (order 1) or
		// before (order 0) the reference named by node's label, and patching the tree to match.
		// Returns false, with nothing changed, when the key already exists or the reference key is
		// not in the vectors.
		int nodeDiff = 0;
		int nodeFlag = 0;
		int newNodeFlag = 0;
		int headFlag = 0;

		StringTokenizer st = new StringTokenizer(node.toString(), " ");

		String refChar = st.nextToken().trim();
		String referenceCh;

		// The reference label token is converted the same way as in removeCp and modifyCp: \x0041
		// to 0041, \x0041\x0301 to x0041x0301.
		if (refChar.indexOf('x') == refChar.lastIndexOf('x') &&
				refChar.indexOf('u') == refChar.lastIndexOf('u'))
		{
			referenceCh = Utility.replace(refChar, "\\x", "");
		}
		else
		{
			referenceCh = Utility.replace(refChar, "\\x", "x");
		}


		String obCh;

		if (chValue.indexOf('x') == chValue.lastIndexOf('x') &&
				chValue.indexOf('u') == chValue.lastIndexOf('u'))
		{
			String newValue = Utility.replace(chValue, "0x", "");
			newValue = Utility.replace(newValue, "\\u", "");
			newValue = Utility.replace(newValue, "\\x", "");

			newValue = "0000" + newValue;
			obCh = newValue.substring(newValue.length() - 4);
		}
		else
		{
			obCh = Utility.replace(chValue, "0x", "x");
			obCh = Utility.replace(obCh, "\\u", "x");
			obCh = Utility.replace(obCh, "\\x", "x");
		}


		//the tree is empty
		if( uniCORules == null )
		{
			// The first entry starts every group down to its own level, so its flag is 4, 6 or 7
			// for a primary, secondary or tertiary diff, and it is wrapped in the same Secondary
			// and Tertiary nodes insertTreeCp builds for that flag. The field is assigned here
			// because the parameter only holds a copy of the null reference.
			this.uniCORules = new Vector[2];
			this.uniCORules[0] = new Vector();
			this.uniCORules[1] = new Vector();
			DefaultMutableTreeNode inserted = new DefaultMutableTreeNode(showNode(obCh));

			if( (diff & PRIM_DIFF) == PRIM_DIFF )
			{
				nodeFlag = PRIM_DIFF;
				top.insert(inserted, 0);
			}
			else if((diff & SEC_DIFF) == SEC_DIFF )
			{
				nodeFlag = PRIM_DIFF | SEC_DIFF;

				DefaultMutableTreeNode sNode = new DefaultMutableTreeNode( "Secondary");
				sNode.add(inserted);
				top.insert( sNode, 0);
			}
			else if( (diff & TER_DIFF ) == TER_DIFF )
			{
				nodeFlag = PRIM_DIFF | SEC_DIFF | TER_DIFF;

				DefaultMutableTreeNode sNode = new DefaultMutableTreeNode( "Secondary");
				DefaultMutableTreeNode tNode = new DefaultMutableTreeNode( "Tertiary");
				tNode.add(inserted);
				sNode.add(tNode);
				top.insert(sNode, 0);
			}

			treeModel.reload(top);
			this.uniCORules[0].addElement( obCh );
			this.uniCORules[1].addElement( new Integer( nodeFlag ));
			return true;
		}

		if( uniCORules[0].indexOf( obCh ) >= 0 ) //Already exist
		{
			return false;
		}

		// Position of the reference key in the vectors; node stays the clicked tree node until the
		// walks below move it.
		int index = uniCORules[0].indexOf( referenceCh );

		if( index < 0 )
			return false;

		DefaultMutableTreeNode inserted = new DefaultMutableTreeNode(showNode(obCh));

		if( order == 1) //after
		{
			// Skips past the reference's group at level diff: a primary insert stops at the next
			// entry with PRIM_DIFF, a secondary one at the next with SEC_DIFF or PRIM_DIFF, a
			// tertiary one at the next nonzero flag. Example: keys A, B, C flagged 4, 1, 4 and a
			// primary insert after A: index 1 holds B (1, no PRIM_DIFF), index 2 holds C (4), so
			// the new key goes to index 2, after B.
			index++;

			while( index < uniCORules[0].size() )
			{
				nodeDiff = ((Integer) uniCORules[1].elementAt( index )).intValue();
				if((diff & PRIM_DIFF ) == PRIM_DIFF )
				{
					if((nodeDiff & PRIM_DIFF ) == PRIM_DIFF )
						break;
				}
				else if ((diff & SEC_DIFF ) == SEC_DIFF )
				{
					if((nodeDiff & SEC_DIFF ) == SEC_DIFF || (nodeDiff & PRIM_DIFF ) == PRIM_DIFF)
						break;
				}
				else if((diff & TER_DIFF) == TER_DIFF )
				{
					if(nodeDiff > 0 )
						break;
				}
				index ++;
			}

			// The entry just before the insertion point becomes the tree anchor; its flag, read
			// before the head update below, picks the tree case.
			referenceCh = (String) uniCORules[0].elementAt( index - 1 );
			nodeFlag = ((Integer) uniCORules[1].elementAt( index - 1 )).intValue();


			// Moves node forward in preorder until its label contains that key, stopping at top's
			// last leaf.
			while( node.toString().indexOf(referenceCh) < 0 )
			{
				node = (DefaultMutableTreeNode) node.getNextNode();
				if( top.getLastLeaf() == node )
					break;
			}


			// The new entry's flag is diff alone.
			uniCORules[0].insertElementAt(obCh,index);
			uniCORules[1].insertElementAt( new Integer(diff), index );

			// Walk back from the entry before the new one to the nearest entry whose flag is at
			// least diff. That entry heads the enclosing group at this level or a coarser one.
			// Setting the diff bit on it marks that group as now holding more than one level-diff
			// group; a tertiary split of a primary head with no SEC_DIFF opens its secondary group
			// too, as the tree shows it (Secondary/Tertiary). The loop has no lower bound and relies
			// on the first entry carrying PRIM_DIFF, which is at least any diff.
			do
			{
				index--;
			}
			while( ((Integer) uniCORules[1].elementAt( index )).intValue() < diff);

			nodeDiff = ((Integer) uniCORules[1].elementAt( index )).intValue();
			nodeDiff |= diff;
			if (nodeDiff == (PRIM_DIFF | TER_DIFF))
				nodeDiff |= SEC_DIFF;

			uniCORules[1].setElementAt( new Integer(nodeDiff), index );


			// nodeFlag describes the anchor, the last entry of the reference's group, and decides
			// where in the tree the new node goes.
			switch (diff)
			{
			case TER_DIFF:

				// Tertiary: after an anchor flagged with TER_DIFF the new node becomes its next
				// sibling; after an anchor flagged 2 or 6 the anchor node is relabelled Tertiary
				// and holds a copy of its old label followed by the new node; a bare primary
				// anchor (4) becomes Secondary holding a Tertiary with the copy and the new node.
				switch (nodeFlag)
				{
				case TER_DIFF:
				case (SEC_DIFF | TER_DIFF):
				case (PRIM_DIFF | SEC_DIFF | TER_DIFF):
					DefaultMutableTreeNode lastNode = (DefaultMutableTreeNode) node.getParent();

					int idx = lastNode.getIndex(node);

					DefaultMutableTreeNode par = (DefaultMutableTreeNode) node.getParent();
					par.insert(inserted, idx + 1);

					treeModel.reload(inserted);
					treeModel.reload(par);

					break;
				case SEC_DIFF:
				case (PRIM_DIFF | SEC_DIFF):

					lastNode = new DefaultMutableTreeNode(node.toString());
					node.setUserObject("Tertiary");

					node.add(lastNode);
					node.add(inserted);

					treeModel.reload(inserted);
					treeModel.reload(lastNode);
					treeModel.reload(node);
					break;
				case PRIM_DIFF:
					lastNode = new DefaultMutableTreeNode(node.toString());
					DefaultMutableTreeNode sNode = new DefaultMutableTreeNode("Tertiary");

					node.setUserObject("Secondary");
					node.add(sNode);
					sNode.add(lastNode);
					sNode.add(inserted);

					treeModel.reload(inserted);
					treeModel.reload(lastNode);
					treeModel.reload(sNode);
					treeModel.reload(node);
					break;
				}

				break;

			case SEC_DIFF:

				// Secondary: anchors flagged 2 or 6 get the new node as next sibling; anchors
				// inside a Tertiary node get it placed after that Tertiary node in the node above;
				// a bare primary anchor is relabelled Secondary and holds its copy followed by the
				// new node.
				switch (nodeFlag)
				{
				case SEC_DIFF: //add under sbling
				case (PRIM_DIFF | SEC_DIFF):

					int idx = node.getParent().getIndex(node);
					DefaultMutableTreeNode par = (DefaultMutableTreeNode) node.getParent();
					par.insert( inserted, idx + 1);

					treeModel.reload(inserted);
					treeModel.reload(par);
					break;
				case TER_DIFF: //add to sbling's parent
				case (SEC_DIFF | TER_DIFF):
				case (PRIM_DIFF | SEC_DIFF | TER_DIFF):
					par = (DefaultMutableTreeNode) node.getParent();
					idx = par.getParent().getIndex(par);
					DefaultMutableTreeNode gp = (DefaultMutableTreeNode) par.getParent();
					gp.insert( inserted, idx+1);

					treeModel.reload(inserted);
					treeModel.reload(gp);
					break;
				case PRIM_DIFF:
					DefaultMutableTreeNode lastNode = new DefaultMutableTreeNode(node.toString());
					node.setUserObject("Secondary");
					node.add(lastNode);
					node.add(inserted);

					treeModel.reload(inserted);
					treeModel.reload(lastNode);
					treeModel.reload(node);
					break;

				}

				break;

			case PRIM_DIFF:

				// Primary: climbs from the anchor to its node under top, two levels out of a
				// Tertiary group or one out of a Secondary group, and inserts the new node after
				// it in top.
				if( (nodeFlag & TER_DIFF ) == TER_DIFF )//tertiary
				{
					node = (DefaultMutableTreeNode) node.getParent();
					node = (DefaultMutableTreeNode) node.getParent();
				}
				else if((nodeFlag & SEC_DIFF ) == SEC_DIFF )//secondary
				{
					node = (DefaultMutableTreeNode) node.getParent();
				}

				//add under top.
				int idx = node.getRoot().getIndex(node);
				top.insert( inserted, idx + 1);

				treeModel.reload(inserted);
				treeModel.reload(top);
			}


		}
		else
		{
			// Walks back to the nearest entry whose flag is at least diff, the head of the
			// reference's group at that level; the new entry goes directly in front of it.
			// Example: keys A, B flagged 4, 1 and a primary insert before B: B's 1 < 4, A's 4
			// stops the walk, so the new key precedes A.
			while( index >= 0)
			{
				nodeDiff = ((Integer) uniCORules[1].elementAt( index )).intValue();
				if( nodeDiff >= diff )
				{
					break;
				}
				index--;
			}

			referenceCh = (String) uniCORules[0].elementAt( index );

			// Moves node backward in preorder until its label contains the head key, stopping at
			// the root.
			while( node.toString().indexOf(referenceCh) < 0 )
			{
				node = (DefaultMutableTreeNode) node.getPreviousNode();
				if( node.isRoot() )
					break;
			}


			switch (diff)
			{
			// The new entry takes over the head's coarser group-start bits (newNodeFlag), and the
			// old head keeps only what still starts at it (headFlag). For example, TER_DIFF before a
			// head flagged 6 gives the new entry 7 and drops the old head to 1.
			case TER_DIFF:

				newNodeFlag = TER_DIFF;

				if( (nodeDiff & PRIM_DIFF) == PRIM_DIFF )
				{
					newNodeFlag |= SEC_DIFF | PRIM_DIFF;
				}
				else if ( ( nodeDiff & SEC_DIFF) == SEC_DIFF )
				{
					newNodeFlag |= SEC_DIFF;
				}

				headFlag = TER_DIFF;

				break;

			case SEC_DIFF:

				// Example: SEC_DIFF before a head flagged 6 gives the new entry 6 and leaves the
				// head 2; before a head flagged 3 it gives the new entry 2 and the head keeps 3.
				newNodeFlag = SEC_DIFF;

				if( (nodeDiff & PRIM_DIFF) == PRIM_DIFF )
				{
					newNodeFlag |= PRIM_DIFF;
				}

				if( (nodeDiff & (SEC_DIFF | TER_DIFF) ) == (SEC_DIFF | TER_DIFF ) )
					headFlag = SEC_DIFF | TER_DIFF;
				else
					headFlag = SEC_DIFF;

				break;

			// A primary insert leaves the head's flag as it was, and the new entry only starts a
			// primary group.
			case PRIM_DIFF:

				newNodeFlag = PRIM_DIFF;
				headFlag = nodeDiff;

				break;
			}



			switch (diff)
			{
			// Tertiary mirrors the after case but places the new node in front: at the head's own
			// index, or ahead of the copy of the head's label when the head is turned into a group
			// node.
			case TER_DIFF:

				switch (nodeDiff)
				{
				case TER_DIFF:
				case SEC_DIFF | TER_DIFF:
				case PRIM_DIFF | SEC_DIFF | TER_DIFF:
					DefaultMutableTreeNode lastNode = (DefaultMutableTreeNode) node.getParent();

					int idx = lastNode.getIndex(node);

					DefaultMutableTreeNode par = (DefaultMutableTreeNode) node.getParent();
					par.insert(inserted, idx);

					treeModel.reload(inserted);
					treeModel.reload(par);

					break;
				case SEC_DIFF:
				case PRIM_DIFF | SEC_DIFF:

					lastNode = new DefaultMutableTreeNode(node.toString());
					node.setUserObject("Tertiary");

					node.add(inserted);
					node.add(lastNode);

					treeModel.reload(inserted);
					treeModel.reload(lastNode);
					treeModel.reload(node);
					break;
				case PRIM_DIFF:
					lastNode = new DefaultMutableTreeNode(node.toString());
					DefaultMutableTreeNode sNode = new DefaultMutableTreeNode("Tertiary");

					node.setUserObject("Secondary");
					node.add(sNode);
					sNode.add(inserted);
					sNode.add(lastNode);

					treeModel.reload(inserted);
					treeModel.reload(lastNode);
					treeModel.reload(sNode);
					treeModel.reload(node);
					break;
				}

				break;

			// Secondary: heads flagged 2 or 6 get the new node in front of them; heads flagged 3
			// or 7 sit inside a Tertiary node, so the new node goes in front of that Tertiary
			// node; a bare primary head becomes Secondary holding the new node then the copy.
			case SEC_DIFF:

				switch (nodeDiff)
				{
				case SEC_DIFF: //add under sbling
				case (PRIM_DIFF | SEC_DIFF):

					int idx = node.getParent().getIndex(node);
					DefaultMutableTreeNode par = (DefaultMutableTreeNode) node.getParent();
					par.insert(inserted, idx);

					treeModel.reload(inserted);
					treeModel.reload(par);
					break;
				case (SEC_DIFF | TER_DIFF): //add to sbling's parent
				case (PRIM_DIFF | SEC_DIFF | TER_DIFF):
					par = (DefaultMutableTreeNode) node.getParent();
					idx = par.getParent().getIndex(par);
					DefaultMutableTreeNode gp = (DefaultMutableTreeNode) par.getParent();
					gp.insert(inserted, idx);

					treeModel.reload(inserted);
					treeModel.reload(gp);

					break;
				case PRIM_DIFF:
					DefaultMutableTreeNode lastNode = new DefaultMutableTreeNode(node.toString());
					node.setUserObject("Secondary");
					node.add(inserted);
					node.add(lastNode);

					treeModel.reload(inserted);
					treeModel.reload(lastNode);
					treeModel.reload(node);
					break;

				}

				break;

			case PRIM_DIFF:

				// Primary: a head flagged 4 sits directly under top; otherwise node is climbed
				// once for a SEC_DIFF bit and once more for a TER_DIFF bit before inserting in
				// front of it in top. Example: flag 7 climbs two levels, from leaf to Tertiary to
				// Secondary.
				switch (nodeDiff)
				{
				case PRIM_DIFF: //add to top

					int idx = node.getRoot().getIndex(node);
					top.insert(inserted, idx);

					treeModel.reload(inserted);
					treeModel.reload(top);
					break;
				default: //add right to top
					if( (nodeDiff & SEC_DIFF ) == SEC_DIFF )//secondary
					{
						node = (DefaultMutableTreeNode) node.getParent();
					}
					if( (nodeDiff & TER_DIFF ) == TER_DIFF )//tertiary
					{
						node = (DefaultMutableTreeNode) node.getParent();
					}

					idx = top.getIndex(node);
					top.insert(inserted, idx);

					treeModel.reload(inserted);
					treeModel.reload(top);
					break;
				}
			}


			// The head's new flag is written before the insert; inserting first would shift the
			// head to index + 1, and this write would then overwrite the new entry's flag instead.
			uniCORules[1].setElementAt( new Integer(headFlag), index );

			uniCORules[0].insertElementAt(obCh,index);
			uniCORules[1].insertElementAt( new Integer(newNodeFlag), index );
		}

		return true;
	}

	/**
	 * Removes the entry for a label token such as \x0041 while keeping the grouping of what
	 * follows: when the removed entry started coarser groups than the next one, the next one takes
	 * them over. Does nothing when the key is not stored.
	 */
	private void removeCp( String chValue, Vector[] uniCORules)
	{
		int newFlag = 0;

		String referenceCh;

		if( chValue.indexOf('x') == chValue.lastIndexOf('x') &&
				chValue.indexOf('u') == chValue.lastIndexOf('u'))
		{
			referenceCh = Utility.replace( chValue, "\\x", "");
		}
		else
		{
			referenceCh = Utility.replace( chValue, "\\x", "x");
		}

		int index = uniCORules[0].indexOf(referenceCh);

		if( index < 0 ) //not found, maybe modified
			return;


		// The last entry has no follower to inherit its flag.
		if( index < uniCORules[0].size() - 1 )
		{
			int removedFlag = ((Integer) uniCORules[1].elementAt( index )).intValue();
			int nextFlag = ((Integer) uniCORules[1].elementAt( index + 1 )).intValue();

			// Flags compare numerically because bit order follows level order, so removed > next
			// means the removed entry carries a coarser bit. newFlag becomes the next entry's
			// coarsest bit. Example: removing a 6 whose next is 1 gives the next one 1|4|2 = 7;
			// removing a 4 whose next is 2 gives 6.
			if(removedFlag > nextFlag  ) //merge
			{
				if( (nextFlag & TER_DIFF ) == TER_DIFF )
				{
					newFlag = TER_DIFF;
				}
				if( (nextFlag & SEC_DIFF ) == SEC_DIFF )
					newFlag = SEC_DIFF;
				if( (nextFlag & PRIM_DIFF )== PRIM_DIFF )
					newFlag = PRIM_DIFF;


				if( newFlag == SEC_DIFF )
				{
					if( (removedFlag & PRIM_DIFF ) == PRIM_DIFF )
						nextFlag = nextFlag | PRIM_DIFF;
				}
				else if( newFlag == TER_DIFF )
				{
					if( (removedFlag & PRIM_DIFF ) == PRIM_DIFF )
						nextFlag = nextFlag | PRIM_DIFF;

					if( (removedFlag & SEC_DIFF ) == SEC_DIFF )
						nextFlag = nextFlag | SEC_DIFF;
				}
				else
					nextFlag = removedFlag;

			}

			uniCORules[1].setElementAt(new Integer(nextFlag),index + 1);

		}

		uniCORules[0].removeElementAt(index);
		uniCORules[1].removeElementAt(index);

		// An emptied sequence goes back to null, the empty state the listeners and insertCp test
		// for.
		if( uniCORules[0].size() <= 0 )
			this.uniCORules = null;

	}

	/**
	 * Returns comp itself when it is a Frame, otherwise the nearest ancestor that is a Frame, or
	 * null when there is none.
	 */
	public  Frame getParentFrame(Component comp) {
		if (comp instanceof Frame) {
			return (JFrame) comp;
		}
		Component parent;
		parent = comp;
		while (parent != null) {
			parent = parent.getParent();
			if (parent instanceof Frame) {
				return (Frame)parent;
			}
		}
		return null;

	}

	/**
	 * Loads this page's rule vectors from theInfo by the key matching pageType and rebuilds the
	 * tree from them. The array is used as Hashtable.get returns it, so in-place edits made later
	 * by insertCp, removeCp and modifyCp change those same Vectors.
	 */
	public void setInfo(Hashtable theInfo)
	{
		if( this.pageType == CONTEXT_SENSITIVE )
		{
			uniCORules = (Vector[]) theInfo.get("CONTEXT_SENSITIVE_RULES");
		}
		else if( this.pageType == NONSPACING )//nonspacing
		{
			uniCORules = (Vector[]) theInfo.get("NONSPACING_CHARACTERS");
		}
		else if( this.pageType == PUNCTUATION )//punctuation
		{
			uniCORules = (Vector[]) theInfo.get("PUNCTUATIONS");
		}
		else if( this.pageType == STANDARD_COLLATION )
		{
			uniCORules = (Vector[]) theInfo.get("UNICODE_COLLATION_RULES");
		}


		top.removeAllChildren();
		createNodes( top, uniCORules );

		treeModel.reload();
		uniCOTree.validate();
		uniCOTree.repaint();

		for (int i = 0; i < uniCOTree.getRowCount(); i++)
		{
			uniCOTree.expandRow(i);
		}

		treeView.validate();
		treeView.repaint();

		// A fresh tree has no selection, so Add and Paste are off until a leaf is picked; with no
		// rules the buttons are left as they were.
		if (uniCORules != null)
			if (uniCOTree.getSelectionPath() == null)
			{
				insertButton.setEnabled(false);
				pasteButton.setEnabled(false);
			}
	}

	/**
	 * Counts the steps from secondNode up to a direct child of parent: 0 when they are the same
	 * node, 1 for a direct child, 2 for a grandchild and so on. Example: a leaf in a Tertiary node
	 * inside a Secondary node under top gives 3. secondNode has to lie under parent.
	 */
	private int getLevelNum( DefaultMutableTreeNode parent, DefaultMutableTreeNode secondNode )
	{
		int num = 1;
		DefaultMutableTreeNode node = secondNode;

		if( parent == secondNode )
			return 0;

		while ( !parent.isNodeChild(node) )
		{
			node = (DefaultMutableTreeNode) node.getParent();
			num++;
		}

		return num;
	}

	private String showNode( String showStr )
	{
		StringBuffer strBuf = new StringBuffer("");

		if( showStr.indexOf('x') != showStr.lastIndexOf('x') )
		{
			String obCh = Utility.replace( showStr, "x", "\\x");
			strBuf.append(obCh);

			obCh = "   " + Utility.unicodeToString(Utility.replace( showStr, "x", "\\u"));
			strBuf.append(obCh);
		}
		else
		{
			String obCh = "\\x" + showStr;
			strBuf.append(obCh);

			obCh = "   " + Utility.unicodeToString( "\\u" + showStr );
			strBuf.append(obCh);
		}

		return( strBuf.toString() );
	}

	/**
	 * Rebuilds the tree from the vectors in order: the first entry is placed relative to top, each
	 * later one relative to the node made for the entry before it. Null or empty rules leave top
	 * without children.
	 */
	private void createNodes(DefaultMutableTreeNode top, Vector[] uniCORules)
	{
		DefaultMutableTreeNode leaf1 = null, leaf2 = null;

		if (uniCORules == null || uniCORules[0].size() == 0)
		{
			return;
		}

		leaf1 = new DefaultMutableTreeNode( showNode( (String) uniCORules[0].elementAt(0) ) );
		insertTreeCp( top, leaf1, ((Integer) uniCORules[1].elementAt(0)).intValue());

		for (int i = 1; i < uniCORules[0].size(); i++)
		{
			leaf2 = new DefaultMutableTreeNode( showNode( (String) uniCORules[0].elementAt(i)));

			insertTreeCp( leaf1, leaf2, ((Integer) uniCORules[1].elementAt(i)).intValue());
			leaf1 = leaf2;
		}
	}

	/**
	 * Places newNode from diff and from where sibling, the previous entry's node, sits;
	 * getLevelNum gives that depth for the non-primary cases.
	 */
	private void insertTreeCp( DefaultMutableTreeNode sibling, DefaultMutableTreeNode newNode, int diff )
	{

		int levelNum = 0;

		// PRIM_DIFF opens a new child of top; a TER_DIFF bit, with or without SEC_DIFF, wraps the
		// node in Secondary then Tertiary, and SEC_DIFF alone wraps it in Secondary.
		if( (diff & PRIM_DIFF) == PRIM_DIFF )
		{
			if( (diff & SEC_DIFF) == SEC_DIFF )
			{
				if( (diff & TER_DIFF) == TER_DIFF )
				{
					DefaultMutableTreeNode tmp1 = new DefaultMutableTreeNode("Secondary");
					DefaultMutableTreeNode tmp2 = new DefaultMutableTreeNode("Tertiary");

					tmp2.add( newNode );
					tmp1.add( tmp2 );
					top.add( tmp1 );
				}
				else
				{
					DefaultMutableTreeNode tmp1 = new DefaultMutableTreeNode("Secondary");


					tmp1.add( newNode );
					top.add( tmp1 );
				}
			}
			else if( (diff & TER_DIFF ) == TER_DIFF )
			{
				DefaultMutableTreeNode tmp1 = new DefaultMutableTreeNode("Secondary");
				DefaultMutableTreeNode tmp2 = new DefaultMutableTreeNode("Tertiary");

				tmp2.add(newNode);
				tmp1.add(tmp2);
				top.add(tmp1);
			}
			else
			{
				top.add(newNode);
			}
		}
		else if( (diff & SEC_DIFF ) == SEC_DIFF )
		{
			// A secondary start is hung on the ancestor of sibling that is a direct child of top:
			// sibling itself at level 0 or 1, its parent at level 2, its grandparent at level 3.
			levelNum = getLevelNum( top, sibling );

			if( (diff & TER_DIFF ) == TER_DIFF )
			{
				if( levelNum == 1 || levelNum == 0)
				{

					DefaultMutableTreeNode tmp1 = new DefaultMutableTreeNode("Secondary");
					DefaultMutableTreeNode tmp2 = new DefaultMutableTreeNode("Tertiary");

					tmp2.add(newNode);
					tmp1.add(tmp2);

					sibling.add(tmp1);
				}
				else if ( levelNum == 2 )
				{
					DefaultMutableTreeNode tmp = new DefaultMutableTreeNode("Tertiary");
					tmp.add(newNode);

					DefaultMutableTreeNode par = (DefaultMutableTreeNode) sibling.getParent();

					par.add(tmp);
				}
				else if ( levelNum == 3 )
				{
					DefaultMutableTreeNode tmp = new DefaultMutableTreeNode("Tertiary");
					tmp.add(newNode);

					DefaultMutableTreeNode par = (DefaultMutableTreeNode) sibling.getParent();
					par = (DefaultMutableTreeNode) par.getParent();

					par.add(tmp);
				}
			}
			else
			{
				//add new tree
				if( levelNum == 1 || levelNum == 0)
				{
					DefaultMutableTreeNode sNode = new DefaultMutableTreeNode("Secondary");
					sNode.add(newNode);

					sibling.add(sNode);
				}
				else if ( levelNum == 2 )
				{
					DefaultMutableTreeNode par = (DefaultMutableTreeNode) sibling.getParent();
					par.add(newNode);
				}
				else if ( levelNum == 3 )
				{
					DefaultMutableTreeNode par = (DefaultMutableTreeNode) sibling.getParent();
					par = (DefaultMutableTreeNode) par.getParent();
					par.add(newNode);
				}
			}
		}
		else if((diff & TER_DIFF) == TER_DIFF)
		{

			// A tertiary-only start: at level 0 or 1 sibling receives a Secondary holding a
			// Tertiary, at level 2 sibling receives a Tertiary, and at level 3 newNode joins
			// sibling's parent.
			levelNum = getLevelNum( top, sibling );

			if ( levelNum == 1 || levelNum == 0)
			{
				DefaultMutableTreeNode sNode = new DefaultMutableTreeNode("Secondary");
				DefaultMutableTreeNode tNode = new DefaultMutableTreeNode("Tertiary");

				tNode.add(newNode);
				sNode.add(tNode);
				sibling.add(sNode);
			}
			else if ( levelNum == 2 )
			{
				DefaultMutableTreeNode tmp = new DefaultMutableTreeNode("Tertiary");
				tmp.add(newNode);
				sibling.add(tmp);
			}
			else if ( levelNum == 3 )
			{
				DefaultMutableTreeNode par = (DefaultMutableTreeNode) sibling.getParent();
				par.add(newNode);
			}
		}
	}

	/**
	 * Writes the sequence after the Page text: a PRIM_DIFF entry opens a brace, SEC_DIFF a bracket
	 * and TER_DIFF a parenthesis, each closing the finer groups still open, and values are written
	 * as \x0041 or \x0041\x0301. Example: keys 0041, 0042, 0043 flagged 4, 1, 4 give
	 * {\x0041,(\x0042)},\n{\x0043},\n.
	 */
	public String toString() {

		StringBuffer toBuf = new StringBuffer(super.toString());

		boolean secondaryOpen = false, primaryOpen = false;
		boolean tertiaryOpen = false;

		// para approximates the current line length; after a comma a line break is added once it
		// passes 60.
		int para = 0;

		if (uniCORules == null)
			return toBuf.toString();

		if( pageType == CONTEXT_SENSITIVE )
			toBuf.append("BEGIN_CONTEXT_SENSITIVE_RULES=\n");

		String value;
		for (int i = 0; i < uniCORules[0].size(); i++)
		{
			int level = ((Integer) uniCORules[1].elementAt(i)).intValue();

			if( ( level & PRIM_DIFF) == PRIM_DIFF )//primary
			{
				if( tertiaryOpen )
				{
					toBuf.append(")");
					para++;
					tertiaryOpen = false;
				}
				if( secondaryOpen )
				{
					toBuf.append("]");
					para++;
					secondaryOpen = false;
				}
				if( primaryOpen )
				{
					toBuf.append("},\n");
					para = 0;
				}

				toBuf.append("{");
				para++;
				primaryOpen = true;


				if( (level & SEC_DIFF) == SEC_DIFF)//secondary
				{
					toBuf.append("[");
					para++;
					secondaryOpen = true;
				}
				if( (level & TER_DIFF ) == TER_DIFF )//tertiary
				{
					toBuf.append("(");
					para++;
					tertiaryOpen = true;
				}

				value = (String)uniCORules[0].elementAt(i);

				if( value.indexOf('x') != value.lastIndexOf('x'))
				{
					value = Utility.replace( value, "x", "\\x");
					toBuf.append(value);
					para += value.length();
				}
				else
				{
					value = "\\x" + (String)uniCORules[0].elementAt(i);
					toBuf.append(value);
					para += value.length();
				}
			}
			else if( (level & SEC_DIFF ) == SEC_DIFF)//secondary
			{
				if( tertiaryOpen )
				{
					toBuf.append(")");
					para++;
					tertiaryOpen = false;
				}
				// The old secondary group is closed but secondaryOpen stays true, since a new one
				// opens just below.
				if( secondaryOpen )
				{
					toBuf.append("]");
					para++;

				}

				if( i > 0 )
				{
					toBuf.append(",");
					para++;
					if( para > 60 )
					{
						toBuf.append("\n");
						para = 0;
					}
				}

				// Nonspacing pages start each secondary group on its own line, as punctuation
				// pages do for each tertiary group further down.
				if(pageType == NONSPACING )//nonspacing
				{
					toBuf.append("\n");
					para = 0;
				}

				toBuf.append("[");
				para++;
				secondaryOpen = true;

				if( ( level & TER_DIFF ) == TER_DIFF )//tertiary
				{
					toBuf.append("(");
					para++;
					tertiaryOpen = true;
				}

				value = (String)uniCORules[0].elementAt(i);

				if( value.indexOf('x') != value.lastIndexOf('x'))
				{
					value = Utility.replace( value, "x", "\\x");
					toBuf.append(value);
					para += value.length();
				}
				else
				{
					value = "\\x" + (String)uniCORules[0].elementAt(i);
					toBuf.append(value);
					para += value.length();
				}
			}
			else if( ( level & TER_DIFF ) == TER_DIFF )//tertiary
			{
				if( tertiaryOpen )
				{
					toBuf.append(")");
					para++;
					tertiaryOpen = false;
				}

				if( i > 0 )
				{
					toBuf.append(",");
					para++;
					if( para > 60 )
					{
						toBuf.append("\n");
						para = 0;
					}
				}

				if(pageType == PUNCTUATION) // punctuation
				{
					toBuf.append("\n");
					para = 0;

				}

				toBuf.append("(");
				para++;
				tertiaryOpen = true;

				value = (String)uniCORules[0].elementAt(i);

				if( value.indexOf('x') != value.lastIndexOf('x'))
				{
					value = Utility.replace( value, "x", "\\x");
					toBuf.append(value);
					para += value.length();
				}
				else
				{
					value = "\\x" + (String)uniCORules[0].elementAt(i);
					toBuf.append(value);
					para += value.length();
				}
			}
		}

		// Closes the groups still open after the last entry and ends the final primary group with
		// a comma like the others.
		if( uniCORules[0].size() > 0 )
		{
			if( tertiaryOpen )
			{
				toBuf.append(")");
			}
			if( secondaryOpen )
			{
				toBuf.append("]");
			}
			if( primaryOpen )
			{
				toBuf.append("}");
			}
			toBuf.append(",\n");
		}

		if( pageType == CONTEXT_SENSITIVE )
			toBuf.append("END_CONTEXT_SENSITIVE_RULES\n\n");

		return( toBuf.toString());
	}

	public static void main(String args[])
	{

	}

}
