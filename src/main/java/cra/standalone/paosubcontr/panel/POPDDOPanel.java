/*
 * Shows per-POP-SP contribution figures: a combo of POP-SP registration numbers and read-only
 * fields for subscriber count and two amounts. Each combo action reads the subscriber table
 * through FPU.fpu.panelSubDet. It rebuilds the list from MapDDOAmt's keys, restores the previous
 * choice, and fills the fields either from the overall totals ("--All--") or from the chosen
 * entry's stored value. initializeComponent must run before the handler, since it creates the
 * fields.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel showing the contribution details per POP-SP.
 *
 */
public class POPDDOPanel extends JPanel {

	/**
	 * Set only by the POPDDOPanel(FPU) constructor; the handler below reaches the subscriber panel
	 * through the static FPU.fpu.
	 */
	FPU fpu = null;

	/** Declaring all label components **/
	private JLabel jLabel_DDODet = new JLabel("POP-SP Contribution Details");
	private JLabel jLabel_DDOCount = new JLabel("Select POP-SP Reg. No.");
	private JLabel jLabel_SubInDDO = new JLabel("Subscriber Records in POP-SP");
	private JLabel jLabel_DDOAmt1 = new JLabel("Employer's Contribution");
	private JLabel jLabel_DDOAmt2 = new JLabel("Subscribers Contribution");

	/** Declaring all text components **/
	public JTextField jText_SubInDDO;
	public JTextField jText_DDOAmt1;
	public JTextField jText_DDOAmt2;

	/** Declaring all combo components **/
	public JComboBox jComboBox_DDOList;

	Font font, labelFont, textFont, comboFont;

	public POPDDOPanel (LayoutManager layout, boolean isDoubleBuffered) {

		super(layout, isDoubleBuffered);

	}

	public POPDDOPanel(LayoutManager layout) {
		super(layout);
	}

	public POPDDOPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * Records the owning FPU and shows the panel; the components are created later by
	 * initializeComponent.
	 */
	public POPDDOPanel(FPU fpu) {
		this.fpu = fpu;
		setVisible(true);
	}

	/** Method to set all the components on to the Panel **/
	public void initializeComponent() {

		font = new Font("ARIAL", Font.BOLD, 12);
		labelFont = new Font("ARIAL", Font.PLAIN, 12);
		textFont = new Font("ARIAL", Font.PLAIN, 12);
		comboFont = new Font("ARIAL", Font.PLAIN, 12);

		jText_SubInDDO = new JTextField();
		jText_DDOAmt1 = new JTextField();
		jText_DDOAmt2 = new JTextField();

		// "--All--" is the first entry and selects the totals view in
		// jComboBox_DDOList_actionPerformed.
		jComboBox_DDOList = new JComboBox(new String[] { "--All--" });

		// Read-only; only the combo handler fills these fields.
		jText_SubInDDO.setEditable(false);
		jText_DDOAmt1.setEditable(false);
		jText_DDOAmt2.setEditable(false);
		
		// No layout manager, so addComponent's setBounds fixes each position and size.
		setLayout(null);

		addComponent(jLabel_DDOCount, 50, 20, 220, 20);
		addComponent(jLabel_SubInDDO, 500, 20, 220, 20);
		addComponent(jLabel_DDOAmt1, 50, 50, 220, 20);
		addComponent(jLabel_DDOAmt2, 500, 50, 220, 20);
	
		addComponent(jComboBox_DDOList, 300, 20, 150, 20);
		addComponent(jText_SubInDDO, 680, 20, 150, 20);
		addComponent(jText_DDOAmt1, 300, 50, 150, 20);
		addComponent(jText_DDOAmt2, 680, 50, 150, 20);
	

		jLabel_DDODet.setFont(font);

		jComboBox_DDOList.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("jComboBox_DDOList action performed...");
				jComboBox_DDOList_actionPerformed(e);
			}
		});
		
	}

	/** Method to add Different compnenets **/
	private void addComponent(Component c, int xpos, int ypos, int width, int height) {

		c.setBounds(xpos, ypos, width, height);
		add(c);

	}

	/** Refreshes the POP-SP list and shows the amounts and count of the selected entry **/

	public void jComboBox_DDOList_actionPerformed(ActionEvent e) {

		System.out.println("Inside jComboBox_DDOList_actionPerformed... in POPDDOPanel");
		
		// With no filled rows (null) or zero counted rows, the method returns without changing the
		// list or the fields, which keep their previous values.
		int []filledRws = FpuUtil.getFilledRows(FPU.fpu.panelSubDet.model);

		if(filledRws != null) {

			int filledNo = FPU.fpu.panelSubDet.actualRowsFilled(filledRws);

			System.out.println("filled no: is "+filledNo);

			if(filledNo != 0) {

				// Runs before MapDDOAmt and the totals are read below.
				FPU.fpu.panelSubDet.findDDOs(filledRws);

				// Keep the current choice so it can be re-selected after the list is rebuilt.
				Object objDDO = jComboBox_DDOList.getSelectedItem();
				jComboBox_DDOList.removeAllItems();
				jComboBox_DDOList.addItem("--All--");	//Global Option for DDO Names and Amts.

				String value;

				// The combo entries follow the iteration order of MapDDOAmt's key set.
				Set keySet = FPU.fpu.panelSubDet.MapDDOAmt.keySet();

				Iterator iter = keySet.iterator();
				
				while(iter.hasNext()) {
					jComboBox_DDOList.addItem(iter.next());					
				}

				// If the saved item is no longer a key, setSelectedItem leaves "--All--" selected,
				// and the lookup below follows the selection.
				if(objDDO != null) {
					jComboBox_DDOList.setSelectedItem(objDDO);
					objDDO = jComboBox_DDOList.getSelectedItem();
				} else {
					jComboBox_DDOList.setSelectedItem("--All--");
					objDDO = jComboBox_DDOList.getSelectedItem();					
				}

				// "--All--" shows the overall TotCtlAmt1, TotCtlAmt2 and susc_number instead of a
				// single map entry.
				if(objDDO.toString().equals("--All--")) {

					jText_DDOAmt1.setText(FPU.fpu.panelSubDet.TotCtlAmt1.toString());
					jText_DDOAmt2.setText(FPU.fpu.panelSubDet.TotCtlAmt2.toString());
					jText_SubInDDO.setText(String.valueOf(FPU.fpu.panelSubDet.susc_number));
					
					return;
				}

				// For example, a value of "1500.00^300.00^4" gives Employer's Contribution
				// 1500.00, Subscribers Contribution 300.00 and 4 subscriber records.
				value = (String) FPU.fpu.panelSubDet.MapDDOAmt.get(objDDO);

				// Stored as "amount1^amount2^subscriberCount"
				StringTokenizer valTok = new StringTokenizer(value, "^");

				if(valTok.countTokens() == 3) {

					jText_DDOAmt1.setText(valTok.nextToken());
					jText_DDOAmt2.setText(valTok.nextToken());

					jText_SubInDDO.setText(valTok.nextToken());

				} else {

					// Any token count other than 3 blanks all three fields rather than showing
					// partial values.
					jText_SubInDDO.setText("");
					jText_DDOAmt1.setText("");
					jText_DDOAmt2.setText("");

				}

			}
		}
	}

}
