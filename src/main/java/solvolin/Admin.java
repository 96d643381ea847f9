/*
 * Keeps the shared static state for the application and the routines that read and rewrite the
 * theory text files. The lazy getters create most collections on first use, so callers should use
 * the getters rather than the fields, which may still be null. setdirectories fills tdir and
 * tempdir, which the ops.pro routines use to build their paths, so it has to run before
 * getOpsData, getTheoriesListModel or any ops.pro edit. getOpsData parses ops.pro into three
 * parallel name, syntax and theory vectors, five status lists and the predicate table rows. The
 * editing methods change a file by copying it to a temp file, then writing it back with lines
 * added before a section's %end- marker or with matching lines dropped.
 */
package solvolin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultEditorKit;

/**
 * @overview<pre> Admin holds the static state and helper methods shared by the
 *            SolvoLin classes: directories and file names, the operator data
 *            read from ops.pro, editing of the theory files, and the list and
 *            table models used by the GUI.
 * </pre>
 */

abstract class Admin {

    //	=====================================================================
    // Directories and file names
    //	=====================================================================
     protected static String homedir = "", homedirpro = "",
                             filesep = "", fileseppro = "/",
                             tdir = "", tdirpro = "", pdir = "", pdirbin = "", tempdir = "",
                             hypaxioms = "", hypthms = "", trivial = "nottriv", functor = "",
                             newthryname = "", TheoryDir = "", newdir = "",
                             Theory = "",
                             xmltheorems = "", thmfile = "",
                             givenstext = "", vargvns = "", axdeftermvar = "", conjterm,
                             axname = "", axtab = "", predname = "",
                             inttermstext = "", hypstext = "", quantvarlist = "", quantvar = "",
                             combase = "", comstep = "", stepbase = "", distrib = "", testconst = "";

     protected static int timelimit = 45,
                            opslimit = 3,
                            stepsize = 10, thmsize = 3, thmcntr = 0,
                            fontsize = 14,
                            numvarfuncs = 0,
                            strbufbnd = 50000;
     /**
      * axfiles names exactly the six files that makeNewFiles creates in a new theory directory;
      * confiles holds four of those names, and thmlimits starts with four null slots.
      */
     protected static String[] confiles = { "axtypes.pro", "axioms.pro", "axiomsays.pro", "theorems.pro" },
                               axfiles =  { "axioms.pro", "axiomsays.pro", "axioms.dat", "axtypes.pro", "theorems.dat", "theorems.pro" },
                            thmlimits = new String[4],
                            quantvars;
     protected static Object[] axlist;

    //	===================================================================== 
    // Operations window related objects
    //	===================================================================== 
     protected static Vector<String> opsNamesVec = new Vector<>( ),   // vector to store operation names
                                     colNamesVec = null,
                                     opsSyntaxVec = new Vector<>( ),   // operator syntax, index corresponds with opsNamesVec index
                                     opsTheoryVec = new Vector<>( ),   // operator theory, index corresponds with opsNamesVec index
                                     undefVec = new Vector<>( ),      // vectors to store undefined and welldef + testwd
                                     welldefVec = new Vector<>( ),    // status of operations
                                     testwdVec = new Vector<>( ),
                                     ordertypeVec = new Vector<>( ),
                                     closedVec = new Vector<>( );
     /**
      * A reused buffer: getFirstColumn clears and refills it on every call, so a caller holding
      * this reference sees it change whenever anyone calls getFirstColumn again.
      */
     protected static Vector<Object> firstCol = new Vector<>( );
   	/**
   	 * Each row has nine cells in the order of getColNamesVec. The overridden getRowCount and
   	 * getValueAt of the table model read this vector directly, so its rows are what the predicate
   	 * table shows.
   	 */
   	protected static Vector<Vector<Object>> opsDataVec = null;
    
 // end SolvoLin ops stuff ----------------------------------------------------------------------------------------------------------


    //	=====================================================================
    // Prerequisites - ops.pro
    //	===================================================================== 
     protected static Vector<String> fileprereqs = null,   // "prerequisite(...)." lines collected by getPrereq
                                     prereqops = null,
                                     prerequisites = null,  //prerequisite theories used for this theory
    // end prereqs ops.pro ----------------------------------------------------------------------------------------------------------  

    //	=====================================================================
    // Conjecture and axiom generation variables and objects
    //	=====================================================================
                                     ordgivens = null,
                                     axiomgivens = null,
                                     conjectbits = null,
                                     conjecthyps = null,
                                     closuretypethm = null,
                                     axdefs = null,            // axiom clauses written by axdefprint
                                     axdefsays = null,         // axiom_says clauses written by axdefprint
                                     varfunctors = null,
                                     opensentences = null,
                                     repsentences = null,
                                     varfuncgivns = null,
                                     operators = null,
                                     undefterms = null,
                                     hypfuncs = null,
                                     constants = null,         
                                     welldefterms = null;
     /**
      * Holds underscore variables that addaxdef found in axdeftermvar but not in givenstext;
      * addaxdef turns them into var(...) goals and then empties the list.
      */
     private static Vector<String> extravars = new Vector<>(); // used only in addaxdef
     /**
      * Each entry is {constant, theory}. getPrereq looks an entry up by the index of the constant
      * in constantsListModel, so getOpsData appends to both together to keep the indexes aligned.
      */
     protected static Vector<String[]> conststhry = null;      // constant and theory pairs read from ops.pro
    
    protected static Vector<String> axiomtypes = null,
                                    axnames = null,
                                    thmnames = null,
                                    xmlstring = null;
    protected static Vector<String> pfaxthm = null,
                                    flags = null,
                                    genthmsinput = null;
    protected static Vector<String> logicsyms = null;
 // end SolvoLin Axioms stuff ----------------------------------------------------------------------------------------------------------

    //	=====================================================================
    // other flags  and Tabs
    //	=====================================================================
     protected static boolean thryloaded = false,
                              append = true, // controls appending to files in methods here
                              webcall = false, 
                              oldthm = false,
                              useverbose = false, usesharp = true, continuegen = true,
                              manualgen = false, tryinduct = false, allowinduct = true, conjecturing = false,
                              testwdcomplete = false,
                              testforwd      = false,
                              lookforconverses = true;

    // GUI
    //axiom variables
    protected static DefaultListModel theoriesListModel = null, 
                                      givensListModel = null,
                                      axnamesListModel = null,
                                      invaxListModel = null,
                                      // theorem variables
                                      thmgivensListModel = null,
                                      constantsListModel = null,
                                      predListModel = null,
                                      resultsListModel = null,
                                      thmNumsListModel = null;
    
    protected static JPopupMenu editPopupMenu = null;

 	//define the model for the table
 	protected static DefaultTableModel predsTableModel = null;

  	protected static JPopupMenu copyPopupMenu = null;

    /**
     * Built once on first call. The eleven quantifier, connective and equality words are copied by
     * getOperators, so getPrereq never records them as variables or functors.
     */
    protected static  Vector<String> getLogicsyms(){
    	if(logicsyms==null){
			logicsyms=new Vector<>();
			logicsyms.addElement("forall");
			logicsyms.addElement("exists");
			logicsyms.addElement("suchthat");
			logicsyms.addElement("subscript");
			logicsyms.addElement("open_sentence");
			logicsyms.addElement("not");
			logicsyms.addElement("or");
			logicsyms.addElement("and");
			logicsyms.addElement("==>");
			logicsyms.addElement("<==>");
			logicsyms.addElement("=");
			}
    	return logicsyms;
    }
     // constant and theory pairs, filled in getOpsData
    protected static  Vector<String[]> getConststhry(){
		if(conststhry==null){
			conststhry=new Vector<>();
			}
		return conststhry;
    }	
    /**
     * Starts as a copy of the logic symbols. getPrereq checks a name against this list before it
     * adds the name to varfunctors.
     */
    protected static  Vector<String>  getOperators(){
    	if(operators==null){
			operators=new Vector<>();
			getLogicsyms(); //ensure it is loaded
                        for (String ls : getLogicsyms())		operators.addElement(ls);
		}
    	return operators;
    }	
    /**
     * Like every get method below that returns a plain Vector, this creates an empty Vector when
     * the field is null. The field stays null until a caller asks for it, and setting it back to
     * null makes the next call start with an empty list.
     */
    protected static  Vector<String>  getUndefterms(){      
         if(undefterms==null){
                  undefterms=new Vector<>();
             }
    	return undefterms;
    }
    
