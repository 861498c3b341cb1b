package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * <p>This class is a CellEditor for the subscriber table in which the user can 
 * enter remarks for a subscriber record</p>
 */
public class SubTableCellEditorRem extends AbstractCellEditor implements TableCellEditor  
{
	/**
	 * Remarks field; text beyond 75 characters is cut by the CutLength document.
	 */
	JComponent component = new JTextField();
	int rowTable;
	int colTable;

	/**
	 * Class constructor
	 */
	public SubTableCellEditorRem()
	{
		rowTable = 0;
		colTable = 0;
	} 

	//Overriding the getTableCellEditorComponent function
	/**
	 * This function provides the TextField in which the user can enter remarks
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex)
	{
		// Document for the textfield is set to CutLength() which cuts the excess length to the input string
		((JTextField) component).setDocument(new CutLength(75));
		if(value == null)
		{
			((JTextField) component).setText("");
		}
		else
		{
			((JTextField) component).setText((String) value);
		}
		rowTable = rowIndex;
		colTable = vColIndex; 

		return component;
	}


	/**
	 * This function takes the remarks entered by the user and stores in the corresponding row 
	 * and column of the subscriber table
	 */
	public Object getCellEditorValue()
	{
		//Getting the value of Contribution Type for given row
		String contrType = ((String)(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4)));
		// Checking whether the Arr. Remark is Others for this Cont. Type
		if(contrType.equals(FPUConstants.strContType[2]) && ((String)FPU.fpu.panelSubDet.model.getValueAt(rowTable, 9)).equals(FPUConstants.strArrearsRemark[8]))
		{
			// Checking whether remark is a 0 length string
			if(((JTextField)component).getText().trim().length()==0)
			{
				FPU.getMessage("Remarks cannot be empty when Arrear Remarks is Others  ");
				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
				// On failure an empty string is returned rather than null, so the cell is set to
				// empty while marked in error.
				return "";
			}
		}

		// Checking whether Cont. Type is Govt-Schemes and the Remark is empty
		else if(contrType.equals(FPUConstants.strContType[4]) )
		{
			if(((JTextField)component).getText().trim().length()==0)
			{
				FPU.getMessage("Remarks cannot be empty when Cont. Type is Govt-Schemes ");
				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
				return "";
			}
		}	
		// Reached for every value that passed the checks above, including blank remarks for other
		// types.
		FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);
	    return (((JTextField) component).getText());
	}


	public boolean isCellEditable(EventObject evt)
	{
		boolean isCellEditable = true;

		if (evt instanceof MouseEvent)
			isCellEditable = (((MouseEvent)evt).getClickCount() >= 2);

		return isCellEditable;
	}

}
