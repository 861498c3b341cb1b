package cra.standalone.paosubcontr.util;

import java.util.Calendar;

/**
 * Constants shared across the utility: user groups, file name limits and the lists offered in the
 * subscriber grid.
 */
public class FPUConstants {

	/** User groups, as set by user.group in CRAConfig.properties */
	public static final String CRALITE_SECTOR_PAO = "CRALITE_PAO";
	public static final String CRALITE_SECTOR_PRAO = "CRALITE_PRAO";
	public static final String ORGANISED_SECTOR = "ORGANISED";

	/** Sector flags written into a saved .fpu file and checked when it is opened */
	public static final String CRALITE_FPU_SECTOR_FLAG_PAO = "AO";
	public static final String CRALITE_FPU_SECTOR_FLAG_PRAO = "OO";

	/**
	 * Rows added by each click on Add Rows.
	 */
	public static final int DEFAULT_ROWS_COUNT = 10;
	public static final int FILE_LEN_TXT = 20;
	public static final int FILE_EXTN_LEN_GRPU = 4;

	/** Area codes a 10-character NL-CC reg. no. may start with */
	public static final String[] TBAF_TAN_RCC = { "AGR", "AHM", "BLR", "BPL", "CHE", "DEL", "HYD",
			"JPR", "KNP", "LKN", "MUM", "NGP", "PNE", "PTN" };

	/**
	 * Each list begins with "--Select--" at index 0, standing for no choice made.
	 */
	public static final String[] strContType = { "--Select--", "REGULAR", "ARREARS",
			"SELF-CONTRIBUTION", "GOVT-SCHEMES" };
	public static final String[] strContTypeFY = { "--Select--", "SELF-CONTRIBUTION", "SWAVALAMBAN" };
	public static final String[] strContributionType = { "--Select--", "Tier-1", "Tier-2" };
	public static final String[] strPayMonth = { "--Select--", "JANUARY", "FEBRUARY", "MARCH",
			"APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER" };
	public static final String[] strArrearsRemark = { "--Select--", "PAY REVISION", "DA ARREARS",
			"INCREMENT", "PROMOTION", "DELAYED SALARY", "MISSED DEDUCTION", "LEAVE SALARY", "OTHERS" };

	/** The years the grid's Pay Year list offers, in calendar and in financial-year mode */
	public static final String[] strPayYear = new String[5 + 1];
	/**
	 * Index 0 holds "--Select--", and the 5 and 2 years follow it.
	 */
	public static final String[] strPayYearFY = new String[2 + 1];

	static {
		// Computed once when the class loads, so the years do not move on while the utility stays
		// open across a year end.
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		strPayYear[0] = "--Select--";
		// In 2025 the list holds 2021 to 2025, oldest first, so index 5 is the current year.
		for (int i = 0; i < 5; i++)
			strPayYear[i + 1] = String.valueOf(year - 4 + i);
		// From April on, the current financial year starts in this calendar year
		int fyStart = cal.get(Calendar.MONTH) > 2 ? year : year - 1;
		strPayYearFY[0] = "--Select--";
		// Calendar.MONTH counts from 0, so a value above 2 means April or later. In May 2025 this
		// gives "2024-2025" and "2025-2026"; in February 2025 it gives "2023-2024" and
		// "2024-2025".
		strPayYearFY[1] = (fyStart - 1) + "-" + fyStart;
		strPayYearFY[2] = fyStart + "-" + (fyStart + 1);
	}

	/** Tool tips of the grid's columns, one per column */
	public static final String[] CELL_TOOLTIP_TEXT_CRALITE_PAO = { "Serial number",
			"Enter a valid 10-character NL-CC Reg. No.", "Enter a valid 12-digit PRAN",
			"Enter the subscriber name, up to 30 characters", "Select the contribution type",
			"Enter the co-contribution amount", "Enter the subscriber's contribution amount",
			"Select the month of payment", "Select the year of payment",
			"Select the arrear remark for ARREARS", "Enter remarks, up to 75 characters",
			"Enter the 17-character receipt no." };
	/**
	 * Same columns as the PAO list; only the reg. no. tip differs.
	 */
	public static final String[] CELL_TOOLTIP_TEXT_CRALITE_PRAO = { "Serial number",
			"Enter a valid 7-digit NL-AO Reg. No.", "Enter a valid 12-digit PRAN",
			"Enter the subscriber name, up to 30 characters", "Select the contribution type",
			"Enter the co-contribution amount", "Enter the subscriber's contribution amount",
			"Select the month of payment", "Select the year of payment",
			"Select the arrear remark for ARREARS", "Enter remarks, up to 75 characters",
			"Enter the 17-character receipt no." };
	/**
	 * This is the PAO array itself, not a copy, so a change to either one shows in both.
	 */
	public static final String[] CELL_TOOLTIP_TEXT = CELL_TOOLTIP_TEXT_CRALITE_PAO;

	/** The contribution type last accepted by the paste validation */
	public static String tabContType;
}