    protected static  Vector<String>  getHypfuncs(){    
    	if(hypfuncs==null){
			hypfuncs=new Vector<>();
			}
    	return hypfuncs;
    }
    protected static  Vector<String>  getConstants(){    
    	if(constants==null){
			constants=new Vector<>();
			}
    	return constants;
    }
    protected static  Vector<String>  getWelldefterms(){    
    	if(welldefterms==null){
			welldefterms=new Vector<>();
			}
    	return welldefterms;
    }
    protected static  Vector<String>  getAxiomtypes(){    
    	if(axiomtypes==null){
			axiomtypes= new Vector<>();
		}
    	return axiomtypes;
    }
    protected static  Vector<String>  getAxnames(){    
    	if(axnames==null){
			axnames= new Vector<>();
			}
    	return axnames;
    }
    protected static  Vector<String>  getThmnames(){    
    	if(thmnames==null){
    	   thmnames= new Vector<>();
           }
     	return thmnames;
     }
    protected static  Vector<String>  getXmlstring(){
       	if(xmlstring==null){
    	   xmlstring= new Vector<>();  
    	}
     	return xmlstring;
     }
    protected static  Vector<String>  getPfaxthm(){
       	if(pfaxthm==null){
    	   pfaxthm= new Vector<>();  
    	}
     	return pfaxthm;
     }
    protected static  Vector<String>  getFlags(){
       	if(flags==null){
    	   flags= new Vector<>();  
    	}
     	return flags;
     }
    protected static  Vector<String>  getGenthmsinput(){
     	if(genthmsinput==null){
    		genthmsinput= new Vector<>();  
     	}
     	return genthmsinput;
     }
    /**
     * Holds the 'prerequisite(T).' clause text that getPrereq adds, one line per theory that it
     * also adds to prerequisites, with the theory name trimmed.
     */
    protected static  Vector<String>  getFileprereqs(){    
		if(fileprereqs==null){
			fileprereqs= new Vector<>();  
			}
		  	return fileprereqs;
	}
    protected static  Vector<String>  getPrereqops(){    
		if(prereqops==null){
			prereqops= new Vector<>();  
			}
		  	return prereqops;
	}    
    /**
     * getPredsTableModel builds the table model over this same vector and its overrides read rows
     * back from it, so rows must be added here or through that model.
     */
    protected static  Vector<Vector<Object>> getOpsDataVec(){    
		if(opsDataVec==null){
			opsDataVec= new Vector<>();  
			}
		  	return opsDataVec;
	}  

   // Returns a vector that contains the column names
    protected static Vector<String> getColNamesVec() {
	   // Nine headings that match the cell order of each opsDataVec row: symbol name, theory
	   // record, syntax ('Position'), precedence, then the five Boolean status flags at indexes 4
	   // to 8.
	   if(colNamesVec==null){
		   colNamesVec= new Vector<>();  
		   colNamesVec.addElement("Predicate");
		   colNamesVec.addElement("Theory");
		   colNamesVec.addElement("Position");
		   colNamesVec.addElement("Precedence");
		   colNamesVec.addElement("Undefined");
		   colNamesVec.addElement("Well-defined");
		   colNamesVec.addElement("Test Well-def");
		   colNamesVec.addElement("Ordering");
		   colNamesVec.addElement("Closed");
		 }
		return colNamesVec;
	}
    /**
     * Theories found by getPrereq, with no duplicates. clearTheory empties it when a theory is
     * unloaded.
     */
    protected static  Vector<String>  getPrerequisites(){    
		if(prerequisites==null){
	   		prerequisites= new Vector<>();  
			}
		  	return prerequisites;
	}
  	
    /**
     * Pending axiom clauses queued by addaxdef; axdefprint writes them to axioms.pro and then
     * clears the list.
     */
    protected static  Vector<String>  getAxdefs(){    
		if(axdefs==null){
			axdefs= new Vector<>();  
			}
		  	return axdefs;
	}
    protected static  Vector<String>  getAxdefsays(){    
		if(axdefsays==null){
			axdefsays= new Vector<>();  
			}
		  	return axdefsays;
	}                               
    /**
     * Names that getPrereq could place neither as an operator nor as a constant. A name is added
     * only if it is not already listed and is not the current predname.
     */
    protected static  Vector<String>  getVarfunctors(){    
		if(varfunctors==null){
			varfunctors= new Vector<>();  
			}
		  	return varfunctors;
	}  

    protected static  Vector<String>  getOpensentences(){    
		if(opensentences==null){
			opensentences= new Vector<>();  
			}
		  	return opensentences;
	}  

    protected static  Vector<String>  getRepsentences(){    
		if(repsentences==null){
			repsentences= new Vector<>();  
			}
		  	return repsentences;
	} 

    
    protected static  Vector<String>  getVarfuncgivns(){    
		if(varfuncgivns==null){
			varfuncgivns= new Vector<>();  
			}
		  	return varfuncgivns;
	}
    /**
     * Ordered givens: addaxdef writes one conclude goal per entry in this order, and insertaxtype
     * joins them into the first argument of an 'other' clause.
     */
    protected static  Vector<String>  getOrdgivens(){    
		if(ordgivens==null){
			ordgivens= new Vector<>();  
			}
		  	return ordgivens;
	}  
    protected static  Vector<String>  getAxiomgivens(){    
		if(axiomgivens==null){
			axiomgivens= new Vector<>();  
			}
		  	return axiomgivens;
		  	}    
	
    protected static  Vector<String>  getConjectbits(){    
		if(conjectbits==null){
			conjectbits= new Vector<>();  
			}
		  	return conjectbits;
		  	}    
	
	protected static  Vector<String>  getConjecthyps(){    
		if(conjecthyps==null){
			conjecthyps= new Vector<>();  
			}
		  	return conjecthyps;
	}  
	
	protected static  Vector<String>  getClosuretypethm(){    
		if(closuretypethm==null){
			closuretypethm= new Vector<>();  
			}
		  	return closuretypethm;
	} 
 
	
    /**
     * Lists the names of the subdirectories of tdir and treats each one as a theory, skipping
     * plain files. The model is filled only once, so theory directories created later do not
     * appear unless the field is reset to null.
     */
    protected static DefaultListModel getTheoriesListModel() {
              if (theoriesListModel==null) {
               theoriesListModel = new DefaultListModel<String>();
               File thryfile = new File(tdir);
               String[] theories;
               try { // loop through to display the theory names only
                   theories=thryfile.list();
                   // File.list returns null when tdir is not a readable directory; the model is
                   // then left empty.
                   if(theories != null){
                       for (String t : theories){
                            File tempfile = new File(tdir,t);
                            if(tempfile.isDirectory()){// then an actual Theory
                                   theoriesListModel.addElement(t);  
                                   }
                              }
                         }
                }catch (Exception e){System.err.println("Error(getTheoriesListModel):  "+e);}
               }
              return theoriesListModel;
       }
    protected static DefaultListModel getGivensListModel(){
    if(givensListModel == null){
    	    givensListModel = new DefaultListModel<String>();
    	}    
        return givensListModel;
    }
    protected static DefaultListModel getAxnamesListModel(){
    if(axnamesListModel == null){
    	    axnamesListModel = new DefaultListModel<String>();
    	}    
        return axnamesListModel;
    }
   protected static DefaultListModel getInvaxListModel(){
    if(invaxListModel == null){
    	invaxListModel = new DefaultListModel<String>();
    	}
        return invaxListModel;
    }
 

