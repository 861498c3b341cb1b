/*
 * Static helpers for a desktop tool that saves and imports caret-separated text records. It splits
 * caret-delimited records into fixed-size arrays, finds filled table rows, validates record
 * fields, and handles clipboard text and message dialogs. A saved file gets an integrity code from
 * hashSavedFile, which sums the per-line hashes and appends a 20-character code at the end;
 * chkFileHash and validateHashFromOpenFile recompute that sum, remove the last line's share and
 * compare. ReadHashFromImportedFile uses a different scheme, with line-number weights and a code
 * stored in the first line. validateFieldsInFPFile reads the static state of FPU (user, FYFlag and
 * fpu.panelSubDet), so that state must be set before it runs.
 */
package cra.standalone.paosubcontr.util;

import com.cra.common.util.encrypt.Hash;
import com.cra.common.util.encrypt.NCRMod11Algorithm;

import cra.standalone.paosubcontr.FPU;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * This class is having the generic methods which can be used across the application
 *
 */
public class FpuUtil {
	
	static Hashtable htStateCodeName = new Hashtable();
    static Hashtable htStateNameCode = new Hashtable();
    
    private FpuUtil(){
    	
    }
    
    
    // Method to get month code from month Name
    
    
    public static String getMonthCode(String monthName){
    	// Matching is case-insensitive on full English month names only, so "march" gives "03"
    	// while "Mar" gives "". A null name throws NullPointerException.
    	monthName = monthName.toUpperCase();
    	if(monthName.equals("JANUARY")){
    		return "01";
    	}else if(monthName.equals("FEBRUARY")){
    		return "02";
    	}else if(monthName.equals("MARCH")){
    		return "03";
    	}else if(monthName.equals("APRIL")){
    		return "04";
    	}else if(monthName.equals("MAY")){
    		return "05";
    	}else if(monthName.equals("JUNE")){
    		return "06";
    	}else if(monthName.equals("JULY")){
    		return "07";
    	}else if(monthName.equals("AUGUST")){
    		return "08";
    	}else if(monthName.equals("SEPTEMBER")){
    		return "09";
    	}else if(monthName.equals("OCTOBER")){
    		return "10";
    	}else if(monthName.equals("NOVEMBER")){
    		return "11";
    	}else if(monthName.equals("DECEMBER")){
    		return "12";
    	}else{
    		return "";
    	}
    
    }
    
    //	 Check valid character in a field
	
	
	public static boolean isInt(String field){
		
		// Blank or whitespace-only input is rejected before the digit scan.
		if(field.trim() == "" || field.trim().length()==0)
			return false;
		
		// Scans the untrimmed text, so any space or sign fails: "007" passes, but " 5", "-3" and
		// "12a" return false.
		for(int i=0;i<field.length();i++){
			
			if( field.charAt(i) > 47 && field.charAt(i) < 58){
				
			}
			else{
				return false;
				
			}
		}
		// Digit-only text longer than a long can hold makes parseLong throw, so the method returns
		// false rather than overflowing.
		try{
			Long.parseLong(field.trim());
		}catch(Exception e){
			return false;
		}
		
		if(Long.parseLong(field.trim())<0)
			return false;
		
		return true;
	}
	
	static boolean fileHasChanged = false;
	/**
	 * Private and not assigned in this class, so getMessageDlg passes a null parent and Swing
	 * places the dialog on its default frame.
	 */
	private static JFrame JdialogFrame;
	
