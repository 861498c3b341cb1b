/*
 * Builds and runs the single Swing window of the file preparation utility: a first tab with file
 * and office details, and a second tab with DDO totals above the subscriber table, framed by menu
 * and button panels. Opening reads caret-separated FH, BH, DH and SD records from .fpu, .fp or
 * .fvu files into those panels, and saving or creating writes them back through FPUFileWritingUtil
 * as .fpu or .txt. Most state is static and shared by the handlers: the singleton fpu, the file
 * targets, fileName and path set by getFileName, and the isOpened, fileSaved and fileSaveAs flags
 * that steer the exit prompts. After each load or save, currentAOData must snapshot the first tab,
 * because checkAODetails compares against that snapshot.
 */
package cra.standalone.paosubcontr;

import com.cra.common.util.CRAConfigReader;

import cra.standalone.paosubcontr.panel.ButtonPanel;
import cra.standalone.paosubcontr.panel.MenuPanel;
import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.POPDDOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.CheckFileName;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FPUHelp;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;

public class FPU extends JFrame {

	/**
	 * Holds every previously supported version as "FPU " plus the configured value, the same form
	 * as the version field of an .fpu header, so a header can be matched with contains.
	 */
	static HashSet prevSuppVersionMap = new HashSet();
	/**
	 * Set by the static block when the class loads, before any instance exists, so FPU_TITLE below
	 * already sees the configured value.
	 */
	static String FPUVersion ;
	/**
	 * Instance field built per window; importOrOpenFile also uses it as the prefix of the title
	 * after a file is opened.
	 */
	String FPU_TITLE = "NPS-Lite File Preparation Utility "
			+ FPUVersion;
	/**
	 * Current version as "FPU " plus FPUVersion; the version field of an opened .fpu header must
	 * equal this text or one in prevSuppVersionMap.
	 */
	public static String  maxFPUVersion ;
	Image FPULogo = Toolkit.getDefaultToolkit()
			.getImage("icon/iconNSDL.gif");

	/**
	 * Folder of the last approved .txt choice in getTXTFileToCreate; empty means the chooser keeps
	 * its own starting folder. previousFPUFileFolder plays the same role for getFPUFileToSave.
	 */
	private String previousTextFileFolder = "";
	private String previousFPUFileFolder = "";

	public static String prevUser;
	/**
	 * Configured user group; it picks the first tab title, the messages for invalid registration
	 * numbers, the sector flag expected in .fpu headers, and whether checkAODetails can ever
	 * report no change.
	 */
	public static String user ;
	
	  public static String FYFlag;
	  public static String controlId = null;
	 
 /**
  * Singleton created by createFPU; it is assigned only after the constructor returns, so inside
  * initializeComponent it is still null on the first creation.
  */
 public static FPU fpu = null;
	  public JFrame import_fileFrame;
	  /**
	   * Parent for every message and confirm dialog shown by this class.
	   */
	  public static JFrame JdialogFrame;

	  /**
	   * Static and public; every change of the selected index runs TabFPU_stateChanged, which
	   * recomputes the totals when tab 0 becomes selected.
	   */
	  public static JTabbedPane TabFPU;
	   private JPanel contentFPU;
	   private JPanel panelTAB1;
	   private JPanel panelTAB2;
	   
 /**
  * First-tab panel with type of file, AIN, name and totals; its paoData array holds the snapshot
  * and paoModData the working copy used by the change checks.
  */
 public PAOPanel panelPAODet;
 public PAOPanel popPAOPanel;  
 /**
  * DDO list and DDO totals, placed above the subscriber table on the second tab.
  */
 public POPDDOPanel panelDDODet;
 public POPDDOPanel popDDOPanel;
 /**
  * Subscriber table panel; this class reads and writes its model rows, its error cell fields and
  * its MapDDOAmt totals directly.
  */
 public SubPanel panelSubDet;
	  public MenuPanel panelMenu;
	  public ButtonPanel panelButton;

	private JPanel panelLineEnd;
	
	public JViewport viewport;
	public Rectangle rect;
	public Rectangle rect1;
	public Point pt;
	Font font;

	 public FPUHelp fpuHelp;
	public static Font
	  plainFontLabel = new Font("ARIAL", Font.PLAIN, 12);
	  
	  /**
	   * Index of the selected tab, refreshed by TabFPU_stateChanged.
	   */
	  public static int selTAB = 0;
	  public static boolean isRowSelected = false;
	  public static boolean isCutSelected = false;
	  /**
	   * True when getSavedIntermediateFile returned a file; together with fileCreated it selects
	   * the branch taken by fileitemexit_actionPerformed.
	   */
	  public static boolean isOpened = false;
	  
	  /**
	   * Set after a save through the Save menu with a known target; read only by the exit logic.
	   */
	  public static boolean fileSaved = false;
	  /**
	   * Set once a Save As gets past its name checks and writes; it makes the Save menu take its
	   * target from selectedFile instead of selFile.
	   */
	  public static boolean fileSaveAs = false;
	  /**
	   * Path of the last Save As target or opened file as text; Save writes here when the file
	   * name had no .txt or .fpu extension.
	   */
	  public static String saveaspath ;
	  protected static String name;
	  /**
	   * Last file chosen through the Open menu; importOrOpenFile sets it to null when it refuses
	   * the file.
	   */
	  public static File selFile;
	  public int getRowCnt;
	  private static String fileNameInLowerCase ;
	  /**
	   * Set together with path by getFileName to the name without its .txt or .fpu ending; callers
	   * compare getFileName's result with this field by identity.
	   */
	  public static String fileName;
	  public static String path;
	  private static String fileNameForSaving ;
	  /**
	   * Counter behind getLineNo; writeFile resets it to 0 before each write.
	   */
	  public static int lineNo = 0;
	  public static boolean fileCreated = false;

	  /**
	   * File last returned by getSavedIntermediateFile, or the latest Save As target; names the
	   * file in the save prompts on exit.
	   */
	  public static File selectedFile;
	  public static File createdFile;
	  /**
	   * Version text cut from an imported .fvu header; FVUVerFile holds its parsed value, and the
	   * import is refused below maxFVUVersion.
	   */
	  static String FVUVersioninFile = "";
	  /**
	   * Version field of the last opened .fpu header, compared with maxFPUVersion and
	   * prevSuppVersionMap.
	   */
	  public String FPUVersioninFile = "";
	  static double FVUVerFile = 0.0;
	  static double maxFVUVersion = 1.0;
	  public static int copyRow ;
	  public static int pos;
	  public static boolean rowIsSelected = false;
	  /**
	   * True once there is a target to save to, after an accepted open or a Save As that passed
	   * its name checks; while false, the Save menu falls back to Save As.
	   */
	  public boolean saveflg = false;
	  /**
	   * Most recent file opened or saved to; it is the save target on exit when nothing is marked
	   * as opened.
	   */
	  public File aPreSelectedFile;
	  public String exitMessage;

	  // Reads the user group, version and previously supported versions from the configuration
	  static {
		  String govtType = CRAConfigReader.getConfigVal("user.group");
		  user = govtType;
		  FYFlag = CRAConfigReader.getConfigVal("FinancialYear.flag");
		  // The version keys are base names with the user group appended, so each group has its
		  // own version settings.
		  FPUVersion = CRAConfigReader.getConfigVal("PAO.FPU.SubContr.Version" + govtType);
		  String prevSupported = CRAConfigReader.getConfigVal("PAO.FPU.SubContr.prevSupportedVersion" + govtType);
		  // Split on commas, so "a,b" puts "FPU a" and "FPU b" in the set; spaces are kept, so "a,
		  // b" gives "FPU  b" with two spaces, which would not match a header.
		  String[] osversions = prevSupported.split("\\,");
		  for (int i = 0; i < osversions.length; i++) {
			  System.out.println("versions for OS:::::::::: FPU " + osversions[i]);
			  prevSuppVersionMap.add("FPU " + osversions[i]);
		  }
		  maxFPUVersion = "FPU " + FPUVersion;
	  }
	  
	  /**
	   * Builds the window and shows it at once; createFPU is the entry that also stores it in fpu.
	   */
	  public FPU() throws HeadlessException
	  { 
		  
	  	  initializeComponent();
	          setVisible(true);
	  }
	 
/**
 * Returns the one window and builds it on the first call only; there is no locking around the null
 * check.
 */
public static FPU createFPU(){
		
		if (fpu == null)
			  fpu = new FPU();
				
		return fpu;
	}		
  private void initializeComponent()
  {
		// Builds both tabs and the frame around them. Order matters: panelPAODet must exist before
		// colorFPU and addBlankRows, and both panelPAODet and panelSubDet before
		// panelMenu.initializeComponent and the tab listener, which read them.
		contentFPU = (JPanel) this.getContentPane();
		contentFPU.setBorder(BorderFactory.createEtchedBorder());
		font = new Font("ARIAL", Font.BOLD, 12);
		TabFPU = new JTabbedPane();
		TabFPU.setFont(font);
		panelTAB1 = new JPanel();
		panelTAB2 = new JPanel();
		// Tab title by group: organised sector and PAO share one title, PRAO has its own, and
		// every other group gets the POP title.
		if (user.equals(FPUConstants.ORGANISED_SECTOR)||user.equals(FPUConstants.CRALITE_SECTOR_PAO)) {
			TabFPU.addTab("NL-AO & Contribution File Details", panelTAB1);
		}else if(user.equals(FPUConstants.CRALITE_SECTOR_PRAO)){
		TabFPU.addTab("NL-OO & Contribution File Details", panelTAB1);
		}
		else{
			TabFPU.addTab("POP/POP-SP & Contribution File Details", panelTAB1);
		}
		TabFPU.addTab("Subscriber Details", panelTAB2);
		
		// One row with as many columns as components, so the single PAO panel fills the whole tab.
		panelTAB1.setLayout(new GridLayout(1, 0));

		// Receives the static fpu, which is still null while the first window is being built.
		panelDDODet = new POPDDOPanel(fpu);
		panelDDODet.initializeComponent();

		panelPAODet = new PAOPanel();
		panelPAODet.initializeComponent();

		panelTAB1.add(panelPAODet, 0);
		InitialFocusSetter.setInitialFocus(this, panelPAODet.jText_AIN);

		panelButton = new ButtonPanel();
		panelButton.initializeComponent(fpu);

		panelTAB1.setBorder(BorderFactory.createEtchedBorder());

		colorFPU();
		
		TabFPU.setVisible(true);
		this.getContentPane().enableInputMethods(false);

		panelLineEnd = new JPanel();

		panelLineEnd.setLayout(new BorderLayout());

		contentFPU.setLayout(new BorderLayout());
				
		contentFPU.add(panelLineEnd, BorderLayout.LINE_END);
		contentFPU.add(TabFPU, BorderLayout.CENTER);
		contentFPU.add(panelButton, BorderLayout.SOUTH);
		this.setTitle(FPU_TITLE);
		this.setSize(1000, 700);
		this.setIconImage(FPULogo);
		// Closing the window does nothing by itself; the window listener below sends it to
		// fileitemexit_actionPerformed, which decides whether to save and exit.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.setResizable(false);
		// Empties the system clipboard at start-up.
		setClipboard("");

		panelSubDet = new SubPanel();

		panelSubDet.initializeComponent(fpu);

		// Row 0 holds the DDO panel with weighty 0.2 and row 1 the subscriber table with 0.8, so
		// extra height is shared one part to four; fill BOTH stretches each to its cell.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;

		panelTAB2.setLayout(new GridBagLayout());
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 0.2;
		panelTAB2.add(panelDDODet, gbc);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 0.8;

		// Only sets the subscriber count to 0; the row count argument is not read.
		addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);