 /**
  * @effects set-up predicate symbol list from ops.pro file and
  *          undef and welldef and testwd + ordtyp lists
	*/     
 	protected static void getOpsData () throws NumberFormatException {
 	// Reads ops.pro line by line. An op line always fills the three parallel vectors; only a local
 	// symbol also gets a table row, with all five flags false. Status and constant lines go to
 	// their own lists. The flags are set in a second pass after the whole file is read, so a
 	// status line can come before or after its op line.
 	getColNamesVec(); //ensure it is loaded
    // A missing or unreadable ops.pro leaves every list as it was and reports nothing.
    File loadPreds = new File(tdir+"ops.pro");
    String opread="",thry="";
    BufferedReader preddat = null;
    try {// load ops.pro and set up the listModels
    	if (loadPreds.canRead()) {
    	preddat = new BufferedReader(new FileReader(loadPreds));
        String predread = preddat.readLine();
    	String[] opsargs; 
        String constant;
        String[] conthry;
        while (predread != null) {
            // Example: the line ':-op(700, xfx, subset).%sets' gives opread '700, xfx, subset'.
            // Splitting on comma-space gives precedence 700, syntax xfx and name subset, and the
            // text after ').%' gives the theory record 'sets'.
            if ((predread.indexOf(":-op(")>-1)&&(predread.indexOf(").")>1)) {
            	opread=predread.substring (predread.indexOf("(")+1, predread.indexOf(").")); //operator
                opsargs=opread.split(", ");
                thry=predread.substring(predread.indexOf(").%")+3);// pred theory record
            	// The name, syntax and theory vectors share one index per operator. getPrereq and
            	// getInsertPred depend on this, and removeOp removes from all three together.
            	opsNamesVec.addElement(opsargs[2].trim()); // add pred name to operators names
            	opsSyntaxVec.addElement(opsargs[1].trim()); // add pred syntax
            	opsTheoryVec.addElement(thry);//save accompanying theory
            	getPredListModel().addElement(opsargs[2].trim());// display pred name on Predicates Listmodel
                // Operators whose theory record contains SolvoLin get a name, syntax and theory
                // but no table row. Only table rows parse the precedence.
                if(thry.contains("SolvoLin")){ // is a SolvoLin symbol so do not show in symbols table
                    }else{ // is a local theory symbol so show in ops table                      
                         // Each table row is a new nine-cell vector. Integer.valueOf throws
                         // NumberFormatException on a non-numeric precedence; the outer catch
                         // reports it and no later lines are read.
                         getOpsDataVec().addElement(new Vector<>(9)); 
                    	getOpsDataVec().elementAt(getOpsDataVec().size()-1).addElement(opsargs[2].trim()); // operator symbol
                        getOpsDataVec().elementAt(getOpsDataVec().size()-1).addElement(thry.trim()); // theory record
                   	    getOpsDataVec().elementAt(getOpsDataVec().size()-1).addElement(opsargs[1].trim()); // pred syntax
                	    getOpsDataVec().elementAt(getOpsDataVec().size()-1).addElement(Integer.valueOf(opsargs[0])); // precedence                    
                	    getOpsDataVec().elementAt(getOpsDataVec().size()-1).addElement(false); // undef
                	    getOpsDataVec().elementAt(getOpsDataVec().size()-1).addElement(false); // welldef
                	    getOpsDataVec().elementAt(getOpsDataVec().size()-1).addElement(false); // testwd
                	    getOpsDataVec().elementAt(getOpsDataVec().size()-1).addElement(false); // ordertype
                	    getOpsDataVec().elementAt(getOpsDataVec().size()-1).addElement(false); // closed
                	    } //endif
                	} else { // undefined?                 
                         // Status lines are matched by prefix. The text between the first '(' and
                         // the first ').' is stored trimmed, so 'welldef(subset).' stores
                         // 'subset'.
                         if (predread.startsWith("undefterm(")) {undefVec.addElement(predread.substring(predread.indexOf("(")+1, predread.indexOf(").")).trim());
                         }else{ // well-defined?                          
                                if (predread.startsWith("welldef(")) {welldefVec.addElement(predread.substring(predread.indexOf("(")+1, predread.indexOf(").")).trim());
                                }else{ // ordered type?
                                      if (predread.startsWith("ordertype(")) {ordertypeVec.addElement(predread.substring(predread.indexOf("(")+1, predread.indexOf(").")).trim());
                                      }else{ // closed?
                                            if (predread.startsWith("closed(")) {closedVec.addElement(predread.substring(predread.indexOf("(")+1, predread.indexOf(").")).trim());
                                            }else{ //test well-defined?
                                                   if (predread.startsWith("test_welldef(")) {testwdVec.addElement(predread.substring(predread.indexOf("(")+1, predread.indexOf(").")).trim());
                                                   }else{ //  constant?
                                                         // A constant line keeps the text after ').%' as its
                                                         // theory. The constant goes into constantsListModel
                                                         // and conststhry in the same step, which keeps their
                                                         // indexes aligned for getPrereq.
                                                         if(predread.startsWith("constant(")){constant=predread.substring(predread.indexOf("(")+1,predread.indexOf(").")).trim();
                                                                                    thry= predread.substring(predread.indexOf(").%")+3).trim();//theory
                                                                                    conthry=new String[]{constant, thry};//make a String[] containing constant and theory
                                                                                    getConstantsListModel().addElement(constant);
                                                                                    getConststhry().addElement(conthry);
                                                            	
                                                                   }//endif
                                                         }//endif
                                                   }//endif
                                            }//endif
                                      }//endif
                                }//endif
                         }//endif
            predread = preddat.readLine();
           }//endwhile
            preddat.close();
            // Second pass: cells 4 to 8 become true exactly when the operator name in cell 0
            // appears in the undef, welldef, testwd, ordertype or closed list.
            for(Vector<Object> v : getOpsDataVec()){ // update the ops table
          	                                           // TYPE: (<String>,<String>,<String>,Integer,Boolean X 5)
            	v.setElementAt(undefVec.contains(v.elementAt(0)), 4);
           	    v.setElementAt(welldefVec.contains(v.elementAt(0)), 5);
           	    v.setElementAt(testwdVec.contains(v.elementAt(0)), 6);
           	    v.setElementAt(ordertypeVec.contains(v.elementAt(0)), 7);
           	    v.setElementAt(closedVec.contains(v.elementAt(0)), 8);               	                        	    
            }
          }//endif canread
          }catch(Exception ex){
            System.err.println("Error(Admin.getOpsData):  "+ex);
            }
       }
 
	protected static  DefaultListModel getThmgivensListModel(){    
		if(thmgivensListModel == null){
	   		thmgivensListModel = new DefaultListModel<String>();
			}
		  	return thmgivensListModel;
		}
	protected static  DefaultListModel getConstantsListModel(){    
		if(constantsListModel == null){
	   		constantsListModel = new DefaultListModel<String>();
			}
		  	return constantsListModel;
		}
	/**
	 * Starts with three fixed entries that do not come from ops.pro; getOpsData and addoperator
	 * append operator names after them.
	 */
	protected static  DefaultListModel getPredListModel(){    
		if(predListModel == null){
	   		predListModel = new DefaultListModel<String>();
            predListModel.addElement("forall_st");
            predListModel.addElement("exists_st");
            predListModel.addElement("()");
			}
		  	return predListModel;
		}
	protected static  DefaultListModel getResultsListModel(){    
		if(resultsListModel == null){
	   		resultsListModel = new DefaultListModel<String>();
			}
		  	return resultsListModel;
		}
	protected static  DefaultListModel getThmNumsListModel(){    
		if(thmNumsListModel == null){
	   		thmNumsListModel = new DefaultListModel<String>();
			}
		  	return thmNumsListModel;
		}
	
    /**
     * Rebuilds firstCol from cell 0 of every row, so an index in the result is also a row index in
     * opsDataVec. setOrderType and setClosedType rely on this to find a row by name.
     */
    protected static Vector<Object> getFirstColumn() {
     // Return a vector that contains the first column of the table data
	  firstCol.clear();
      for (Vector<Object> v : getOpsDataVec())   firstCol.addElement(v.firstElement());
      return firstCol;
   }
  
  /**
    * @modifies homedir, homedirpro, filesep, tdir, tempdir, tdirpro, pdir, pdirbin
    * @effects set the home, theory, temp and prolog directories
    */
    protected static void setdirectories(){
                  // filesep is the platform separator. With a backslash separator, the *pro
                  // strings get forward slashes instead. Example: a home of C:\work gives homedir
                  // 'C:\work\' and homedirpro 'C:/work/', then tdirpro 'C:/work/theories/'.
                  filesep = System.getProperty("file.separator");
        	      Admin.homedir = System.getProperty("user.dir");
            	  Admin.homedir += filesep;
                  if(filesep.contains("\\")) {
                	  homedirpro = new File(homedir).getAbsolutePath();
                  	  // In the regex '\\\\' matches one backslash, so each backslash is replaced
                  	  // by fileseppro.
                  	  homedirpro = homedirpro.replaceAll("\\\\",fileseppro);
                     }
                  else homedirpro=homedir;          
            homedirpro+=fileseppro;
            tdir = homedir + "theories" + filesep;
            tempdir = homedir + "temp" + filesep;
            
            tdirpro = homedirpro + "theories" + fileseppro;
            pdir = homedirpro + "prolog" + fileseppro;
            pdirbin = pdir + "bin" + fileseppro;
    		}
         
         /**
          * Changes only ordertypeVec and, when the name has a table row, its Ordering cell at
          * index 7; both changes are in memory.
          */
         protected static void setOrderType(String pred){
// update the symbols table #             
           ordertypeVec.addElement(pred);           
           if(getFirstColumn().contains(pred)){
        	   int index= getFirstColumn().indexOf(pred);
        	  getOpsDataVec().elementAt(index).setElementAt(true, 7);
        	                                         //                    TYPE:      <String>,<String>,<String>,Integer,Boolean X 5
        	  }//endif   		                                                            
          }//end
          /**
           * The closed(...) line is written to ops.pro only when the name is new to closedVec, so
           * repeated calls leave one line. Cell 8 of the table row is set on every call when a row
           * exists.
           */
          protected static void setClosedType(String pred){
          try{    // update the symbols table #             
              if(!closedVec.contains(pred)){
                  closedVec.addElement(pred);
                  // inserttype writes this line just above the first line containing
                  // '%end-closed'.
                  inserttype("%end-closed","closed("+pred+")."); // write to ops file
                  }
              if(getFirstColumn().contains(pred)){
        	                                      int index= getFirstColumn().indexOf(pred);
                                                      getOpsDataVec().elementAt(index).setElementAt(true, 8);
                                                      }//endif  
              }catch(Exception ex){System.err.println("Error(setClosedType):  "+ex); }
          }//end
     
        /**
         * thm, givns and conc are captured by the Runnable and appended, each on its own line,
         * when the event thread runs it.
         */
        protected static void updatethms(String thm,String givns,String conc) throws Exception{
  	    // The list and text area are changed through invokeLater, so the update runs on the Swing
  	    // event thread after this method returns.
  	   	 Runnable updatthms = new Runnable() {
	            public void run() {
	              getThmNumsListModel().addElement(thm);
	  			  Theorems.getThmsTextArea().append(thm+"\n");
	  			  Theorems.getThmsTextArea().append(givns+"\n");
	  			  Theorems.getThmsTextArea().append(conc+"\n");
	            }
	    };
	    SwingUtilities.invokeLater(updatthms);
  }
        
    /**
     * When webcall is true the text is discarded. Otherwise it is queued with invokeLater, and
     * because that queue runs in order, updates from one thread appear in the order they were
     * sent.
     */
    protected static void updateProgress(String update) throws Exception{ 
    	if(!webcall){
    		Runnable updatProgress = new Runnable() {
	    	            public void run() {
					         Progress.getProgressTextArea().append(update);
						}
	       	};
        SwingUtilities.invokeLater(updatProgress);
    	}
   }

