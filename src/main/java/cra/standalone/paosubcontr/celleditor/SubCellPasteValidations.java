/*
 * Checks one pasted cell value of the subscriber contribution table, picking the check by column
 * index, and reports each failure through errPaste. Validate_Field is the entry point: it sends
 * columns 1 to 10 to one validator each and returns false as soon as that validator does. Several
 * validators read other columns of the same row from FPU.fpu.panelSubDet.model, or switch their
 * accepted lists on FPU.FYFlag. validatecell_contrType stores the last matched type in the shared
 * FPUConstants.tabContType, and validatecell_Arrearremarks later reads it, so the result for
 * column 9 depends on which type was accepted most recently.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.math.BigDecimal;

public class SubCellPasteValidations {

	/**
	 * Columns 5 and 6 share validatecell_contAmt, which tells them apart by tabcol. Any column
	 * outside 1 to 10, including 0, falls through the switch and is accepted.
	 */
	public static boolean Validate_Field(Object tabval, int tabrow, int tabcol) {
		
		switch (tabcol) {
		case 1:
				// Column 1 depends on the kind of user: the PAO sector user goes through
				// isInvalidTan, and every other user goes through the seven-digit check of
				// validatecell_AIN.
				if (FPU.user.equals(FPUConstants.CRALITE_SECTOR_PAO)) {
					if (!validatecell_TANTD(tabval, tabrow, tabcol)) {
						return false;
					}
				}

				else {
					if (!validatecell_AIN(tabval, tabrow, tabcol)) {
						return false;
					}
				}
			break;
	
		case 2:
				if (!validatecell_PRAN(tabval, tabrow, tabcol)) {
					return false;
				}
			break;
		case 3:
			if (!validatecell_NameTD(tabval, tabrow, tabcol)) {
				return false;
			}
			break;
		
		case 4:
			if (!validatecell_contrType(tabval, tabrow, tabcol)) {
				return false;
			}
			break;
		case 5:
			if (!validatecell_contAmt(tabval, tabrow, tabcol)) {

				return false;
				
			}
			break;
		case 6:
			if (!validatecell_contAmt(tabval, tabrow, tabcol)) {

				return false;
				
			}
			break;	
		case 7:
			if (!validatecell_payMonth(tabval, tabrow, tabcol)) {
				return false;
			}
			break;
		case 8:
			if (!validatecell_payYear(tabval, tabrow, tabcol)) {
				return false;
			}
			break;
		case 9:
			if (!validatecell_Arrearremarks(tabval, tabrow, tabcol)) {
				return false;
			}
			break;
		case 10:
			if (!validatecell_remarks(tabval, tabrow, tabcol)) {
				return false;
			}
			break;
		}

		return true;
	}

	/**
	 * Null is rejected without a message.
	 */
	public static boolean validatecell_TANTD(Object tabval, int tabrow,
			int tabcol) {
		String tan = "";
		boolean gStatusTAN = true;
		if (tabval == null) {
			return false;
		}
		tan = tabval.toString().trim();
			// isInvalidTan returns true for a bad value, which is the reverse sense of checkPRAN
			// in validatecell_PRAN.
			gStatusTAN = FPU.fpu.panelSubDet.isInvalidTan(tan);
		if (gStatusTAN) {
			errPaste("Invalid NL-AO",tabrow, tabcol);
			return false;
		}
		// Clears any earlier error mark on this cell, so a corrected paste no longer shows as
		// failed.
		FPU.fpu.setNoErrorAt(tabrow, tabcol);
		return true;
	}

	private static boolean validatecell_AIN(Object tabval, int tabrow, int tabcol) {
		// Null is treated as empty text, which then fails the length test with a message, unlike
		// validatecell_TANTD.
		String AIN = tabval == null ? "" : tabval.toString().trim();
		boolean isValid = true;
		if (AIN.length() != 7) {
			isValid = false;
			errPaste("Invalid NL-AO Reg. No.", tabrow, tabcol);
			return isValid;
		}
		int ain;
		try {
			// Text such as "12a4567" has seven characters but throws here, and the catch below
			// reports it.
			ain = Integer.parseInt(AIN);
			System.out.println("NL-AO Reg. No." + ain);
			// last digit is a check digit: the first six digits modulo 7
			int div = ain / 10;
			int quo = div / 7;
			// rem is div modulo 7, computed by hand. For "1234564", div is 123456, quo is 17636
			// and rem is 123456 - 123452 = 4; mod is also 4, so the value passes. "1234565" fails
			// because 5 differs from 4.
			int rem = div - (7 * quo);
			int mod = ain % 10;
			if (rem != mod) {
				errPaste("Invalid NL-AO Reg. No.", tabrow, tabcol);
				isValid = false;
			}
			return isValid;
		} catch (NumberFormatException ne) {
			errPaste("Invalid NL-AO Reg. No.", tabrow, tabcol);
			isValid = false;
			return false;
		}
	}

	public static boolean validatecell_PRAN(Object tabval, int tabrow, int tabcol) {
			String pran = "";
			boolean gStatusPRAN = true;
			if(tabval==null)	{
				errPaste("PRAN must Not be NULL", tabrow, tabcol);
				return false;	}
			pran = tabval.toString().trim();
			// checkPRAN returns true for a valid PRAN. A failure is reported and leaves the cell's
			// error mark uncleared.
			gStatusPRAN = FPU.fpu.panelSubDet.checkPRAN(pran);
			if(!gStatusPRAN){
				errPaste("Invalid PRAN",tabrow, tabcol);
				return false;
			}
				FPU.fpu.setNoErrorAt(tabrow, tabcol);
			return true;
	}
	
	/**
	 * Never rejects: every value, including null, ends with the cell's error mark cleared and a
	 * true result.
	 */
	public static boolean validatecell_NameTD(Object tabval, int tabrow, int tabcol) {
		String Name = "";
		if (tabval != null){
			Name = tabval.toString().trim();
		}else{
			if(Name.length() >= 30){
				String str =  tabval.toString().substring(0,30);
				tabval = str;
			}
		}
		FPU.fpu.setNoErrorAt(tabrow, tabcol);
		return true;
	}

	/**
	 * Requires a non-blank value that FpuUtil.isInt accepts, at most 12 characters after trimming
	 * and with no decimal point, and each failure reports its own message. For example
	 * "1234567890123" has 13 characters and is rejected.
	 */
	public static boolean validatecell_TaxAmountTD(Object tabval,
			int tabrow, int tabcol) {
		boolean gtaxAmt = true;
		String taxAmtTD = "";
		if (tabval != null){
			taxAmtTD = tabval.toString().trim();
		}
		if (tabval == null || tabval.toString().trim().equals("")) {
			errPaste("Tax Amount must Not be NULL", tabrow, tabcol);
			return false;
		}
		gtaxAmt = FpuUtil.isInt(taxAmtTD);
		if (gtaxAmt != true) {
			errPaste("Invalid Tax Amount", tabrow, tabcol);
				return false;
		}
		if(taxAmtTD.length() >= 13){
			errPaste("Length of Tax Amount should be less than or equal to 12", tabrow, tabcol);
			return false;
		}
		if(taxAmtTD.indexOf(".") != -1){
			errPaste("Tax amount should not be decimal value ", tabrow, tabcol);
			return false;
		}
		
		FPU.fpu.setNoErrorAt(tabrow, tabcol);
		return true;
	}

	/**
	 * Serves both amount columns. The row's column 4 type decides whether column 5 may be empty or
	 * zero: with strContType[4] it must hold a nonzero amount.
	 */
	public static boolean validatecell_contAmt(Object tabval, int tabrow,int tabcol) {

		boolean gContAmt = true;
		String contAmt = "";
		// Calling toString on column 4's value means that column must hold a value before an
		// amount can be checked.
		String contrType = FPU.fpu.panelSubDet.model.getValueAt(tabrow, 4).toString();
		if (tabval != null)
		{
			contAmt = tabval.toString().trim();
		}
		
		if (!(tabval != null && !tabval.toString().trim().equals(""))&& (tabcol == 5)&&(contrType.equals(FPUConstants.strContType[4])))
		{
			errPaste("Co-Contribution Amount must not NULL ",tabrow,tabcol);
			return false;
		}
		// In every other case a blank value reaches isCorrectAmt as an empty string, so that
		// method decides whether blank passes.
		gContAmt = FPU.fpu.panelSubDet.isCorrectAmt(contAmt);
		System.out.println("gContAmt"+gContAmt);
		if (gContAmt != true) {
			errPaste("Invalid Cont. Amount",tabrow,tabcol);
			return false;
		}
		// This length message goes straight to FPU.getMessage, without the row and column that
		// errPaste adds.
		if(contAmt.length() > 21)
			{
			FPU.getMessage("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
			return(false);
			}
		if (tabval != null)
		{
			contAmt = tabval.toString().trim();
			if(contAmt.trim().equals(""))
			{
				// Blank becomes "0.00" so BigDecimal can parse it. The zero test then uses
				// compareTo, under which "0", "0.0" and "0.00" are all equal.
				contAmt = "0.00";
			}
			BigDecimal amount1 = new BigDecimal(contAmt);
			BigDecimal amount2 = new BigDecimal("0.00");
			if ( amount1.compareTo(amount2)==0 && (tabcol == 5) && (contrType.equals(FPUConstants.strContType[4])))
			{ 
				errPaste("Co-Contribution should be greater than 0.00 ", tabrow, tabcol);
				return false;
			}
		}
		try
		{
			// Values of 19 to 21 characters pass the earlier check and are caught here. For
			// example "1234567890123456.00" has 19 characters and is rejected.
			if(contAmt.length() > 18)
			{
					errPaste("Invalid contribution",tabrow, tabcol);
					return false;
			}
			
		}catch (Exception e){
			
		}
		
		return true;
	}
	/**
	 * Null and strContType[0] are rejected. Any other text must match an entry, ignoring case and
	 * surrounding spaces: strContType when FYFlag is N, or strContTypeFY when it is Y. Any other
	 * FYFlag rejects every value.
	 */
	public static boolean validatecell_contrType(Object tabval, int tabrow,
			int tabcol) {
		if (tabval != null && !tabval.toString().trim().equals(FPUConstants.strContType[0])) {
			
			if(FPU.FYFlag.equalsIgnoreCase("N")){
					for(int i =0;i<FPUConstants.strContType.length;i++){
					if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strContType[i])){
						tabval = FPUConstants.strContType[i];
						// validatecell_Arrearremarks relies on the match being recorded in the
						// static tabContType.
						FPUConstants.tabContType =(String)tabval;
						return true;
					}
				
				}
				
			}
			else if(FPU.FYFlag.equalsIgnoreCase("Y")){
				for(int i =0;i<FPUConstants.strContTypeFY.length;i++){
					if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strContTypeFY[i])){
						tabval = FPUConstants.strContTypeFY[i];
						FPUConstants.tabContType = (String)tabval;
						return true;
					}
				
			   }
			}
			errPaste("Invalid Contribution Type",tabrow,tabcol);
			return false;
		}
		
		errPaste("Invalid Contribution Type",tabrow,tabcol);
		return false;
	}