		panelMenu = new MenuPanel(new BorderLayout());

		panelTAB2.add(panelSubDet, gbc);
		panelMenu.initializeComponent(panelPAODet, panelSubDet);
		contentFPU.add(panelMenu, BorderLayout.NORTH);

		// Records the starting tab, because the listener added next fires only on later changes.
		selTAB = TabFPU.getSelectedIndex();

		TabFPU.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				TabFPU_stateChanged(e);
			}
		});

		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent w) {

				fileitemexit_actionPerformed();

			} // windowClosing
		});
  }

    /**
     * Sets the look and feel and default fonts before any component exists, since Swing components
     * take UIManager defaults when they are created.
     */
    public static void main(String[] args) {
    	
    	try {
            // A failure here is ignored and leaves the default look and feel in place.
            String crossLF = UIManager.getCrossPlatformLookAndFeelClassName();
            UIManager.setLookAndFeel(crossLF);
            
        } 
        	catch (Exception e) { }
        
    		// Keeps the combo box font face and size from the look and feel but makes it plain.
    		Font font = UIManager.getFont ("ComboBox.font");
    		Font plainFont = new Font(font.getName(), Font.PLAIN, font.getSize());
    		UIManager.put ("ComboBox.font", plainFont);
    		UIManager.put("Label.font", plainFontLabel);
    		
    		Font TextFieldFont = new Font("Dialog", Font.PLAIN, 12);
    		UIManager.put("TextField.font", TextFieldFont);
    		
    		Font ButtonFont = new Font("Dialog", Font.BOLD, 12);
    		UIManager.put("Button.font", ButtonFont);
   		       
    		createFPU();
    }

  /**
   * Uses one colour for the content background and the PAO panel's 2-pixel border, so the border
   * matches the background.
   */
  public void colorFPU() {
    contentFPU.setBackground(Color.getHSBColor(255, 8, 255));
    panelPAODet.setBorder(BorderFactory.createLineBorder(
    							Color.getHSBColor(255, 8, 255),2));
  }

  /**
   * Replaces the system clipboard contents with the given text; the null owner means nothing is
   * told when another program takes the clipboard later.
   */
  public void setClipboard(String str) {
    //create new string selection
    StringSelection ss = new StringSelection(str);
    //get the system clipboard
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
  }

   
  /**
   * Clears the error mark only when it is on the given cell, so clearing a different cell leaves
   * an earlier error marked.
   */
  public void setNoErrorAt(int row, int col) {
	    if (panelSubDet.errRow == row && panelSubDet.errCol == col) {
	      panelSubDet.errRow = -1;
	      panelSubDet.errCol = -1;
	    }
	  }

  /**
   * Returns true for every input; neither argument is read.
   */
  public boolean chkMthYrClipboard(String[] MthYrArray,int rowN){
		return true;
	  }
  /**
   * Shows a modal message over JdialogFrame and returns once the user closes it.
   */
  public static void getMessage(String message) {
	    JOptionPane.showMessageDialog(JdialogFrame, message);
	  }
  
  // Resets the subscriber count shown on the first tab
  private void addBlankRows(int rowCount) {
	panelPAODet.jText_CntofSubscribers.setEditable(true);
  	panelPAODet.jText_CntofSubscribers.setText("0");
  	panelPAODet.jText_CntofSubscribers.setEditable(false);
	  }
  
  
  /* Add the cell number having error */
  public void setErrorAt(int row, int col) {

    panelSubDet.prevErrRow = panelSubDet.errRow;
    panelSubDet.prevErrCol = panelSubDet.errCol;

    panelSubDet.errRow = row;
    panelSubDet.errCol = col;

    if (panelSubDet.prevErrRow != -1 && panelSubDet.prevErrCol != -1)
      panelSubDet.model.fireTableCellUpdated(panelSubDet.prevErrRow, panelSubDet.prevErrCol);
  }
 
  /* To add component to the form */
  private void addComponent(Container container, Component c, int x, int y, int width, int height) {
    // Absolute bounds are honoured only when the container has a null layout manager.
    c.setBounds(x, y, width, height);
    container.add(c);
  }

  /*****
   * Opens a dialog to choose the destination .txt file to be created
   * 
   * ****/
  public File getTXTFileToCreate() {
    
    // Returns the chosen file as typed, without adding .txt (writeFile adds it), or null on cancel
    // or error; the *.txt filter is offered next to the chooser's own all-files filter.
    JFileChooser fc = new JFileChooser();
    fc.setPreferredSize(new Dimension(500 , 326));
	File selFile = null;

	// An empty remembered folder keeps the chooser's own default folder; only an approved choice
	// updates previousTextFileFolder.
	if (previousTextFileFolder.trim().length() == 0) {
		fc.setCurrentDirectory(fc.getCurrentDirectory());
	} else {
		File currentFile = new File(previousTextFileFolder.trim());
		fc.setCurrentDirectory(currentFile);
	}
	    
    fc.addChoosableFileFilter(new MyFilterTXT());

	int result=fc.showDialog(import_fileFrame, "Create");
	// evaluate the user choice according to the returned result
	switch (result) {
		case JFileChooser.CANCEL_OPTION:
			selFile = null;
			break;
		case JFileChooser.APPROVE_OPTION:
			selFile = fc.getSelectedFile();
			previousTextFileFolder = fc.getSelectedFile().getParent();
			break;
		case JFileChooser.ERROR_OPTION:
			selFile = null;
			break;
		}
    return selFile;
  }

  /**
   * Lists only names ending in ".fpu", case-sensitively, so "Batch.FPU" is hidden while this
   * filter is chosen.
   */
  class MyFilterFPU extends FileFilter { 

	    public boolean accept(File file) { 
	      String filename = file.getName(); 
	      return filename.endsWith(".fpu");
	    } 

	    public String getDescription() { 
	      return "*.fpu"; 
	    } 
	  }
  /**
   * Same case-sensitive rule for ".txt", used by getTXTFileToCreate.
   */
  class MyFilterTXT extends FileFilter { 
    
    public boolean accept(File file) { 
      String filename = file.getName(); 
      return filename.endsWith(".txt"); 
    } 

    
    public String getDescription() { 
      return "*.txt"; 
    } 
  } 

	  /**
	   * Rejects a name holding any of / : * ? " < > | \ space, underscore or caret; "batch_1.fpu"
	   * fails on the underscore while "batch1.fpu" passes. Dots are allowed, and an empty name
	   * passes because the loop never runs.
	   */
	  public static boolean checkFileName(String nameOfTheFile) {
	    for (int i = 0; i < nameOfTheFile.length(); i++) {
	      if (nameOfTheFile.charAt(i) == '/' || nameOfTheFile.charAt(i) == ':'
	          || nameOfTheFile.charAt(i) == '*' || nameOfTheFile.charAt(i) == '?'
	          || nameOfTheFile.charAt(i) == '"' || nameOfTheFile.charAt(i) == '<'
	          || nameOfTheFile.charAt(i) == '>' || nameOfTheFile.charAt(i) == '|'
	    		  || nameOfTheFile.charAt(i) == '\\'
	            || nameOfTheFile.charAt(i) == ' '
	            || nameOfTheFile.charAt(i) == '_'
	            || nameOfTheFile.charAt(i) == '^') {
	        return false;
	      }
	      
	    }
	    return true;
	  }

  /**
   * Cuts the name at the first ".txt" or ".fpu", found without regard to case. Then returns the
   * very String stored in the static fileName and sets the static path to the folder before the
   * last file separator. For example, "Batch1.FPU" at C:\data\Batch1.FPU gives fileName "Batch1" and
   * path "C:\data". If neither extension is present, the argument itself comes back and fileName
   * and path keep their old values.
   */
  public static String getFileName(String file, File fileSelected) {
	    fileNameInLowerCase = file.toLowerCase();
	    // The .txt ending is looked for before .fpu, so "a.txt.fpu" gives fileName "a" and
	    // "b.fpu.txt" gives "b.fpu". The lowered copy only finds the cut; the cut is taken from
	    // the original, so case is kept.
	    int index_of_txt = fileNameInLowerCase.indexOf(".txt");
	    int index_of_grpu = fileNameInLowerCase.indexOf(".fpu");
	    if (index_of_txt != (-1)) {
	      fileName = file.substring(0, index_of_txt);
	      // Uses the absolute path, so a relative File still yields a full folder in path.
	      path = fileSelected.getAbsolutePath();
	      path = path.substring(0, path.lastIndexOf(File.separatorChar));
	      return fileName;
	    }
	    else if (index_of_grpu != (-1)) {
	      fileName = file.substring(0, index_of_grpu);
	      path = fileSelected.getAbsolutePath();
	      path = path.substring(0, path.lastIndexOf(File.separatorChar));
	      return fileName;
	    }
	    return file;
	  }

  /* Write details to file */
  public boolean writeFile(String filepath, String actiontype, int filledrowNo[]) {

		// Checks and then writes the open data to filepath. Action "C" creates a .txt and needs
		// DDO entries, a valid AIN and passing validateFieldsForCreate; "S" saves a .fpu and needs
		// column 1 filled on each filled row. Returns false after a message when a check or the
		// write fails, true otherwise.
		File file = null;
		FileWriter newFile = null;
		lineNo = 0;
		boolean hasErrors = false;
		Set keySet = new HashSet();

		int filledNo1 =0;
		String typFile1 = null;
		// Switching tabs recalculates the DDO amount map

		TabFPU.setSelectedIndex(1);
		TabFPU.setSelectedIndex(0);
		TabFPU.setSelectedIndex(1);
		
		typFile1 = (String) panelPAODet.jComboBox_TypOfFile.getSelectedItem();
		// Reads through fpu.panelSubDet, which is this window's own panel once createFPU has
		// returned.
		int filledRws1[] = FpuUtil.getFilledRows(fpu.panelSubDet.model);
		filledNo1 = panelSubDet.actualRowsFilled(filledRws1);
		
		
		if (filledRws1 != null)
			filledNo1 = fpu.panelSubDet.actualRowsFilled(filledRws1);
	    // Key set of the DDO map filled during the tab-0 visit; its size is the number of distinct
	    // DDOs in the filled rows.
	    keySet = panelSubDet.MapDDOAmt.keySet();
		
		 if (actiontype.equals("C") && keySet.size() == 0) {//For Create, at least one DDO entry is needed
			  getMessage("Mandatory fields missing File not created");
			  return false;

		 }
		 if (actiontype.equals("C")) {
			boolean isValid = FpuUtil.validateAIN(panelPAODet.jText_AIN.getText().trim());
			if (isValid == false) {
				// Groups other than PAO and PRAO get no message here, but the create still stops
				// and shows tab 0.
				if (user.equals(FPUConstants.CRALITE_SECTOR_PAO)) {
					getMessage("INVALID NL-AO Reg. No.");
				} else if (user.equals(FPUConstants.CRALITE_SECTOR_PRAO)) {
					getMessage("INVALID NL-OO Reg. No.");
				}
				TabFPU.setSelectedIndex(0);
				return isValid;
			}
		}

	    for (int z = 0; z < filledNo1 && hasErrors == false; z++) {
			System.out.println("filledNo1"+filledNo1);
			if (actiontype.equals("S")) {
				if (panelSubDet.model.getValueAt(z, 1) == null
						|| panelSubDet.model.getValueAt(z, 1).toString().trim().equals("")) {
					panelSubDet.setErrorAt(z, 1);
					if (user.equals(FPUConstants.CRALITE_SECTOR_PAO)) {
						getMessage("NL-CC Reg. No. cannot be blank at line " + (z + 1));
					} else if (user.equals(FPUConstants.CRALITE_SECTOR_PRAO)) {
						getMessage("NL-AO Reg. No. cannot be blank at line " + (z + 1));
					}
					return false;
				}
			}
	    }
			
			// A second 1, 0, 1 round recomputes the DDO totals before the create checks and the
			// write.
			TabFPU.setSelectedIndex(1);

			TabFPU.setSelectedIndex(0);
			TabFPU.setSelectedIndex(1);

		if (actiontype.equals("C")) {
			// Field checks for a create run only after the DDO and registration-number checks
			// above have passed.
			boolean allValidFields = new FPUFileWritingUtil()
					.validateFieldsForCreate(this.panelSubDet, filledNo1,
							this.panelPAODet, typFile1);
			System.out.println("allValidFields : " + allValidFields);
			if (allValidFields == false) {
				hasErrors = true;
				return allValidFields;

			} else {
				hasErrors = false;
			}
		}
			System.out.println("actiontype ANAYZEEE : "+actiontype);

		// With hasErrors false, the whole try block is the single statement under this if.
		if (hasErrors == false)

			try {
				// Appends the extension only when that exact lower-case ending is missing: "a"
				// becomes "a.fpu", "a.fpu" stays, and "a.FPU" becomes "a.FPU.fpu"; the same rule
				// gives .txt for a create.
				if (actiontype.trim().equals("S")) {
					if (!filepath.endsWith(".fpu")) {
						file = new File(filepath + ".fpu");
						newFile = new FileWriter(file);
					} else {
						file = new File(filepath);
						newFile = new FileWriter(file);
					}
				} else if (actiontype.trim().equals("C")) {
					if (!filepath.endsWith(".txt")) {
						file = new File(filepath + ".txt");
						newFile = new FileWriter(file);
					} else {
						file = new File(filepath);
						newFile = new FileWriter(file);
					}
				}

				// The file header, the batch header and then the subscriber lines go to the one
				// writer in this order.
				new FPUFileWritingUtil().getFileHeader(actiontype,
						this.panelPAODet, newFile);

				new FPUFileWritingUtil().getBatchHeader(actiontype,
						this.panelPAODet, this.panelSubDet, newFile);

				if (actiontype.equals("C")) {
					// Runs the tab handler directly with a null event; the handler never reads the
					// event and acts on whichever tab is selected at this moment.
					TabFPU_stateChanged(null);
					new FPUFileWritingUtil()
							.getSubscriberDeatailwhileCreate(this.panelPAODet,
									this.panelSubDet, filledrowNo, actiontype,
									newFile);
					
				} else if (actiontype.equals("S")) {
					new FPUFileWritingUtil()
							.getSubscriberDeatailwhileSaving(this.panelPAODet,
									this.panelSubDet, filledrowNo, actiontype,
									newFile);

				}
				
				// Closing flushes the written records; only then is the path handed to
				// FpuUtil.hashSavedFile, and only for a save.
				newFile.close();
				if (actiontype.equals("S")) {
					FpuUtil.hashSavedFile(filepath);
				}

				TabFPU.setSelectedIndex(0);
				TabFPU.setSelectedIndex(1);
			
			} catch (Exception e) {
				e.printStackTrace();
				try { if (newFile != null) newFile.close(); } catch (IOException e1) { }
				getMessage("File could not be saved");
				return false;
			}
		return true;
	}
 
  /**
   * Returns the next line number, which is 1 on the first call after writeFile resets lineNo.
   */
  public static int getLineNo() {
	    lineNo = lineNo + 1;
	    return lineNo;
	  }
  /* Joins the vector's elements into one caret separated line */
  private static String getCaretLine(Vector getVector) {

	  String newStr = "";

	    // Removes each element from the front, so the caller's vector ends empty; every element
	    // gets a trailing caret, so [A, B] gives "A^B^", an empty vector gives "" and a null
	    // element gives "null^".
	    while (getVector.isEmpty() == false) {
	      newStr = newStr + getVector.remove(0) + "^";
	    }
	    return newStr;
	  }

	  /* Preserves current contents of the PAO's Details */
	  public void currentAOData() {
	    // The slot order here, 0 for type of file through 6 for designation, is the order
	    // checkAODetails compares, so both must change together.
	    panelPAODet.paoData[0] = panelPAODet.jComboBox_TypOfFile.getSelectedItem().toString();
	    panelPAODet.paoData[1] = panelPAODet.jText_FileSeq.getText();
	    panelPAODet.paoData[2] = panelPAODet.jText_PrevRRRNo.getText();
	    panelPAODet.paoData[3] = panelPAODet.jText_FileYear.getText();
	    panelPAODet.paoData[4] = panelPAODet.jText_AIN.getText();
	    panelPAODet.paoData[5] = panelPAODet.jText_PAOName.getText();
	    panelPAODet.paoData[6] = panelPAODet.jText_AuthContPersonDesgn.getText();
	  }

  public boolean checkInitialAODetails() {
    // Returns true only for the PAO and PRAO groups when the previous RRR number, AIN and name are
    // all empty; one filled field gives false, and other groups always get false. It fills slots 0
    // to 3 of paoModData in a different field order than checkAODetails, which refills all seven
    // before comparing.
    boolean notModified = false;
    panelPAODet.paoModData[0] = panelPAODet.jComboBox_TypOfFile.getSelectedItem().toString();
    panelPAODet.paoModData[1] = panelPAODet.jText_PrevRRRNo.getText();
    panelPAODet.paoModData[2] = panelPAODet.jText_AIN.getText();
    panelPAODet.paoModData[3] = panelPAODet.jText_PAOName.getText();
     
    
    // Starts at slot 1, so the type of file in slot 0 is not counted.
    for (int i = 1; i < 4; i++) {
      if (user.equals(FPUConstants.CRALITE_SECTOR_PAO) || user.equals(FPUConstants.CRALITE_SECTOR_PRAO)){ 
    	  if( (panelPAODet.paoModData[i].equals("")))
    	  {
    		  notModified = true;
    	  }
    	  else
    	  {
    		  notModified = false;
    		  break;
    	  }
    	  
      }
     }
    if (notModified == false)
      return false;
    return true;
  }
  
  public boolean checkAODetails() {
	    // Returns true only when all seven first-tab values equal the snapshot from currentAOData,
	    // and only for the PAO and PRAO groups; for any other group notModified is never set, so
	    // the result is false and the exit logic treats the details as changed.
	    boolean notModified = false;
	    panelPAODet.paoModData[0] = panelPAODet.jComboBox_TypOfFile.getSelectedItem().toString();
	    panelPAODet.paoModData[1] = panelPAODet.jText_FileSeq.getText();
	    panelPAODet.paoModData[2] = panelPAODet.jText_PrevRRRNo.getText();
	    panelPAODet.paoModData[3] = panelPAODet.jText_FileYear.getText();
	    panelPAODet.paoModData[4] = panelPAODet.jText_AIN.getText();
	    panelPAODet.paoModData[5] = panelPAODet.jText_PAOName.getText();
	    panelPAODet.paoModData[6] = panelPAODet.jText_AuthContPersonDesgn.getText();
	    
	    // Stops at the first difference, so an edited name in slot 5 gives false even though slots
	    // 0 to 4 matched.
	    for (int i = 0; i < 7; i++) {
	      if (user.equals(FPUConstants.CRALITE_SECTOR_PAO) || user.equals(FPUConstants.CRALITE_SECTOR_PRAO)){ 
	    	  if( (panelPAODet.paoModData[i].equals(panelPAODet.paoData[i])))
	    	  {
	    		  notModified = true;
	    	  }
	    	  else 
	    	  {
	    		  notModified = false;
	    		  break;
	    	  }
	      }
	    }
	    if (notModified == false)
	      return false;
	    return true;
	  }

  /* Opens a Dialog Box to choose a .fvu File */
  public File funOpenDialogBoxFVU() {

    // Starts in the folder File.separator + "tmp" and ignores the dialog result, returning
    // whatever the chooser holds as selected, which is null when nothing was chosen.
    String filename = File.separator + "tmp";
    JFileChooser fc = new JFileChooser(new File(filename));
    fc.setPreferredSize(new Dimension(500 , 326));
    fc.addChoosableFileFilter(new MyFilterOpenFVU());
    fc.showOpenDialog(import_fileFrame);
    File selFile = fc.getSelectedFile();

    return selFile;
  }

  /**
   * Case-sensitive ".fvu" filter for the import chooser.
   */
  class MyFilterOpenFVU extends FileFilter {

    public boolean accept(File file) {
      String filename = file.getName();

      return (filename.endsWith(".fvu"));

    }

    public String getDescription() {
      return "*.fvu";
    }
  }


   
  /* To open or import the file */
  public void importOrOpenFile(File selFile) {
    // Loads a .fpu, .fp or .fvu file into both tabs. Each kind passes its own check first; lines
    // are then read one by one and sent by record type, FH to the office fields, BH to the type of
    // file, SD to new table rows. A .fpu or .fp that passed its check replaces the table, while an
    // .fvu is appended to the rows already there. Any exception ends in "File not imported!".
    String str = "";
    int caretPos = 0;
    int nxtCaretPos = 0;
    int NumOfCaret;
    boolean gTempFVUGRPU = false;
    boolean gSuccessFlag = true;
    boolean gHashFlag = true;
    boolean gFVU = false;
    boolean gFPU = false;
    String typOfHeader = "";
    String fileExtsn = "";
    String selFileName = "";

    String RegFH[] = new String[17];
    String BatchHeader[] = new String[15];
    String DDOHeader[] = new String[11];
    Object TrsnDetails[] = new Object[15];
    int rowNum = 0;
    Vector DtlforRow = new Vector();
    String AbsoluteFilePath = "";
    String ddoID = "";
    String sectorFlag;
    String userFlag;
    String uploadBY ;
    BufferedReader in = null;
    try {
      // Clears any error cell carried over from the previous data.
      panelSubDet.prevErrRow = -1;
      panelSubDet.prevErrCol = -1;
      panelSubDet.errRow = -1;
      panelSubDet.errCol = -1;
    
	    AbsoluteFilePath = selFile.getAbsolutePath();
	    selFileName = selFile.getName();
	    // The extension is taken from the last dot. A name without a dot throws here and is caught
	    // below, which reports the file as not imported.
	    fileExtsn = selFileName.substring(selFileName.lastIndexOf("."), selFileName.length());
	    // validates the hash when an FVU file is imported
	    if (fileExtsn.equals(".fvu")) {
	      gFVU = true;
	      // For .fvu the hash check only sets gHashFlag; a false flag makes the read loop stop at
	      // its first line.
	      if (FpuUtil.ReadHashFromImportedFile(AbsoluteFilePath) == false) {
	          FPU  .getMessage(AbsoluteFilePath 
	                                + " : This is not the file you created. " + "\nSome data has been tampered."
	                                + "Could not IMPORT File. ");
	        gHashFlag = false; 
	      } else
	        gHashFlag = true;
	    }

    ArrayList<String> errList;
    // validates the hash when a saved FPU file is opened
    if (fileExtsn.equals(".fpu")) {
      gFPU = true;
      
      if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) == false) {
           FPU  .getMessage(AbsoluteFilePath
                + " : File will not get opened as the data in the file has been "+"changed from last saved file."); 
       
        gHashFlag = false;
        
       }
      else
        gHashFlag = true;
    }
    
    // validates the fields when an FP file is opened
    if (fileExtsn.equals(".fp")) {
        gFPU = true; 
         errList = FpuUtil.validateFieldsInFPFile(AbsoluteFilePath);
        
         // Each error in the list gets its own dialog after the summary message, and the file is
         // not loaded.
         if(!errList.isEmpty()){
        	 FPU  .getMessage(AbsoluteFilePath
                     + " : File will not get opened as the data in the file has errors.");
        	 	for (int j = 0; j < errList.size(); j++) {
						FPU  .getMessage(errList.get(j));
        	 	}
            gHashFlag = false;
            FPU.selFile=null;
           }
          else{
          gHashFlag = true;
          }
         }
     
     // Only a passed check drops the old table; clearing the data vector sends no model event
     // until fireTableDataChanged after the loop.
     if ((fileExtsn.equals(".fpu") || fileExtsn.equals(".fp")) && gHashFlag){  
    	 if( panelSubDet.model.getRowCount() >0)
    	 	 panelSubDet.model.getDataVector().clear();
     	}

      if (selFile != null && (fileExtsn.equals(".fvu")|| fileExtsn.equals(".fpu") || fileExtsn.equals(".fp"))) { 
        in = new BufferedReader(new FileReader(selFile));
        while ((str = in.readLine()) != null) {
          // A failed check ends the loop before any line is used and marks the load as
          // unsuccessful.
          if (gHashFlag == false) {
            gSuccessFlag = false;
            break;
          }
          // Lines exactly 20 characters long are skipped without parsing.
          if (str.length() == 20) {
        	  continue;
          }
          
        caretPos = 0;
        nxtCaretPos = 0; 
        // The search starts at index 1, so the record type is the text after the first caret found
        // past position 0: "1^FH^..." gives caretPos 1, nxtCaretPos 4 and type "FH". A line with
        // fewer than two carets makes substring throw, ending in "File not imported!".
        caretPos = str.indexOf("^", caretPos + 1);
        nxtCaretPos = str.indexOf("^", caretPos + 1); 
        typOfHeader = str.substring(caretPos + 1, nxtCaretPos); 
        
        if (typOfHeader.equals("FH")) {
          NumOfCaret = FpuUtil.checkCaretCount(str);
          // A header needs exactly 12 carets in a .fpu or .fp file and 13 in an .fvu; any other
          // count stops the load with "Incorrect File".
          if( (NumOfCaret != 12 && gFPU) || (NumOfCaret != 13 && gFVU)){
        	  getError("Incorrect File");
        	  gSuccessFlag = false;
	            break;
          }
          RegFH = FpuUtil.tokeniseFH(str);
        	  // A .fpu header is accepted only with a current or previously supported version in
        	  // field 7 and this user group's sector flag in field 8; PRAO expects its own flag
        	  // and every other group the PAO flag.
        	  if(fileExtsn.equals(".fpu")){
	        		  FPUVersioninFile =RegFH[7].trim();
	        		  
	        		   userFlag = RegFH[8].trim();
	        		   uploadBY =  RegFH[2].trim();
	        		   System.out.println("useFlag"+userFlag);
	        		   System.out.println("uploadBY"+uploadBY);
	        		 		   		   
	        		   if(user.equals(FPUConstants.CRALITE_SECTOR_PRAO)){
							sectorFlag = FPUConstants.CRALITE_FPU_SECTOR_FLAG_PRAO;
						} else {
							 sectorFlag = FPUConstants.CRALITE_FPU_SECTOR_FLAG_PAO;
						}
	        		  System.out.println("sectorFlag"+sectorFlag);
					  System.out.println("FPUVersioninFile"+ FPUVersioninFile);
					  
					 if(FPUVersioninFile.equals(maxFPUVersion) || prevSuppVersionMap.contains(FPUVersioninFile)){
						 if(!userFlag.equals(sectorFlag)){
							// Refusal clears path, saveaspath and selFile and breaks; gSuccessFlag
							// stays true but gHashFlag is now false, so no success message is
							// shown below.
							getMessage("Wrong FPU File being Opened");
							gHashFlag = false;
							path=null;
		             	    saveaspath=null;
		             	   FPU.selFile=null;
					  break;
						}
	           			}
					else{ 
							getMessage("Version Mismatch File will not be opened ");
       						gHashFlag = false;
       						path=null;
       						saveaspath=null;
       						FPU.selFile=null;
       						break;
           				}
	            }
	            if(fileExtsn.equals(".fvu"))
	            {
	            FVUVersioninFile = RegFH[8].trim();
	            try
	            {
	              // Takes characters 4 to 8 of field 8 as a number; a field shorter than 9
	              // characters or text that is not a number lands in the catch and stops the load
	              // as unsuccessful.
	              FVUVersioninFile = FVUVersioninFile.substring(4, 9).trim();
	              FVUVerFile = Double.parseDouble(FVUVersioninFile);
	              // Values at or above maxFVUVersion, 1.0, pass.
	              gTempFVUGRPU = (FVUVerFile >= maxFVUVersion) ? true : false;
	            }
	             catch (Exception e2) {
	              gSuccessFlag = false;
	              break;
	            }
	  
	            if (gTempFVUGRPU == false) {
	              getError("Incorrect File : FVU Version incorrect");
	              gSuccessFlag = false;
	              break;
	            }
	           }
            
            // The office fields come from header fields 3 to 5 for every accepted header, whatever
            // the file kind.
            panelPAODet.jText_AIN.setText(RegFH[3].trim());
            panelPAODet.jText_PAOName.setText(RegFH[4].trim());
            panelPAODet.jText_AuthContPersonDesgn.setText(RegFH[5].trim());
          }
            // Runs for every line of a .fp file, not only its header, so a .fp load always ends
            // with the AIN and name fields empty.
            if(fileExtsn.equals(".fp"))
            {try{
        	 System.out.println("IN TRY");
        	panelPAODet.jText_AIN.setText("");
            panelPAODet.jText_PAOName.setText("");
        }
        catch(Exception e){
        	e.printStackTrace();
        }
        }
        if (typOfHeader.equals("BH")) {

          BatchHeader = FpuUtil.tokeniseBH(str);
          // Field 3 picks the type of file: "R" selects entry 0, "C" selects entry 1 and fills the
          // previous RRR number from field 7, and any other value leaves the combo as it was.
          if(BatchHeader[3].trim().equals("R")){
	            panelPAODet.jComboBox_TypOfFile.setSelectedIndex(0);
	            
	          }
          else if(BatchHeader[3].trim().equals("C")){
        	  panelPAODet.jComboBox_TypOfFile.setSelectedIndex(1);
	            if(BatchHeader[7] != null) {
	            	panelPAODet.jText_PrevRRRNo.setText(BatchHeader[7].trim());
	            	
	            }
	          }
          }
        if (typOfHeader.equals("DH")) {
          DDOHeader = FpuUtil.tokeniseDH(str);
          ddoID = DDOHeader[2].trim();
        }
        else if (typOfHeader.equals("SD")) {
          // rowNum counts SD records from 1 and becomes the first column of the row.
          rowNum++;
          TrsnDetails = FpuUtil.tokeniseSD(str);
          
          // Columns are built in table order, not token order: fields 2, 3, 4, 7, 5, 6, 8, 9, the
          // two parts of 10, then 11. A stored "TAN" in field 2 shows as an empty cell, and an
          // empty field 7 or a null field 8 or 9 shows as "--Select--".
          DtlforRow.addElement(String.valueOf(rowNum));
          if(TrsnDetails[2].equals("TAN"))
          { DtlforRow.addElement(null); }
				else{
					DtlforRow.addElement(TrsnDetails[2]);
			}
          
          DtlforRow.addElement(TrsnDetails[3]);
          DtlforRow.addElement(TrsnDetails[4]);
          
          if(TrsnDetails[7].toString().equals(""))
          {	  DtlforRow.addElement("--Select--");
          }
          else{
          	DtlforRow.addElement(TrsnDetails[7]);
          }
          
          DtlforRow.addElement(TrsnDetails[5]);
          DtlforRow.addElement(TrsnDetails[6]);
          if(TrsnDetails[8] == null)
        	  DtlforRow.addElement("--Select--");
          else DtlforRow.addElement(TrsnDetails[8]);
          
          if(TrsnDetails[9] == null)
        	  DtlforRow.addElement("--Select--");
          else
          {	  DtlforRow.addElement(TrsnDetails[9]);
          }
          
          // For arrears the stored value holds both parts separated by '-'
          if((TrsnDetails[7] != null) && (TrsnDetails[7].toString().equalsIgnoreCase("Arrears")))
          {	 
        	  // For arrears, field 10 "X-Y" becomes X in this column and Y in the next; without a
        	  // '-' the whole value goes here and the next column is empty. Only the first '-'
        	  // splits, so "X-Y-Z" gives X and "Y-Z". Other kinds put "--Select--" here and the
        	  // raw field 10 next.
        	  String toPrint="";
             String tempTransDetails = (String)TrsnDetails[10];
         	int indexCheck = tempTransDetails.indexOf('-');
         	if (indexCheck < 0) {
         		toPrint=tempTransDetails.substring(0);
         	} else {
         		toPrint=tempTransDetails.substring(0, tempTransDetails.indexOf('-'));
         	}
             
             DtlforRow.addElement(toPrint);
          	
          	
          }
          else
        	  DtlforRow.addElement("--Select--"); 
          
          if((TrsnDetails[7] != null) && (TrsnDetails[7].toString().equalsIgnoreCase("Arrears")))
          {	 
        	  String toPrint="";
              String tempTransDetails = (String)TrsnDetails[10];
          	int indexCheck = tempTransDetails.indexOf('-');
          	if (indexCheck < 0) {
          		DtlforRow.addElement(toPrint);
          	} else {
          		toPrint=tempTransDetails.substring(tempTransDetails.indexOf('-')+1);	
          		DtlforRow.addElement(toPrint);
          	}
          	
          }
          else
        	  DtlforRow.addElement(TrsnDetails[10]); 
          
          DtlforRow.addElement(TrsnDetails[11]);
          // The row vector is stored by reference, so a fresh Vector is needed for the next row;
          // reusing one would make every row share it.
          panelSubDet.model.getDataVector().addElement(DtlforRow);
          DtlforRow = new Vector();
        }
      }
        // Notifies the table once for all the rows added straight into the data vector.
        panelSubDet.model.fireTableDataChanged();
        in.close();
        // Switching to tab 1 and then to tab 0 recomputes the DDO totals from the loaded rows.
        TabFPU.setSelectedIndex(1);
        TabFPU.setSelectedIndex(0);
        // On success, .fpu and .fp put the file name in the title; selecting tab 1 and taking a
        // fresh snapshot with currentAOData make the exit logic treat the loaded values as
        // unchanged.
        if (gSuccessFlag) {
        	if (fileExtsn.equals(".fpu")&& gHashFlag) {
           FPU  .getMessage("File opened successfully!");
        	setTitle(FPU_TITLE+"                                                           " + selFileName);
        	
        	}
          
          else if (gHashFlag) {
           FPU  .getMessage("File imported successfully!");
          }
          
              
          if (fileExtsn.equals(".fp")&& gHashFlag){
        	  setTitle(FPU_TITLE+"                                                           " + selFileName);
          }
          TabFPU.setSelectedIndex(1);
          currentAOData();
        }
      } 
      else if (selFile == null) {
        FPU  .getMessage("The file is empty!");
      } 
      else if (!(fileExtsn.equals(".fvu") || fileExtsn.equals(".fpu") || fileExtsn.equals(".fp"))) {
        // Reached for any other extension, such as ".txt".
        FPU  .getMessage("This is not an FP or FVU or saved FPU file!");
      }
      else
      {
        FPU  .getMessage("File not imported!");
      }
      
    } 
    catch (Exception e) {
      // Any failure, such as a name without a dot or a line too short to parse, closes the reader,
      // forgets selFile and refreshes the table with whatever rows were added.
      e.printStackTrace();
      try { if (in != null) in.close(); } catch (IOException e1) { }
      FPU.selFile=null;
      panelSubDet.model.fireTableDataChanged();
      FPU  .getMessage("File not imported!");
    }
  }

  /* Shows the given error message */
  public void getError(String errType) {
    // Concatenation turns a null argument into the text "null"; otherwise this shows the message
    // the same way as getMessage.
    errType = "" + errType;
    JOptionPane.showMessageDialog(JdialogFrame, errType);
  }
 
 
  /* Called whenever change is made in selection of Tabbed Pane */
  private void TabFPU_stateChanged(ChangeEvent e) {
    
    // Tab 0 rebuilds the DDO totals from the filled rows and copies them to both panels, while tab
    // 1 only moves focus; both then update the buttons and menu for the new tab. The event
    // argument is never read, so writeFile can pass null.
    selTAB = TabFPU.getSelectedIndex();
    int filledRws[] = FpuUtil.getFilledRows(panelSubDet.model);
    if (selTAB == 0) {

      panelSubDet.findDDOs(filledRws);

      // Refill the DDO list, keeping the current selection
      Object objDDO = panelDDODet.jComboBox_DDOList.getSelectedItem();
      panelDDODet.jComboBox_DDOList.removeAllItems();
      panelDDODet.jComboBox_DDOList.addItem("--All--");
    	// Lists each DDO key of MapDDOAmt after "--All--", in the set's iteration order.
    	Set keySet = panelSubDet.MapDDOAmt.keySet();
        Iterator iter = keySet.iterator();
        while (iter.hasNext()) {
          panelDDODet.jComboBox_DDOList.addItem(iter.next());
        }
    	panelDDODet.jComboBox_DDOList.setSelectedItem(objDDO);

      // Reads the item chosen before the refill; "--All--" shows the grand totals and the total
      // subscriber count.
      if (objDDO.toString().equals("--All--")) {
        panelDDODet.jText_DDOAmt1.setText(panelSubDet.TotCtlAmt1.toString());
        panelDDODet.jText_DDOAmt2.setText(panelSubDet.TotCtlAmt2.toString());
        panelDDODet.jText_SubInDDO.setText(String.valueOf(fpu.panelSubDet.susc_number));
      }
      else if(panelSubDet.MapDDOAmt.get(objDDO) !=null) {
	          // A DDO's map value must hold three caret-separated parts, so "100^50^3" shows
	          // amounts 100 and 50 and 3 subscribers; any other count blanks the three fields.
	          StringTokenizer valTok = new StringTokenizer(
	              (String) panelSubDet.MapDDOAmt.get(objDDO), "^");
	          if (valTok.countTokens() == 3) {
	            panelDDODet.jText_DDOAmt1.setText(valTok.nextToken());
	            panelDDODet.jText_DDOAmt2.setText(valTok.nextToken());
	            panelDDODet.jText_SubInDDO.setText(valTok.nextToken());
	          }
	          else {
	            panelDDODet.jText_SubInDDO.setText("");
	            panelDDODet.jText_DDOAmt1.setText("");
	            panelDDODet.jText_DDOAmt2.setText("");
	          }
    } 
      else{
    	  panelDDODet.jText_SubInDDO.setText("");
          panelDDODet.jText_DDOAmt1.setText("");
          panelDDODet.jText_DDOAmt2.setText("");
      }

		 // The first tab's counts and totals are refreshed only here, so they are current only
		 // after a visit to tab 0.
		 panelPAODet.jText_DDOCnt.setText(panelSubDet.MapDDOAmt.size() + "");
		panelPAODet.jText_CntofSubscribers.setText(String.valueOf(fpu.panelSubDet.susc_number));
		panelPAODet.jText_TotAmt1.setText(panelSubDet.TotCtlAmt1.toString());
		panelPAODet.jText_TotAmt2.setText(panelSubDet.TotCtlAmt2.toString());
		
	
      setBackground(Color.white);
      panelSubDet.saveFocus();

    }
    else if (selTAB == 1) {

      panelSubDet.setFocus();
      setBackground(Color.white);
     
    }

    panelButton.enableButtons(selTAB);
	panelMenu.setMenuForTabChanged(selTAB);
	
    
 }

	
  /* Action to be performed whenever Save menu item is Clicked */
  public void menuItemSaveActionPerformed(ActionEvent e) {
	    // Saves to the last known target when saveflg is set, otherwise runs Save As. After a Save
	    // As the target comes from selectedFile, otherwise from selFile, each falling back to
	    // aPreSelectedFile when null.
	    try {
	        // Moving the editor to cell (0,0) ends the edit in progress, so its value reaches the
	        // model before the filled rows are read.
	        if (SubPanel.jTableSubDetails.isEditing()
	            && SubPanel.jTableSubDetails.getEditingRow() >= 0) {
	          
	          SubPanel.jTableSubDetails.editCellAt(0, 0);
	        }
	        
	        int filledrowNo[] = FpuUtil.getFilledRows(panelSubDet.model);

	        if (saveflg == true) {
	        	
	        	// The new content is written either to path\fileName.fpu or back to saveaspath. A
	        	// previous file at saveaspath that is not the .fpu written is deleted once the
	        	// write has succeeded.
	        	boolean val = false;
	        	
	          if (fileSaveAs) {
	        	  if(selectedFile == null){
	        		  selectedFile = aPreSelectedFile;
	                // The identity test is true when the name had .txt or .fpu, because
	                // getFileName then returns the very String stored in fileName; the save goes
	                // to path\fileName.fpu, so "Batch1.fpu" in C:\work writes C:\work\Batch1.fpu.
	                if (getFileName(aPreSelectedFile.getName(), aPreSelectedFile) == fileName) {
	                  val = writeFile(path + File.separator + fileName + ".fpu", "S", filledrowNo);
	                  if (val) {
	                   FPU  .getMessage("File saved at :" + path + File.separator + fileName + ".fpu"
	                        + " ." + "\n This file can be opened again "
	                        + " for modifications by using the File Menu --> "
	                        + "Open Option in this File Preparation Utility");               
	         
	                  }
	                  else
	                   FPU  .getMessage("Files creation Failed");
	                }
	                else {
	                  // A name without either extension writes to saveaspath, and writeFile
	                  // appends .fpu when it is missing.
	                  val = writeFile(saveaspath, "S", filledrowNo);
	                  if (val) {
	                   FPU  .getMessage("File saved at : " + saveaspath + ".fpu" + " ."
	                        + "\n This file can be opened again "
	                        + " for modifications by using the File Menu --> "
	                        + "Open Option in this File Preparation Utility  ");
	                  
	                  }
	                }
	        	  }
	        		  
	             else if (getFileName(selectedFile.getName(), selectedFile) == fileName) {
	                val = writeFile(path + File.separator + fileName + ".fpu", "S", filledrowNo);
	                if (val) {
	                 FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu" + " ."
	                      + "\n This file can be opened again "
	                      + " for modifications by using the File Menu --> "
	                      + "Open Option in this File Preparation Utility");
	                }
	              }
	              else {
	                val = writeFile(saveaspath, "S", filledrowNo);
	                if (val) {
	                 FPU  .getMessage("File saved at : " + saveaspath + ".fpu" + " ."
	                      + "\n This file can be opened again "
	                      + " for modifications by using the File Menu --> "
	                      + "Open Option in this File Preparation Utility  ");

	                }

	              }
	        	  // Remembers the Save As target for the next save.
	        	  aPreSelectedFile=  selectedFile;
	              
	          }

	          else {
	        	  if(selFile == null){
	        		  selFile = aPreSelectedFile;
	                if (getFileName(aPreSelectedFile.getName(), aPreSelectedFile) == fileName) {
	                  val = writeFile(path + File.separator + fileName + ".fpu", "S", filledrowNo);
	                  if (val) {
	                   FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu"
	                        + " ." + "\n This file can be opened again "
	                        + " for modifications by using the File Menu --> "
	                        + "Open Option in this File Preparation Utility");
	                  }
	                }
	                else {
	                  val = writeFile(saveaspath, "S", filledrowNo);
	                  if (val) {
	                   FPU  .getMessage("File saved at : " + saveaspath + ".fpu" + " ."
	                        + "\n This file can be opened again "
	                        + " for modifications by using the File Menu --> "
	                        + "Open Option in this File Preparation Utility  ");
	                  
	                  }
	                }
	        	  }
	        		  
	             else if (getFileName(selFile.getName(), selFile) == fileName) {
	                val = writeFile(path + File.separator + fileName + ".fpu", "S", filledrowNo);
	                if (val) {
	                 FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu" + " ."
	                      + "\n This file can be opened again "
	                      + " for modifications by using the File Menu --> "
	                      + "Open Option in this File Preparation Utility");
	                }
	              }
	              else {
	                val = writeFile(saveaspath, "S", filledrowNo);
	                if (val) {
	                 FPU  .getMessage("File saved at : " + saveaspath + ".fpu" + " ."
	                      + "\n This file can be opened again "
	                      + " for modifications by using the File Menu --> "
	                      + "Open Option in this File Preparation Utility  ");
	                }

	              }
	        	  
	        	  aPreSelectedFile=  selFile;
	              
	          }
	          if (val && !saveaspath.toLowerCase().endsWith(".fpu"))
	        	  new File(saveaspath).delete();

	          fileSaved = true;
	         
	          // Retakes the snapshot so that details left untouched after this save count as
	          // unmodified on exit.
	          currentAOData();
	        }
	        else {
	          fileitemsaveas_actionPerformed();
	  	    
	        }
	        // Runs after either branch and overrides the assignments made there with the static
	        // selFile.
	        aPreSelectedFile=  selFile;
	      }
	      catch (Exception e1) {
	        e1.printStackTrace();
	        // Any exception, such as a null target, ends with "File not Saved".
	        FPU  .getMessage("File not Saved");
	      }
	      
	}

  /* Action to be performed whenever Save As menu item is Clicked */
  public boolean fileitemsaveas_actionPerformed() {

    // Asks for a .fpu target, checks its name, confirms replacing an existing file and writes with
    // writeFile. Each accepted target sets saveflg, saveaspath, fileSaveAs, selectedFile and
    // aPreSelectedFile and retakes the snapshot. Returns saveflg, so a true left by an earlier
    // save survives a rejected name here.
    try {
      System.out.println(")))))))))))))))INSIDE SAVE AS(((((((((");
      if (SubPanel.jTableSubDetails.isEditing()
          && SubPanel.jTableSubDetails.getEditingRow() >= 0) {
        // Ends the edit in progress so its value reaches the model before the filled rows are
        // read.
        SubPanel.jTableSubDetails.editCellAt(0, 0);
      }
      int filledrowNo[] = FpuUtil.getFilledRows(panelSubDet.model);

      File selFile = getFPUFileToSave();

      // Cancelling the chooser returns true, the same result as a finished save.
      if (selFile == null)
        return true;
      // The checks run in order and the first failure shows its message without saving:
      // CheckFileName, a .txt ending, two length limits, then the characters checkFileName
      // rejects.
      if (!new CheckFileName().checkname(selFile.getName()))
   	{
    		 FPU  .getMessage("Invalid File Name ");
    }
      else if (selFile.getName().toLowerCase().endsWith(".txt")) {
         FPU  .getMessage("Invalid File Name");

      }
     
      else if (selFile.getName().toLowerCase().endsWith(".fpu")
          || selFile.getName().toLowerCase().endsWith("")) {
        // The enclosing test is true for every name, since any String ends with the empty string.
        // A name without .fpu must not exceed FILE_LEN_TXT characters, and every name, less
        // FILE_EXTN_LEN_GRPU, faces the same limit next.
        if (!selFile.getName().toLowerCase().endsWith(".fpu")
            && selFile.getName().length() > FPUConstants.FILE_LEN_TXT) {
           FPU  .getMessage("Invalid length of filename. " + "\nFilename cannot be more than "
                + FPUConstants.FILE_LEN_TXT + " characters");
        }
        else if ((selFile.getName().toLowerCase().length() - FPUConstants.FILE_EXTN_LEN_GRPU) > FPUConstants.FILE_LEN_TXT) {
           FPU  .getMessage("Invalid length of filename. " + "\nFilename cannot be more than "
                + FPUConstants.FILE_LEN_TXT + " characters");
        }
        else if (checkFileName(selFile.getName()) == false) {
           FPU  .getMessage("Invalid File Name.\n" + "  "  + ":  " +"/  " + "?  "
                 + ">  " + "<  " + "*  " + "\"  " + "|  " + "\\  " + "^  " + "_" +" or Space,"
                + " not allowed in File Name.");
        }
        else {
         System.out.println("selFile.getAbsoluteFile()"+selFile.getAbsoluteFile());
          if (selFile.getAbsoluteFile().exists()) {
        	  String msg = selFile.getName()
                + " already exists. Do you want to replace the existing file?";
    
            int answer = JOptionPane.showConfirmDialog( FPU  .JdialogFrame, msg);
            // No or Cancel leaves everything unchanged, and saveflg keeps its earlier value.
            if (answer == JOptionPane.YES_OPTION) {
            	 saveflg = true; 
            	 // saveaspath keeps the chosen path as typed; the Save menu later writes here when
            	 // the name has no extension.
            	 saveaspath =String.valueOf(selFile);
              if (getFileName(selFile.getName(), selFile) == fileName) {
                // A chosen name with .fpu is written to path\fileName.fpu; a bare name gets .fpu
                // added, so C:\work\Batch1 writes C:\work\Batch1.fpu.
                boolean val = writeFile(path + File.separator + fileName + ".fpu", "S", filledrowNo);
                if (val) {
                 FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu"
                      + " ." + "\nThis file can be opened again for modifications by using the "
                      + "File Menu --> Open Option in this File Preparation Utility");
                }
              }
              else {
                boolean val = writeFile(selFile.getAbsolutePath() + ".fpu", "S", filledrowNo);
                if (val) {
                  FPU  .getMessage("Files saved successfully at :"
                      + selFile.getAbsolutePath()
                      + ".fpu"
                      + " ."
                      + "\nThis file can be opened again for modifications by using the "
                      + "File Menu --> Open Option in this File Preparation Utility");
                }

              }


              fileSaveAs = true;
              currentAOData();
              selectedFile = selFile;
              aPreSelectedFile=  selectedFile;
              
            }
            

          }
          else if (selFile.getParentFile().exists()) { 
        	  // A new file is allowed only when its folder exists; otherwise the path is reported
        	  // as not found.
        	  saveflg = true; 
        	  System.out.println("String.valueOf(selFile)"+String.valueOf(selFile));
        	  saveaspath =String.valueOf(selFile);
              if (getFileName(selFile.getName(), selFile) == fileName) {
                boolean val = writeFile(path + File.separator + fileName + ".fpu", "S", filledrowNo);
                if (val) {
                 FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu"
                      + " ." + "\nThis file can be opened again for modifications by using the "
                      + "File Menu --> Open Option in this File Preparation Utility");
                }
              }
              else {
                boolean val = writeFile(selFile.getAbsolutePath() + ".fpu", "S", filledrowNo);
                if (val) {
                  FPU  .getMessage("Files saved successfully at :"
                      + selFile.getAbsolutePath()
                      + ".fpu"
                      + " ."
                      + "\nThis file can be opened again for modifications by using the "
                      + "File Menu --> Open Option in this File Preparation Utility");
                }

              }

              aPreSelectedFile=  selFile;
              
              fileSaveAs = true;
              currentAOData();
              selectedFile = selFile;
          }
          else {
        	  FPU  .getMessage(selFile.getAbsolutePath()+" File not found");
          }
        }
      }
    }
 catch (Exception e1) {
      
      // Errors are printed only; no message is shown to the user.
      e1.printStackTrace();
    }
    if (saveflg == true)
      return true;
    return false;
  }

  /* Opens a Dialog Box to choose the .fpu File to save */
  private File getFPUFileToSave() {
    
	  // Starts in File.separator + "tmp", replaced by the last save folder once one is known;
	  // returns null on cancel or error and remembers the folder only on approval.
	  String filename = File.separator + "tmp";
	    
	    JFileChooser fc = new JFileChooser(new File(filename));
	    fc.setPreferredSize(new Dimension(500 , 326));
	
		if (previousFPUFileFolder.trim().length() == 0) {
			fc.setCurrentDirectory(fc.getCurrentDirectory());
		} else {
			File currentFile = new File(previousFPUFileFolder.trim());
			fc.setCurrentDirectory(currentFile);
		}
	   
	    File selFile = null;
	    fc.addChoosableFileFilter(new MyFilterFPU());
	    int result=fc.showSaveDialog(import_fileFrame);
	    // evaluate the user choice according to the returned result
	    switch (result) {
	    	case JFileChooser.CANCEL_OPTION:
	    		selFile = null;
	    		break;
	    	case JFileChooser.APPROVE_OPTION:
	    		selFile = fc.getSelectedFile();
	    		previousFPUFileFolder = fc.getSelectedFile().getParent();
	    		break;
	    	case JFileChooser.ERROR_OPTION:
	    		selFile = null;
	    		break;
	    	}
    
    return selFile;
    
  }

  /* Action to be performed whenever Open menu item is Clicked */
  public void menuItemOpenActionPerformed(ActionEvent e) { 

    // Lets the user pick a file, checks its name and existence, and loads it with
    // importOrOpenFile. Only paths ending in .fpu or .fp, compared case-sensitively, are loaded;
    // anything else gets a message.
    try {
    	
      if (SubPanel.jTableSubDetails.isEditing()
          && SubPanel.jTableSubDetails.getEditingRow() >= 0) {
        // Ends the edit in progress before the table is replaced.
        SubPanel.jTableSubDetails.editCellAt(0, 0);
        
      }
      // getSavedIntermediateFile also sets isOpened and selectedFile, which the exit logic reads.
      selFile = getSavedIntermediateFile();
 
      if (selFile != null) {
    	 
        if (!checkFileName(selFile.getName())){
   		 FPU  .getMessage("Invalid File Name.\n" + "  "  + ":  " + "/  " + "?  "
                 + ">  " + "<  " + "*  " + "\"  " + "|  " + "\\  " + "^  " + "_" + " or Space,"
                + " not allowed in File Name.");
        }
         else if ( !(selFile.getAbsoluteFile().exists())
	            	|| !(selFile.getParentFile().exists())) {

				// Reached when the file or its folder is missing.
				FPU  .getMessage(selFile.getAbsolutePath()+ ". File not found"); 
			}
			else{
        if ((selFile.getAbsolutePath().endsWith(".fpu") || selFile.getAbsolutePath().endsWith(".fp"))) {
 importOrOpenFile(selFile);
 aPreSelectedFile = selFile;
 // A refused open clears selFile, so the refused file does not become the save target
 saveflg = selFile != null;
 // When the open was refused, selFile is null and saveaspath becomes the text "null", as
 // String.valueOf renders a null reference.
 saveaspath=String.valueOf(selFile);
      }
      else {
       FPU  .getMessage("For OPENING a File , Please select a valid .fpu or .fp file");
      }
		}
      }
    }
 catch (Exception e1) {
    
    // Any exception ends here; a chosen name without a dot, for instance, throws in
    // getSavedIntermediateFile and shows this message.
    FPU  .getMessage("Please Select a .fpu File");
    }

  }

 
  /**
   * For .fpu files the chooser rejects missing files, names over 24 characters, failed hashes and
   * forbidden characters. On a rejection it opens the chooser again through chooseFileAgain. The
   * result sets isOpened and selectedFile, which the exit logic depends on.
   */
  private File getSavedIntermediateFile() {
    
    JFileChooser fc = new JFileChooser();
    fc.setPreferredSize(new Dimension(500 , 326));
   	File selFile = null;
   
    fc.addChoosableFileFilter(new MyFilterFPU());
    
    int result=fc.showOpenDialog(import_fileFrame);
    // evaluate the user choice according to the returned result
    switch (result) {
    	case JFileChooser.CANCEL_OPTION:
    		selFile = null;
    		break;
    	case JFileChooser.APPROVE_OPTION:
    		selFile = fc.getSelectedFile();
    		// The extension is everything from the last dot; a name without a dot throws here, as
    		// "batch" gives substring(-1, 5).
    		String fileExtsn= selFile.getName().substring(selFile.getName().lastIndexOf("."), selFile.getName().length());
    		String AbsoluteFilePath = selFile.getAbsolutePath();
    		// Only .fpu choices are checked; a .fp or any other choice is returned unchanged.
    		if (fileExtsn.equals(".fpu")){
    			System.out.println("selFile.getName()"+selFile.getName());
    			 // A missing file gives null without showing the chooser again.
    			 if (!selFile.getAbsoluteFile().exists()){
    				 FPU  .getMessage("File does not exist");
    				 selFile = null;
                }
             	 else if (selFile.getName().length() > FPUConstants.FILE_LEN_TXT + FPUConstants.FILE_EXTN_LEN_GRPU) {
			     		 FPU  .getMessage("File name is greater than 20 characters"); 
			    selFile = chooseFileAgain(fc);
			          
                 }else if(FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) == true && checkFileName(selFile.getName())){
			   
			    	  selFile = fc.getSelectedFile();
				      aPreSelectedFile = selFile;
				
                }else {
                      System.out.println("HASH INVALID");
                      // The hash is checked a second time here only to choose which message
                      // explains the refusal.
                      if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) == false) {
			          	FPU  .getMessage(AbsoluteFilePath
			                 + " : File will not get opened as the data in the file has been "+"changed from last saved file.");
			       } else {
			         FPU  .getMessage("Invalid File Name.\n" + "  "  + ":  " + "/  "
			        		 		+ "?  " + ">  " + "<  " + "*  " + "\"  " + "|  "
                                    + "\\  " + "^  " + "_" + " or Space," + " not allowed in File Name.");
			       }
			      
		       selFile = chooseFileAgain(fc);
			  
		       }
            
	   
	    	}
    		break;
    	case JFileChooser.ERROR_OPTION:
	    			selFile = null;
	    			break;
    	}
    
    // isOpened mirrors whether a file came back, whatever its extension.
    if (selFile == null) {
    	  isOpened = false;
          
        }
        else {
          isOpened = true;
          
        }
    selectedFile = selFile;
    
    return selFile;
	    
  }

  /* Action to be performed whenever Exit menu item is Clicked */
  public void fileitemexit_actionPerformed() {
	    // Decides whether to leave at once, ask to save, or stay open. An active cell first counts
	    // as a change; then the program leaves without a prompt when the details match the
	    // snapshot, no rows are filled and nothing changed. Otherwise the branch follows isOpened
	    // and fileCreated: YES saves with writeFile, NO exits, and Cancel returns with the window
	    // still open.
	    int rowFocused = SubPanel.jTableSubDetails.getSelectedRow();
	      int colFocused = SubPanel.jTableSubDetails.getSelectedColumn();
	      if (rowFocused != -1 && colFocused != -1) {
	        if (SubPanel.jTableSubDetails.isEditing()
	          && SubPanel.jTableSubDetails.getEditingRow() >= 0) {
	        // Ends the edit in progress so its value reaches the model before the change checks.
	        SubPanel.jTableSubDetails.editCellAt(0, 0);
	        }
	        // A cell still editing or selected when exit is asked marks the subscriber details as
	        // changed.
	        if (SubPanel.jTableSubDetails.isEditing()
	          || SubPanel.jTableSubDetails.isCellSelected(rowFocused, colFocused))
	        panelSubDet.subDetailsChanged = true;

	      }
	    int answer;
	    int[] newdataAdded;

	    // checkAODetails is false for groups other than PAO and PRAO, so those always go on to the
	    // prompts.
	    if (checkAODetails()
	        && panelSubDet.actualRowsFilled(FpuUtil.getFilledRows(panelSubDet.model)) == 0
	        && panelSubDet.subDetailsChanged == false) {
	      System.exit(0);
	      return;
	    }
	    // Code for Open and SaveAs
	    if (isOpened == false && fileCreated == false) {

	      // Nothing marked as opened or created, but a file was already opened or saved to;
	      // aPreSelectedFile is the save target.
	      if (aPreSelectedFile != null) {
	        try {

	          if (checkAODetails() && panelSubDet.subDetailsChanged == false)
	            System.exit(0);

	          if ((fileSaveAs == false) && (fileSaved == false)) {
	            if ((fileSaveAs == false) || (fileSaved == false)) {
	              if (checkAODetails() && panelSubDet.subDetailsChanged == false)
	                System.exit(0);
	              else {
	                // Same identity test as in the Save menu: true when the name had .txt or .fpu,
	                // so the prompt names fileName.fpu.
	                if (getFileName(aPreSelectedFile.getName(), aPreSelectedFile) == fileName) {
	                  System.out.println("2");
	                  exitMessage = "Do you want to save the changes you made to " + fileName
	                      + ".fpu?";
	                } else {
	                  System.out.println("3");
	                  exitMessage = "Do you want to save the changes you made to "
	                      + aPreSelectedFile.getName() + ".fpu?";
	                }

	                answer = JOptionPane.showConfirmDialog(JdialogFrame, exitMessage);
	                if (answer == JOptionPane.YES_OPTION) {
	                  newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
	                  if (getFileName(aPreSelectedFile.getName(), aPreSelectedFile) == fileName) {
	                    // The program exits after the write whether or not it succeeded.
	                    boolean val = writeFile(path + File.separator + fileName + ".fpu", "S", newdataAdded);
	                    if (val) {
	                     FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu"
	                          + " ." + "\n This file can be opened again "
	                          + " for modifications by using the File Menu --> "
	                          + "Open Option in this File Preparation Utility");
	                    }
	                    System.exit(0);
	                  } else {
	                    boolean val = writeFile(aPreSelectedFile.getAbsolutePath() + ".fpu", "S",
	                        newdataAdded);
	                    if (val) {
	                     FPU  .getMessage("File saved at : " + aPreSelectedFile.getAbsolutePath()
	                          + ".fpu" + " ." + "\n This file can be opened again "
	                          + " for modifications by using the File Menu --> "
	                          + "Open Option in this File Preparation Utility");
	                    }
	                    System.exit(0);
	                  }
	                } else if (answer == JOptionPane.NO_OPTION) {
	                  System.exit(0);
	                }
	              }
	            }
	          } else if ((fileSaveAs == true) || (fileSaved == true)) {
	            if (checkAODetails() && panelSubDet.subDetailsChanged == false)
	              System.exit(0);
	            else if (checkAODetails() == false || panelSubDet.subDetailsChanged == true) {
	              if (getFileName(aPreSelectedFile.getName(), aPreSelectedFile) == fileName) {
	                System.out.println("1");
	                exitMessage = "Do you want to save the changes you made to " + fileName
	                    + ".fpu?";
	              } else {
	                // A name without an extension gets a plain exit question, yet YES still writes
	                // aPreSelectedFile with .fpu added.
	                exitMessage = "Do you want to Exit ?";
	              }

	              answer = JOptionPane.showConfirmDialog(JdialogFrame, exitMessage);
	              if (answer == JOptionPane.YES_OPTION) {
	                newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
	                if (getFileName(aPreSelectedFile.getName(), aPreSelectedFile) == fileName) {
	                  boolean val = writeFile(path + File.separator + fileName + ".fpu", "S", newdataAdded);
	                  if (val) {
	                   FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu"
	                        + " ." + "\n This file can be opened again "
	                        + " for modifications by using the File Menu --> "
	                        + "Open Option in this File Preparation Utility");
	                  }

	                  System.exit(0);
	                } else {
	                  boolean val = writeFile(aPreSelectedFile.getAbsolutePath() + ".fpu", "S",
	                      newdataAdded);
	                  if (val) {
	                   FPU  .getMessage("File saved at : " + aPreSelectedFile.getAbsolutePath()
	                        + ".fpu" + " ." + "\n This file can be opened again "
	                        + " for modifications by using the File Menu --> "
	                        + "Open Option in this File Preparation Utility");
	                  }

	                  System.exit(0);
	                }

	              } else if (answer == JOptionPane.NO_OPTION) {
	                System.exit(0);
	              }
	            }

	          }

	        } catch (Exception exc) {
	          exc.printStackTrace();
	        }
	      } else {
	        // No file yet: leave quietly when nothing was entered, otherwise ask and run Save As
	        // on YES.
	        if (checkAODetails()
	            && panelSubDet.actualRowsFilled(FpuUtil.getFilledRows(panelSubDet.model)) == 0
	            && panelSubDet.subDetailsChanged == false)
	          System.exit(0);
	        else if ((fileSaveAs == false) && (fileSaved == false)) {
	          if ((fileSaveAs == false) || (fileSaved == false)) {
	            System.out.println("4.5");
	            System.out.println("panelSubDet.subDetailsChanged" + panelSubDet.subDetailsChanged);
	            System.out.println("checkAODetails()" + checkAODetails());
	            // checkInitialAODetails is true only while nothing has been typed into the
	            // previous RRR number, AIN and name fields.
	            if (checkInitialAODetails() == true && panelSubDet.subDetailsChanged == false) {
	              System.exit(0);
	            } else {
	              exitMessage = "Do you want to save the changes you made?";

	              int userOption = JOptionPane.showConfirmDialog( FPU  .JdialogFrame, exitMessage);
	              if (userOption == JOptionPane.YES_OPTION) {
	                // The program exits only when Save As returns true, which includes a cancelled
	                // chooser; a rejected name keeps the window open unless an earlier save set
	                // saveflg.
	                boolean saveStatus = fileitemsaveas_actionPerformed();
	                if (saveStatus == true) {
	                  System.exit(0);
	                }

	              } else if (userOption == JOptionPane.NO_OPTION) {
	                System.exit(0);
	              }
	            }
	          }
	        } else if ((fileSaveAs == true) || (fileSaved == true)) {
	          if (checkAODetails() && panelSubDet.subDetailsChanged == false)
	            System.exit(0);
	          else {
	            // With an extension the prompt text is just "Exit", and YES still saves to
	            // path\fileName.fpu before leaving.
	            if (getFileName(selectedFile.getName(), selectedFile) == fileName) {
	              exitMessage = "Exit";
	            } else {
	              System.out.println("4");
	              exitMessage = "Do you want to save the changes you made to "
	                  + selectedFile.getName() + ".fpu?";
	            }

	            answer = JOptionPane.showConfirmDialog(JdialogFrame, exitMessage);
	            if (answer == JOptionPane.YES_OPTION) {
	              int dataAdd[] = FpuUtil.getFilledRows(panelSubDet.model);
	              if (getFileName(selectedFile.getName(), selectedFile) == fileName) {
	                boolean val = writeFile(path + File.separator + fileName + ".fpu", "S", dataAdd);
	                if (val) {
	                 FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu"
	                      + " ." + "\nThis file can be opened again "
	                      + " for modifications by using the File Menu --> "
	                      + "Open Option in this File Preparation Utility");
	                }
	                System.exit(0);
	              } else {
	                // The path goes in without .fpu; writeFile adds it unless the name already
	                // ends in .fpu.
	                boolean val = writeFile(selectedFile.getAbsolutePath(), "S", dataAdd);
	                if (val) {
	                 FPU  .getMessage("File saved at : " + selectedFile.getAbsolutePath() + ".fpu"
	                      + " ." + "\nThis file can be opened again "
	                      + " for modifications by using the File Menu --> "
	                      + "Open Option in this File Preparation Utility  ");
	                }
	                System.exit(0);
	              }

	            } else if (answer == JOptionPane.NO_OPTION) {
	              System.exit(0);
	            }
	          }
	        }
	      }

	    } else if (fileCreated == true && isOpened == false) {

	      // Here an editor still open also counts as a change.
	      if (checkAODetails() && (SubPanel.jTableSubDetails.isEditing() == false)
	          && panelSubDet.subDetailsChanged == false)
	        System.exit(0);
	      else if ((fileSaveAs == false) && (fileSaved == false)) {

	        if (getFileName(createdFile.getName(), createdFile) == fileName) {
	          System.out.println("5");
	          exitMessage = "Do you want to save the changes you made to " + fileName + ".fpu?";
	        } else {
	          System.out.println("6");
	          exitMessage = "Do you want to save the changes you made to " + createdFile.getName()
	              + ".fpu?";
	        }
	        answer = JOptionPane.showConfirmDialog(JdialogFrame, exitMessage);
	        if (answer == JOptionPane.YES_OPTION) {
	          newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
	          if (getFileName(createdFile.getName(), createdFile) == fileName) {
	            boolean val = writeFile(path + File.separator + fileName + ".fpu", "S", newdataAdded);
	            if (val) {
	             FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu" + " ."
	                  + "\n This file can be opened again "
	                  + " for modifications by using the File Menu --> "
	                  + "Open Option in this File Preparation Utility");
	            }

	          } else {
	            boolean val = writeFile(createdFile.getAbsolutePath() + ".fpu", "S", newdataAdded);
	            if (val) {
	            FPU  .getMessage("File saved at : " + createdFile.getAbsolutePath() + ".fpu" + " ."
	                + "\n This file can be opened again "
	                + " for modifications by using the File Menu --> "
	                + "Open Option in this File Preparation Utility");
	            }
	          }

	          System.exit(0);

	        } else if (answer == JOptionPane.NO_OPTION) {
	          System.exit(0);
	        }

	      } else if ((fileSaveAs == true) || (fileSaved == true)) {
	        if (checkAODetails() && panelSubDet.subDetailsChanged == false)
	          System.exit(0);
	        else {
	          if (getFileName(selectedFile.getName(), selectedFile) == fileName) {
	            System.out.println("7");
	            exitMessage = "Do you want to save the changes you made to " + fileName + ".fpu?";
	          } else {
	            System.out.println("8");
	            exitMessage = "Do you want to save the changes you made to " + selectedFile.getName()
	                + ".fpu?";
	          }
	          answer = JOptionPane.showConfirmDialog(JdialogFrame, exitMessage);
	          if (answer == JOptionPane.YES_OPTION) {
	            newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
	            if (getFileName(selectedFile.getName(), selectedFile) == fileName) {
	              boolean val = writeFile(path + File.separator + fileName + ".fpu", "S", newdataAdded);
	              if (val) {
	               FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu" + " ."
	                    + "\n This file can be opened again "
	                    + " for modifications by using the File Menu --> "
	                    + "Open Option in this File Preparation Utility");
	              }
	            } else {
	              boolean val = writeFile(selectedFile.getAbsolutePath() + ".fpu", "S",
	                  newdataAdded);
	              if (val) {
	               FPU  .getMessage("File saved at : " + selectedFile.getAbsolutePath() + ".fpu"
	                    + " ." + "\n This file can be opened again "
	                    + " for modifications by using the File Menu --> "
	                    + "Open Option in this File Preparation Utility");
	              }
	            }
	            System.exit(0);
	          } else if (answer == JOptionPane.NO_OPTION)
	            System.exit(0);

	        }

	      }

	    } else if (isOpened == true && fileCreated == true) {
	      // Both opened and created: always asks, without checking for changes.
	      if (getFileName(selectedFile.getName(), selectedFile) == fileName) {
	        System.out.println("9");
	        exitMessage = "Do you want to save the changes you made to " + fileName + ".fpu?";
	      } else {
	        System.out.println("10");
	        exitMessage = "Do you want to save the changes you made to " + selectedFile.getName()
	            + ".fpu?";
	      }
	      answer = JOptionPane.showConfirmDialog(JdialogFrame, exitMessage);
	      if (answer == JOptionPane.YES_OPTION) {
	        newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
	        if (getFileName(selectedFile.getName(), selectedFile) == fileName) {
	          boolean val = writeFile(path + File.separator + fileName + ".fpu", "S", newdataAdded);
	          if (val) {
	           FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu" + " ."
	                + "\n This file can be opened again "
	                + " for modifications by using the File Menu --> "
	                + "Open Option in this File Preparation Utility");
	          }
	        } else {
	          boolean val = writeFile(selectedFile.getAbsolutePath() + ".fpu", "S", newdataAdded);
	          if (val) {
	           FPU  .getMessage("File saved at : " + selectedFile.getAbsolutePath() + ".fpu"
	                + " ." + "\n This file can be opened again "
	                + " for modifications by using the File Menu --> "
	                + "Open Option in this File Preparation Utility");
	          }
	        }
	        System.exit(0);
	      } else if (answer == JOptionPane.NO_OPTION)
	        System.exit(0);
	    } else if (isOpened == true) {
	      try {
	        // Opened file: leave quietly when nothing changed since the snapshot taken after
	        // loading or saving.
	        if (checkAODetails() && panelSubDet.subDetailsChanged == false)
	          System.exit(0);

	        if ((fileSaveAs == false) && (fileSaved == false)) {
	          if ((fileSaveAs == false) || (fileSaved == false)) {
	            if (checkAODetails() && panelSubDet.subDetailsChanged == false)
	              System.exit(0);
	            else {
	              if (getFileName(selectedFile.getName(), selectedFile) == fileName) {
	                System.out.println("13");
	                exitMessage = "Do you want to save the changes you made to " + fileName + ".fpu?";
	              } else {
	                System.out.println("14");
	                exitMessage = "Do you want to save the changes you made to "
	                    + selectedFile.getName() + ".fpu?";
	              }
	              answer = JOptionPane.showConfirmDialog(JdialogFrame, exitMessage);
	              if (answer == JOptionPane.YES_OPTION) {
	                newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
	                if (getFileName(selectedFile.getName(), selectedFile) == fileName) {
	                  boolean val = writeFile(path + File.separator + fileName + ".fpu", "S", newdataAdded);
	                  if (val) {
	                   FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu" + " ."
	                        + "\n This file can be opened again "
	                        + " for modifications by using the File Menu --> "
	                        + "Open Option in this File Preparation Utility");
	                  }

	                  System.exit(0);
	                } else {
	                  boolean val = writeFile(selectedFile.getAbsolutePath() + ".fpu", "S",
	                      newdataAdded);
	                  if (val) {
	                   FPU  .getMessage("File saved at : " + selectedFile.getAbsolutePath() + ".fpu"
	                        + " ." + "\n This file can be opened again "
	                        + " for modifications by using the File Menu --> "
	                        + "Open Option in this File Preparation Utility");
	                  }

	                  System.exit(0);
	                }
	              } else if (answer == JOptionPane.NO_OPTION) {
	                System.exit(0);
	              }
	            }
	          }
	        } else if (checkAODetails() && panelSubDet.subDetailsChanged == false) {
	          System.exit(0);
	        } else if (checkAODetails() == false || panelSubDet.subDetailsChanged == true) {
	          if (getFileName(selectedFile.getName(), selectedFile) == fileName) {
	            System.out.println("11");
	            exitMessage = "Do you want to save the changes you made to " + fileName + ".fpu?";
	          } else {
	            System.out.println("12");
	            exitMessage = "Do you want to save the changes you made to "
	                + selectedFile.getName() + ".fpu?";
	          }
	          answer = JOptionPane.showConfirmDialog(JdialogFrame, exitMessage);
	          if (answer == JOptionPane.YES_OPTION) {
	            newdataAdded = FpuUtil.getFilledRows(panelSubDet.model);
	            if (getFileName(selectedFile.getName(), selectedFile) == fileName) {
	              boolean val = writeFile(path + File.separator + fileName + ".fpu", "S", newdataAdded);
	              if (val) {
	               FPU  .getMessage("File saved at : " + path + File.separator + fileName + ".fpu" + " ."
	                    + "\n This file can be opened again "
	                    + " for modifications by using the File Menu --> "
	                    + "Open Option in this File Preparation Utility");
	              }
	              System.exit(0);
	            } else {
	              boolean val = writeFile(selectedFile.getAbsolutePath() + ".fpu", "S",
	                  newdataAdded);
	              if (val) {
	               FPU  .getMessage("File saved at : " + selectedFile.getAbsolutePath() + ".fpu"
	                    + " ." + "\n This file can be opened again "
	                    + " for modifications by using the File Menu --> "
	                    + "Open Option in this File Preparation Utility");
	              }
	              System.exit(0);
	            }
	          } else if (answer == JOptionPane.NO_OPTION) {
	            System.exit(0);
	          }
	        }
	      } catch (Exception exc) {
	        exc.printStackTrace();
	      }
	    }

	  }

  /**
   * Shows the chooser again and applies the same checks as getSavedIntermediateFile. It calls
   * itself until a valid file, a cancel or an error result. A missing file is returned as null.
   */
  private File chooseFileAgain(JFileChooser aFileChooser) {
    
    // Each rejected choice shows the chooser again through a further call, so the call depth grows
    // by one for every rejection.
    int aResult = aFileChooser.showOpenDialog(import_fileFrame);
    File aFile = aFileChooser.getSelectedFile();
    
    
    switch (aResult) {
    case JFileChooser.CANCEL_OPTION:
      aFile = null;
      break;
    case JFileChooser.APPROVE_OPTION:
	aFile = aFileChooser.getSelectedFile();
	// Same dot rule as the first chooser: a name without a dot throws to the Open menu's catch.
	String fileExtsn= aFile.getName().substring(aFile.getName().lastIndexOf("."), aFile.getName().length());
	String AbsoluteFilePath = aFile.getAbsolutePath();
	if (fileExtsn.equals(".fpu")){ 
		 if (!aFile.getAbsoluteFile().exists()){
			 FPU  .getMessage("File does not exist");
			 aFile = null;
         }
      	 else if (aFile.getName().length() > FPUConstants.FILE_LEN_TXT + FPUConstants.FILE_EXTN_LEN_GRPU) {
			     		 FPU  .getMessage("File name is greater than 20 characters"); 
			     		aFile = chooseFileAgain(aFileChooser);
			          
         }else if(FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) == true && checkFileName(aFile.getName())){
   
	    	  aFile = aFileChooser.getSelectedFile();
		      // An accepted file also becomes the save target for later saves and the exit
		      // prompts.
		      aPreSelectedFile = aFile;
		
         }else {
	          if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) == false) {
	          	FPU  .getMessage(AbsoluteFilePath
	                 + " : File will not get opened as the data in the file has been "+"changed from last saved file.");
	       } else {
	         FPU  .getMessage("Invalid File Name.\n" + "  "  + ":  " + "/  "
	        		 		+ "?  " + ">  " + "<  " + "*  " + "\"  " + "|  "
                            + "\\  " + "^  " + "_" + " or Space," + " not allowed in File Name.");
	       }
		      
     aFile = chooseFileAgain(aFileChooser);
	  	}        
	    }
      
      break;
    case JFileChooser.ERROR_OPTION:
      aFile = null;
      break;
    }
    	return aFile;
 
  }

  /**
   * Has an empty body; calling it does nothing.
   */
  public void getMessage() {
  }

/**
 * Has an empty body; calling it does nothing.
 */
public void processOpenFile() {
}

}