        // the objective here is to get the prerequisite theory for any relation 
        protected static void getPrereq(String input) {
    	   // Looks up the theory that defines a name: first operators through the parallel
    	   // vectors, then constants through constantsListModel and conststhry. Example: input
    	   // subset with theory record sets adds 'sets' to prerequisites and 'prerequisite(sets).'
    	   // to fileprereqs, each only once.
    	   String output = "";   
    	   if ( opsNamesVec.contains(input)){                    
                    output = opsTheoryVec.elementAt(opsNamesVec.indexOf(input)); // set theory 
               }else{//endif
	             if(getConstantsListModel().contains(input)){
            		  int indx = getConstantsListModel().indexOf(input);
            		  // Checks that the two constant lists are still aligned at this index; on a
            		  // mismatch the error is printed and no theory is recorded.
            		  if(getConststhry().elementAt(indx)[0].equals(input)){ // then input is a constant
            			output = getConststhry().elementAt(indx)[1];//set theory
            			}else{// if indx is not matched somehow --- just output an error as this should never happen
            				System.err.println("Error(Admin.getPrereq) -- constants did not match");            	        	
            	        	}//endif
            		  }else{ // then input maybe a variable or functor, added if not yet in a list:
                        if( (!getVarfunctors().contains(input)) &&  
                        	 (!getOperators().contains(input)) &&
                        	 ! input.equals(predname)){ // if not present in varfunctors add it
                            getVarfunctors().addElement(input); 
            		            }// endif
            		   } // endif
               }// endif
              // An empty output, as for a variable or functor, records nothing. A theory is added
              // only when it is absent from both prerequisite lists.
              if((output.length()>0)&&(!getPrerequisites().contains(output))&&(!getFileprereqs().contains("prerequisite("+output.trim()+")."))){
                            getFileprereqs().addElement("prerequisite("+output.trim()+")."); // save in fileprereqs
                            getPrerequisites().addElement(output);
                             }// endif	 
            }// END
/** 
    * @effects returns input with () placed according to the position of 'f' in its operator syntax
    */
    protected static String getInsertPred(String input)  {
        // Uses the operator's syntax string to decide where '()' goes. A leading f gives 'name()'
        // (fy gives 'subset()'), a trailing f gives '()name' (yf gives '()subset'), and an f in
        // second place gives ' name ' (xfy). The name must be in opsNamesVec, otherwise
        // elementAt(-1) throws.
        String output=input;
        String post = opsSyntaxVec.elementAt(opsNamesVec.indexOf(input));
        if(post.startsWith("f")) output=input+"()";
           else if(post.endsWith("f")) output="()"+input;
                else if(post.indexOf("f")==1) output=" "+input+" ";
        return output;
    }// END
    

    /**
    * @modifies axioms.pro, axiomsays.pro, axioms.dat, theorems.pro, theorems.dat, axtypes.pro
    * @requires newdir, newthryname, append
    * @effects create empty audit trail files axioms.pro, axiomsays.pro, axioms.dat, theorems.pro,
    *          theorems.dat, axtypes.pro and fill in appropriate header information
    */
    protected static void makeNewFiles(){
    // Only axioms.pro and axtypes.pro are written through FileWriter with the append flag.
    // createNewFile leaves the other four files unchanged when they already exist.
    try{//create new file and fill in with appropriate header information
        //axioms.pro
        File axpro = new File(newdir,"axioms.pro");
        PrintWriter axprofile = new PrintWriter(new BufferedWriter(new FileWriter(axpro,append)));
        String axprotext = "%The "+newthryname+"-theory axioms.\r\n";
               axprofile.print(axprotext); axprofile.flush(); axprofile.close();
        //axtypes.pro
        File axtyppro = new File(newdir,"axtypes.pro");
        PrintWriter axtypprofile = new PrintWriter(new BufferedWriter(new FileWriter(axtyppro,append)));
        // axtypes.pro is built as titled sections, each closed by an %end- marker line.
        // insertaxtype passes these exact markers to insertpred, so a changed marker here makes
        // those inserts fail.
        String axtext= "%The givenslist items\r\n%end-givens\r\n\r\n";
               axtext+="%The theoremsgivenslist items\r\n%end-thmgivens\r\n\r\n";
               axtext+="%The prerequisites for this Theory\r\n%end-prerequisites\r\n\r\n";
               axtext+="%The pseudo-operations\r\n%end-pseudo-op\r\n\r\n";
               axtext+="%The pseudo-relations\r\n%end-pseudoRel\r\n\r\n";
               axtext+="%The pseudo-functions\r\n%end-pseudo-func\r\n\r\n";
               axtext+="%The closuretype axioms\r\n%end-clostyp\r\n\r\n";
               axtext+="%The inductiontype axioms\r\n%end-inducttyp\r\n\r\n";
               axtext+="%The other types of axioms\r\n%end-other\r\n\r\n";
               axtypprofile.print(axtext); axtypprofile.flush(); axtypprofile.close();
        // mere file creation to ensure all exists
        File axspro = new File(newdir,"axiomsays.pro"); axspro.createNewFile();
        // Makes sure the other three audit files exist; their content starts empty.
        File axdat = new File(newdir,"axioms.dat"); axdat.createNewFile();
        File thmdat = new File(newdir,"theorems.dat"); thmdat.createNewFile();
        File thmpro = new File(newdir,"theorems.pro"); thmpro.createNewFile();
        }catch (Exception ex){System.err.println("Error(Admin.makeNewFiles):  "+ex);}
   }// END

   /**
    * Empties the axiom and theorem text areas, the four list models and the prerequisites list. It
    * leaves the other shared vectors, such as fileprereqs, varfunctors and the ops lists, as they
    * are.
    */
   protected static void clearTheory(){
        Axioms.getAxTextArea().setText("");
        getGivensListModel().removeAllElements();
        getThmgivensListModel().removeAllElements();
        getAxnamesListModel().removeAllElements();
        getThmNumsListModel().removeAllElements();
        getPrerequisites().clear();
        Theorems.getThmsTextArea().setText("");
       }// END
   
    /**
     * The DefaultEditorKit actions work on whichever text component has focus, so one shared menu
     * can serve every text area.
     */
    protected static  JPopupMenu getEditPopupMenu(){      
     if(editPopupMenu == null){
    	 editPopupMenu = new JPopupMenu();
                 JMenuItem menuitem=new JMenuItem(new DefaultEditorKit.CopyAction());
                 menuitem.setText("Copy");
                 editPopupMenu.add(menuitem);
                 menuitem=new JMenuItem(new DefaultEditorKit.CutAction());
                 menuitem.setText("Cut");
                 editPopupMenu.add(menuitem);       
                 menuitem=new JMenuItem(new DefaultEditorKit.PasteAction());
                 menuitem.setText("Paste");
                 editPopupMenu.add(menuitem);
     }
     return editPopupMenu;
     }

      /**
       * A copy-only variant of the edit menu, built once and shared in the same way.
       */
      protected static  JPopupMenu getCopyPopupMenu(){      
       if(copyPopupMenu == null){
    	   copyPopupMenu = new JPopupMenu();
                   JMenuItem menuitem2=new JMenuItem(new DefaultEditorKit.CopyAction());
                   menuitem2.setText("Copy");
                   copyPopupMenu.add(menuitem2);
       }
       return copyPopupMenu;
       }