/**
 * With FYFlag N a month is required, so null and "--Select--" fail. With Y those values and blank
 * are accepted as no month. In both modes any other text must match strPayMonth, ignoring case.
 */
public static boolean validatecell_payMonth(Object tabval, int tabrow,
			int tabcol) {
		if(FPU.FYFlag.equalsIgnoreCase("N")){
			System.out.println("For N");
			if (tabval == null || tabval.toString().trim().equals("--Select--")) {
				errPaste("Invalid Month of Payment",tabrow,tabcol);
				return false;
			}
			for(int i =0;i<FPUConstants.strPayMonth.length;i++){
				if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayMonth[i])){
					tabval = FPUConstants.strPayMonth[i];
					return true;
				}
			}
		}
		else if(FPU.FYFlag.equalsIgnoreCase("Y")){
			System.out.println("For Y");
			if (tabval == null || tabval.toString().trim().equals("--Select--")) {
				return true;
			}
			System.out.println("inside if"+tabval.toString().trim()+"1234");
			if (tabval == null) {
				return true;
			}
			if (tabval.toString().trim().equals("")) {
				return true;
			}
			for(int i =0;i<FPUConstants.strPayMonth.length;i++){
				if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayMonth[i])){
					tabval = FPUConstants.strPayMonth[i];
					return true;
				}
			}
		}
				
		errPaste("Invalid Month of Payment",tabrow,tabcol);
		return false;
	}

	/**
	 * The year is required in both modes. FYFlag N matches against strPayYear and Y against
	 * strPayYearFY, ignoring case; any other flag rejects.
	 */
	public static boolean validatecell_payYear(Object tabval, int tabrow,
			int tabcol) {
		
		if (tabval == null || tabval.toString().trim().equals("--Select--")) {
			errPaste("Invalid Year of Payment",tabrow,tabcol);
			return false;
		}
		if(FPU.FYFlag.equalsIgnoreCase("N"))
		{
			for(int i =0;i<FPUConstants.strPayYear.length;i++){
				if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayYear[i])){
					tabval = FPUConstants.strPayYear[i];
					return true;
				}
			}
		}
		else if(FPU.FYFlag.equalsIgnoreCase("Y")){
			for(int i =0;i<FPUConstants.strPayYearFY.length;i++){
				if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayYearFY[i])){
					tabval = FPUConstants.strPayYearFY[i];
					return true;
				}
			}
		}
		errPaste("Invalid Year of Payment",tabrow,tabcol);
		return false;
		
	}

	public static boolean validatecell_Arrearremarks(Object tabval, int tabrow,
			int tabcol) {
		// The four listed types need no arrear remark, so any value, even null, passes. Every
		// other type, including an unset tabContType, needs a match in strArrearsRemark.
		if("REGULAR".equalsIgnoreCase(FPUConstants.tabContType)||"SELF-CONTRIBUTION".equalsIgnoreCase(FPUConstants.tabContType)||"GOVT-SCHEMES".equalsIgnoreCase(FPUConstants.tabContType) || "SWAVALAMBAN".equalsIgnoreCase(FPUConstants.tabContType)){
			return true;
		}else{
			if (tabval == null || tabval.toString().trim().equals("--Select--")) {
				errPaste("Invalid Arrear Remark ",tabrow,tabcol);
				return false;
			}
			for(int i =0;i<FPUConstants.strArrearsRemark.length;i++){
				if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strArrearsRemark[i])){
					tabval = FPUConstants.strArrearsRemark[i];
					return true;
				}
			}
			errPaste("Invalid Arrear Remark ",tabrow,tabcol);
			return false;
		}		
	}

	/**
	 * Fails only when column 4 of the row is ARREARS, its arrear remark in column 9 is OTHERS and
	 * the remark is empty.
	 */
	public static boolean validatecell_remarks(Object tabval, int tabrow,
			int tabcol) {
		// The cast means column 4 must hold a String or null. Null skips every check and passes.
		String str = (String) FPU.fpu.panelSubDet.model
				.getValueAt(tabrow, 4);	
		if(str != null){
			if ((str.equals(FPUConstants.strContType[2]))) {
				if (FPUConstants.strArrearsRemark[8].equals(FPU.fpu.panelSubDet.model.getValueAt(tabrow, 9))) {
					if (tabval == null || tabval.toString().trim().equals(""))
						{
							// This rejection shows no message, unlike most other failures here.
							return false;
						}
					
				}			
			}			
		}	
		return true;
	}
	
	/**
	 * The row is shown counted from 1 and the column as given, so row 0, column 5 reads "at row :
	 * 1 and col : 5".
	 */
	public static void errPaste(String msg, int tabrow, int tabcol) {
		String message = msg + " at row : " + (tabrow + 1) + " and col : " + tabcol;
		
		FPU.getMessage(message);
	}


}