	/**
	 * Returns one slot per model row, holding the row's own index if the row has any data and -1
	 * if it has none. Callers skip the -1 entries to get the filled rows.
	 */
	public static int[] getFilledRows(DefaultTableModel model){
		int[] arrayRow = new int[model.getRowCount()];
		System.out.println("model.getRowCount()"+model.getRowCount());
		System.out.println("arrayRow.length"+arrayRow.length);
		Object obj = null;
		for(int i=0; i<arrayRow.length; i++){
			arrayRow[i] = -1;
		}
		for(int i=0; i<model.getRowCount(); i++){
			// Column 0 is skipped, so a value there never marks a row as filled.
			for(int col=1; col<model.getColumnCount(); col++){
				
				obj = model.getValueAt(i, col);             

                               
				// In columns 4, 7, 8 and 9 the placeholder "--Select--" counts as empty, so an
				// untouched combo box does not mark the row as filled.
				if(col==7 || col==8 || col == 4 || col == 9){
					
					if(obj!=null && !obj.toString().trim().equals("--Select--") &&  !obj.toString().equals("")){

                        arrayRow[i] = i;

                        // One non-empty cell is enough, so the rest of the row's columns are not
                        // read.
                        break; 

                    }
				}else{
					
					if(obj!=null && !obj.toString().equals("")){
						
						arrayRow[i] = i;
						
						break; 
						
                        
 
					}
	               
				}
			}
		}
               
		
		return arrayRow;
	}
	//This method is used for showing message dialog by passing message to be shown in it
	  public static void getMessageDlg(String message){         
   JOptionPane.showMessageDialog(JdialogFrame, message);
      }
	
	
	/**
	 * Counts only carets at index 1 or later, because each search starts after caretPos. Example:
	 * "^a^b^" has last caret 4, the search finds 2 and then 4, and the method returns 2. Text
	 * without a caret returns 0.
	 */
	public static int checkCaretCount(String str){
		
		int caretPos = 0, caretCount=0;
		
		int lastCaretPos = str.lastIndexOf("^");
		
		while(caretPos < lastCaretPos){
			
			caretPos = str.indexOf("^",caretPos+1);
			caretCount++;
			
		}
		
		return caretCount;
	}
	
	
	/**
	 * Expects a leading caret at index 0; each field is the text between two carets. Example:
	 * "^SD^X^Y" gives ["SD","X","Y", null...]. Unused slots stay null. More than 11 fields throws
	 * ArrayIndexOutOfBoundsException. Text with no caret puts the whole string in slot 0.
	 */
	public static String[] tokeniseDH(String strDH){
		
		String[] DH = new String[11];
		
		int i=0, caretPos = 0, nxtCaretPos = 0;
		
		int lastCaretPos = strDH.lastIndexOf("^");
		
		while(caretPos < lastCaretPos){
			
			nxtCaretPos = strDH.indexOf("^",caretPos+1);
			
			DH[i] = strDH.substring(caretPos+1, nxtCaretPos);
			
			caretPos = nxtCaretPos;
			
			i++;
		}
		
		
		// The text after the last caret becomes the final field, and may be empty when the record
		// ends with a caret.
		DH[i] = strDH.substring(lastCaretPos+1, strDH.length());
		
		
		return DH;
	}
	
	/**
	 * Same parsing as tokeniseDH, but with 20 slots.
	 */
	public static String[] tokeniseBH(String strBH){
		
		String[] BH = new String[20];
		
		int i=0, caretPos = 0, nxtCaretPos = 0;
		
		int lastCaretPos = strBH.lastIndexOf("^");
		
		while(caretPos < lastCaretPos){
			
			nxtCaretPos = strBH.indexOf("^",caretPos+1);
			
			BH[i] = strBH.substring(caretPos+1, nxtCaretPos);
			
			caretPos = nxtCaretPos;
			
			i++;
		}
		
		
		BH[i] = strBH.substring(lastCaretPos+1, strBH.length());
		
		
		return BH;
	}
	