      /**
       * Adds one operator in memory and in ops.pro. op must have the form ':-op(P, S, N).%...'
       * with comma-space separators. A non-empty welldef must be a welldef(...) or
       * test_welldef(...) clause, and undef is used only if it contains 'undefterm('. The table
       * row is added last, after ops.pro has been written.
       */
      protected static  void addoperator(String op, String welldef, String undef) throws NumberFormatException {
    	try{
    	String wellpost= ""; 
        Vector<Object> currOp = new Vector<>();
        	   // setSize(9) fills the row with nulls. Cells 0 to 3 and 8 are filled further down;
        	   // cells 4 to 7 start false and are set to true when a matching clause is given.
        	   currOp.setSize(9);      // TYPE: (<String>,<String>,<String>,Integer,Boolean X 5)
        	   currOp.setElementAt(false, 4); //  undef
        	   currOp.setElementAt(false, 5); //  welldef
        	   currOp.setElementAt(false, 6); //  testwd
        	   currOp.setElementAt(false, 7); //  ordertype
        	   if(welldef.length() >0){
                   if(welldef.startsWith("welldef(")) {
                	// ===save in vectors as well in case it is asked for before saving ops table:
                	   wellpost = "end-well";
                	   welldefVec.addElement(welldef.substring(welldef.indexOf("(")+1,welldef.indexOf(").")).trim());
                	   currOp.setElementAt(true, 5);                       
                       }else{
                             if(welldef.startsWith("test_welldef(")) {
                            // ===save in vectors as well in case it is asked for before saving ops table:
                                wellpost = "%end-testwell";
                            	testwdVec.addElement(welldef.substring(welldef.indexOf("(")+1,welldef.indexOf(").")).trim());
                            	currOp.setElementAt(true, 6);
                                } 
                             }
                  }// save ------------------------
               // Example: ':-op(700, xfx, subset).%sets' gives 700, xfx and subset. The record
               // after ').%' is not used here; the current Theory is stored instead.
               String[] opsargs = op.substring(op.indexOf("(")+1, op.indexOf(").%")).split(", ");
              // ===save in vectors as well in case it is asked for before saving ops table:
               opsSyntaxVec.addElement(opsargs[1].trim());
               opsTheoryVec.addElement(Theory);
               opsNamesVec.addElement(opsargs[2].trim());
               currOp.setElementAt(opsargs[2].trim(), 0);
               currOp.setElementAt(Theory, 1);
   		       currOp.setElementAt(opsargs[1].trim(), 2);                       
               currOp.setElementAt(Integer.valueOf(opsargs[0]) , 3);
               getPredListModel().addElement(opsargs[2].trim());
               currOp.setElementAt(closedVec.contains(opsargs[2].trim()), 8);
        	   //save operator
               BufferedReader opsfile1 = new BufferedReader(new FileReader(tdir+"ops.pro"));
               PrintWriter temp1 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp.pro")));
               int czero;
               // The whole file is first copied character by character to temp.pro, because
               // opening ops.pro for writing without append empties it at once.
               while((czero = opsfile1.read()) != -1){ temp1.write(czero); } //copy ops file to temp.pro
               temp1.flush(); opsfile1.close(); temp1.close();     
               PrintWriter opsfile2 = new PrintWriter(new BufferedWriter(new FileWriter(tdir+"ops.pro")));
               BufferedReader temp2 = new BufferedReader(new FileReader(tempdir+"temp.pro")); // now read the copy back to ops.pro
               String axline = temp2.readLine(); //  copy down until end-ops line is encountered
               // Lines are copied up to the '%end-ops' marker and the new op line is written just
               // above it. ops.pro must contain that marker; otherwise readLine returns null,
               // indexOf throws and the method ends in its catch.
               while (axline.indexOf("%end-ops")<0){
                   opsfile2.println(axline); 
                   axline = temp2.readLine();  
                     } 
               opsfile2.println(op);
               opsfile2.println(axline);
               axline = temp2.readLine(); // next line
               // undef:
               if(undef.contains("undefterm(")){
                  // ===save in vectors as well in case it is asked for before saving ops table:
               	  undefVec.addElement(undef.substring(undef.indexOf("(")+1,undef.indexOf(").")).trim());   
               	  currOp.setElementAt(true, 4);
                  // The search for '%end-undef' continues from the line after '%end-ops', so in
                  // the file the undef marker must come after the ops marker.
                  while (axline.indexOf("%end-undef")<0){
                      opsfile2.println(axline); 
                      axline = temp2.readLine();  
                       }            
                   opsfile2.println(undef); // print line to ops.pro
                   opsfile2.println(axline); // print next line
                   axline = temp2.readLine(); // next line
                   }
               // well-def or test-def:  
               if(wellpost.length() > 0) {
        	       // Likewise, the welldef or testwell marker must come after every marker already
        	       // passed.
        	       while (axline.indexOf(wellpost)<0){
                          opsfile2.println(axline); 
                          axline = temp2.readLine();  
                         }
                       opsfile2.println(welldef); // print line
                       opsfile2.println(axline); // next line
                       axline = temp2.readLine(); // next line
          }// now save rest                            
          while (axline!=null){
                opsfile2.println(axline);
                axline = temp2.readLine();
                }
             opsfile2.flush();
             opsfile2.close(); temp2.close();
             // The row is added only when every file step above has succeeded; after any exception
             // the table is not changed.
             getPredsTableModel().addRow(currOp);
          } catch (Exception e) { System.err.println("Error(Admin.addoperator):  "+e); }
      }

      /**
       * Rewrites TheoryDir's axtypes.pro with every string of inpred, in order, placed just above
       * the first line containing insrtpoint. TheoryDir must end with a separator because the file
       * name is appended to it directly.
       */
      protected static void insertpred(String insrtpoint, Vector<String> inpred){
            File axfile = new File (TheoryDir+"axtypes.pro");
            try{ // axiom type insert
              BufferedReader axreader= new BufferedReader (new FileReader(axfile));
              // copy current axiom types to a temp file
              PrintWriter temp1 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp.pro")));
              int czero;
              while((czero = axreader.read()) != -1){ temp1.write(czero); } //copy axtypes file to temp.pro
              temp1.flush(); axreader.close(); temp1.close();
              // The marker must be present: without it readLine returns null, indexOf throws, and
              // the catch reports the error.
              PrintWriter axwrite = new PrintWriter(new BufferedWriter(new FileWriter(axfile)));
              BufferedReader temp2= new BufferedReader (new FileReader(tempdir+"temp.pro"));
              //write up to reference point
              String tempread = temp2.readLine();
              while (tempread.indexOf(insrtpoint)<0){ axwrite.println(tempread);
                                                       tempread = temp2.readLine(); }// next line
              // and write the extra predicates
              for (String p : inpred){ axwrite.println(p); }
              // finish copying original
             while (tempread!=null){ axwrite.println(tempread);
                                     tempread = temp2.readLine(); }
            temp2.close();
            axwrite.flush();
            axwrite.close();
  
              } catch (Exception ex) { System.err.println("Error(Admin.insertpred):  "+ex);}
         }// end

   /**
    * Writes one axiom-type clause into axtypes.pro, just before the end marker of its section. The
    * first type name found, in the order tested below, decides the section. Every "SolvoLin" in
    * the text becomes "_".
    */
   protected static void insertaxtype(String axtypein){
             // The type name is found after every 'SolvoLin' has been replaced by '_'. replaceAll
             // takes a regex, but this pattern has no special characters, so it replaces
             // literally.
             Vector<String> inpred = new Vector<>(); String igivens=""; String axtype=axtypein;
             if(axtype.contains("SolvoLin")) axtype = axtype.replaceAll("SolvoLin", "_");          
              // which type?
             if(axtype.indexOf("pseudoOperation")>-1){
                inpred.addElement(axtype+".");
                insertpred("%end-pseudo-op", inpred);
            }else if(axtype.indexOf("pseudoFunction")>-1) {
                inpred.addElement(axtype+".");
                insertpred("%end-pseudo-func", inpred);
            }else if(axtype.indexOf("pseudoRelation")>-1) {
                inpred.addElement(axtype+".");
                insertpred("%end-pseudoRel", inpred);
            }else if(axtype.indexOf("closuretype")>-1) {
                inpred.addElement(axtype+".");
                insertpred("%end-clostyp", inpred);
            }else if(axtype.indexOf("inductiontype")>-1) {
                inpred.addElement(axtype+".");
                insertpred("%end-inducttyp", inpred);
            }else if(axtype.indexOf("other")>-1) { if(!getOrdgivens().isEmpty()){
                             for(String g : getOrdgivens()) { igivens+=g+") and (";
                }
                   igivens= "other(("+igivens.substring(0,igivens.lastIndexOf(" and ("))+", ";
            }else { igivens+="other(mathsaidnil, ";  } // end if            
            // Everything after the first '(' of the input is kept, including its closing
            // parenthesis, and a full stop is added.
            axtype=igivens+axtype.substring(axtype.indexOf("(")+1)+".";
            inpred.addElement(axtype); insertpred("%end-other", inpred);
        }// end if            
     }// end
    /**
     * The same copy-and-insert as insertpred, but for the single line of ops.pro in tdir. It
     * copies through temp1.pro instead of temp.pro, and the marker must exist for the insert to
     * succeed.
     */
    protected static void inserttype(String insrtpoint, String inpred){
             File opfile = new File (tdir+"ops.pro");
             try{ // ops type insert
               BufferedReader axreader= new BufferedReader (new FileReader(opfile));
               // copy current ops file to a temp file
               PrintWriter temp1 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp1.pro")));
               int czero;
               while((czero = axreader.read()) != -1){ temp1.write(czero); } //copy ops file to temp1.pro
               temp1.flush(); axreader.close(); temp1.close();
               // Opening ops.pro for writing empties it, which is why the copy in temp1.pro is
               // made first.
               PrintWriter axwrite = new PrintWriter(new BufferedWriter(new FileWriter(opfile)));
               BufferedReader temp2= new BufferedReader (new FileReader(tempdir+"temp1.pro"));
               //write up to reference point
               String tempread = temp2.readLine();
               while (tempread.indexOf(insrtpoint)<0){ axwrite.println(tempread);
                                                        tempread = temp2.readLine(); }// next line
               // and write the extra predicate         
               axwrite.println(inpred);               
              // finish copying original
             while (tempread!=null){ axwrite.println(tempread);
                                     tempread = temp2.readLine(); }
           temp2.close();
           axwrite.flush();
           axwrite.close();  
            } catch (Exception ex) { System.err.println("Error(Admin.inserttype):  "+ex);}
           }// end

  /** @modifies axioms.pro, axiomsays.pro
   */
  protected static void axdefprint(){
   // Writes the clauses queued by addaxdef: axdefs to axioms.pro and axdefsays to axiomsays.pro,
   // each added to the end of the file when append is true. Both lists are cleared only after both
   // writes, so after an exception the clauses stay queued.
   try{
    
    PrintWriter axfile = new PrintWriter (new BufferedWriter(new FileWriter(TheoryDir+"axioms.pro",append)));
    PrintWriter axfile2 = new PrintWriter (new BufferedWriter(new FileWriter(TheoryDir+"axiomsays.pro",append)));     
   // print out axiom
    for (String ax : getAxdefs()){ axfile.print(ax); }
      axfile.flush(); axfile.close();   
    for (String axs : getAxdefsays()){ axfile2.print(axs); }
      axfile2.flush(); axfile2.close();  
    // Clearing both lists here means the next addaxdef call starts from an empty queue.
    getAxdefs().clear(); getAxdefsays().clear();  
        }catch (Exception e) { System.err.println("Error(Admin.axdefprint):  "+e);}       
   }// end

