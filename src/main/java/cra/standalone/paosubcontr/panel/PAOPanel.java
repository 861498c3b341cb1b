/*
 * Builds the batch header form for a contribution file (file type, transaction id, office
 * registration number and name, plus read-only counts and totals) at fixed pixel positions on a
 * null layout. initializeComponent must run before anything else. It creates the text fields,
 * words the labels and tooltips by comparing FPU.user with FPUConstants.CRALITE_SECTOR_PRAO, and
 * installs length-limited documents. It also wires the file type combo and a Cut/Copy/Paste popup.
 * The combo decides whether the transaction id is editable, and both validation methods check that
 * field for Correction files, selecting tab 0 of FPU.TabFPU on failure.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.listener.PAOPopUpItemListner;
import cra.standalone.paosubcontr.listener.PAOPopUpListner;
import cra.standalone.paosubcontr.util.CheckLengthAlphaSpclChar;
import cra.standalone.paosubcontr.util.CheckLengthOnly;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Panel holding the batch header details of the contribution file.
 *
 */
public class PAOPanel extends JPanel {

	/** Declaring all label components **/
	private JLabel jLabel_ReturnDetails = new JLabel("Particulars of Contribution File");
	
	private JLabel jLabel_OrigRRRNo = new JLabel("Original Receipt No. ");
	
	private JLabel jLabel_PrevRRRNo = new JLabel("Transaction id"); 
	private JLabel jLabel_TypOfFile = new JLabel("Type of Contribution File *");
	/**
	 * These four labels are built in initializeComponent, where their wording is chosen by the
	 * user's role.
	 */
	private JLabel jLabel_PAODetails;
	private JLabel jLabel_AIN;  
	private JLabel jLabel_PAOName;
	private JLabel jLabel_AuthContPersonDesgn = new JLabel("Authorised Contact Person Designation ");
	
	private JLabel jLabel_ContDet = new JLabel("Contribution Details");
	private JLabel jLabel_DDOCnt;
	private JLabel jLabel_CntofDDOTransnDtls = new JLabel("Total Subscriber Records ");
	private JLabel jLabel_TotAmt1 = new JLabel("Co-Contribution");
	private JLabel jLabel_TotAmt2 = new JLabel("Subscribers Contribution");
	private JLabel jLabel_Mandatory = new JLabel("Note: fields marked in ( * ) are Mandatory");	
	private JLabel jLabel_Hypen1 = new JLabel("-");

	/** Declaring all text components **/
	public JTextField jText_AIN;
	
	/**
	 * All text fields stay null until initializeComponent creates them, so no method here may be
	 * called before it.
	 */
	public JTextField jText_PAOName;
	public JTextField jText_AuthContPersonDesgn;
	public JTextField jText_CntofSubscribers;
	
	public JTextField jText_PrevRRRNo;

	/**
	 * Both validation methods check this field: it must be non-empty and exactly 3 characters
	 * long, and its document caps it at 3.
	 */
	public JTextField jText_FileSeq;
	
	/**
	 * checkBHForLength requires exactly 8 characters here.
	 */
	public JTextField jText_FileYear;
	
	public JTextField jText_FileDate;
	
	public JTextField jText_FileMonth;
	
	public JTextField jText_TransID;
	
	public JTextField jText_DDOCnt;
	public JTextField jText_TotAmt1;
	public JTextField jText_TotAmt2;

	/** Declaring all combo components **/
	public JComboBox jComboBox_TypOfFile;

	public String[] paoData = new String[10];
	public String[] paoModData = new String[10];

	Font font, labelFont, textFont, comboFont;

	/**
	 * One shared popup whose three items serve every text field that has the popup mouse listener.
	 */
	public final JPopupMenu textboxmenu = new JPopupMenu();
	public JMenuItem textitemCut = new JMenuItem("Cut");
	public JMenuItem textitemCopy = new JMenuItem("Copy");
	public JMenuItem textitemPaste = new JMenuItem("Paste");

	/**
	 * Component the popup items act on, held through getSelectedComp and setSelectedComp.
	 */
	private Component selectedComp;

