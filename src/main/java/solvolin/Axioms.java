/*
 * Builds the axioms tab from static Swing components, each made on the first call to its getter
 * and reused after that, so calling getAxioms builds the whole tree once. The center shows the
 * axiom text read-only, the south row holds three "Add New" buttons, and the east side holds the
 * axiom-name list with two remove buttons. Each add button sets the shared AddAxPred form to one
 * mode by setting axtab, its labels and which controls are enabled, then enables, retitles and
 * selects that form's tab in Tabbedpane. The remove buttons ask for confirmation, then change the
 * name list model and the theory's files.
 */
package solvolin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * User-interface panel for the axioms database; contains a scrolling text of the current axioms,
 * a list of the axiom names, buttons for adding new axioms, operators, or both,
 * and buttons for removing (deleting) selected axioms or all axioms.
 * The text is selectable but not editable.
 */
class Axioms extends Admin{
	/**
	 * Every field is static, so one set of components is shared by all callers; each stays null
	 * until its getter first runs, and code should go through the getters rather than read these
	 * fields directly.
	 */
	protected static JScrollPane axiomsScrollPane=null;
  protected static JPanel jPanel=null;
  protected static JLabel jLabel=null;
  protected static JButton addaxpredButton=null;
  protected static JButton addaxButton=null;
  protected static JButton addpredButton=null;
  protected static JPanel axioms=null;
  protected static JPanel jPanel1=null;
  protected static JScrollPane axScrollPane=null;
  protected static JList axList=null;
  protected static JButton aremButton=null;
  protected static JButton aremallButton=null;
  protected static JTextArea axTextArea=null;
  /**
   * Adding the three child panels calls their getters, which in turn build the text area, list and
   * all buttons, so this single call creates the full tab.
   */
  protected static JPanel getAxioms() {
    if(axioms == null) {
      axioms = new JPanel();
      axioms.setSize(545,200);
      axioms.setLayout(new BorderLayout());
      axioms.add(getAxiomsScrollPane(), BorderLayout.CENTER);
      axioms.add(getJPanel(), BorderLayout.SOUTH);
      axioms.add(getJPanel1(), BorderLayout.EAST);
    }
    return axioms;
  }
  protected static JScrollPane getAxiomsScrollPane(){//get the JScrollPane for the axioms JPanel
    if(axiomsScrollPane==null){
      axiomsScrollPane=new JScrollPane();//allocate the window
      // The text area comes from its own lazy getter, so this pane and the remove handlers work on
      // the same instance.
      axiomsScrollPane.setViewportView(getAxTextArea());// place the JTextArea in the JscrollPane
    }
    return axiomsScrollPane;
  }
  protected static JPanel getJPanel(){ // get the JPanel inside bottom, for 'add new'.
    if(jPanel==null){
      FlowLayout flowLayout=new FlowLayout();
      flowLayout.setHgap(15);
      // The label is not checked for null on its own; it is created only inside this branch, so it
      // too is made once.
      jLabel=new JLabel();
      jLabel.setText("Add New:");
      jLabel.setFont(new Font("Dialog",Font.BOLD,14));
      jPanel=new JPanel();
      jPanel.setLayout(flowLayout);
      jPanel.add(jLabel,null);
      // Buttons appear left to right in the order added: axiom plus operator, axiom only, then
      // undefined term.
      jPanel.add(getAddaxpredButton(),null);
      jPanel.add(getAddaxButton(),null);
      jPanel.add(getAddpredButton(),null);
   }
   return jPanel;
  }
  protected static JButton getAddaxpredButton(){//get the button for adding an axiom plus an operator.
    if(addaxpredButton==null){
      addaxpredButton=new JButton();
      addaxpredButton.setText("Axiom plus Operator");
      addaxpredButton.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,14));
      // The button starts disabled and is never enabled in this class.
      addaxpredButton.setEnabled(false);
      addaxpredButton.addActionListener(new java.awt.event.ActionListener(){
        @Override
		public void actionPerformed(java.awt.event.ActionEvent e){
          // The "axpred" mode enables every control on the form: the operator-property radio
          // buttons, the givens, the axiom field and the predicate and constant lists.
          axtab="axpred";
          AddAxPred.axpredTitleLabel.setText("Use this window to add a new axiom plus a new operator.");
          AddAxPred.axpredNameLabel.setText("Operator (and Axiom) Name:");
          AddAxPred.getPreRadioButton().setEnabled(true);
          AddAxPred.getPostRadioButton().setEnabled(true);
          AddAxPred.getInRadioButton().setEnabled(true);
          AddAxPred.getWelldefRadioButton().setEnabled(true);
          AddAxPred.getIgnoreRadioButton().setEnabled(true);
          AddAxPred.getSystestRadioButton().setEnabled(true);
          AddAxPred.getGivensField().setEnabled(true);
          AddAxPred.getGivensList().setEnabled(true);
          AddAxPred.getAxiomField().setEnabled(true);
          AddAxPred.axiomLabel.setEnabled(true);
          AddAxPred.addpredsconstsLabel1.setEnabled(true);
          AddAxPred.getDefaultRadioButton().setEnabled(true);
          AddAxPred.getSetatRadioButton().setEnabled(true);
          AddAxPred.getAddpredsList().setEnabled(true);
          AddAxPred.getAddconstsList().setEnabled(true);
          // The tab index is looked up from the component on each click, so these calls still work
          // if tabs are reordered; the tab is enabled, then retitled for this mode, then selected.
          Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(AddAxPred.getAddaxpred()),true);
          Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(AddAxPred.getAddaxpred()),"Add New Axiom + Op");
          Tabbedpane.getJTabbedPane().setSelectedComponent(AddAxPred.getAddaxpred());
        }
      });
    }
    return addaxpredButton;
  }
  protected static JButton getAddaxButton(){//get the button for options for axioms only.
    if(addaxButton==null){
      addaxButton=new JButton();
      addaxButton.setText("Axiom");
      addaxButton.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,14));
      addaxButton.setEnabled(false);
      addaxButton.addActionListener(new java.awt.event.ActionListener(){
        @Override
		public void actionPerformed(java.awt.event.ActionEvent e){
          // The "axiom" mode disables every operator-property radio button (pre, post, in,
          // welldef, ignore, systest, default, setat) and leaves the givens, axiom field and
          // predicate and constant lists enabled.
          AddAxPred.axtab="axiom";
          AddAxPred.axpredTitleLabel.setText("Use this window to add a new axiom (no new operator).");
          AddAxPred.axpredNameLabel.setText("Axiom Name:");
          AddAxPred.getPreRadioButton().setEnabled(false);
          AddAxPred.getPostRadioButton().setEnabled(false);
          AddAxPred.getInRadioButton().setEnabled(false);
          AddAxPred.getWelldefRadioButton().setEnabled(false);
          AddAxPred.getIgnoreRadioButton().setEnabled(false);
          AddAxPred.getSystestRadioButton().setEnabled(false);
          AddAxPred.getGivensField().setEnabled(true);
          AddAxPred.getGivensList().setEnabled(true);
          AddAxPred.getAxiomField().setEnabled(true);
          AddAxPred.axiomLabel.setEnabled(true);
          AddAxPred.addpredsconstsLabel1.setEnabled(true);
          AddAxPred.getDefaultRadioButton().setEnabled(false);
          AddAxPred.getSetatRadioButton().setEnabled(false);
          AddAxPred.getAddpredsList().setEnabled(true);
          AddAxPred.getAddconstsList().setEnabled(true);
          Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(AddAxPred.getAddaxpred()),true);
          Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(AddAxPred.getAddaxpred()),"Add New Axiom");
          Tabbedpane.getJTabbedPane().setSelectedComponent(AddAxPred.getAddaxpred());
        }
      });
    }
    return addaxButton;
  }
  protected static JButton getAddpredButton(){//get the button for operators alone.
    if(addpredButton==null){
      addpredButton=new JButton();
      addpredButton.setText("Undefined Term");
      addpredButton.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,14));
      addpredButton.setEnabled(false);
      addpredButton.addActionListener(new java.awt.event.ActionListener(){
        @Override
		public void actionPerformed(java.awt.event.ActionEvent e){
           // The "pred" mode is the reverse of the axiom mode for axiom input: the givens, axiom
           // field, axiom labels and predicate and constant lists are disabled. The
           // operator-property radios are enabled, except systest, which is turned off here.
           AddAxPred.axtab="pred";
           AddAxPred.axpredTitleLabel.setText("Use this window to add a new operator/undefined term.");
           AddAxPred.axpredNameLabel.setText("Operator Name:");
           AddAxPred.getPreRadioButton().setEnabled(true);
           AddAxPred.getPostRadioButton().setEnabled(true);
           AddAxPred.getInRadioButton().setEnabled(true);
           AddAxPred.getWelldefRadioButton().setEnabled(true);
           AddAxPred.getIgnoreRadioButton().setEnabled(true);
           AddAxPred.getSystestRadioButton().setEnabled(false);
           AddAxPred.getGivensField().setEnabled(false);
           AddAxPred.getGivensList().setEnabled(false);
           AddAxPred.getAxiomField().setEnabled(false);
           AddAxPred.axiomLabel.setEnabled(false);
           AddAxPred.addpredsconstsLabel1.setEnabled(false);
           AddAxPred.getDefaultRadioButton().setEnabled(true);
           AddAxPred.getSetatRadioButton().setEnabled(true);
           AddAxPred.getAddpredsList().setEnabled(false);
           AddAxPred.getAddconstsList().setEnabled(false);
           Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(AddAxPred.getAddaxpred()),true);
           Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(AddAxPred.getAddaxpred()),"Add New Pred");
           Tabbedpane.getJTabbedPane().setSelectedComponent(AddAxPred.getAddaxpred());
        }
      });
    }
    return addpredButton;
  }
  protected static JPanel getJPanel1(){//get the EAST panel: a list of axiom labels, the remove-buttons
    if(jPanel1==null){
      GridBagConstraints gridBagConstraints2=new GridBagConstraints();
      gridBagConstraints2.gridx=0;
      gridBagConstraints2.gridy=2;
      GridBagConstraints gridBagConstraints1=new GridBagConstraints();
      gridBagConstraints1.gridx=0;
      gridBagConstraints1.gridy=1;
      GridBagConstraints gridBagConstraints=new GridBagConstraints();
      // The list's constraints leave gridx and gridy at their defaults, so it is placed first in
      // column 0. With fill BOTH and both weights 1.0 it takes all extra space, while the two
      // buttons in rows 1 and 2 keep their preferred size.
      gridBagConstraints.fill=GridBagConstraints.BOTH;
      gridBagConstraints.weighty=1.0;
      gridBagConstraints.weightx=1.0;
      jPanel1=new JPanel();
      jPanel1.setLayout(new GridBagLayout());
      jPanel1.setBorder(javax.swing.BorderFactory.createMatteBorder(3,3,3,3,java.awt.Color.darkGray));
      jPanel1.add(getAxScrollPane(), gridBagConstraints);
      jPanel1.add(getAremButton(), gridBagConstraints1);
      jPanel1.add(getAremallButton(), gridBagConstraints2);
    }
    return jPanel1;
  }
  protected static JScrollPane getAxScrollPane(){//the scrolling list of axiom names
    if(axScrollPane==null){
      axScrollPane=new JScrollPane();
      // The 150 by 131 preferred size sets the width of the east column in the BorderLayout.
      axScrollPane.setPreferredSize(new Dimension(150,131));
      axScrollPane.setViewportView(getAxList());
    }
    return axScrollPane;
  }
  protected static JList getAxList(){
    if(axList==null){
      axList=new JList<>();
      axList.setFont(new Font("Dialog",Font.PLAIN,12));
      // The list shows the shared axiom-names model directly, so removing elements from that model
      // updates the list at once.
      axList.setModel(getAxnamesListModel());
    }
    return axList;
  }
  protected static JButton getAremButton(){//EAST side's remove-axiom(s) button
    if(aremButton==null){
      aremButton=new JButton();
      aremButton.setFont(new Font("Dialog",Font.BOLD,14));
      aremButton.setEnabled(false);
      aremButton.setText("Remove");
      aremButton.addActionListener(new ActionListener(){
        @Override
		public void actionPerformed(java.awt.event.ActionEvent e){
          // A selection is required first; with none, the user is told to select and nothing is
          // changed.
          if(!getAxList().isSelectionEmpty()){
            Object[] values=getAxList().getSelectedValues();
            // The selected values are copied to strings before any removal, because removing them
            // from the model below changes what is selected.
            Vector<String> axnames=new Vector<String>();
            for(Object ob:values){
              axnames.addElement(ob.toString());
            }
            String axnms="";
            for(String s:axnames){
               axnms+=s+", ";
            }
            // Each name is followed by ", ", and the text is cut at the last comma; for "A1" and
            // "B2" this builds "A1, B2, " and then gives "A1, B2". A comma always exists because
            // the selection is not empty.
            axnms=axnms.substring(0,axnms.lastIndexOf(","));
            int ans=JOptionPane.showConfirmDialog(getAxioms(),
            "You are about to delete, from the  "+Theory+"-theory database, the following axioms:\n"+axnms+
                  "\n Proceed?","Deleting",JOptionPane.YES_NO_OPTION);
            if(ans==JOptionPane.YES_OPTION){
              // The axioms and their type entries are removed by name before the display is
              // rebuilt, so the reread below shows the file after the deletion.
              removeAxms(axnames);
              removeAxtypes(axnames);
              for(Object ob:values){
                // Entries are removed from the model by value, one per selected object, not by
                // index.
                getAxnamesListModel().removeElement(ob);
              }
              // The text area is cleared and then refilled line by line from axioms.dat, adding a
              // newline after each line; the file is the source for the display, not the removed
              // names.
              getAxTextArea().setText("");
              try{
                File adatfile=new File(TheoryDir+"axioms.dat");
                BufferedReader adatreader=new BufferedReader(new FileReader(adatfile));
                String aread=adatreader.readLine();
                while(aread!=null){
                  getAxTextArea().append(aread+"\n");
                  aread=adatreader.readLine();
                }
                adatreader.close();
              }
              catch(Exception ex){
                // Read errors are only printed to standard error, so after an error the text area
                // may be empty or hold only part of the file.
                System.err.println("Error(Axioms.getAremButton):  "+ex);
              }
            }
          }else{
            JOptionPane.showMessageDialog(getAxioms(),"Please select at least one axiom from the list above, first.");
          }
        }
      });
    }
    return aremButton;
  }
  protected static JButton getAremallButton(){
    if(aremallButton==null){
      aremallButton=new JButton();
      aremallButton.setText("Remove All");
      aremallButton.setEnabled(false);
      aremallButton.setFont(new Font("Dialog",Font.BOLD,14));
      aremallButton.addActionListener(new ActionListener(){
        @Override
		public void actionPerformed(ActionEvent e){
           // Answering anything but Yes, including closing the dialog, leaves the list, text and
           // files unchanged.
           int ans=JOptionPane.showConfirmDialog(getAxioms(),
            "You are about to delete all axioms from the  "+Theory+"-theory database.\n Proceed?",
            "Deleting All",JOptionPane.YES_NO_OPTION);
          if(ans==JOptionPane.YES_OPTION){
            // The on-screen list and text are cleared before the files are rewritten, so they stay
            // empty even if writing fails.
            getAxnamesListModel().clear();
            getAxTextArea().setText("");
            try{
              // Opening each FileWriter truncates its file. Nothing is written to axioms.dat or
              // axiomsays.pro, so both end up empty; axioms.pro gets a single comment header and
              // axtypes.pro gets a section skeleton.
              PrintWriter outfile=new PrintWriter(new BufferedWriter(new FileWriter(tdirpro+Theory+"/axioms.dat")));
              PrintWriter axm=new PrintWriter(new BufferedWriter(new FileWriter(tdirpro+Theory+"/axioms.pro")));
              PrintWriter axms=new PrintWriter(new BufferedWriter(new FileWriter(tdirpro+Theory+"/axiomsays.pro")));
              PrintWriter axt=new PrintWriter(new BufferedWriter(new FileWriter(tdirpro+Theory+"/axtypes.pro")));
              // The header names the theory with newthryname, while the file paths use Theory.
              String axprotext="%The "+newthryname+"-theory axioms.\r\n";
              axm.println(axprotext);
              // axtypes.pro is rebuilt as ten empty sections, each a "%The ..." header line
              // followed by its matching "%end-..." marker and a blank line. The lines end in
              // explicit "\r\n", and println adds one more line separator at the end.
              String axtext="%The givenslist items\r\n%end-givens\r\n\r\n";
              axtext+="%The theoremsgivenslist items\r\n%end-thmgivens\r\n\r\n";
              axtext+="%The prerequisites for this Theory\r\n%end-prerequisites\r\n\r\n";
              axtext+="%The constants\r\n%end-constants\r\n\r\n";
              axtext+="%The pseudo-operations\r\n%end-pseudo-op\r\n\r\n";
              axtext+="%The pseudo-relations\r\n%end-pseudoRel\r\n\r\n";
              axtext+="%The pseudo-functions\r\n%end-pseudo-func\r\n\r\n";
              axtext+="%The closuretype axioms\r\n%end-clostyp\r\n\r\n";
              axtext+="%The inductiontype axioms\r\n%end-inducttyp\r\n\r\n";
              axtext+="%The other types of axioms\r\n%end-other\r\n\r\n";
              axt.println(axtext);
              // Each writer is flushed and closed so its buffered text reaches the file.
              outfile.flush();
              outfile.close();
              axm.flush();
              axm.close();
              axms.flush();
              axms.close();
              axt.flush();
              axt.close();
            }
            catch (Exception ex){
              System.err.println("Error(Axioms.getAremallButton):  "+ex);
            }
            // This reminder is shown after the try block, so it appears whether or not the files
            // were rewritten.
            JOptionPane.showMessageDialog(getAxioms(),"Please be sure to adjust all theorems found in this theory, "+
                "and all operators introduced in this theory.");
          }
        }
      });
    }
    return aremallButton;
  }
  protected static JTextArea getAxTextArea(){//the middle part of the axioms JPanel...the displayed text of them.
    if(axTextArea==null){
      axTextArea=new JTextArea();
      // The font size is read from fontsize only when the area is first built, so later changes to
      // fontsize do not affect it.
      axTextArea.setFont(new Font("Dialog",Font.PLAIN,fontsize));
      axTextArea.setEditable(false);
      // The text cannot be edited, but the copy popup menu lets the user copy selected text.
      axTextArea.setComponentPopupMenu(getCopyPopupMenu());
    }
    return axTextArea;
  }
}