  /** @effects construct the axiom definition in Prolog syntax and save it in vectors axdefs and axdefsays
   */
  protected static void addaxdef(){ boolean noextras = true, prevletter = true;
    // Builds one axiom clause and its axiom_says counterpart from predname, Theory, axdeftermvar,
    // vargvns, numvarfuncs and the ordered givens, and queues them for axdefprint. A first pass
    // finds the extra underscore variables. The body then gets one conclude goal per given, append
    // goals that chain the proof lists, and an assert of the instance record.
    String  axiomsays;  String axdeftemp = axdeftermvar, letters="", gtext=givenstext, axiom="";
            String pname=predname;   int ngvn=0, i=0, k=1, hypi=0;
   // A variable is an underscore at the start of the text or after a character that is neither a
   // letter nor a digit, followed by letters and digits. Example: 'f(_X1,a_b)' yields _X1 only,
   // because the underscore in a_b follows a letter.
   try{   while (axdeftemp.length()>0  &&  axdeftemp.contains("_")){ prevletter = true; 
                       if (axdeftemp.indexOf("_")>0) {prevletter=Character.isLetterOrDigit(axdeftemp.charAt(axdeftemp.indexOf("_")-1));}
                       if(axdeftemp.startsWith("_") || ! prevletter){ letters = ""; axdeftemp=axdeftemp.substring(axdeftemp.indexOf("_")+1);
                             while ((axdeftemp.length()>0) && (Character.isLetterOrDigit(axdeftemp.charAt(0)))){ letters+=axdeftemp.charAt(0);
                                    if(axdeftemp.length()>0) axdeftemp=axdeftemp.substring(1);
                                    else axdeftemp="";    
                                   } // endwhile
                             // A variable found is added to extravars unless it appears in
                             // givenstext, is already listed, or contains MATHsAiDterm in its
                             // letters.
                             if(!(gtext.contains("_"+letters))&&   // therefore IS an extra variable
                                 (!(extravars.contains("_"+letters))) && // if not in variable list and not a MATHsAiDterm variable 
                                 ! letters.contains("MATHsAiDterm")) {
                                extravars.addElement("_"+letters);
                                noextras = false;            
                                } // endif extra variables
                             }else{ axdeftemp=axdeftemp.substring(axdeftemp.indexOf("_")+1); } // endif not within a letters group
                          } // endwhile iterate over expression  
               // Now onto printing of the axiom and the call            
               axiom="axiom("+pname+") :-\r\n"; 
               axiomsays=""; 
               ngvn = getOrdgivens().size();
               if(!noextras) { for (String v : extravars) { axiomsays+="  var("+v+"),\r\n"; }
                               extravars.removeAllElements(); }
               // With no ordered givens, vargvns follows the head directly. Otherwise it is
               // inserted just before the conclude goal for given number numvarfuncs+1.
               if (ngvn<1) {   axiom+=vargvns; axiomsays+=vargvns; }
               hypi =1;
               while (hypi<ngvn+1){ if (hypi==numvarfuncs+1){   axiom+=vargvns; axiomsays+=vargvns; } // put the vargvns all together
                    axiom += "  conclude("+getOrdgivens().elementAt(hypi-1)+",_PfL"+hypi+"),\r\n";
              	    axiomsays += "  once(concludax("+getOrdgivens().elementAt(hypi-1)+",_PfL"+hypi+")),\r\n";
                    hypi+=1;
                    } // endwhile  
               axiom += "  not(instantiated_ax(("+axdeftermvar+"))),\r\n";
               // Example with three givens: append(_PfL1,_PfL2,_PfL4), then
               // append(_PfL4,_PfL3,_PfL5), leaving k=5 for the merged list used in the head
               // below. With one given no append is written and k stays 1.
               i=k; //(ie 1)
               while (i<ngvn){   axiom += "  append(_PfL"+k+",_PfL"+(i+1)+",_PfL"+(i+ngvn)+"),\r\n";
                   axiomsays +="  append(_PfL"+k+",_PfL"+(i+1)+",_PfL"+(i+ngvn)+"),\r\n";
                   k=i+ngvn;
                   i+=1;
               } // endwhile
               // When the body holds at least one goal, its last comma is replaced by a full stop
               // so the axiom_says body ends as a clause.
               if((ngvn >0)||(vargvns.length() >1) || !noextras) {// replace the last comma with a full stop
    		          axiomsays=axiomsays.substring(0,axiomsays.lastIndexOf(",")); axiomsays+=".\r\n"; } // conditional        

               // From here on pname carries the ':Theory' suffix, so assoc in theory groups is
               // written as assoc:groups in both clauses.
               pname+=":"+Theory; // for use in say here
               axiom+="  assert(inst_ax(("+axdeftermvar+"),axiom_("+pname+"),[ax("; 
               // With no givens the proof list is just [ax(name)]. axiom_says is then a fact if
               // there are no extra variables and vargvns is empty. Otherwise ax(name) is put in
               // front of the merged list _PfLk with '|'.
               if(ngvn<1) { axiom+=pname+")])).\r\n";  
    		           if(noextras && (vargvns.length() <1)) { axiomsays=pname+")]).\r\n"; }
    		           else { axiomsays=pname+")]) :-\r\n"+axiomsays; }
               } else {
    			    axiomsays=pname+")|_PfL"+k+"]) :-\r\n"+axiomsays;
                      axiom+=pname+")|_PfL"+k+"])).\r\n";
                    } // endif
             // The head prefix is added last because the body was built first. The result starts
             // 'axiom_says((term),axiom_(name:Theory),[ax(name:Theory)'.
             axiomsays = "axiom_says(("+axdeftermvar+"),axiom_("+pname+"),[ax("+axiomsays;

             // For a web call, each clause is cut at its last full stop, which also drops the line
             // ending after it. Otherwise the clauses are queued as built, ending in \r\n.
             if(webcall) { getAxdefs().addElement(axiom.substring(0,axiom.lastIndexOf(".")));
                           getAxdefsays().addElement(axiomsays.substring(0,axiomsays.lastIndexOf(".")));
             } else { getAxdefs().addElement(axiom);
                      getAxdefsays().addElement(axiomsays);
      }
     }catch (Exception e) { System.err.println("Error(Admin.addaxdef):  "+e); }
   }      
      
    /**
     * Drops every ops.pro line that exactly equals one of the input strings. It then removes
     * prname from the five status lists, from the three parallel vectors and from the predicate
     * list model.
     */
    protected static void removeOp(Vector<String> input, String prname){
           try{  //create backup of ops.pro file
               BufferedReader opsfile1 = new BufferedReader(new FileReader(tdir+"ops.pro"));
               PrintWriter temp1 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp.pro")));
   		          int czero;
   		          while((czero = opsfile1.read()) != -1){ temp1.write(czero); } //copy ops file to temp.pro
               temp1.flush(); opsfile1.close(); temp1.close();
              // delete from ops.pro anything contained in input
               PrintWriter opsfile2 = new PrintWriter(new BufferedWriter(new FileWriter(tdir+"ops.pro")));
      			      BufferedReader temp2 = new BufferedReader(new FileReader(tempdir+"temp.pro")); // now read the copy back to ops.pro
   		          String axline = temp2.readLine();
   		          while (axline!=null){
                      if (!input.contains(axline)){
                              opsfile2.println(axline);
                              }
                      axline = temp2.readLine();
                      }
                  temp2.close();
                  opsfile2.flush(); opsfile2.close();
   // update data models
                  undefVec.remove(prname);
                  welldefVec.remove(prname);
                  testwdVec.remove(prname);
                  ordertypeVec.remove(prname);
                  closedVec.remove(prname);
   		          // The two index lookups must come before opsNamesVec.remove, because both use
   		          // prname's position in opsNamesVec.
   		          opsSyntaxVec.removeElementAt(opsNamesVec.indexOf(prname)); // must be first to reference obj. 'opsNamesVec'
                  opsTheoryVec.removeElementAt(opsNamesVec.indexOf(prname));
                  opsNamesVec.remove(prname);
                  getPredListModel().removeElement(prname);
                   } catch (Exception e) { System.err.println("Error(Admin.removeOp):  "+e); }  
  }
    
