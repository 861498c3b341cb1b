/*
 * Shows an editable grid of subscriber contribution rows inside a scroll pane and handles its cut,
 * copy, paste, Excel paste, delete and field checks. After the no-argument constructor builds the
 * table, initializeComponent must run: it creates the popup menu, places the table in the
 * viewport, keeps the viewport geometry used for later scrolling, and calls initialiseCraLite to
 * add the twelve columns, their editors and the blank rows. copyOrCut fills a buffer of cloned
 * rows that paste later writes back. pasteXL sends clipboard text through returnEachXL_RowPos,
 * returnXLRows, getTABSpaceArr and returnXLStr before each cell is checked and stored. The
 * validate_ methods, findDDOs and the error fields report problems through FPU and pointToCell.
 */
package cra.standalone.paosubcontr.panel;

import com.cra.common.util.encrypt.NCRMod11Algorithm;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.celleditor.SubCellPasteValidations;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorAck;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContAmt;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContributionType;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContributionTypeFY;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorPOPSPId;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorPRAN;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorRem;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorSName;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorTAN;
import cra.standalone.paosubcontr.celleditor.SubTableCellRenderer;
import cra.standalone.paosubcontr.celleditor.SubTableModel;
import cra.standalone.paosubcontr.listener.SubPopUpItemListner;
import cra.standalone.paosubcontr.listener.SubPopUpListner;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FindReplace;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class SubPanel extends JScrollPane
{
	/**
	 * The table's data; the no-argument constructor creates it, and initializeComponent reads it
	 * back from the table.
	 */
	public SubTableModel model;
	/**
	 * Static, so every SubPanel shares the last table assigned by a constructor, and every
	 * instance method works on that one table.
	 */
	public static JTable jTableSubDetails;
	/**
	 * The table's viewport, plus the border bounds and the view position, all captured once in
	 * initializeComponent; scrollToVisible depends on them, so it cannot run before
	 * initialization.
	 */
	public JViewport viewport;
	public Rectangle rect, rect1;
	public Point pt;

	/**
	 * Created in initializeComponent before initialiseCraLite adds the items to it; any earlier
	 * use finds it null.
	 */
	public JPopupMenu menu;
	
	/**
	 * Set by isCorrectAmt only when an amount has a single digit after its point (such as "12.5");
	 * pasteXL reads it from FPU.fpu.panelSubDet and sets it back to null after use.
	 */
	public BigDecimal amount = null;
	public JMenuItem itemCut = new JMenuItem("Cut");
	public JMenuItem itemCopy = new JMenuItem("Copy");
	public JMenuItem itemPaste = new JMenuItem("Paste");
	public JMenuItem itemPasteXL = new JMenuItem("Paste from Excel");
	public JMenuItem itemDelete = new JMenuItem("Delete");
	
	Font font;
	Font TblHdrFont = new Font("ARIAL", Font.BOLD, 12);

	Font TblCellFont = new Font("ARIAL", Font.PLAIN, 12);
	FPU fpu=null;
	/**
	 * Count of rows with a non-blank column 1, recomputed on each findDDOs call.
	 */
	public int susc_number=0;
	
public SubPanel(Component view, int vsbPolicy, int hsbPolicy)
	{
		super(view, vsbPolicy, hsbPolicy);
	}
/**
 * The view must be a JTable, since it is cast and stored in the shared static table.
 */
public SubPanel(Component view)
	{
		super(view);
		jTableSubDetails = (JTable)view;
	}
public SubPanel(int vsbPolicy, int hsbPolicy)
	{
		super(vsbPolicy, hsbPolicy);
	}
/**
 * Builds the model and table but does not attach the table to the viewport; initializeComponent
 * does that and adds the columns.
 */
public SubPanel()
	{
		model = new SubTableModel();
		
		// Anonymous JTable subclass that adds per-cell tool tips and makes column 9 editable only
		// for some rows.
		jTableSubDetails = new JTable(model)
		{
			// Cell tool tips per column.
			public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex)
			{

				// vColIndex is a view index; initializeComponent turns off header reordering, so
				// it equals the model column index that cellTooltip expects.
				Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
				if (c instanceof JComponent)
				{
					JComponent jc = (JComponent) c;
					String toolTipval = cellTooltip(vColIndex);
					jc.setToolTipText(toolTipval);

				}
				return c;
			}
			
			
			
			// Arrears Remarks (column 9) is reset to --Select-- and not editable when the
			// Contribution Type of the row is REGULAR, SELF-CONTRIBUTION, GOVT-SCHEMES or SWAVALAMBAN.
			public boolean isCellEditable(int row, int column)
			{
				System.out.println("inside isCellEditable");
					// column - 5 == 4 is true only for column 9, and column - 5 then reads the
					// Contribution Type in column 4 of the same row. The editability query also
					// writes --Select-- into the model for the matching rows.
					if((column - 5 == 4) && 
							("REGULAR".equalsIgnoreCase(String.valueOf(getValueAt(row, column - 5)).trim()) ||
							"SELF-CONTRIBUTION".equalsIgnoreCase(String.valueOf(getValueAt(row, column - 5)).trim()) || 
							"GOVT-SCHEMES".equalsIgnoreCase(String.valueOf(getValueAt(row, column - 5)).trim()) ||
							"SWAVALAMBAN".equalsIgnoreCase(String.valueOf(getValueAt(row, column - 5)).trim()) ))
					{
						model.setValueAt("--Select--", row, column);
						return false;
					}
				return true;
			}
		};
	}
	
	/**
	 * Must run once, after the no-argument constructor and before any paste, delete or scrolling
	 * call, since those rely on the menu, viewport, rect and pt that are set here.
	 */
	public void initializeComponent(FPU fpu1)
	{
		this.fpu=fpu1;
		Color clr_light = new Color(255, 127, 255);
		
		Color clr_thick = new Color(127, 63, 127);
		menu = new JPopupMenu();
		
		jTableSubDetails.setPreferredScrollableViewportSize(new Dimension(500, 70));

		jTableSubDetails.setGridColor(clr_light);
		jTableSubDetails.setRowHeight(20);
		// The table becomes the viewport's view before getParent below, so the cast to JViewport
		// gets the viewport and not some other parent.
		setViewportView(jTableSubDetails);
		
		// Column indexes are hard-coded throughout (4, 5, 6, 7, 8, 9 and so on), so the columns
		// must not be moved by dragging.
		jTableSubDetails.getTableHeader().setReorderingAllowed(false);
		
		jTableSubDetails.getTableHeader().setFont(TblHdrFont);
		jTableSubDetails.getTableHeader().setForeground(clr_thick);
		jTableSubDetails.setFont(TblCellFont);
		jTableSubDetails.setRowSelectionAllowed(true);
		jTableSubDetails.setColumnSelectionAllowed(true);
		jTableSubDetails.setCellSelectionEnabled(true);
		viewport = (JViewport)jTableSubDetails.getParent();
		// rect is reused and changed by scrollToVisible, and pt stays as the view position seen at
		// this moment.
		rect = getViewportBorderBounds();
		pt = viewport.getViewPosition();
		jTableSubDetails.setOpaque(true);
		
		jTableSubDetails.setRowHeight(20);
		model = (SubTableModel)jTableSubDetails.getModel();
		// Needs the menu created above and the model just read, since it adds menu items and
		// columns.
		initialiseCraLite();
		
		//Add Action Listner to MenuItem
		SubPopUpItemListner SubPopItemListner = new SubPopUpItemListner(this);
		// One listener handles all five menu items.
		itemCut.addActionListener(SubPopItemListner);
		itemCopy.addActionListener(SubPopItemListner);
		itemPaste.addActionListener(SubPopItemListner);
		itemPasteXL.addActionListener(SubPopItemListner);
		itemDelete.addActionListener(SubPopItemListner);
	}
	  
	/** Supporting method for table cell tool tips */ 
	
	public String cellTooltip(int ColVal)
	{
		// Returns null when the column index is above the length of CELL_TOOLTIP_TEXT; otherwise
		// the tip comes from the PAO array when FPU.user is the PAO sector, and from the PRAO
		// array for any other user.
		if(ColVal > FPUConstants.CELL_TOOLTIP_TEXT.length) return null;
		
		if(FPU.user.equals(FPUConstants.CRALITE_SECTOR_PAO))
			return FPUConstants.CELL_TOOLTIP_TEXT_CRALITE_PAO[ColVal];
		
		return FPUConstants.CELL_TOOLTIP_TEXT_CRALITE_PRAO[ColVal];
	}
	
	/**
	 * Sets a column's preferred width to the widest rendered cell, or at least the header width,
	 * plus the margin on each side. For example, packColumn(table, 1, 50) on a column whose widest
	 * cell is 80 pixels gives 80 + 2 * 50 = 180.
	 */
	public void packColumn(JTable table, int vColIndex, int margin)
	{
		DefaultTableColumnModel colModel = (DefaultTableColumnModel)table.getColumnModel();
		TableColumn col = colModel.getColumn(vColIndex);
		int width = 0;

		// Get width of column header
		TableCellRenderer renderer = col.getHeaderRenderer();
		if (renderer == null)
		{
			renderer = table.getTableHeader().getDefaultRenderer();
		}
		Component comp = renderer.getTableCellRendererComponent(table, col.getHeaderValue(), false, false, 0, 0);
		JLabel jlab = (JLabel) comp;
		// The header component is given a 20 by 20 preferred size, so the header adds only 20
		// pixels to the width measure. The cast means the header renderer must return a JLabel.
		jlab.setPreferredSize(new Dimension(20, 20));
		width = comp.getPreferredSize().width;

		// Get maximum width of column data
		for (int r = 0; r < table.getRowCount(); r++)
		{
			renderer = table.getCellRenderer(r, vColIndex);
			comp = renderer.getTableCellRendererComponent(table, table.getValueAt(r, vColIndex), false, false, r, vColIndex);
			width = Math.max(width, comp.getPreferredSize().width);
		}

		// Add margin
		width += 2 * margin;

		// Set the width
		col.setPreferredWidth(width);

	}

	/**
	 * Cell editor that offers a fixed list of choices in a combo box; it is used for Pay Month,
	 * Pay Year and Arrears Remarks.
	 */
	public class MyComboBoxEditor extends DefaultCellEditor
	{

		public MyComboBoxEditor(String[] items)
		{
			super(new JComboBox(items));
		}
	}

	/**
	 * Appends rowCount rows at the end and then renumbers every row. For example, with 3 rows and
	 * rowCount 2, rows 3 and 4 are added and column 0 then holds "1" to "5".
	 */
	public void addBlankRows(int rowCount)
	{
		for (int i = 0; i < rowCount; i++)
		{
			int getRowCnt = model.getRowCount();
			model.insertRow(getRowCnt, new Object[]
			{ "" });
			// The drop-down columns (Contribution Type, Pay Month, Pay Year, Arrears Remarks)
			// start at --Select--, the same value that delete and cut write back into them.
			model.setValueAt("--Select--", getRowCnt, 4);
			model.setValueAt("--Select--", getRowCnt, 7);
			model.setValueAt("--Select--", getRowCnt, 8);
			model.setValueAt("--Select--", getRowCnt, 9);
		}
		// Renumbers all rows, not only the new ones, so Sr. No always matches the row's position
		// plus one.
		for (int i = 0; i < model.getRowCount(); i++)
        {
            String p = String.valueOf(i + 1);
            model.setValueAt(p, i, 0);
        }
	}

	/**
	 * Builds the column set: Sr. No plus eleven data columns, indexes 0 to 11. The header of
	 * column 1 and its editor depend on FPU.user, and the header of column 8 and the editor of
	 * column 4 depend on FPU.FYFlag.
	 */
	public void initialiseCraLite()
	{
		model.addColumn("Sr. No");
		
		if (FPU.user.equals(FPUConstants.CRALITE_SECTOR_PAO))
		{
			model.addColumn("NL-CC Reg. No.*(1)");
		}
	
		else
		{
			model.addColumn("NL-AO Reg. No.*(1)");
		}
		model.addColumn("PRAN*(2)");
		model.addColumn("Subscriber Name(3)");
		model.addColumn("Contribution Type*(4)");
		model.addColumn("Co-Contribution(5)");
		model.addColumn("Subscribers Contribution(6)");
		model.addColumn("Pay Month(7)");
		
		// FYFlag "Y" (any case) switches the Pay Year column to financial-year values such as
		// "2023-2024".
		if(FPU.FYFlag.equalsIgnoreCase("Y"))
		{
			model.addColumn("Pay Financial Year(8)");
		}
		else{
		model.addColumn("Pay Year(8)");
		}
		model.addColumn("Arrears Remarks(9)");
		model.addColumn("Remarks(10)");
		model.addColumn("Receipt No.(11)");
		

		// Columns are sized while the table has no rows yet, so each width is 20 plus twice the
		// margin (30 for Sr. No).
		packColumn(jTableSubDetails, 0, 10);
		packColumn(jTableSubDetails, 1, 50);
		packColumn(jTableSubDetails, 2, 53);
		packColumn(jTableSubDetails, 3, 90);
		packColumn(jTableSubDetails, 4, 30);
		packColumn(jTableSubDetails,5,50);
		packColumn(jTableSubDetails,6,50);
		packColumn(jTableSubDetails, 7, 32);
		packColumn(jTableSubDetails, 8, 30);
		packColumn(jTableSubDetails, 9, 30);
		packColumn(jTableSubDetails, 10, 75);
		packColumn(jTableSubDetails, 11, 30);

		menu.add(itemCut);
		menu.add(itemCopy);
		menu.add(itemPaste);
		menu.add(itemDelete);
		menu.add(itemPasteXL);

		// Auto resize is off so the widths set by packColumn stay as they are and the table
		// scrolls sideways.
		jTableSubDetails.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		TableColumn srlNo = jTableSubDetails.getColumnModel().getColumn(0);
		srlNo.setCellRenderer(new SubTableCellRenderer());

		// Column 1 gets a different editor for PAO users than for everyone else.
		TableColumn DDOId = jTableSubDetails.getColumnModel().getColumn(1);
		if (FPU.user.equals(FPUConstants.CRALITE_SECTOR_PAO))
		{
			DDOId.setCellEditor(new SubTableCellEditorTAN());
		}

		else
		{
			DDOId.setCellEditor(new SubTableCellEditorPOPSPId());
        }
		DDOId.setCellRenderer(new SubTableCellRenderer());

		TableColumn colPRAN = jTableSubDetails.getColumnModel().getColumn(2);
		colPRAN.setCellEditor(new SubTableCellEditorPRAN());
		colPRAN.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn colSName = jTableSubDetails.getColumnModel().getColumn(3);
		colSName.setCellRenderer(new SubTableCellRenderer());
		colSName.setCellEditor(new SubTableCellEditorSName());

		TableColumn colContType = jTableSubDetails.getColumnModel().getColumn(4);
		colContType.setCellRenderer(new SubTableCellRenderer());
		
		if (FPU.FYFlag.equalsIgnoreCase("Y"))
		{
			colContType.setCellEditor(new SubTableCellEditorContributionTypeFY());
		}
		else
		{
			colContType.setCellEditor(new SubTableCellEditorContributionType());
		}

		TableColumn colContAmt1 = jTableSubDetails.getColumnModel().getColumn(5);
		colContAmt1.setCellRenderer(new SubTableCellRenderer());
		colContAmt1.setCellEditor(new SubTableCellEditorContAmt());

		TableColumn colContAmt2 = jTableSubDetails.getColumnModel().getColumn(6);
		colContAmt2.setCellRenderer(new SubTableCellRenderer());
		colContAmt2.setCellEditor(new SubTableCellEditorContAmt());

		TableColumn colPayMonth = jTableSubDetails.getColumnModel().getColumn(7);
		
		colPayMonth.setCellRenderer(new SubTableCellRenderer());

		colPayMonth.setCellEditor (new MyComboBoxEditor(FPUConstants.strPayMonth));

		TableColumn colPayYear = jTableSubDetails.getColumnModel().getColumn(8);
		colPayYear.setCellRenderer(new SubTableCellRenderer());

		// The Pay Year choices depend on the current year Y and, in financial-year mode, on the
		// month.
		Calendar cal1 = Calendar.getInstance();  
		int year=cal1.get(Calendar.YEAR);
		System.out.println("YEAR IS : "+year);
		
		// In that year the list is --Select-- followed by Y-3 through Y+1.
		if(year==2007)
		{
			String[] yrs = new String[5 + 1];

			year=year-3;
			yrs[0] = "--Select--";
			for (int i = 0; i < 5; i++)
			{
				yrs[i + 1] = String.valueOf(year + i);
			}
			
			colPayYear.setCellEditor(new MyComboBoxEditor(yrs));
		}
		else
		{	
		
			
			if(FPU.FYFlag.equalsIgnoreCase("Y"))
			{
				String[] Tempyrs = new String[2 + 1];
				// Calendar.MONTH starts at 0, so month > 2 means April or later.
				int month = cal1.get(Calendar.MONTH);
				
				// From April on, Tempyrs[1] is "(Y-1)-Y" and Tempyrs[0] is "Y-(Y+1)". From January
				// to March, the loop below fills Tempyrs[2] with "(Y-2)-(Y-1)" and Tempyrs[1] with
				// "(Y-1)-Y", and Tempyrs[0] stays unused.
				if(month>2){
				
				for(int l=1;l>=0;l--)
				{
					String year1= String.valueOf(year-l);
					String year2= String.valueOf((year-l)+1);
					
					Tempyrs[l]  =  year1+"-"+year2;
				}
				}
				else{
					
					for(int l=2;l>0;l-- )
					{
						String year1= String.valueOf(year-l);
						String year2= String.valueOf((year-l)+1);
						
						Tempyrs[l]  =  year1+"-"+year2;
					}
	
				}
				
				// Either way the list is --Select-- followed by the older financial year and then
				// the newer one.
				String[] yrs = new String[2 + 1];
				if(month<=2){
					yrs[0]="--Select--";
					yrs[1]=Tempyrs[2];
					yrs[2]=Tempyrs[1];
				}
				else{
				yrs[0] = "--Select--";
				yrs[1] = Tempyrs[1];
				yrs[2] = Tempyrs[0];
				}
				colPayYear.setCellEditor(new MyComboBoxEditor(yrs));
			}
			else{
			// Calendar-year mode offers --Select-- and then the five years from Y-4 up to Y.
			String[] yrs = new String[5 + 1];
            year=year-4;
			yrs[0] = "--Select--";
			for (int i = 0; i < 5; i++)
			{
				yrs[i + 1] = String.valueOf(year + i);
			}
			colPayYear.setCellEditor(new MyComboBoxEditor(yrs));
			}
		}
		TableColumn colArrearsRemarks = jTableSubDetails.getColumnModel().getColumn(9);
		colArrearsRemarks.setCellRenderer(new SubTableCellRenderer());
		colArrearsRemarks.setCellEditor(new MyComboBoxEditor(FPUConstants.strArrearsRemark));
		
		TableColumn colRemarks = jTableSubDetails.getColumnModel().getColumn(10);
		colRemarks.setCellRenderer(new SubTableCellRenderer());
		colRemarks.setCellEditor(new SubTableCellEditorRem());
		
		TableColumn ackNum = jTableSubDetails.getColumnModel().getColumn(11);
		ackNum.setCellRenderer(new SubTableCellRenderer());
		ackNum.setCellEditor(new SubTableCellEditorAck());
		
		
		
		//Add the initial blank rows
	
		addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);

		//for PopUp menu 
		jTableSubDetails.addMouseListener(new SubPopUpListner(this));

	}

	/**
	 * Counts the entries that are not -1. For example, {0, -1, 2} gives 2.
	 */
	public int actualRowsFilled(int filledrowNo[])
	{
		int actualRowsAdded = 0;
		for (int i = 0; i < filledrowNo.length; i++)
		{
			if (filledrowNo[i] != -1)
			{
				actualRowsAdded++;
			}
		}
		return actualRowsAdded;
	}

	// get the row number
	
	public int returnRow()
	{
		// getSelectedRow returns -1 when nothing is selected, so callers can get -1; 0 comes back
		// only if the call throws.
		int selectRow = 0;
		try
		{
			selectRow = jTableSubDetails.getSelectedRow();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return selectRow;
	}

	// get the column number
	
	public int returnColumn()
	{
		// Like returnRow: -1 when no column is selected.
		int selectCol = 0;
		try
		{
			selectCol = jTableSubDetails.getSelectedColumn();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return selectCol;
	}

	/**Global variable for storing data from table during cut/copy**/
	public boolean isRowSelected = false;
	/**
	 * Set by copyOrCut; paste clears the source cells only while this is true, and resets it after
	 * a paste that passes the selection checks.
	 */
	public boolean isCutSelected = false;
	/**
	 * Indexes into the model's data vector; selectedCols is empty in whole-row mode.
	 */
	public int[] selectedRows;
	public int[] selectedCols;
	public int selectedRowCount;
	public int selectedColCount;
	public int[] NULL_INT_ARRAY = new int[0];
	/**
	 * Shallow clones of each copied row, so later edits to the table do not change what will be
	 * pasted.
	 */
	public Vector selectedData = new Vector();
	

	/**
	 * Records the current selection and snapshots its rows for a later paste; nothing is cleared
	 * here even for a cut, since paste does that. Selecting the Sr. No column switches to
	 * whole-row mode.
	 */
	public void copyOrCut(boolean cutFlag)
	{
		isCutSelected = cutFlag;
		selectedRows = jTableSubDetails.getSelectedRows();
		selectedRowCount = jTableSubDetails.getSelectedRowCount();

		// Any selection that includes column 0 counts as whole rows, and the other selected
		// columns are then ignored.
		if (jTableSubDetails.isColumnSelected(0))
		{
			isRowSelected = true;
			selectedCols = NULL_INT_ARRAY;
			selectedColCount = 0;
		}
		else
		{
			isRowSelected = false;
			selectedCols = jTableSubDetails.getSelectedColumns();
			selectedColCount = jTableSubDetails.getSelectedColumnCount();

		}

		selectedData.clear();
		data = model.getDataVector();
		// cut stays true only when no rows were selected, since every copied row sets it back to
		// false.
		cut = true;

		for (int i = 0; i < selectedRows.length; i++)
		{
			row = (Vector) data.elementAt(selectedRows[i]);
			// The clone keeps the buffer apart from the live row vector.
			row = (Vector) row.clone();
			selectedData.addElement(row);
			System.out.println("Row selected is: "+row);
			cut = false;
		}
	}

	/**		Variable for Paste		**/
	public Vector row;
	/**
	 * The model's live data vector; rows taken from it are changed in place and then announced
	 * with fireTableRowsUpdated.
	 */
	public Vector data;
	public boolean rowIsSelected = false;
	
	/**
	 * Writes the buffer from copyOrCut starting at the selected cell. The target selection must
	 * match the copied size or be a single cell, and the buffer must fit in the rows and columns
	 * below and to the right.
	 */
	public void paste()
	{
		boolean flag = true;
		// Empties the clipboard, as FPU does at start, so the text fields still read a string from it
		FpuUtil.setClipboard("");
		data = model.getDataVector();

		// The && pair binds before ||, so either the target matches the copied row and column
		// counts, or it is exactly one cell.
		if (jTableSubDetails.getSelectedRowCount() == selectedRowCount && jTableSubDetails.getSelectedColumnCount() == selectedColCount
		        || (jTableSubDetails.getSelectedRowCount() == 1 && jTableSubDetails.getSelectedColumnCount() == 1))
		{

			// Checks that the copied rows fit below the selection. For example, with 20 rows, a
			// selection at row 18 and 3 copied rows, 3 > 20 - 18 stops the paste.
			if (selectedRowCount > (model.getRowCount() - jTableSubDetails.getSelectedRow()))
			{
				FPU.getMessage("Not enough number of rows to paste... ");
				return;
			}
			if (selectedColCount > (model.getColumnCount() - jTableSubDetails.getSelectedColumn()))
			{
				FPU.getMessage("Not enough number of Columns to paste... ");
				return;
			}
			// Whole-row mode copies every column from 1 on into consecutive rows starting at the
			// selected row, and leaves Sr. No unchanged.
			if (isRowSelected)
			{
				int sRow = jTableSubDetails.getSelectedRow();
				System.out.println("selected rows"+sRow);
				Vector fromRow = null;
				Vector toRow = null;
				for (int i = 0; i < selectedData.size(); i++)
				{
					fromRow = (Vector) selectedData.elementAt(i);
					toRow = (Vector) data.elementAt(sRow + i);
					// Starts at 1 so the target row keeps its own serial number.
					for (int j = 1; j < fromRow.size(); j++)
					{
						toRow.set(j, fromRow.get(j));
					}
					model.fireTableRowsUpdated(sRow + i, sRow + i);
				}
				if (isCutSelected)
				{
					// For a cut, the source rows are cleared after the copy has been written. A
					// source row that the paste has just filled is left as pasted.
					for (int i = 0; i < selectedRows.length; i++)
					{
						if (selectedRows[i] >= sRow && selectedRows[i] < sRow + selectedData.size())
							continue;
						row = (Vector) data.elementAt(selectedRows[i]);
						for (int k = 1; k< fromRow.size(); k++)
							if (k == 4 || k == 7 || k == 8 || k == 9)
								row.set(k, "--Select--");
							else
								row.set(k, "");
						model.fireTableRowsUpdated(selectedRows[i], selectedRows[i]);
					}
				}
			}
			else
			{

				int sRow = jTableSubDetails.getSelectedRow();
	
				System.out.println("selected rows"+sRow);
				Vector fromRow = null; 
				Vector toRow = null;
				int sCol = jTableSubDetails.getSelectedColumn();
				System.out.println("selected cols"+sCol);

				// Single-cell mode refuses Sr. No as a target, since serial numbers are generated.
				if (sCol == 0)
				{
					FPU.getMessage("You cannot paste here.. ");
					return;
				}
				// Source cells are cleared before writing, which is possible because the buffer
				// holds copies; a target cell that was also a source ends up with the pasted
				// value.
				if (isCutSelected)
				{
					System.out.println("selectedRows.length" + selectedRows.length);
					for (int i = 0; i < selectedRows.length; i++)
					{
						row = (Vector) data.elementAt(selectedRows[i]);
						for (int j = 0; j < selectedCols.length; j++)
							if (selectedCols[j] == 4 || selectedCols[j] == 7 || selectedCols[j] == 8 || selectedCols[j] == 9)
								row.set(selectedCols[j], "--Select--");
							else
								row.set(selectedCols[j], "");
						model.fireTableRowsUpdated(selectedRows[i], selectedRows[i]);
					}
				}
				// Each copied column j goes to target column sCol + j. The chosen columns are thus
				// packed side by side: columns 2 and 3 copied and pasted at column 5 land in 5 and
				// 6.
				for (int i = 0; i < selectedData.size(); i++)
				{
					fromRow = (Vector) selectedData.elementAt(i);
					toRow = (Vector) data.elementAt(sRow + i);
					for (int j = 0; j < selectedCols.length; j++)
					{
						// A copied Sr. No column is skipped, but it still takes up one target
						// offset.
						if (selectedCols[j] > 0)
							if (SubCellPasteValidations.Validate_Field(fromRow.get(selectedCols[j]), (sRow + i), (sCol + j)) == false)
							{
								// A value that fails its check is replaced by the column's empty
								// state: FPUConstants.strContType[0] for the drop-down columns and
								// "" for the rest.
								if ((sCol + j) == 4 || (sCol + j == 7) || (sCol + j) == 8 || (sCol + j == 9))
								{
									toRow.set((sCol + j), FPUConstants.strContType[0]);
								}
								else
									toRow.set((sCol + j), "");
							}
							else
							{
								// Amounts without a decimal point get ".00" added. An empty amount
								// (blank or null) becomes "0.00", while "12.5" is kept as it is.
								if ((sCol + j) == 5 || (sCol + j == 6))
								{
									String value = fromRow.get(selectedCols[j]) == null ? "" : fromRow.get(selectedCols[j]).toString();
									int index = value.indexOf('.');
									if (value.equals("")) {
										value = "0";
									}
									if (index == -1)
										value = value + ".00";
									toRow.set((sCol + j), value);
								}
								else
								{
									toRow.set((sCol + j), fromRow.get(selectedCols[j]));
								}
							}
					}
					model.fireTableRowsUpdated(sRow + i, sRow + i);
				}
			}
			// After a cut has been pasted once, the same buffer pastes again as a plain copy
			// without clearing anything.
			isCutSelected = false;
		}
		else
		{
			FPU.getMessage("Selection Area is not same as cut/copy area...");
			return;
		}
		
	}
	
	
	/** Variable For Excel Paste **/
	int selColFocus = -1;
	/**
	 * selColFocus and selRowFocus hold the cell kept by saveFocus; -1 means none.
	 */
	int selRowFocus = -1;
	public int selRow;
	public int selCol;
	public boolean cut;
	public int totalLineCnt = 0;
	/**
	 * Number of adjacent tab pairs counted by returnXLStr. It adds up across its recursive calls
	 * and is reset to 0 by returnXLRows.
	 */
	public int Recrsncnt = 0;
	/**
	 * Index of the next tab that returnXLStr looks at; reset to 0 at the end of each returnXLStr
	 * call and at the start of returnXLRows.
	 */
	int recursiveCount = 0;
	public int totalCnt = 0;
	public boolean deleteFlag = false;
	public FindReplace fpuFindReplace = null;
	/**
	 * Cell of the current validation error, or -1 when there is none; setErrorAt moves the old
	 * value into prevErrRow and prevErrCol.
	 */
	public int errRow = -1;
	public int errCol = -1;
	public int prevErrRow = -1;
	public int prevErrCol = -1;
	public int DDOCount=0;
	/**
	 * Filled by findDDOs: key is the column 1 value, and the value is
	 * "amount1^amount2^subscriberCount".
	 */
	public HashMap MapDDOAmt = new HashMap();
	/**
	 * Sums of columns 5 and 6 over the rows counted by findDDOs.
	 */
	public BigDecimal TotCtlAmt1 = new BigDecimal("0.00");
	public BigDecimal TotCtlAmt2 = new BigDecimal("0.00");
	public boolean subDetailsChanged = false;
	public Toolkit tk;
	public StringSelection st;
	public Clipboard system;

	/**
	 * fire the MS Excel paste event inside the form and populate the form with
	 * data.
	 */
	public void pasteXL()
	{
		// Pastes tab-separated clipboard text at the selected cell. Rows are normalised, blank
		// rows become cells of empty text, each cell is checked with SubCellPasteValidations and
		// stored with a rule per column, and for a cell that fails, the user decides whether to go
		// on.
		System.out.println("Inside pasteXL");
		String excelStr = FpuUtil.getClipboard();
		Vector[] cell_Vector = null;
		Vector rowsFrmXL = null;
		int rowCnt = 0;
		int colCnt = 0;
		int totalRowCount = 0;
		int totalCol_count = 0;
		int columnCnt_perRow[] = null;

		StringTokenizer getRow = null;
		StringTokenizer getElements = null;
		System.out.println("Inside pasteXL");
		System.out.println("Excel String is: "+excelStr);

		int Line_Pos[] = null;
		String newXLStr = "";
		try
		{
			// Clipboard text that is null or only whitespace ends here with the "No data found"
			// message.
			if (excelStr != null && !excelStr.trim().equals(""))
			{

				System.out.println("totalLineCnt: "+totalLineCnt);
				// Newline positions are needed by returnXLRows, which gives back the rows joined
				// by "\n" with blank rows replaced by "grpuline".
				Line_Pos = returnEachXL_RowPos(excelStr);
				newXLStr = returnXLRows(Line_Pos, excelStr);
				getRow = new StringTokenizer(newXLStr, "\n");

				// StringTokenizer skips empty tokens, so this counts the non-empty lines of the
				// normalised text, blank-row markers included.
				totalRowCount = getRow.countTokens();
				System.out.println("totalRowCount: "+totalRowCount);
				rowsFrmXL = new Vector(totalRowCount);
				cell_Vector = new Vector[totalRowCount];

				for (int i = 0; i < cell_Vector.length; i++)
				{
					cell_Vector[i] = new Vector();
				}
				columnCnt_perRow = new int[totalRowCount];

				while (getRow.hasMoreTokens())
				{
					String str = getRow.nextToken();
					System.out.println("str: "+str);
					// Puts a space in every empty cell between tabs or before the first tab, so
					// StringTokenizer, which skips empty tokens, keeps the empty column.
					rowsFrmXL.addElement(str.replaceAll("(?<=^|\t)(?=\t)", " "));
				}
				System.out.println("First rowsFrmXL.size(): "+rowsFrmXL.size());
				for(int j=0;j<rowsFrmXL.size();j++)
				{
					// The column count comes from the first row that is not a blank-row marker;
					// marker rows are later padded to that width.
					if(rowsFrmXL.elementAt(j).toString().equals("grpuline"))
					{
						continue;
					}
					else
					{
						System.out.println("Inside if (!rowsFrmXL.elementAt(j).toString().equals(grpuline))");
						getElements = new StringTokenizer(rowsFrmXL.elementAt(j).toString(), "\t");
						totalCol_count = getElements.countTokens();
						System.out.println("totalCol_count: "+totalCol_count);
						break;
					}	
				}
				System.out.println("Column count is: "+totalCol_count);
				// At most 11 columns can be pasted, the number of data columns after Sr. No.
				if (totalCol_count > 11)
				{
					FPU.getMessage("Not enough no of Columns to paste... ");
					return;
				}
				// Rows must fit below the selected row, as in paste.
				if (totalRowCount > (model.getRowCount() - jTableSubDetails.getSelectedRow()))
				{
					FPU.getMessage("Not enough no of rows to paste... ");
					return;
				}

				System.out.println("Second rowsFrmXL.size(): "+rowsFrmXL.size());
				for (int j = 0; j < rowsFrmXL.size(); j++)
				{
					
					if(rowsFrmXL.elementAt(j).toString().equals("grpuline"))
					{
						System.out.println("Inside if (rowsFrmXL.elementAt(j).toString().equals(grpuline))");
						// A blank-row marker becomes totalCol_count cells of empty text.
						columnCnt_perRow[rowCnt] = totalCol_count;
						System.out.println("totalCol_count: "+totalCol_count);
						for (int k = 0; k < totalCol_count; k++)
						{
							cell_Vector[rowCnt].add(k, "");
						}
						
					}
					else
					{	
						getElements = new StringTokenizer(rowsFrmXL.elementAt(j).toString(), "\t");
						columnCnt_perRow[rowCnt] = getElements.countTokens();
						for(int i=0;i<columnCnt_perRow.length;i++)
						System.out.println("columnCnt_perRow: "+columnCnt_perRow[i]);
						// setSize adds n nulls, then add(index, value) inserts each token ahead of
						// them, so the first n entries are the tokens in order; later loops read
						// only those n.
						cell_Vector[rowCnt].setSize(columnCnt_perRow[rowCnt]);
						while (getElements.hasMoreTokens())
						{
							String str = getElements.nextToken();
							cell_Vector[rowCnt].add(colCnt, str);
							colCnt += 1;
						}
					}
						colCnt = 0;
						getElements = null;
						rowCnt += 1;
						System.out.println("Incrementing row count: "+rowCnt);
					
				}
				for (int i = 0; i < totalRowCount; i++)
				{
					for (int j = 0; j < columnCnt_perRow[i]; j++)
					{

						// A cell whose text is exactly "fpu" is stored as empty text.
						if (cell_Vector[i].elementAt(j).equals("fpu"))
						{
							cell_Vector[i].set(j, "");
						}
					}

				}
				for (int i = 0; i < totalRowCount; i++)
				{
					// Each row is checked against the columns right of the selection before
					// anything is written, so a failure here leaves the table unchanged.
					if (columnCnt_perRow[i] > (model.getColumnCount() - jTableSubDetails.getSelectedColumn()))
					{
						FPU.getMessage("Not enough no of Columns to paste... ");
						return;
					}
				}
				//This loop is added for paste from excel
				selRow = returnRow();
				selCol = returnColumn();
				// A paste aimed at Sr. No starts at column 1.
				if (selCol == 0)
					selCol = 1;
				
				for (int i = 0; i < totalRowCount; i++)
				{
					String contType = "";
					for (int j = 0; j < columnCnt_perRow[i]; j++)
					{

						// A cell is stored only if it passes the check for its target row and
						// column; otherwise the else branch below resets it.
						if (SubCellPasteValidations.Validate_Field(cell_Vector[i].elementAt(j), (selRow + i), (selCol + j)) == true)
						{
							
							System.out.println("First selCol : "+ selCol);
							System.out.println("First selCol + j: "+ (selCol + j));
							// contType is the value pasted into column 4 (Contribution Type); the
							// Arrears Remarks rule below uses it when that column comes earlier in
							// the same row.
							if((selCol + j) == 4)
							{
							    System.out.println(cell_Vector[i].elementAt(j).toString());
							    contType = cell_Vector[i].elementAt(j).toString();
							}

							if(((selCol + j) == 9) && 
									(contType.equalsIgnoreCase("REGULAR") || 
											contType.equalsIgnoreCase("SELF-CONTRIBUTION") || 
											contType.equalsIgnoreCase("GOVT-SCHEMES") || 
											contType.equalsIgnoreCase("SWAVALAMBAN") ) )
							{
								System.out.println("col 9  ::" + contType );
								model.setValueAt("--Select--", (selRow + i), (selCol + j));
							}
							
							else if (((selCol + j) == 3) || ((selCol + j) == 10))
							{ 
								System.out.println("cell_Vector[i].elementAt(j)"+cell_Vector[i].elementAt(j));
								// Subscriber Name (3) and Remarks (10) keep their case; all
								// columns not given their own rule are uppercased.
								model.setValueAt(cell_Vector[i].elementAt(j),
								        (selRow + i), (selCol + j));
							}
							else if (((selCol + j) == 5) || ((selCol + j) == 6))
							{
								String value = null;
								System.out.println("<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>>>");
								try
								{
									// Amounts: blank becomes "0.00" and a value with no point gets
									// ".00", for example "250" becomes "250.00", while "12.50" is
									// kept.
									if (cell_Vector[i].elementAt(j).toString().trim().equals(""))
									{
										value = "0.00";
										model.setValueAt(value,(selRow + i), (selCol + j));	
									}
									else
									{	
									int index = cell_Vector[i].elementAt(j).toString().indexOf('.');
									if (index == -1)
									{

										value = cell_Vector[i].elementAt(j).toString() + ".00";
									}
									else
									{
										value = cell_Vector[i].elementAt(j).toString();
									}
									}
								}
								catch (Exception e)
								{
								    
								   // When the plain path throws, isCorrectAmt on the shared panel
								   // may leave amount set; for "12.5" it does, and the value
								   // becomes "12.5" plus "0", that is "12.50". A value starting
								   // with '.' gets a leading "0", unless amount overrides it.
								   FPU.fpu.panelSubDet.isCorrectAmt(cell_Vector[i].elementAt(j).toString());
								   if(cell_Vector[i].elementAt(j).toString().charAt(0)=='.')
								   {
									   value="0"+cell_Vector[i].elementAt(j).toString();
								   }
								   if(FPU.fpu.panelSubDet.amount!=null)
								   {
									value = FPU.fpu.panelSubDet.amount.toString();
									FPU.fpu.panelSubDet.amount=null;
									value=value+"0";
								   }
								   else
								   {
									   value = cell_Vector[i].elementAt(j).toString();
								   }
								}
								model.setValueAt(value,(selRow + i), (selCol + j));
							}
							else
							{
								System.out.println("cell_Vector[i].elementAt(j)"+cell_Vector[i].elementAt(j));
								model.setValueAt(cell_Vector[i].elementAt(j).toString().toUpperCase(),(selRow + i), 
						                    (selCol + j));
							
							}
						}
						else
						{
							// The rejected cell is reset first, and then the user is asked; only
							// NO stops the paste, so YES, Cancel or closing the dialog go on with
							// the next cell. Cells already written stay in the table.
							if ((selCol + j) == 4 || (selCol + j) == 7 || (selCol + j) == 8 || (selCol + j) == 9)
								model.setValueAt("--Select--", (selRow + i), (selCol + j));
							else
								model.setValueAt("", (selRow + i), (selCol + j));
							
							String msg = "Continue with paste";
							int answer = JOptionPane.showConfirmDialog(FPU.JdialogFrame, msg);
							if (answer == JOptionPane.NO_OPTION)
								return;
						}
					}
				}
			} else
			{
				FPU.getMessage("No data found for Paste.. ");
			}
		} 
		catch (ArrayIndexOutOfBoundsException e)
		{
			 // Out-of-range indexes and nulls end the paste with a message; other exceptions end
			 // it silently, with earlier cells already written.
			 FPU.getMessage("Selection item out of bound.. ");
		}
		 catch(OutOfMemoryError e)
		 {
			 e.printStackTrace();
		 } 
		catch(NullPointerException e)
		{ e.printStackTrace();
			FPU.getMessage("No data found for paste");
		}
		
		catch (Exception e)
		{
			/** To Deal With All Types Of Exceptions For Excel Paste ***/
		}
	}

	/**
	 * Returns the index of each "\n" in order and stores the count in totalLineCnt. For
	 * "a\tb\nc\n" the result is {3, 5}; text with no newline gives an empty array, and any
	 * exception gives null.
	 */
	public int[] returnEachXL_RowPos(String excelStr)
	{
		/**
		 * Here the index of each new line is returned; it is used in
		 * returnXLRows(row_numberpos, excelString)
		 */
		int[] LinePos = null;
		try
		{
			int caretPos = 0, nxtCaretPos = 0;
			totalLineCnt = 0;

			int i = 0;

			// Find each and every carriage return in the String
			while ((nxtCaretPos = excelStr.indexOf("\n", caretPos)) >= 0)
			{
				caretPos = nxtCaretPos + 1;
				totalLineCnt += 1;
			}
			// The array has one slot per newline, matching the count from the first pass.
			LinePos = new int[totalLineCnt];

			caretPos = 0;
			nxtCaretPos = 0;
			i = 0;
			int lastCaretPos = excelStr.lastIndexOf("\n");

			if (lastCaretPos != -1)
			{
				nxtCaretPos = excelStr.indexOf("\n", caretPos);
				LinePos[i] = nxtCaretPos;
				caretPos = nxtCaretPos + 1;
				i += 1;

				while (caretPos < lastCaretPos)
				{
					nxtCaretPos = excelStr.indexOf("\n", caretPos);
					LinePos[i] = nxtCaretPos;
					caretPos = nxtCaretPos + 1;
					i += 1;

				}
			}
			else
			{
				return LinePos;
			}

			/** To Deal With All Types Of Exceptions For Excel Paste ***/
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			return null;
		}
		catch (Exception e1)
		{
			return null;
		}
		return LinePos;
	}

	/**
	 * Rebuilds the clipboard text one row at a time. Rows that are whitespace only become
	 * "grpuline", every other row goes through returnXLStr, and the rows are joined by "\n" with
	 * no final newline. Any exception gives null, which pasteXL then reports as having no data.
	 */
	public String returnXLRows(int RowPos[], String excelRow)
	{
		/**
		 * Here each row of the Excel String is returned after checking the
		 * blank Rows and replacing any blank line with 'grpuline'
		 */
		int[] tabPos;
		String subStr1_Line = "";
		String subStr2_Line = "";
		String emptyStr_Line = "";
		String ExcelStr = excelRow;
		String New_XL_Str = "";
		// Both counters are fields that returnXLStr changes during its recursion, so they are
		// reset here before each paste.
		recursiveCount = 0;
		Recrsncnt = 0;
		tabPos = null;

		try
		{
			// Two consecutive line breaks mark a blank row
			for (int i = 0; (i < RowPos.length) && (i + 1 < RowPos.length); i++)
			{
				// Adjacent newline positions mark an empty line; emptyStr_Line is spliced in
				// between them.
				if (RowPos[i + 1] == RowPos[i] + 1)
				{
					subStr1_Line = ExcelStr.substring(0, RowPos[i + 1]);
					subStr2_Line = ExcelStr.substring(RowPos[i + 1], ExcelStr.length());
					ExcelStr = subStr1_Line + emptyStr_Line + subStr2_Line;
				}
			}
			// Making Vector for each row so that excel string can be split in token and each empty string can be replaced
			//	with 'grpuline'
			StringTokenizer tokenizer = new StringTokenizer(ExcelStr, "\n");
			// StringTokenizer drops empty tokens, so empty lines vanish here and only lines
			// holding whitespace, such as only tabs, reach the "grpuline" check.
			Vector xlRows = new Vector(tokenizer.countTokens());

			while (tokenizer.hasMoreTokens())
			{
				String str = tokenizer.nextToken();
				xlRows.addElement(str);
			}
			// replace empty lines with 'grpuline'
			for (int j = 0; j < xlRows.size(); j++)
			{
				if (xlRows.elementAt(j).toString().trim().equals(""))
				{
					xlRows.set(j, "grpuline");
				}
			}

			for (int j = 0; j < xlRows.size(); j++)
			{
				if (!xlRows.elementAt(j).toString().equals("grpuline"))
				{
					tabPos = getTABSpaceArr(xlRows.elementAt(j).toString());
					New_XL_Str += returnXLStr(tabPos, xlRows.elementAt(j).toString()) + "\n";
				}
				else
				{
					// A "grpuline" marker is a row of its own
					New_XL_Str += xlRows.elementAt(j).toString() + "\n";
				}
			}
			// Removes the "\n" added after the last row.
			int last_Slash_n_Pos = New_XL_Str.lastIndexOf("\n");
			return New_XL_Str.substring(0, last_Slash_n_Pos);
			/** To Deal With All Types Of Exceptions For Excel Paste ***/
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		return null;
	}

	/**
	 * Here each tabs position[for each column in each row] is stored in an
	 * array and return this array This method is used in
	 * returnXLStr(tabArray, excelrow)
	 */
	public int[] getTABSpaceArr(String excelStr)
	{
		// Returns the index of each tab in the row and stores the count in totalCnt. For "a\tb\tc"
		// the result is {1, 3}; a row with no tab gives {0}, a one-slot array left at its default.
		int[] tabPos = null;
		try
		{
			int caretPos = 0, nxtCaretPos = 0;
			totalCnt = 0;

			int i = 0;
			
			// The first search only tells whether any tab exists, so that a row without tabs still
			// gets a one-slot array.
			int chkOnlyOneElemnt = excelStr.indexOf("\t", caretPos);
			if(chkOnlyOneElemnt >= 0)
			{	    
			    // Find each and every tab space in a row
			    while ((nxtCaretPos = excelStr.indexOf("\t", caretPos)) >= 0)
			    {
			        caretPos = nxtCaretPos + 1;
			        totalCnt += 1;
			    }
			}
			else
			{
			    totalCnt = 1;
			}
			
			tabPos = new int[totalCnt];

			caretPos = 0;
			nxtCaretPos = 0;
			int lastCaretPos = excelStr.lastIndexOf("\t");

			if (lastCaretPos != -1)
			{
				caretPos = 0;
				nxtCaretPos = 0;

				while ((nxtCaretPos = excelStr.indexOf("\t", caretPos)) >= 0)
				{
					tabPos[i] = nxtCaretPos;
					caretPos = nxtCaretPos + 1;
					i+=1;
				}
					
			}
			else
			{
				return tabPos;
			}

			/** To Deal With All Types Of Exceptions For Excel Paste ***/
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			return null;
		}
		catch (Exception e1)
		{
			return null;
		}
		return tabPos;
	}

	/**
	 * This method insert a tab space i.e. '\t' in the Excel String for each
	 * blank Column in a Row This method returns the string after insertion of tab
	 * and called in returnXLRows(RowNumberPos, String)
	 */
	public String returnXLStr(int tabArr[], String excelStr)
	{
		// Works through the row's tab positions starting at index recursiveCount, and calls itself
		// with new positions when it splices the text. Only a row ending in a blank last column
		// actually gains text. For example, "a\t" (tabs {0}... that is, {1}) becomes "a\t\t". Any
		// exception gives null.
		String subStr1 = "";
		String subStr2 = "";
		String emptyStr = "";
		String ExcelStr = excelStr;
		// i starts from the shared recursiveCount, so a recursive call carries on from the tab
		// after the one just handled.
		int i = recursiveCount;
		try
		{
			// check if all columns are filled in row then return the string

			StringTokenizer chkCount = new StringTokenizer(ExcelStr, "\t");
			

			// A row that splits into exactly 11 tab-separated tokens is returned as it is.
			if (chkCount.countTokens() == 11)
			{
				return ExcelStr;
			}

			// Adds the number of adjacent tab pairs in this row to the running Recrsncnt.
			for (int j = 0; j < tabArr.length - 1; j++)
			{
				if (tabArr[j + 1] == tabArr[j] + 1)
				{
					Recrsncnt += 1;
				}
			}

			// With no adjacent tabs so far and no leading tab, the row is returned unchanged
			// unless everything after the first tab is blank.
			if ((Recrsncnt == 0) && (tabArr[0] != 0))
			{
				if(ExcelStr.substring(tabArr[0] + 1, ExcelStr.length()).trim().equals(""))
				{
				}
				else
				{
					return ExcelStr;
				}
			}
				
			 

			// Each branch either moves to the next tab or splices and recurses, then stops the
			// loop; recursion ends when i reaches the last tab.
			while (recursiveCount < tabArr.length && i + 1 <= tabArr.length)
			{

				if (i + 1 == tabArr.length)
				{
					// At the last tab, when only whitespace follows it, one more tab is inserted
					// before it. For "a\t": i = 0, the text is cut into "a" and "\t", and the
					// result is "a\t\t".
					subStr1 = ExcelStr.substring(0, tabArr[i]);
					subStr2 = ExcelStr.substring(tabArr[i], ExcelStr.length());
					
					if(ExcelStr.substring(tabArr[i]+1,ExcelStr.length()).trim().equals("") )
					ExcelStr = subStr1+"\t" + emptyStr + subStr2;

					recursiveCount += 2;
					i = recursiveCount;
					break;

				}
				else if (tabArr[i] == 0)
				{
					// A leading tab: the text is rebuilt from an empty prefix and the rest, and
					// the scan goes on in a recursive call from the next tab.
					subStr1 = emptyStr;
					subStr2 = ExcelStr.substring(tabArr[i], ExcelStr.length());
					ExcelStr = subStr1 + subStr2;
					tabArr = getTABSpaceArr(ExcelStr);
					recursiveCount += 1;
					i = recursiveCount;
					ExcelStr = returnXLStr(tabArr, ExcelStr);
					break;

				}
				else if (tabArr[i + 1] == tabArr[i] + 1)
				{

					// Adjacent tabs: emptyStr is spliced between them and the scan goes on in a
					// recursive call.
					subStr1 = ExcelStr.substring(0, tabArr[i + 1]);
					subStr2 = ExcelStr.substring(tabArr[i + 1], ExcelStr.length());
					ExcelStr = subStr1 + emptyStr + subStr2;

					tabArr = getTABSpaceArr(ExcelStr);
					recursiveCount += 1;
					i = recursiveCount;
					ExcelStr = returnXLStr(tabArr, ExcelStr);
					break;

				}
				else
				{
					recursiveCount += 1;
					i = recursiveCount;

				}
			}
			// Reset on every return, nested calls included, so the next row starts from the first
			// tab.
			recursiveCount = 0;
			return ExcelStr;

			/** To Deal With All Types Of Exceptions For Excel Paste ***/
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			return null;
		}
	}

	/**
	 * Clears the selected cells; when the serial number column is selected
	 * the whole selected rows are cleared
	 */
	public void deleteCell()
	{

		// Clears the selected cells in place. A selection that starts at Sr. No clears every data
		// column of the selected rows to "". Otherwise the run of columns from the first selected
		// one is cleared, and the drop-down columns go back to --Select--.
		deleteFlag = true;
		int[] rowDeleted;
		int[] ColDeleted;
		int selCol;

		try
		{
			if (jTableSubDetails.getSelectedRowCount() >= 1)
			{

				// The cut/copy buffer is left as it is, so a later paste still has its cells
				rowDeleted = jTableSubDetails.getSelectedRows();
				ColDeleted = jTableSubDetails.getSelectedColumns();

				selCol = jTableSubDetails.getSelectedColumn();
				// getSelectedColumn is the lowest selected column, so 0 means Sr. No is part of
				// the selection.
				if (selCol == 0)
				{
					for (int i = 0; i < rowDeleted.length; i++)
					{
						for (int j = 1; j < jTableSubDetails.getColumnCount(); j++)
						{
							model.setValueAt("", rowDeleted[i], j);
						}
						model.fireTableRowsUpdated(rowDeleted[i], rowDeleted[i]);
					}
				}
				else
				{
					for (int i = 0; i < rowDeleted.length; i++)
					{
						// Treats the selection as contiguous: ColDeleted.length columns starting
						// at selCol. Column 0 is never written.
						for (int j = selCol; j < (ColDeleted.length + selCol); j++)
						{
							if (j != 0)
								if (j == 4 || j == 7 || j == 8 || j == 9)
									model.setValueAt("--Select--", rowDeleted[i], j);
								else
									model.setValueAt("", rowDeleted[i], j);
						}
						model.fireTableRowsUpdated(rowDeleted[i], rowDeleted[i]);
					}
				}
			}
			/**
			 * To Deal With All Types Of Exceptions For Delete On Table Cells
			 ***/
		}
		catch (NullPointerException e)
		{
		}
		catch (Exception e)
		{
			/**
			 * To Deal With All Types Of Exceptions For Delete On Table
			 * Cells
			 ***/
		}

	}

	
	/**
	 * Gives the focus back to the cell remembered by saveFocus()
	 */

	public void setFocus()
	{
		// Does nothing unless saveFocus kept a cell. A kept cell that is out of range, for example
		// after rows were removed, is not selected, but the table still asks for focus.
		if (selColFocus >= 0 && selRowFocus >= 0)
		{
			if (selRowFocus < jTableSubDetails.getRowCount() && selColFocus < jTableSubDetails.getColumnCount())
				jTableSubDetails.changeSelection(selRowFocus, selColFocus, false, false);
			jTableSubDetails.requestFocus();
		}
	}

	/**
	 * Remembers the currently selected cell
	 */
	public void saveFocus()
	{
		// Stores -1 when nothing is selected, which makes setFocus do nothing.
		selColFocus = jTableSubDetails.getSelectedColumn();
		selRowFocus = jTableSubDetails.getSelectedRow();
	}

	/**
	 * Rebuilds TotCtlAmt1, TotCtlAmt2, MapDDOAmt and susc_number from the model. filledRws is
	 * indexed by every model row, so it must be at least as long as the row count. Amount cells
	 * must hold String values that BigDecimal can parse.
	 */
	public void findDDOs(int[] filledRws)
	{
		String DDO = "";
		DDOCount = 0;
		BigDecimal subAmt1 = new BigDecimal("0");
		BigDecimal subAmt2 = new BigDecimal("0");
		BigDecimal ddoAmt1 = new BigDecimal("0");
		BigDecimal ddoAmt2 = new BigDecimal("0");
		int subCnt = 0;
		TotCtlAmt1 = new BigDecimal("0");
		TotCtlAmt2 = new BigDecimal("0");
		MapDDOAmt.clear();
		
		// The count from actualRowsFilled is only printed.
		int filledNo = FPU.fpu.panelSubDet.actualRowsFilled(filledRws);
		System.out.println("Inside SUBPANEL filledNO:"+filledNo);
		
			int t=model.getRowCount();
			System.out.println("t is"+t);
			System.out.println("filledRws.length="+filledRws.length);
			for(int i=0;i<t;i++)
			{
			susc_number=0;
			}
							
			
			// Rows with a blank or null column 1 are skipped and have column 1 set to null; every
			// other row adds to susc_number and reads its values from row filledRws[i].
			for(int i=0;i<t;i++){
			
				if ((model.getValueAt(i, 1)!= null) && (!model.getValueAt(i, 1).toString().trim().equals("")))
				{
			
					susc_number++;
				
					if ((model.getValueAt(filledRws[i], 1) != null) && (!model.getValueAt(filledRws[i], 1).toString().trim().equals("")))
					{
					DDO = (String) model.getValueAt(filledRws[i], 1);
					subAmt1 = new BigDecimal("0");
					subAmt2 = new BigDecimal("0");
				
					// A blank amount adds 0.00, so the sums keep two decimals even when every cell
					// is blank.
					if ((model.getValueAt(filledRws[i], 5) != null) && !((String) model.getValueAt(filledRws[i], 5)).trim().equals(""))
					{
						TotCtlAmt1 = TotCtlAmt1.add(new BigDecimal((String) model.getValueAt(filledRws[i], 5)));
						subAmt1 = subAmt1.add(new BigDecimal((String) model.getValueAt(filledRws[i], 5)));
					}
				
					else
					{
						TotCtlAmt1 = TotCtlAmt1.add(new BigDecimal("0.00"));
						subAmt1 = subAmt1.add(new BigDecimal("0.00"));
					}
				
					if ((model.getValueAt(filledRws[i], 6) != null) && !((String) model.getValueAt(filledRws[i], 6)).trim().equals(""))
					{
						TotCtlAmt2 = TotCtlAmt2.add(new BigDecimal((String) model.getValueAt(filledRws[i], 6)));
						subAmt2 = subAmt2.add(new BigDecimal((String) model.getValueAt(filledRws[i], 6)));
					}
				
					else
					{
						TotCtlAmt2 = TotCtlAmt2.add(new BigDecimal("0.00"));
						subAmt2 = subAmt2.add(new BigDecimal("0.00"));
					}
				
					// Per DDO the map keeps "amount1^amount2^subscriberCount"
					if (MapDDOAmt.containsKey(DDO))
					{
						String ddoInfo = (String) MapDDOAmt.get(DDO);
						StringTokenizer infoTok = new StringTokenizer(ddoInfo, "^");
						// Example: DDO "X" with rows 100.00 / blank and 50.00 / 10.00 first stores
						// "100.00^0.00^1" and then "150.00^10.00^2". An entry that does not split
						// into three parts is left as it is.
						if (infoTok.countTokens() == 3)
						{
							ddoAmt1 = new BigDecimal(infoTok.nextToken());
							ddoAmt1 = ddoAmt1.add(subAmt1);
			
							ddoAmt2 = new BigDecimal(infoTok.nextToken());
							ddoAmt2 = ddoAmt2.add(subAmt2);
							subCnt = Integer.parseInt(infoTok.nextToken());
							subCnt += 1;
							MapDDOAmt.put(DDO, ddoAmt1.toString() + "^" + ddoAmt2.toString() + "^" + subCnt);
		
						}
					}
					else
					{
						MapDDOAmt.put(DDO, subAmt1.toString() + "^" + subAmt2.toString() + "^" + 1);
					}
				}
				}
				else
					model.setValueAt(null,i,1);
			}
	}

	

	/**
	 * Keeps the previous error cell in prevErrRow and prevErrCol and records the new one.
	 */
	public void setErrorAt(int row, int col)
	{
		System.out.println("Row & Column are: "+row+" "+col);
		prevErrRow = errRow;
		prevErrCol = errCol;
		errRow = row;
		errCol = col;
		
		System.out.println("come here1..");
		 if (prevErrRow != -1 && prevErrCol != -1){
		  System.out.println("come here2..");
		  System.out.println("come here3..");
		 }
		System.out.println("come here4..");
				
	}

	/**
	 * Clears the error only if it is at this same cell, so clearing one cell does not hide an
	 * error at another.
	 */
	public void setNoErrorAt(int row, int col)
	{
		if (errRow == row && errCol == col)
		{
			errRow = -1;
			errCol = -1;
		}

	}

	/**
	 * Checks column 1 only when Typ, trimmed, is "O". Every other type passes and clears any error
	 * at that cell. The tabcol passed in is always replaced by 1.
	 */
	public boolean validate_TAN( Object tabval, String Typ,  int  tabrow, int tabcol)
	{
		String tan = "";
		boolean gStatusTAN = true;
		
		tabcol = 1;
		
		if( Typ.trim().equals("O"))
		{ 
			  if(!(tabval == null))
			  { 
				  tan = tabval.toString().trim();
			      
				  // isInvalidTan returns true for a bad value, so true here means an error.
				  gStatusTAN = isInvalidTan(tan);
				  
				  if (gStatusTAN)
				  {
				      pointToCell("Invalid TAN",tabrow, tabcol);
				      FPU.fpu.setErrorAt(tabrow, tabcol);
				      return false;
				  }
	           }
				else
				{
				  pointToCell("TAN must Not be NULL",tabrow, tabcol);
				  FPU.fpu.setErrorAt(tabrow, tabcol);
				  return false;
				}
			} 
		FPU.fpu.setNoErrorAt(tabrow, tabcol);
		return true; 
	}

	/**
	 * A PRAN that is null, blank, or fails checkPRAN is reported at column 2, whatever tabcol was
	 * passed.
	 */
	public boolean validate_PRAN( Object tabval, int  tabrow, int tabcol)
	{
	      String pran = "";
	      tabcol = 2;

	      if(!(tabval == null) && !(tabval.toString().trim().equals("")))
	      {
	           pran = tabval.toString().trim();

	          if(!checkPRAN(pran))
	          {
	              pointToCell("Invalid PRAN",tabrow, tabcol);
	              FPU.fpu.setErrorAt(tabrow, tabcol);
	              return false;
	          }
	      }
	      else{
	      pointToCell("PRAN must Not be NULL",tabrow, tabcol);
	      FPU.fpu.setErrorAt(tabrow, tabcol);
	      return false;
	      }
	      return true;
	}
	
	/**
	 * For any tier other than 2 the value must pass isCorrectAmt. For tier 2 any non-blank value
	 * is an error. tabval must not be null, since toString is called on it, and errors are
	 * reported at column 6.
	 */
	public boolean validate_ContAmt(Object tabval, int  tabrow, int tabcol, int tier)
	{
		tabcol=6;
		if(tier != 2)
		{
		    if(!isCorrectAmt(tabval.toString()))
		    {
		        pointToCell("Invalid Amount",tabrow,tabcol);
		        FPU.fpu.setErrorAt(tabrow, tabcol);
		        return false;
		    }
		}
		else
		{
		    if(!(tabval.toString().trim() == null) && !(tabval.toString().trim().equals("")))
		    {
		        pointToCell("Invalid Tier2 Amount",tabrow,tabcol);
		        FPU.fpu.setErrorAt(tabrow, tabcol);
		        return false;
		    }    
		}
		return true;
	}
	
	
	/**
	 * Accepts any value that is neither blank nor --Select--; failures are reported at column 6.
	 * tabval must not be null.
	 */
	public boolean validate_PayMonth( Object tabval, int tabrow, int tabcol)
	{
	      tabcol = 6;

	      if(!(tabval.toString().trim() == null) && (!(tabval.toString().trim().equals(""))) && (!(tabval.toString().trim().equals("--Select--"))))
	      {
	          return true;
	      }
	      
		  pointToCell("Invalid Pay Month",tabrow,tabcol);
		  FPU.fpu.setErrorAt(tabrow, tabcol);
	      return false;    
	}
	
    
	/**
	 * Same rule as validate_PayMonth, with errors reported at column 7.
	 */
	public boolean validate_PayYear( Object tabval, int  tabrow, int tabcol)
	{
	      tabcol = 7;

	      if(!(tabval.toString().trim() == null) && (!(tabval.toString().trim().equals(""))) && (!(tabval.toString().trim().equals("--Select--"))))
	      {
	          return true;
	      }
	      
		  pointToCell("Invalid Pay Year",tabrow,tabcol);
		  FPU.fpu.setErrorAt(tabrow, tabcol);
	      return false;    
	}
    
    /**
     * Only "REGULAR" or "ARREARS", trimmed and case-sensitive, pass; anything else is reported at
     * column 4.
     */
    public boolean validate_ContType( Object tabval, int  tabrow, int tabcol)
    {
          tabcol = 4;

          if(!(tabval.toString().trim() == null)) 
          {
        	  if(tabval.toString().trim().equals("REGULAR") || (tabval.toString().trim().equals("ARREARS")))
        	  {
                  return true;
        	  }
          }
          
          pointToCell("Invalid Contribution Type",tabrow,tabcol);
          FPU.fpu.setErrorAt(tabrow, tabcol);
          return false;    
    }
    
    /**
     * Remarks may be blank unless the contribution type, trimmed, is "ARREARS"; tabval and
     * contType must not be null.
     */
    public boolean validate_Remarks( Object tabval, int  tabrow, int tabcol, Object contType)
    {
          tabcol = 10;
          
          System.out.println("Contribution Type is: "+contType.toString());
          
          if(!(contType.toString() == null)) 
          {
        	if(contType.toString().trim().equals("ARREARS"))
            {
        		if((tabval.toString().trim() == null) || (tabval.toString().trim().equals("")))
        		{    
        			pointToCell("Remarks Column cannot be empty",tabrow,tabcol);
        			FPU.fpu.setErrorAt(tabrow,tabcol);
        			return false;
        		}
          }	
        }  
          return true;
    }
	
    public  void pointToCell(String msg, int  tabrow, int tabcol)
	{
		// The message shows the row counted from 1 and the column as passed. The tab at index 1 is
		// selected first so that the grid is on screen, and the scroll uses tabrow - 1.
		String message = msg+" at row : "+ (tabrow + 1) + " and col : "+ tabcol;
		    FPU.TabFPU.setSelectedIndex(1);
			FPU.getMessage(message);
			scrollToVisible(jTableSubDetails, (tabrow - 1), tabcol); 
	}
   
	/*
	 * JTables use this method to scroll a cell to the visible area of a
	 * viewport.
	 */

	public void scrollToVisible(JTable table, int rowIndex, int vColIndex)
	{

		// Scrolls the viewport so the given row and column come into view, then records errRow as
		// rowIndex + 1 and errCol as the column. Any exception is only printed.
		try
		{
			// First scrolls to the far top-left, so the next scroll starts from the origin.
			rect.setFrame(-1000000, -1000000, -3, -3);
			viewport.scrollRectToVisible(rect);
			
			// Below column 7, x grows 77 per column; for example, column 2, row 4 gives x 154 and
			// y 81. From column 7 on, x is so large that the viewport scrolls as far right as it
			// can.
			if (vColIndex < 7)
				rect.setFrame((vColIndex * 77), rowIndex * 20.25 , -3, -3);
			else if (vColIndex >= 7)
				rect.setFrame((vColIndex * 100000), rowIndex * 20.25 , -3, -3);

			int ptnowx1 = rect.x;
			int ptnowy1 = rect.y;
			// Offsets by the view position kept at initialization.
			rect.setLocation(ptnowx1 - pt.x, ptnowy1 - pt.y);
			viewport.scrollRectToVisible(rect);
			// pointToCell passes tabrow - 1, so errRow ends as the tabrow it was given.
			errRow = rowIndex+1;
			errCol = vColIndex;

		}

		catch (Exception e)
		{
			
			e.printStackTrace();

		}
	}
	
    /**
     * Returns true when the value is not valid. Only lengths 7 and 10 (after trimming) can pass.
     * Seven-character values pass on length alone, while ten-character values must meet the
     * pattern checks below.
     */
    public boolean isInvalidTan(String tan)
    {
        tan = tan.toUpperCase();
    
            if(tan.trim() == "tan")
                return false;
    
            if(tan.trim().length()==10 || tan.trim().length()==7)
            {
                if(tan.trim().length() == 10)
                {
                    String subtan = tan.substring(0,3);
                    String midSubtan = tan.substring(4,9);
                    String endSubtan = tan.substring(9,10);
                    int rccFlag = 0;

                    // The first three characters must be one of the FPUConstants.TBAF_TAN_RCC
                    // entries.
                    for(int localR = 0; localR < FPUConstants.TBAF_TAN_RCC.length; localR++)
                    {
                        if(subtan.equals(FPUConstants.TBAF_TAN_RCC[localR]))
                        {
                            rccFlag = 1;
                            break;
                        }
                    }

                    if(rccFlag == 0)
                        return true;
                    
                    // 64 < c < 91 is 'A' to 'Z', so the first three characters must be uppercase
                    // letters; the value was already uppercased.
                    for(int i=0; i<3; i++)
                    {
                        if(!(subtan.charAt(i) > 64 && subtan.charAt(i) < 91)) 
                            return true;
                    }
                    
                    // The fourth character must be a digit or an uppercase letter.
                    if(! Character.isLetterOrDigit(tan.charAt(3)) )
                        return true;
                    else if(Character.isLetter(tan.charAt(3)) && !(tan.charAt(3) > 64 && tan.charAt(3) < 91))
                        return true; 
                    
                    // Characters five to nine must be digits, 47 < c < 58 being '0' to '9'.
                    for(int i=0; i<5; i++) 
                    {
                        if(!(midSubtan.charAt(i) > 47 && midSubtan.charAt(i) < 58))
                            return true;
                    }
                   
                    // The last character must match the five digits modulo 7, with 0 to 6 mapped
                    // to 'A' to 'G'. For example, 00010 % 7 = 3, so the value must end in 'D'.
                    int checkBit = Integer.parseInt(midSubtan) % 7;
                    if(checkBit == 0 && endSubtan.charAt(0) != 'A')
                        return true;
                    else if(checkBit == 1 && endSubtan.charAt(0) != 'B')
                        return true;
                    else if(checkBit == 2 && endSubtan.charAt(0) != 'C')
                        return true;
                    else if(checkBit == 3 && endSubtan.charAt(0) != 'D')
                        return true;
                    else if(checkBit == 4 && endSubtan.charAt(0) != 'E')
                        return true;
                    else if(checkBit == 5 && endSubtan.charAt(0) != 'F')
                        return true;
                    else if(checkBit == 6 && endSubtan.charAt(0) != 'G')
                        return true;
                    
                    return false;
                    
                }
                return false;
            }
            
            return true;

    }
    

   /**
    * A PRAN must be 12 characters long after trimming and pass NCRMod11Algorithm.isValidNumber.
    */
   public boolean checkPRAN(String pran)
   {
           if(pran.trim().length() != 12)
           {
        	   return false;
           }
           if(!NCRMod11Algorithm.isValidNumber(pran))
           {
        	   return false;
           }

		   return true;
   }


	/**
	 * Accepts a non-negative amount with at most two digits after a single point. A value with one
	 * decimal digit also sets amount; for example, "12.5" returns true and sets amount to 12.5,
	 * "12.50" returns true, and "12." and "12.345" return false.
	 */
	public boolean isCorrectAmt(String field)
	{
		int k;
		
		// For PAO and PRAO users a field that trims to empty skips every check and is accepted;
		// for other users it reaches the else branch below and is rejected.
		if ( !FPU.user.equals(FPUConstants.CRALITE_SECTOR_PAO) && !FPU.user.equals(FPUConstants.CRALITE_SECTOR_PRAO)
				|| field.trim()!="" && field.trim().length() != 0 )
        {          
		           
		     if(field.trim()!="" && field.trim().length() != 0)
		     { 
				   int dotCount = 0;
		           // Only digits and at most one '.' are allowed anywhere; any other character,
		           // including a sign or a space, rejects the value.
		           for (k = 0; k < field.length(); k++)
		           {
		         	  System.out.println("field.charAt(k)"+(int)field.charAt(k));
		               if ((field.charAt(k) <= 47) || (field.charAt(k) >= 58))
		               {
		                   if (field.charAt(k) == '.')
		                   {
		                       dotCount++;
		                       if(dotCount > 1)
		                           return false;
		                   }
		                   else
		                   {
		                       return false;
		                   }
		               }
		           } 
		           
		           // Digits are skipped, so the result is decided at the first '.'. A value made
		           // only of digits goes on to the final parse.
		           for(int i=0; i<field.length(); i++)
		           {
					   if ((field.charAt(i) > 47 && field.charAt(i) < 58))
					   {
		                   continue;
					   }
		               else if(field.charAt(i) == '.')
		               {
		                  	boolean flag = true;
		                  	System.out.println("{{{{{"+"}}}}}"+i);
		                	// A point at index 19 is rejected; this caps the whole part at 19
		                	// digits.
		                	if(i == 19)                    
		                    return false;
		           
							try
							{
							        // Three or more characters after the point set flag to false,
							        // and the later checks keep it false. When the index is past
							        // the end, the exception leaves flag true.
							        if(flag && (field.charAt(i + 3) > 47 || field.charAt(i + 3) < 58))
							            flag = false;
							}
							catch( Exception e )
							{
							        flag = true;
							}
				           
							try
							{
							    if(flag && (field.charAt(i + 1) > 47 && field.charAt(i + 1) < 58))
							        flag = true;
							}
							catch(Exception e)
							{
							    flag = false;
							}

	                 		// With exactly one digit after the point, reading the second one
	                 		// throws; the catch then parses the field into amount and accepts it.
	                 		try
	                 		{
								if(flag && (field.charAt(i + 2) > 47 && field.charAt(i + 2) < 58))
								        flag = true;
							}
	                 		catch( Exception e )
							{
	                 			
	                			amount = new BigDecimal(field);
	                			System.out.println("amount="+amount);
						       
						        System.out.println("inside catch of i+2"); 
	                          	flag = true;
	                 		}
		                   
	                 		return flag;
		               
		               }
		               else
		               {
		            	   return false;
		               }
		           }
		           // Reached only by digit-only values, which parse as non-negative; a value that
		           // does not parse returns false.
		           try
		           {
		               if(Float.parseFloat(field.trim()) < 0)
		                return false;
		           }
		           catch(NumberFormatException nfe)
		           {
		               return false;
		           }  
		     }
		     else
		     {
		         return false;
		     }     
        }

       return true;
	}

}