	/**
	 * Same parsing as tokeniseDH, but with 17 slots.
	 */
	public static String[] tokeniseFH(String strFH){
		
		String[] FHReg = new String[17];
		
		int i=0, caretPos = 0, nxtCaretPos = 0;
		
		int lastCaretPos = strFH.lastIndexOf("^");
		
		while(caretPos < lastCaretPos){
			
			nxtCaretPos = strFH.indexOf("^",caretPos+1);
			
			FHReg[i] = strFH.substring(caretPos+1, nxtCaretPos);
			
			caretPos = nxtCaretPos;
			
			i++;
		}
		
		
		FHReg[i] = strFH.substring(lastCaretPos+1, strFH.length());
		
		
		return FHReg;
	}
	
	
	/**
	 * Same parsing as tokeniseDH, but with 18 slots.
	 */
	public static String[] tokeniseSD(String strSD){
		
		String[] SD = new String[18];
		
		int i=0, caretPos = 0, nxtCaretPos = 0;
		
		int lastCaretPos = strSD.lastIndexOf("^");
		
		while(caretPos < lastCaretPos){
			
			nxtCaretPos = strSD.indexOf("^",caretPos+1);
			
			SD[i] = strSD.substring(caretPos+1, nxtCaretPos);
			
			caretPos = nxtCaretPos;
			
			i++;
		}
		
		
		SD[i] = strSD.substring(lastCaretPos+1, strSD.length());
		
		
		return SD;
	}
	
	
	/**
	 * If Hash throws, the method returns 0, so that line adds nothing to the file sums.
	 */
	public static long getHashofLine(String str) {
		
		long lineHash=0;
		Hash hash;
		try {
			hash = new Hash();
			
				lineHash=hash.hashCode(str,false);
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lineHash;
	}
	
	/**
	 * Adds the hash of every line, wrapping on long overflow. It returns -1 on any read failure,
	 * and chkFileHash then compares against a code built from -1.
	 */
	public static long getFileHash(String fileName){
		long fileHash=0;
		String str="";
		long hashPerLine=0;
		
		try{
			BufferedReader in =new BufferedReader(new FileReader(fileName));
			
			Hash hash;
			
			hash=new Hash();
			
		
			while((str=in.readLine())!=null)
			{
				
				hashPerLine=hash.hashCode(str,false);
				fileHash=fileHash+hashPerLine;
				
			}
			in.close();
			
		}catch(Exception e)
		{
			e.printStackTrace();
			return -1;
		}
		return fileHash;	
	}
	
public static boolean chkFileHash(File fileName)
{
	
	
	long  fileHash=0;
	String  LngFileHash= "";
	long fileLength=0;
	  String hashFromFile="";
	
	String NameOfFile=fileName.getAbsolutePath();
	fileHash=getFileHash(NameOfFile);

	    	try
	    	{
	    		// Reads the final 20 bytes as the stored code. This works only when hashSavedFile
	    		// wrote exactly 20 bytes with no newline after them. A file shorter than 20 bytes
	    		// makes seek throw, and the method returns false.
	    		RandomAccessFile raf=new RandomAccessFile(fileName,"r");
			fileLength=raf.length();
			 	raf.seek(fileLength-20);
			 	hashFromFile=raf.readLine();
			 	raf.close();
			 	// The stored hash line is the last line: the hash covers the lines before it
			 	LngFileHash=new Hash().get20digitHashCode(fileHash-getHashofLine(hashFromFile));

			 	if(!hashFromFile.trim().equals(LngFileHash))
			 	{
					return false;
				}
				else
				{
					return true;
				}
			
			}
	    	catch (Exception e)
	    	{
	    		
				return false;
			}   	
}
	
	
	public static void hashSavedFile(String filepath)
	{	

		try {
			RandomAccessFile raf;
			// Adds the ".fpu" extension when it is missing. "rw" mode creates the file if it does
			// not exist.
			if(!filepath.endsWith(".fpu")){
				
				filepath +=".fpu";
				
				raf=new RandomAccessFile(filepath,"rw");
			}else{
				
			
			 raf =new RandomAccessFile(filepath,"rw");

			}
			long fileLength=0;
			long hashForLine=0;
			long S_fileHash=0;
			Hash hash =new  Hash();
			String str=null;
		// The read leaves the pointer at end of file, so the seek below is a no-op kept for
		// clarity.
		while((str=raf.readLine())!=null)
		{
			hashForLine=getHashofLine(str);
			S_fileHash=S_fileHash+hashForLine;
		}
		
		fileLength=raf.length();
		
		raf.seek(fileLength);
		// Appends the code with no line break after it. The code becomes the file's last line only
		// if the earlier content ended with a newline, which the verifiers rely on.
		raf.writeBytes(hash.get20digitHashCode(S_fileHash));
		
		raf.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static boolean ReadHashFromImportedFile(String filepath)
	{	
		RandomAccessFile raf=null;
		try {
			
			raf=new RandomAccessFile(filepath,"r");

			
			long hashForLine=0;
			long LineNum=0;
			long S_fileHash=0;
			String CalculatedHash="";

			Hash hash =new  Hash();
			String getFileHeader="";
			String HashofImportedFile="";
			int posOfCarat = 0;
			String typOfHeader="";
			int caretPos = 0,
			nxtCaretPos = 0,
			caretCount=0;
		String str=null;
		
		while((str=raf.readLine())!=null)
		{
			LineNum++;
			
			caretPos = 0;

			nxtCaretPos = 0;
		 
			
			// Searching from index 1 takes the second caret-delimited field as the record type.
			// Example: "1^FH^..." gives "FH". A line without two carets makes substring throw, and
			// the method returns false.
			caretPos = str.indexOf("^",caretPos+1);

			nxtCaretPos = str.indexOf("^",caretPos+1);
	  
			typOfHeader = str.substring(caretPos+1,nxtCaretPos);
			
			if(typOfHeader.equals("FH"))

			{

			caretPos = 0;

			nxtCaretPos = 0;

			caretCount = 0;

			// For FH lines, the hashed text keeps everything up to and including the ninth caret
			// found from index 1, so the later FH fields do not affect the sum.
			while(caretCount!=9)
			{

			caretCount++;
		  
			caretPos = str.indexOf("^",caretPos+1);


			}

			nxtCaretPos = str.indexOf("^",caretPos+1);


			str = str.substring(0,caretPos+1);


			}

			else

			{

				// Other lines drop the text after their last caret before hashing.
				str = str.substring(0,str.lastIndexOf("^")+1);


			}


			hashForLine=getHashofLine(str);
			
			// Weights each line's hash by its 1-based line number, so swapping two lines changes
			// the sum, unlike the plain sum in hashSavedFile.
			S_fileHash=S_fileHash+(LineNum*hashForLine);
		
		}
		
		
		CalculatedHash=hash.get20digitHashCode(S_fileHash);
		raf.close();
		
		raf=new RandomAccessFile(filepath,"r");
		getFileHeader=raf.readLine();
		raf.close();
		// The expected code is the 20 characters just before the last "^^^^" in the first line. If
		// that marker sits too early, substring throws and the method returns false.
		posOfCarat=getFileHeader.lastIndexOf("^^^^");
		HashofImportedFile=getFileHeader.substring(posOfCarat-20,posOfCarat);

		if(HashofImportedFile.trim().equals(CalculatedHash.trim()))
		{
		return true;
		}
		else
		{
			return false;
		}
	}catch(Exception e){
		try { if (raf != null) raf.close(); } catch (IOException e1) { }
		return false;}
	
}
	
	// Method to check Hash in OPen File
	
	public static boolean validateHashFromOpenFile(String filepath)
	{	
		try {
			
			RandomAccessFile raf=new RandomAccessFile(filepath,"r");

			
			long fileLength=0;
			long hashForLine=0;
			long LineNum=0;
			long S_fileHash=0;
			String hashOfFile="";
			String CalculatedHash="";

			Hash hash =new  Hash();
		
		String str=null;
		
		// Every line is summed, including the stored code on the last line; that line's hash is
		// subtracted afterwards so the result matches what hashSavedFile computed before
		// appending.
		while((str=raf.readLine())!=null)
		{
			LineNum++;
			System.out.println("LineNum"+LineNum);
			hashForLine=getHashofLine(str);
			
			System.out.println("str"+str);
			
			System.out.println("inside while hashForLine"+hashForLine);
			S_fileHash=S_fileHash+hashForLine;
			
			System.out.println("inside while S_fileHash "+S_fileHash);
		}
		
		fileLength=raf.length();
		System.out.println("fileLength"+fileLength);
		
		// Assumes the code occupies exactly the last 20 bytes, as hashSavedFile writes it.
		raf.seek(fileLength-20);
		hashOfFile=raf.readLine();
		System.out.println("hashOfFile"+hashOfFile);
		
		hashForLine=getHashofLine(hashOfFile);
		System.out.println("hashForLine"+hashForLine);
		
		S_fileHash=S_fileHash-hashForLine;
		System.out.println("S_fileHash"+S_fileHash);
		
		
		CalculatedHash=hash.get20digitHashCode(S_fileHash);
		System.out.println("CalculatedHash "+CalculatedHash);
		
		
		raf.close();
		
		if(hashOfFile.trim().equals(CalculatedHash.trim()))
		{
		
			return true;
			
		}
		else
		{
			return false;
		}
	}catch(Exception e){
		return false;
	}
	
}
	
	/**
	 * Returns one message per problem found, using 1-based line numbers; an empty list means the
	 * file passed. Errors found before an exception stay in the list, followed by one "could not
	 * be read" message.
	 */
	public static ArrayList<String> validateFieldsInFPFile(String filepath){
		System.out.println("in validateFieldsInFPFile");
	        String str=null;
	        ArrayList<String> errList = new ArrayList<String>();
	        
	        try{
	            RandomAccessFile raf = new RandomAccessFile(filepath,"r");
	            int count =0;
	            while((str=raf.readLine())!=null)
	            {   
	                count++;
	                // split drops trailing empty strings, so a line ending in empty fields may
	                // fall under the 10-value minimum. values[0] is the text before the first
	                // caret.
	                String[] values = str.split("\\^");
	                System.out.println("Line length ::"+str.length());
	                if(str.length()==0)
	                {
	                	System.out.println("Blank LINE");
	                	errList.add("Line No."+count+" is blank. Blank lines are not allowed.");
	                	continue;
	                }
	                // A short line gets only this message; none of its field checks run.
	                if(values.length < 10){ 
	                	System.out.println("the value of length is "+values.length);
	                	errList.add("Line No. "+count+" is invalid. Not enough data in the line" );
	                }else{
	                	System.out.println("not Blank");
	                
	                if(!values[1].equals("SD")){
	                	
	                	errList.add("Record Type field should SD at Line No."+count);
	                	
	                }
	                // Check digit rule for seven-digit numbers: (number/10) mod 7 must equal the
	                // last digit. Example: 1234564 gives 123456 mod 7 = 4, which matches 4. A
	                // value that is not seven digits leaves ain at 0 and is reported by the checks
	                // below.
	                if(FPU.user.equalsIgnoreCase(FPUConstants.CRALITE_SECTOR_PRAO)){
	                	Long ain = 0L;
	                	System.out.println("values[2] ::"+values[2]);
	                	if(values[2].matches("[0-9]{7}")){
	                	System.out.println("inside if"+values[2]);
	                	 ain=Long.parseLong(values[2]);
	                	System.out.println("ain inside"+ain);
	                	}
	                	Long  div= ain/10;
	                	Long quo=div/7;
		                Long rem=div-(7*quo);
		                
		                
		                System.out.println("rem"+rem);
		                Long mod=ain%10;

		                System.out.println("ain"+ain);
		                System.out.println("mod"+mod);
	                	if(values[2].length()!=7)
	                	errList.add("NL-AO Reg. No. should be of 7 digit at Line No."+count);
	                	else if(!values[2].matches("[0-9]{7}") || rem!=mod)
	                	{
	                		errList.add("Please enter a valid NL-AO Reg. No.");
	                	}
	                }
	                else if(FPU.user.equalsIgnoreCase(FPUConstants.CRALITE_SECTOR_PAO)){
	                	// Ten-character numbers are checked by the panel's isInvalidTan, which
	                	// needs FPU.fpu to be set up.
	                	if(values[2].length()!=10)
		                	errList.add("NL-AO Reg. No. should be of 10 digit at Line No."+count);
		                	else{
		                		if(FPU.fpu.panelSubDet.isInvalidTan(values[2]))
		                		{
		                			errList.add("Invalid NL-AO Reg. No. at Line No."+count);
		                		}
		                	}
	                }
	                //*******************************making PRAn field MAndatory
	                 
	                
	                if(values[3].length()!=12)
	                	errList.add("Invalid PRAN : Length should be 12 characters at Line No."+count);
	                else if(!NCRMod11Algorithm.isValidNumber(values[3])){
	                	
	                	errList.add("Invalid PRAN at Line No. "+count);
	                }
	                if(values[4].equals("^"))
	                	{
	                	errList.add("Subcriber name should not contain special characters and digits. at Line No. "+count);
	                	}
		                /**
						 * Contribution amount fields are limited to a length of 18
						 */
		             if(values[5].length()> 18 || values[6].length()>18){
		                	errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
		               }
	                else if(!FPU.fpu.panelSubDet.isCorrectAmt(values[5]) && !FPU.fpu.panelSubDet.isCorrectAmt(values[6]))
	                	{
		                	errList.add("Contribution amount should not contain alphabets. at Line No. "+count );
		                }if(FPU.FYFlag.equalsIgnoreCase("N")){
	 					if(!values[7].equalsIgnoreCase("Regular")&&
	 							!values[7].equalsIgnoreCase("Arrears")&&
	 							!values[7].equalsIgnoreCase("Self-Contribution")&&
	 							!values[7].equalsIgnoreCase("Govt-Schemes")){
	 						
		                	errList.add("Contribution type should be either Regular or Arrears os Self-contribution or Govt. Schemes. at Line No. "+count);
                     
	                	}
	 					if(!values[8].matches("[a-zA-Z]+")){
	 						
		                	errList.add("Month entered should not be numeric. at Line No. "+count);
		                }
		                if(!values[9].matches("[0-9]+")){
		                	
		                	errList.add("Year entered should not be alphabetic. at Line No. "+count);
		                }
		                }
		                else if(FPU.FYFlag.equalsIgnoreCase("Y")){
		                	if(!values[7].equalsIgnoreCase("Self-Contribution") &&
		 							!values[7].equalsIgnoreCase("SWAVALAMBAN")){
		                		errList.add("Contribution type should be either Self-contribution or Swavalamban at Line No. "+count);
		                	}
		                	if(!values[8].equalsIgnoreCase("--Select--")){
		                		if(!values[8].matches("[a-zA-Z]+")){
			                	errList.add("Month entered should not be numeric. at Line No. "+count);
		                		}
			                }
		                	
		                }
	                }

	            }
	            raf.close();
	        }catch(FileNotFoundException e){
	            e.printStackTrace();
	            errList.add("File could not be read: " + e.getMessage());
	        }catch(IOException e){
	        e.printStackTrace();
	        errList.add("File could not be read: " + e.getMessage());
	    }catch(Exception e){
	            e.printStackTrace();
	            errList.add("File could not be read: " + e.getMessage());
	        }
	        return errList;
	    }
	/**
	 * Literal replacement of the first match, with no regex handling, unlike String.replaceFirst.
	 * Example: ("a.b.c", ".", "-") gives "a-b.c". An empty search string matches at index 0, so
	 * the replacement is put in front.
	 */
	public static String replaceFirst(String baseStr, String subStrOfBaseStr, String repalcement){
		String subStr_begin="", subStr_middle="", subStr_end="", newStr="";
		
		//We search for first occurence of subStrOfBaseStr,
		//if subStrOfBaseStr is not found then we simply return
		//baseStr.
		if(baseStr.indexOf(subStrOfBaseStr) >= 0){
			//finding position of first occurence of subStrOfBaseStr.
			int pos = baseStr.indexOf(subStrOfBaseStr);
			//finding position where subStrOfBaseStr first occurence ends.
			int last_pos = pos + subStrOfBaseStr.length();
			subStr_begin = baseStr.substring(0, pos);
			subStr_middle = repalcement;
			subStr_end = baseStr.substring(last_pos, baseStr.length());
			newStr = subStr_begin + subStr_middle + subStr_end;
			
			return newStr;
		}
		return baseStr;
	}

		public static void setClipboard(String str) {

		    StringSelection ss = new StringSelection(str);

		    // Passing null as the owner means this class is not told when other content replaces
		    // the clipboard text.
		    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);

		}

		/**
		 * Returns null when the clipboard is empty, holds no plain text, or the read fails.
		 */
		public static String getClipboard() {

		    Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);

		    try {

		        if (t != null && t.isDataFlavorSupported(DataFlavor.stringFlavor)) {

		            String text = (String)t.getTransferData(DataFlavor.stringFlavor);
		            
		            System.out.println("Text in getClipBoard(): "+text);

		            return text;

		        }

		    } catch (UnsupportedFlavorException e) {
		        e.printStackTrace();

		    } catch (IOException e) {
		        e.printStackTrace();

		    }

		    return null;

		}
		
		/**
		 * Requires exactly seven digits, not all zero. The last digit must equal (number/10) mod
		 * 7: 1234564 passes, and 1234563 fails because 123456 mod 7 is 4, not 3. Seven digits
		 * always fit in an int.
		 */
		public static boolean validateAIN(String AIN){
			boolean isValid = true; 
			if(AIN.length()!=7 || !AIN.matches("[0-9]{7}")){
				isValid = false;
				return isValid;
			}
			int ain = Integer.parseInt(AIN);
			
			if(ain==0){
				isValid = false;
				return isValid;
			}
        	System.out.println("PAO Reg. No."+ain);
        	int  div= ain/10;
        	int quo=div/7;
            int rem=div-(7*quo);
            
            
            int mod=ain%10;

        	if(rem!=mod){
        		
        		isValid = false;
        	}
        	
			return isValid;
		}
}