    /**
     * Rewrites ops.pro section by section. In the ops section a line equal to changeOp[0] becomes
     * changeOp[1]. In the undef, ordertype, welldef, test-welldef and closed sections, in that
     * order, a line equal to delck[n] is dropped, and addck[n] is written at the end of the
     * section when it contains that clause name. addck and delck need five entries.
     */
    protected static void editOp(String[] changeOp, String[] addck, String[] delck) {
           try{  // copy backup of ops.pro file
               BufferedReader opsfile1 = new BufferedReader(new FileReader(tdir+"ops.pro"));
               PrintWriter temp1 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp.pro")));
   		          int czero;
   		          while((czero = opsfile1.read()) != -1){ temp1.write(czero); } //copy ops file to temp.pro
               temp1.flush(); opsfile1.close(); temp1.close();
              // delete from ops.pro any lines matching those to be removed
               PrintWriter opsfile2 = new PrintWriter(new BufferedWriter(new FileWriter(tdir+"ops.pro")));
      			      BufferedReader temp2 = new BufferedReader(new FileReader(tempdir+"temp.pro")); // now read the copy back to ops.pro
   	              String axline = temp2.readLine(); // firstly op()
   	              // Each loop stops at its marker without writing it. The marker is then written
   	              // by the next loop, which puts any added clause just above the marker it belongs
   	              // to.
   	              while ((axline!=null)&&!axline.contains("%end-ops")){
                        if (axline.equals(changeOp[0])){
                              opsfile2.println(changeOp[1]);
                             }else{
                             opsfile2.println(axline);
                             }
                        axline = temp2.readLine();
                      }//endwhile
   // undef(), detect end of declarations
                  while ((axline!=null)&&!axline.contains("%end-undef")){
                        if (!axline.equals(delck[0])){
                        	opsfile2.println(axline);
                        	}
                  axline = temp2.readLine();
                  	}//endwhile
                  // The contains test lets an empty string in addck mean that nothing is added to
                  // this section.
                  if(addck[0].contains("undefterm(")){opsfile2.println(addck[0]);  }
// ordertype(), detect end of declarations
                  while ((axline!=null)&&!axline.contains("%end-ordtyp")){
                        if (!axline.equals(delck[1])){
                        	opsfile2.println(axline);
                        	}
                  axline = temp2.readLine();
                  	}//endwhile                
                  if(addck[1].contains("ordertype(")){opsfile2.println(addck[1]);  }
// welldef(), detect end of declarations
                  while ((axline!=null)&&!axline.contains("%end-well")){
                        if (!axline.equals(delck[2])){
                        	opsfile2.println(axline); 
                        	}
                  axline = temp2.readLine();
                  	}//endwhile                
                  if(addck[2].contains("welldef(")){opsfile2.println(addck[2]);  }
// test well-defined(), detect end of declarations
                  while ((axline!=null)&&!axline.contains("%end-testwell")){
                        if (!axline.equals(delck[3])){		                         	
                        	opsfile2.println(axline); 
                        	}
                  axline = temp2.readLine();
                  	}//endwhile                
                  if(addck[3].contains("test_welldef(")){opsfile2.println(addck[3]);  }
// closed(), detect end of declarations
                  while ((axline!=null)&&!axline.contains("%end-closed")){
                        if (!axline.equals(delck[4])){		                         	
                        	opsfile2.println(axline); 
                        	}
                  axline = temp2.readLine();
                  	}//endwhile                
                  if(addck[4].contains("closed(")){opsfile2.println(addck[4]);  }
   // finish copying
                while (axline!=null){			                         	
                        opsfile2.println(axline); 
                  	  axline = temp2.readLine();
                  	}//endwhile                
                temp2.close();
                opsfile2.flush(); opsfile2.close();
                } catch (Exception e) { System.err.println("Error(Admin.editOp):  "+e); }  
  }


    /**
     * Inserts addcon just above '%end-constants'. If the file has no such marker it is copied back
     * whole, nothing is added and no error is reported.
     */
    protected static void addConst(String addcon) {
         File axfile = new File (tdir+"ops.pro");
         try{ // constant insert
           BufferedReader axreader= new BufferedReader (new FileReader(axfile));
           // copy current ops file to a temp file
           PrintWriter temp1 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp.pro")));
           int czero;
           while((czero = axreader.read()) != -1){ temp1.write(czero); } //copy ops file to temp.pro
           temp1.flush(); axreader.close(); temp1.close();
           // Opening ops.pro for writing empties it, so every line is written back from the
           // temp.pro copy.
           PrintWriter axwrite = new PrintWriter(new BufferedWriter(new FileWriter(axfile)));
           BufferedReader temp2= new BufferedReader (new FileReader(tempdir+"temp.pro"));
           //write up to reference point
           String tempread = temp2.readLine();
           while ((tempread!=null)&&(! tempread.contains("%end-constants"))){ axwrite.println(tempread);
                                                                           tempread = temp2.readLine(); }// next line
           // and write the extra value at the end of constants
           if ((tempread!=null)&&tempread.contains("%end-constants")) {axwrite.println(addcon);}
           // finish copying original
           while (tempread!=null){ axwrite.println(tempread);
                                   tempread = temp2.readLine(); }
           temp2.close();
           axwrite.flush();
           axwrite.close();
         } catch (Exception ex) { System.err.println("Error(Admin.addConst):  "+ex);}
     }// END

 
  /**
   * Drops every line that starts with delcon, wherever it appears in ops.pro; every other line is
   * copied back unchanged.
   */
  protected static void removeConst(String delcon) {
         File axfile = new File (tdir+"ops.pro");
         try{ // constant removal
           BufferedReader axreader= new BufferedReader (new FileReader(axfile));
           // copy current ops file to a temp file
           PrintWriter temp1 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp.pro")));
           int czero;
           while((czero = axreader.read()) != -1){ temp1.write(czero); } //copy ops file to temp.pro
           temp1.flush(); axreader.close(); temp1.close();
           PrintWriter axwrite = new PrintWriter(new BufferedWriter(new FileWriter(axfile)));
           BufferedReader temp2= new BufferedReader (new FileReader(tempdir+"temp.pro"));
           // copy back all lines except the removed constant
           String tempread = temp2.readLine();
           while (tempread!=null){ if (! tempread.startsWith(delcon)) { axwrite.println(tempread); }			     
                                   tempread = temp2.readLine(); }// next line
           temp2.close(); 
   	       axwrite.flush();
   	       axwrite.close();
         } catch (Exception ex) { System.err.println("Error(Admin.removeConst):  "+ex);}
     }// END

/**  @modifies theorems.dat, theorems.pro
 */
   protected static void removeThms(Vector<Integer> thmnums){   
        // Removes the given theorem numbers from theorems.dat and theorems.pro. In theorems.dat a
        // theorem is a 'Theorem N' line plus every following line up to the next line that starts
        // with 'Theorem'.
        File tdatfile = new File(TheoryDir+"theorems.dat");
        File tprofile = new File(TheoryDir+"theorems.pro");
        try{ //theorems.dat
            BufferedReader tdatreader = new BufferedReader(new FileReader(tdatfile));
            PrintWriter temp1 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp.pro")));
            int czero;
            while((czero = tdatreader.read()) != -1){ temp1.write(czero); }
            temp1.flush(); tdatreader.close(); temp1.close();
            PrintWriter tdatwrite = new PrintWriter(new BufferedWriter(new FileWriter(tdatfile)));
            BufferedReader temp2 = new BufferedReader(new FileReader(tempdir+"temp.pro"));
   	        String tempread = temp2.readLine();
   	        while (tempread!=null){
                if(! tempread.startsWith("Theorem ")) { tdatwrite.println(tempread);
   		                                          tempread = temp2.readLine(); }
                else{   if(! thmnums.contains(Integer.valueOf(tempread.substring(8)))){// theorem is kept
                            tdatwrite.println(tempread);
   		                        tempread = temp2.readLine();
   		                        } 
                        else{//skip to the next theorem
                             // Skipping stops at the next 'Theorem' line without using it up, so
                             // the outer loop tests that line next.
                             tempread= temp2.readLine()  ;  
                             while((tempread!=null) && (!tempread.startsWith("Theorem"))) tempread = temp2.readLine(); 
                             }
   		                }
               } // endwhile
            tdatwrite.flush(); tdatwrite.close(); temp2.close();
        // theorems.pro
         BufferedReader tproreader = new BufferedReader(new FileReader(tprofile));
         PrintWriter temp3 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp.pro")));
         while((czero = tproreader.read()) != -1){ temp3.write(czero); }
         temp3.flush(); tproreader.close(); temp3.close();
         PrintWriter tprowrite = new PrintWriter(new BufferedWriter(new FileWriter(tprofile)));
         BufferedReader temp4 = new BufferedReader(new FileReader(tempdir+"temp.pro"));
         tempread = temp4.readLine();
         while (tempread!=null){
                // In theorems.pro the number of a theorem_says clause lies between ',[t(' and
                // ':Theory'. For example '...,[t(7:groups)...' gives 7 when Theory is groups. The
                // lines up to the next 'theorem_says((' belong to the same clause.
                if(! tempread.startsWith("theorem_says((")) { tprowrite.println(tempread);
                                                             tempread = temp4.readLine(); }
                else{  if(! thmnums.contains(Integer.valueOf(tempread.substring(tempread.indexOf(",[t(")+4, tempread.indexOf(":"+Theory))))){ // theorem is kept
                           tprowrite.println(tempread);
                           tempread= temp4.readLine();              
                           } 
                           else{ // skip to the next theorem_says
                                 tempread= temp4.readLine();
                                 while((tempread!=null) && (!tempread.startsWith("theorem_says(("))) { tempread= temp4.readLine(); } //keep skipping lines
                                 } 
                       }  //endif
                     } // endwhile
               tprowrite.flush(); tprowrite.close();
               temp4.close();
           } catch (Exception ex) { System.err.println("Error(Admin.removeThms):  "+ex); }            
   }// end

/**  @modifies axioms.dat, axioms.pro, axiomsays.pro
 */
   protected static void removeAxms(Vector<String> axnames){   
        // Uses the same skip-to-next-record rule in three axiom files, each with its own record
        // start. In axioms.dat and axioms.pro the name lies between the first '(' and the first
        // ')'; in axiomsays.pro it lies between ',[ax(' and ':Theory'.
        File adatfile = new File(TheoryDir+"axioms.dat");
        File aprofile = new File(TheoryDir+"axioms.pro");
        File asprofile = new File(TheoryDir+"axiomsays.pro");
        try{ // dat file
        	String tsub="";
            BufferedReader adatreader = new BufferedReader(new FileReader(adatfile));
            PrintWriter temp1 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp.pro")));
            int czero;
            while((czero = adatreader.read()) != -1){ temp1.write(czero); }
            temp1.flush(); adatreader.close(); temp1.close();
            PrintWriter adatwrite = new PrintWriter(new BufferedWriter(new FileWriter(adatfile)));
            BufferedReader temp2 = new BufferedReader(new FileReader(tempdir+"temp.pro"));
   	        String tempread = temp2.readLine();
   	        while (tempread!=null){
                if(! tempread.startsWith("Axiom(")) { adatwrite.println(tempread); 
                                                     tempread = temp2.readLine(); }
                else{   tsub = tempread.substring(tempread.indexOf("(")+1, tempread.indexOf(")")).trim();
                	    // Names are compared exactly, after trimming, with the entries of axnames.
                	    // Example: 'Axiom(assoc)' gives assoc.
                	    if(! axnames.contains(tsub)){// axiom is kept
                           adatwrite.println(tempread);
                   		   tempread = temp2.readLine();
                   		   } 
                        else{//skip to the next axiom
                        	 tempread= temp2.readLine()  ; 
                        	 while((tempread!=null) && (!tempread.startsWith("Axiom("))) tempread = temp2.readLine();                       	
                        	 }
   		        }
               } // endwhile
            adatwrite.flush(); adatwrite.close(); temp2.close(); 
        // axioms.pro file
        BufferedReader aproreader = new BufferedReader(new FileReader(aprofile));
        PrintWriter temp3 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp.pro")));
        while((czero = aproreader.read()) != -1){ temp3.write(czero); }
        temp3.flush(); aproreader.close(); temp3.close();
        PrintWriter aprowrite = new PrintWriter(new BufferedWriter(new FileWriter(aprofile)));
        BufferedReader temp4 = new BufferedReader(new FileReader(tempdir+"temp.pro"));
        tempread = temp4.readLine();
        while (tempread!=null){
                // Any line that begins with 'axiom' starts a record. For example, 'axiom(assoc)
                // :-' has the name assoc, and its body lines are skipped along with it.
                if(! tempread.startsWith("axiom")) { aprowrite.println(tempread); 
                                                     tempread = temp4.readLine(); }
                else{  tsub = tempread.substring(tempread.indexOf("(")+1, tempread.indexOf(")")).trim();
                       if(! axnames.contains(tsub)){ // axiom is kept
                            aprowrite.println(tempread);
                            tempread= temp4.readLine ();  
                            } 
                        else{ // skip to the next axiom
                        	tempread= temp4.readLine ();
                            while((tempread!=null) && (!tempread.startsWith("axiom"))) tempread= temp4.readLine (); //keep skipping lines
                        	}
                     } // endif
                } //endwhile
               aprowrite.flush(); aprowrite.close();
               temp4.close();
      // axiomsays.pro file
        BufferedReader asproreader = new BufferedReader(new FileReader(asprofile));
        PrintWriter temp5 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp.pro")));
        while((czero = asproreader.read()) != -1){ temp5.write(czero); }
        temp5.flush(); asproreader.close(); temp5.close();
        PrintWriter asprowrite = new PrintWriter(new BufferedWriter(new FileWriter(asprofile)));
        BufferedReader temp6 = new BufferedReader(new FileReader(tempdir+"temp.pro"));
        tsub="";tempread = temp6.readLine();
        while (tempread!=null){
                // Example: 'axiom_says((t),axiom_(assoc:groups),[ax(assoc:groups)])' gives assoc
                // when Theory is groups.
                if(! tempread.startsWith("axiom_says")) { asprowrite.println(tempread);
                                                         tempread = temp6.readLine(); }
                else{  tsub = tempread.substring(tempread.indexOf(",[ax(")+5).trim();
                       tsub = tsub.substring(0, tsub.indexOf(":"+Theory)).trim();
                       if(! axnames.contains(tsub)){ // axiom is kept
                            asprowrite.println(tempread);
                            tempread= temp6.readLine ();  
                            } 
                        else{ // skip to the next axiom_says
                              tempread= temp6.readLine ();
                              while((tempread!=null) && (!tempread.startsWith("axiom_says"))) tempread= temp6.readLine(); //keep skipping lines
                              }                              
                         } // endif
                        } //endwhile
               asprowrite.flush(); asprowrite.close();
               temp6.close();
           } catch (Exception ex) { System.err.println("Error(Admin.removeAxms):  "+ex); }            
   }// end
   