	public PAOPanel (LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);

	}

	public PAOPanel(LayoutManager layout) {
		super(layout);
	}

	public PAOPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}
	
	/**
	 * Only this constructor makes the panel visible; no constructor builds the components, which
	 * is left to initializeComponent.
	 */
	public PAOPanel() {
		setVisible(true);
	}
	
	/** Method to set all the components on to the Panel **/
	public void initializeComponent() {
		
		// Preferred and maximum size hint used below; under the null layout set later, setBounds
		// decides actual sizes.
		Dimension txtDim1 = new Dimension(80,18);

		jText_AIN = new JTextField(7);
		jText_PAOName = new JTextField(50);	

		jText_AuthContPersonDesgn = new JTextField(25);
		
		jText_CntofSubscribers = new JTextField();
		jText_DDOCnt = new JTextField();
		jText_TotAmt1 = new JTextField();
		jText_TotAmt2 = new JTextField();
		
		jText_PrevRRRNo = new JTextField(10);
		
		jText_FileSeq = new JTextField(3);
		
		jText_FileYear = new JTextField(4);
		
		jText_FileDate = new JTextField(2);
		
		jText_FileMonth = new JTextField(2);
		
		jText_TransID = new JTextField(10);
		
		// "Original" is first, so it starts selected, which is why the transaction id field starts
		// locked below.
		String jComboBox_TypeOfFile[] = { "Original", "Correction" };

		jComboBox_TypOfFile = new JComboBox(jComboBox_TypeOfFile);
		jComboBox_TypOfFile.setBackground(Color.white);
		jComboBox_TypOfFile.setFont(new Font("ARIAL", Font.BOLD, 14));

		// Locked while the file type is "Original"; the combo handler unlocks it for "Correction".
		jText_PrevRRRNo.setEditable(false);  

		jText_CntofSubscribers.setEditable(false);

		jText_DDOCnt.setEditable(false);

		jText_TotAmt1.setEditable(false);

		jText_TotAmt2.setEditable(false);

		// With no layout manager every component is positioned and sized only by addComponent's
		// setBounds call.
		setLayout(null);

		font = new Font("ARIAL", Font.BOLD, 12);
		labelFont = new Font("ARIAL", Font.PLAIN, 12);
		textFont = new Font("ARIAL", Font.PLAIN, 12);
		comboFont = new Font("ARIAL", Font.PLAIN, 12);

		// The PRAO role gets Oversight Office wording, and every other value of FPU.user gets
		// Account office wording.
		if(FPU.user.equals(FPUConstants.CRALITE_SECTOR_PRAO)) {
			jLabel_PAODetails = new JLabel("NPS-Lite - Oversight Office Details");
			jLabel_AIN = new JLabel("NPS-Lite - Oversight Office Reg. No. *");
			jLabel_PAOName = new JLabel("NPS-Lite - Oversight Office Name ");
			jLabel_DDOCnt = new JLabel("Total NL-AO Count");
		} else {
			jLabel_PAODetails = new JLabel("NPS-Lite - Account office Details");
			jLabel_AIN = new JLabel("NPS-Lite - Account office Reg. No. *");
			jLabel_PAOName = new JLabel("NPS-Lite - Account office Name ");
			jLabel_DDOCnt = new JLabel("Total NL-CC Count");
		}


		jLabel_ReturnDetails.setFont(font);
		jLabel_TypOfFile.setFont(labelFont);
		jLabel_OrigRRRNo.setFont(labelFont);
		jLabel_PrevRRRNo.setFont(labelFont);
		jLabel_Hypen1.setFont(new Font("ARIAL", Font.BOLD, 14)); 
		jLabel_PAODetails.setFont(font);
		jLabel_ContDet.setFont(font);
		jLabel_AIN.setFont(labelFont);
		jLabel_PAOName.setFont(labelFont);
		jLabel_AuthContPersonDesgn.setFont(labelFont);
		jLabel_CntofDDOTransnDtls.setFont(labelFont);
		jText_AIN.setFont(textFont);
		// This later call replaces the 14-point bold font set on the combo above, leaving it at
		// 12-point bold.
		jComboBox_TypOfFile.setFont(font);
		jText_PrevRRRNo.setFont(textFont);
		jText_FileSeq.setFont(textFont);
		jText_TransID.setFont(textFont);
		jText_PAOName.setFont(textFont);
		jText_AuthContPersonDesgn.setFont(textFont);
		jText_CntofSubscribers.setFont(textFont);

		// These size hints do not move or resize anything under the null layout; the setBounds
		// calls below fix each size.
		jComboBox_TypOfFile.setMaximumSize(jComboBox_TypOfFile.getPreferredSize());

		jText_PrevRRRNo.setPreferredSize(txtDim1);

		jText_PAOName.setMaximumSize(txtDim1);
		jText_AuthContPersonDesgn.setMaximumSize(txtDim1);


		/** adding all components **/
		addComponent(jLabel_ReturnDetails, 10, 30, 220, 20);
		// Two columns: labels at x=10 and x=490, their inputs at x=290 and x=680, on rows at y=70,
		// 240, 390 and 430.
		addComponent(jLabel_TypOfFile, 10, 70, 220, 20);
		addComponent(jLabel_PrevRRRNo, 490, 70, 220, 20);
		addComponent(jLabel_PAODetails, 10, 190, 220, 20);
		addComponent(jLabel_AIN, 10, 240, 280, 20);
		addComponent(jLabel_PAOName, 490, 240, 220, 20);
		addComponent(jLabel_ContDet, 10, 350, 220, 20);
		addComponent(jLabel_DDOCnt, 10, 390, 220, 20);
		addComponent(jLabel_CntofDDOTransnDtls, 490, 390, 220, 20);
		addComponent(jLabel_TotAmt1, 10,430, 220, 20);
		addComponent(jLabel_TotAmt2, 490, 430, 220, 20);
		addComponent(jLabel_Mandatory, 10, 470, 250, 20);
		addComponent(jComboBox_TypOfFile, 290, 70, 150, 20);
		addComponent(jText_PrevRRRNo, 680, 70, 150, 20);
		addComponent(jText_AIN, 290, 240, 150, 20);
		addComponent(jText_PAOName, 680, 240, 300, 20);
		addComponent(jText_DDOCnt, 290, 390, 150, 20);
		addComponent(jText_CntofSubscribers, 680, 390, 150, 20);
		addComponent(jText_TotAmt1, 290, 430, 150, 20);
		addComponent(jText_TotAmt2, 680, 430, 150, 20);

		/** setting colour for all labels **/
		setLabelcolor();

		/** setting tool tip text **/
		setToolTips();

		textboxmenu.add(textitemCut);
		textboxmenu.add(textitemCopy);
		textboxmenu.add(textitemPaste);
		

		// Must come after the fields are constructed; swapping in a new document drops any text a
		// field held, which is empty at this point.
		this.PAOPane_ChkLenTxtBox();

		// Choosing a file type re-decides whether the transaction id can be edited.
		jComboBox_TypOfFile
		.addActionListener(new ActionListener() {
			public void actionPerformed(
					ActionEvent e) {
				jComboBox_TypOfFile_actionPerformed(e);
			}
		});
		
		// Both listeners get this panel. The mouse listener goes only on the four editable fields,
		// so the read-only total fields have no popup.
		PAOPopUpListner PAOPopListner = new PAOPopUpListner(this);
		PAOPopUpItemListner PAOPopItemListner = new PAOPopUpItemListner(this);
		
		jText_AIN.addMouseListener(PAOPopListner);
		jText_PAOName.addMouseListener(PAOPopListner);
		jText_AuthContPersonDesgn.addMouseListener(PAOPopListner);
		jText_PrevRRRNo.addMouseListener(PAOPopListner);

		textitemCut.addActionListener(PAOPopItemListner);
		textitemCopy.addActionListener(PAOPopItemListner);
		textitemPaste.addActionListener(PAOPopItemListner);

	}

	/** Method to add Different compnenets **/
	private void addComponent(Component c, int xpos, int ypos, int width,
			int height) {

		// Required because the layout is null; a component added without bounds has zero size and
		// does not show.
		c.setBounds(xpos, ypos, width, height);
		add(c);

	}

	/** Method to set the colour of the compnenet and its Label **/
	public void setLabelcolor() {

		// Delegates to colorBlackAOForm, which sets the section headings darker than the field
		// labels.
		colorBlackAOForm();

	}

	
	/** Method defined for Checking the length of the input for Each Text Box**/
	private void PAOPane_ChkLenTxtBox() {
		jText_FileSeq.setDocument(new CheckLengthAlphaSpclChar(3)); //restricting to three chars only
		// The limit here is 13 characters, the length checkBHForLength asks for on a correction file.
		jText_PrevRRRNo.setDocument(new CheckLengthAlphaSpclChar(13));
		// Capped at 7 characters, the exact length checkBHForLength demands, so the field can hold
		// at most, and must hold exactly, 7.
		jText_AIN.setDocument(new CheckLengthAlphaSpclChar(7));
		// Name and designation take up to 75 and 30 characters respectively.
		jText_PAOName.setDocument(new CheckLengthOnly(75)); 
		jText_AuthContPersonDesgn.setDocument(new CheckLengthOnly(30)); 		
	}

	/** Method to make all the Label's colour Black**/
	public void colorBlackAOForm() {

		jLabel_ReturnDetails.setForeground(Color.black.darker());
		jLabel_PAODetails.setForeground(Color.black.darker());
		jLabel_AIN.setForeground(Color.black);
		jLabel_PAOName.setForeground(Color.black);
		jLabel_AuthContPersonDesgn.setForeground(Color.black);
		jLabel_PrevRRRNo.setForeground(Color.black);
		jLabel_TypOfFile.setForeground(Color.black);
		
	}

	/** Method to set the tool tip text for all Components **/
	private void setToolTips() {
		jText_PrevRRRNo.setToolTipText("Enter a valid 13-digit Transaction ID");
		
		// NPS - Oversight Vs. Accounting Role
		if(FPU.user.equals(FPUConstants.CRALITE_SECTOR_PRAO)) {
			jText_AIN.setToolTipText("Enter valid 7-digit valid NL-OO Reg. No.");
		} else {
			jText_AIN.setToolTipText("Enter valid 7-digit valid NL-AO Reg. No.");
		}

		if(FPU.user.equals(FPUConstants.CRALITE_SECTOR_PRAO)) {
			jText_PAOName.setToolTipText("Enter Oversight Office name, length less than or equal to 75 characters");
		} else {
			jText_PAOName.setToolTipText("Enter Accounts Office name, length less than or equal to 75 characters");
		}
		
		jText_AuthContPersonDesgn.setToolTipText("Enter the Designation of the contact person, length less than or equal to 25 characters");
		jText_TotAmt1.setToolTipText("Tier-1 Control Total (Co-Contribution)");
		jText_TotAmt2.setToolTipText("Tier-1 Control Total (Self)");
		jText_CntofSubscribers.setToolTipText("Total Subscriber count");
		jComboBox_TypOfFile.setToolTipText("Select a valid File Type");		
		
		if(jComboBox_TypOfFile.getSelectedItem().toString().trim().equals("Correction")) {
			jText_PrevRRRNo.setToolTipText("Enter valid 10-digit Previous RRR No.");
		}
		

	}
	
	/**
	 * "Original" clears and locks the transaction id. Any other item ("Correction") unlocks it, so
	 * switching back to Original throws away whatever was typed.
	 */
	private void jComboBox_TypOfFile_actionPerformed(ActionEvent e) {
		Object obj = jComboBox_TypOfFile.getSelectedItem();
		if (obj.toString().equals("Original")) {
			jText_PrevRRRNo.setText("");
			jText_PrevRRRNo.setEditable(false);
		} else {
			jText_PrevRRRNo.setEditable(true);
		}
	}
	
	
	
	/**
	 * Method for checking Null Values for all Manadatory Fields .
	 **/
	public boolean checkBHForNulls(String typOfStmt) {

		// Checks stop at the first failure: an empty file sequence, then an empty AIN, then, only
		// when typOfStmt is "Correction", an empty transaction id. The last two show a message
		// built from the field's label.
		boolean gBH = true;

		if (gBH = jText_FileSeq.getText() != null
				&& !jText_FileSeq.getText().trim().equals("")
				) {
			
			// For a non-PRAO user with a blank AIN, the message reads "Please enter NPS-Lite -
			// Account office Reg. No. *".
			if(jText_AIN.getText().trim().equals("")) {
				String message = "Please enter " + jLabel_AIN.getText();
				FPU.TabFPU.setSelectedIndex(0);
				
				 JOptionPane.showMessageDialog(FPU.JdialogFrame,
						 message);

				 return false;
			}  else if(typOfStmt.equals("Correction") && jText_PrevRRRNo.getText().trim().equals("")) {										
				// With the label "Transaction id", this yields "Please enter Transaction id".
				String message = "Please enter " + jLabel_PrevRRRNo.getText().trim();				
				FPU.TabFPU.setSelectedIndex(0);
				
				JOptionPane.showMessageDialog(FPU.JdialogFrame,
						message);

				return false; 			
			}  else {
				return true;
			}	
		} else {
			// Move the focus onto the BH panel
			FPU.TabFPU.setSelectedIndex(0);
			// An empty file sequence only switches the tab; no message is shown.
			return false;
		}

	}
	
	/** Method for checking Length of all Mandatory Fields **/
	public boolean checkBHForLength(String typOfStmt) {
		
		// Length checking of Input-fields
		if ((jText_FileYear.getText().length() != 8)) {
			FPU.TabFPU.setSelectedIndex(0);	
			return false;
		} else if((jText_FileSeq.getText().length() != 3)) {
			FPU.TabFPU.setSelectedIndex(0);	
			return false;
		} else if((jText_AIN.getText().length() != 7)) {
			FPU.TabFPU.setSelectedIndex(0);	
			// For example, an AIN of "12345" has length 5, not 7, giving "Length(NPS-Lite -
			// Account office Reg. No. *) should be 7".
			String message = "Length(" +  jLabel_AIN.getText().trim() + ") should be 7"; 
			FPU.getMessage(message);
			return false;			
		} else if(typOfStmt.equals("Correction") && (jText_PrevRRRNo.getText().length() != 13)) {			
			FPU.TabFPU.setSelectedIndex(0);												
			String message = "Length(" +  jLabel_PrevRRRNo.getText().trim() + ") should be 13";			
			FPU.getMessage(message);			
			return false;			
		} else return true;
	}
	

	public Component getSelectedComp() {
		return selectedComp;
	}

	public void setSelectedComp(Component selectedComp) {
		this.selectedComp = selectedComp;
	}

	/**
	 * comp must be a JTextField, or the cast throws ClassCastException. With no selection, cut()
	 * leaves the text unchanged, and that unchanged text is what triggers the whole-field cut
	 * below.
	 */
	public void textitemCut_doAction(Component comp) {
		JTextField jt = (JTextField) comp;

		String oldText = jt.getText();
		jt.cut();

		// Nothing was cut (no selection): move the whole text to the clipboard
		if (oldText.equals(jt.getText())) {
			FpuUtil.setClipboard(jt.getText());
			jt.setText("");
		}

	}

	/**
	 * Snapshots the clipboard, then copies the selection. If the clipboard text is still the same
	 * afterwards, the whole field text is copied instead.
	 */
	public void textitemCopy_doAction(Component comp) {

		JTextField jt = (JTextField) comp;
		String str = FpuUtil.getClipboard();
		jt.copy();
		// Nothing was copied (no selection): copy the whole text
		if (str.equals(FpuUtil.getClipboard())) {
			FpuUtil.setClipboard(jt.getText());
		}

	}

	/**
	 * Appends the clipboard text after the existing text, whatever the caret position or
	 * selection.
	 */
	public void textitemPaste_doAction(Component comp) {
		String str = "";
		JTextField jt = (JTextField) comp;
		String oldText = jt.getText();
		str = FpuUtil.getClipboard();
		jt.setText(oldText + str);

	}
}