   /**  @modifies axtypes.pro
    */
      protected static void removeAxtypes(Vector<String> axnames){   
           // Each clause in axtypes.pro is one line, so only the matching lines are dropped and
           // the next line is always read.
           File aprofile = new File(TheoryDir+"axtypes.pro");
           try{ 
           BufferedReader aproreader = new BufferedReader(new FileReader(aprofile));
           PrintWriter temp3 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir+"temp.pro")));
           int czero;
           while((czero = aproreader.read()) != -1){ temp3.write(czero); }
           temp3.flush(); aproreader.close(); temp3.close();
           PrintWriter aprowrite = new PrintWriter(new BufferedWriter(new FileWriter(aprofile)));
           BufferedReader temp4 = new BufferedReader(new FileReader(tempdir+"temp.pro"));
           String tmpsub = "";
           String tempread = temp4.readLine();
           while (tempread!=null){
                   // The axiom name sits in a different place for each type. It is the last
                   // argument of an 'other' line and the whole argument of an 'induct' line. For
                   // the rest it is the second comma-separated argument, so 'closuretype(f, assoc,
                   // x).' gives assoc.
                   if(! isAxtypeLine(tempread)) { aprowrite.println(tempread); }
                   else{  if(tempread.startsWith("other")){tmpsub = tempread.substring(tempread.lastIndexOf(",")+1, tempread.indexOf(").")).trim(); 
                          } else if(tempread.startsWith("induct")){tmpsub = tempread.substring(tempread.indexOf("(")+1, tempread.indexOf(").")).trim(); 
                                 } else{ tmpsub= tempread.substring(tempread.indexOf(",")+1).trim(); tmpsub= tmpsub.substring(0, tmpsub.indexOf(",")); }
                          if(! axnames.contains(tmpsub)){ // axiom type is kept
                               aprowrite.println(tempread);
                               } 
                           } // endif
                   tempread= temp4.readLine ();
                   } //endwhile
                  aprowrite.flush(); aprowrite.close();
                  temp4.close();
              } catch (Exception ex) { System.err.println("Error(Admin.removeAxtypes):  "+ex); }            
        }
   
       /**
        * Recognises a clause line by its leading word. 'pseudo' covers every word that starts that
        * way, and 'induct' covers inductiontype.
        */
       protected static boolean isAxtypeLine(String tread){
           if(tread.startsWith("pseudo") || tread.startsWith("closuretype") || tread.startsWith("other") || tread.startsWith("induct")) return true;
           return false;
        }
   
/* Remove _ characters that do not follow a letter or digit
 */
    protected static String remUnderscor(String in) {  String outstring=""; 
          // Walks the text one underscore at a time. An underscore after a letter or digit is kept
          // with the text before it; any other underscore is dropped. Example: 'a_b(_X)' gives
          // 'a_b(X)'.
          String tempstring =in;
          int und=0;
           while (tempstring.length()>0 && tempstring.contains("_")){
                und=tempstring.indexOf("_");
                if(und>0) {if(Character.isLetterOrDigit(tempstring.codePointAt(und-1))) { outstring+=tempstring.substring(0,und+1); }
                          else {outstring+=tempstring.substring(0,und); } 
                          tempstring = tempstring.substring(und+1);
                          }
                else {
                      // An underscore at the start has no character before it and is always
                      // dropped.
                      tempstring = tempstring.substring(1); } 
                }
          if (tempstring.length()>0) { outstring+=tempstring; } // add any remaining, esp. if no _ left
         return outstring;
    }  
 
    
	/**
	 * @effects Create table model on first run.
	 * @return DefaultTableModel for use in JTable in this frame.
     * overrides getRowCount, getColumnCount,
     * getValueAt(,), isCellEditable(,), and getColumnClass(,)
	 */
	protected static DefaultTableModel getPredsTableModel() {
        // Built once over opsDataVec and the nine column names. The overrides read opsDataVec and
        // colNamesVec directly on every call, so the table always reflects those vectors.
        if (predsTableModel== null) {
	      predsTableModel= new DefaultTableModel(getOpsDataVec(), getColNamesVec()) {
	    	  private static final long serialVersionUID = 1L;  // Must be included as super class is serializeable
	    	 public int getColumnCount() { if (getColNamesVec().isEmpty()) { return 9; } return getColNamesVec().size(); }
	    	 public int getRowCount() { if (getOpsDataVec().isEmpty()) { return 0; } return getOpsDataVec().size(); }
	         // A null cell, as Vector.setSize leaves it, is shown as the default for its column:
	         // empty text, 0 or false.
	         public Object getValueAt(int row, int col) { if (getOpsDataVec().elementAt(row).elementAt(col) == null) {  
                                                        Object[] temparray = {"", "", "", 0, false, false, false, false, false};
	        		                                    return temparray[col]; }
                                                        return getOpsDataVec().elementAt(row).elementAt(col); }
	         // No cell can be edited in the table; flags change through methods such as
	         // setClosedType and setOrderType.
	         public boolean isCellEditable(int row, int col) {
                                                                return false; } 
             public Class<?> getColumnClass(int col) {
        	   // The class of each column is taken from its value in row 0, so the flag columns
        	   // report Boolean, which JTable renders as check boxes.
        	   try { getValueAt(0, col).getClass(); } catch (Exception ex) {  System.err.println("Error(Admin.getColumnClass):  "+ex);	}
 	          return getValueAt(0, col).getClass(); } };
	        }// endif
	     return predsTableModel;
	}
         
}
