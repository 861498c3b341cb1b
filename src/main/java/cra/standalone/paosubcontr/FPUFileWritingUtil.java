/*
 * Checks the rows of a subscriber table model and writes a caret-delimited text file of header and
 * detail lines from the same table and a details panel. The two validators walk rows 0 to
 * filledCount-1 in order, report the first failing rule through FPU.getMessage and return false,
 * or return true when every row passes. The writers build one line at a time in a Vector, join it
 * with getCaretLine and write it with a trailing "\n": an FH line, a BH line, then for each key of
 * MapDDOAmt a DH line followed by SD lines for the rows whose column 1 matches that key. Each
 * line's first field is whatever FPU.getLineNo returns when that line is built, so the order in
 * which the writers are called decides the numbering in the file.
 */
package cra.standalone.paosubcontr;

import com.cra.common.util.encrypt.LuhnsAlgorithm;

import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Keeps no fields of its own; every method reads the panels passed in and the static members of
 * FPU, and the writers also read FPU.fpu.panelSubDet and set FPU.controlId.
 */
public class FPUFileWritingUtil {
	
	/**
	 * Checks column 1, column 2, the contribution type in column 4 and the amounts in columns 5
	 * and 6, then rules per type, the transaction ID and REGULAR duplicates, all row by row. With
	 * filledCount of zero or less the loop never runs, so true is returned and not even the
	 * transaction ID is checked.
	 */
	public  boolean validateFieldsForCreate(SubPanel panelSubDet,int filledCount,PAOPanel panelPAODet,String fileType)
  	{
	      boolean hasErrors=false;
	      // Collects one key per REGULAR row so that a later row with the same key is refused;
	      // keys of other types are never added.
	      HashSet hs = new HashSet();
	      String key = null;
	      int z=0;
	     // Every failure path returns at once, so in practice the loop ends only when z reaches
	     // filledCount.
	     while(z<filledCount && !hasErrors)
	     {
	             // A null contribution type is read as "", which is refused below as no valid type.
	             String contrType= panelSubDet.model.getValueAt(z, 4) == null ? "" : panelSubDet.model.getValueAt(z, 4).toString();
	                 
	             // Column 1 is compared with "" untrimmed, so a cell holding only spaces passes
	             // this check.
	             if(panelSubDet.model.getValueAt(z, 1)!=null && !panelSubDet.model.getValueAt(z, 1).toString().equalsIgnoreCase(""))
	             {
	                 if(panelSubDet.model.getValueAt(z, 2)!=null && !panelSubDet.model.getValueAt(z, 2).toString().equalsIgnoreCase(""))
	                 {
	                	 // Prints column 11 of every row to standard output; the value is not used
	                	 // by any check.
	                	 System.out.println("panelSubDet.model.getValueAt(z, 11):"+panelSubDet.model.getValueAt(z, 11));
	                	 // "--Select--" and an empty type both lead to the "Select valid
	                	 // Contribution Type" branch at the bottom of this row.
	                	 if(!contrType.trim().equals( "--Select--")&& !contrType.trim().equals( ""))
				       {				      
				           // Column 5 may be blank unless the type equals strContType[4]; for that
				           // type a blank column 5 goes to the "Co-Contribution Missing" branch.
				           if((panelSubDet.model.getValueAt(z, 5)!=null &&!panelSubDet.model.getValueAt(z, 5).toString().trim().equals("")) ||!contrType.trim().equals(FPUConstants.strContType[4]))
				           {
				               // A non-blank column 5 is parsed with new BigDecimal, so text that
				               // is not a number throws NumberFormatException out of this method
				               // rather than giving a message.
				               if((panelSubDet.model.getValueAt(z, 5)!=null &&!panelSubDet.model.getValueAt(z, 5).toString().trim().equals("")))
				               {
				            	   // compareTo is used rather than equals because
				            	   // BigDecimal.equals also compares scale; with compareTo "0",
				            	   // "0.0" and "0.00" all count as zero.
				            	   BigDecimal zero = new BigDecimal("0.00");
				                   BigDecimal coContribution = new BigDecimal(panelSubDet.model.getValueAt(z, 5).toString());
				                   // For type strContType[4] a zero co-contribution is refused
				                   // even when column 6 holds a positive amount.
				                   if(coContribution.compareTo(zero)==0 && contrType.trim().equals(FPUConstants.strContType[4]))
                       			 {
                       				 FPU.getMessage("Co-Contribution for "+panelSubDet.model.getValueAt(z, 4).toString()+" should be greater than 0.00 at line"+(z+1));
                       				 hasErrors=true;
                       				 return false;
                       			 }
				                 // With both amounts given, a row where both are zero is refused,
				                 // e.g. column 5 "0" and column 6 "0.00".
				                 if(panelSubDet.model.getValueAt(z, 6)!=null && !panelSubDet.model.getValueAt(z,6).toString().trim().equals(""))
	        			          {
	                                  BigDecimal subContribution = new BigDecimal(panelSubDet.model.getValueAt(z, 6).toString());
	                                  if(coContribution.compareTo(zero)==0 && subContribution.compareTo(zero)==0)
	                                  {
	                                      	FPU.getMessage("Both Co-Contribution and Subscribers Contribution can not be 0 at line"+(z+1));
	                                      	hasErrors=true;
	                                      	return false;
	                                   }
					             }
				                 else
				                 {
				                	 // A blank column 6 counts as 0.00 here, so column 5 "0" with
				                	 // column 6 blank gives "Invalid Contributions".
				                	 BigDecimal subContribution = new BigDecimal("0.00");
				                	 if(coContribution.compareTo(zero)==0 && subContribution.compareTo(zero)==0)
		                             {
		                                 	FPU.getMessage("Invalid Contributions at line"+(z+1));
		                                 	hasErrors=true;
		                                 	return false;
		                               }
				                 }
                          }
	        			 // Repeats the zero test driven from column 6, so a row with column 5
	        			 // blank and column 6 "0" is also caught, as "Invalid Contributions".
	        			 if(panelSubDet.model.getValueAt(z, 6)!=null&&!panelSubDet.model.getValueAt(z, 6).toString().trim().equals(""))
	        			 {
	        				 BigDecimal zero = new BigDecimal("0.00");
	        				 BigDecimal subContribution = new BigDecimal(panelSubDet.model.getValueAt(z, 6).toString());
	        				 if(panelSubDet.model.getValueAt(z, 5)!=null&&!panelSubDet.model.getValueAt(z, 5).toString().trim().equals(""))
	        				 {
	        					 BigDecimal coContribution = new BigDecimal(panelSubDet.model.getValueAt(z, 5).toString());
	        					 if((subContribution.compareTo(zero)==0) && coContribution.compareTo(zero)==0)
	        					 {
	        						 FPU.getMessage("Both Co-Contribution and Subscribers Contribution can not be 0 at line"+(z+1));
	                                 hasErrors=true;
	               			         return false;
	        					 }
	        				 }
	        				 else
	        				 {
	        					 BigDecimal coContribution = new BigDecimal("0.00");
	        					 if((subContribution.compareTo(zero)==0) && coContribution.compareTo(zero)==0)
	        					 {
	        						 FPU.getMessage("Invalid Contributions at line"+(z+1));
	                                 hasErrors=true;
	               			         return false;
	        					 }
	        				 }
	        			}
	        	          // At least one of columns 5 and 6 must be non-blank; a row with both
	        	          // blank, of a type that passed the column 5 rule above, falls to the
	        	          // "can not be NULL" message at the end of this block.
	        	          if(((panelSubDet.model.getValueAt(z, 5)!=null &&!panelSubDet.model.getValueAt(z, 5).toString().trim().equals(""))||(panelSubDet.model.getValueAt(z, 6)!=null &&!panelSubDet.model.getValueAt(z, 6).toString().trim().equals(""))))                        
	        	          {
	        		
	        	         // REGULAR rows need a month in column 7 and a year in column 8, checked
	        	         // in that order, and must leave the arrear remark in column 9 unset
	        	         // ("--Select--", blank or null).
	        	         if(panelSubDet.model.getValueAt(z, 4).toString().trim().equals("REGULAR"))
	        	         {
	        			   if(panelSubDet.model.getValueAt(z, 7).toString().trim().equals("--Select--")||panelSubDet.model.getValueAt(z, 7).toString().trim().equals(""))
	        			   {
	        				   panelSubDet.setErrorAt(z, 7);               
		                       FPU.getMessage("Please enter Month at line "+(z+1));
		                       panelSubDet.setErrorAt(z, 7);
		                       hasErrors=true;
		                       return false;
	        			   }
	        				else if(panelSubDet.model.getValueAt(z, 8).toString().trim().equals("--Select--")||panelSubDet.model.getValueAt(z, 8).toString().trim().equals(""))
                			{
                                panelSubDet.setErrorAt(z, 8);
                                FPU.getMessage("Please enter Year at line "+(z+1));
                                panelSubDet.setErrorAt(z, 8);
                                hasErrors=true;
                                return false;
                			}
	        				else if (panelSubDet.model.getValueAt(z, 9)!=null && !"--Select--"
                                    .equalsIgnoreCase(String.valueOf(panelSubDet.model
                                    .getValueAt(z, 9).toString().trim()))
                                    && !""
                                    .equalsIgnoreCase(String.valueOf(panelSubDet.model
                                    .getValueAt(z, 9).toString().trim()))) {
                                    // Unlike the month and year branches, this one also calls
                                    // setFocus on the panel before the message.
                                    panelSubDet.setErrorAt(z, 9);
                                    panelSubDet.setFocus();
                                    FPU.getMessage("Arrear Remark should be null at line "+(z+1));
                                    hasErrors = true;
                                    return false;

                                }
	        			}
	        			  // GOVT-SCHEMES is matched ignoring case, unlike the other type names;
	        			  // such rows must have no arrear remark and must have text in column 10.
	        			  if(panelSubDet.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase("GOVT-SCHEMES")){

		                         if (panelSubDet.model.getValueAt(z, 9)!=null && !"--Select--"
		                            .equalsIgnoreCase(String.valueOf(panelSubDet.model
		                            .getValueAt(z, 9).toString().trim()))
		                            && !""
		                            .equalsIgnoreCase(String.valueOf(panelSubDet.model
		                            .getValueAt(z, 9).toString().trim()))) {
		                            panelSubDet.setErrorAt(z, 9);
		                            panelSubDet.setFocus();
		                            FPU.getMessage("Arrear Remark should be null at line "+(z+1));
		                            hasErrors = true;
		                            return false;

		                        }

		                        if (panelSubDet.model.getValueAt(z, 10)==null||panelSubDet.model.getValueAt(z, 10).toString().trim().equals("")) {
		                            panelSubDet.setErrorAt(z, 10);
		                            panelSubDet.setFocus();
		                            FPU.getMessage("Please enter Remarks at Line"+(z+1));
		                            hasErrors = true;
		                            return false;

		                        }
		                     }
		                  // SELF-CONTRIBUTION rows must leave the arrear remark in column 9 unset.
		                  if(panelSubDet.model.getValueAt(z, 4).toString().trim().equals("SELF-CONTRIBUTION"))
          			    {
		                	  if (panelSubDet.model.getValueAt(z, 9)!=null && !"--Select--"
			                            .equalsIgnoreCase(String.valueOf(panelSubDet.model
			                            .getValueAt(z, 9).toString().trim()))
			                            && !""
			                            .equalsIgnoreCase(String.valueOf(panelSubDet.model
			                            .getValueAt(z, 9).toString().trim()))) {
			                            panelSubDet.setErrorAt(z, 9);
			                            panelSubDet.setFocus();
			                            FPU.getMessage("Arrear Remark should be null at line "+(z+1));
			                            hasErrors = true;
			                            return false;

			                        }
          			     }
		                  // Only when FPU.FYFlag is "Y" in any case do SELF-CONTRIBUTION rows also
		                  // need a year in column 8.
		                  if(FPU.FYFlag.equalsIgnoreCase("Y"))
		          			{
		          			 if(panelSubDet.model.getValueAt(z, 4).toString().trim().equals("SELF-CONTRIBUTION"))
		              			{
		                                if(panelSubDet.model.getValueAt(z, 8).toString().trim().equals("--Select--")||panelSubDet.model.getValueAt(z, 8).toString().trim().equals(""))
		                			{
		                                panelSubDet.setErrorAt(z, 8);
		                                FPU.getMessage("Please enter Year at line "+(z+1));
		                                panelSubDet.setErrorAt(z, 8);
		                                hasErrors=true;
		                                return false;
		                			}
		              			}
		          			}
		                // ARREARS rows need an arrear remark in column 9; when that remark is
		                // "OTHERS" column 10 must also hold text, and that check runs first.
		                if(panelSubDet.model.getValueAt(z, 4).toString().trim().equals("ARREARS"))
		      			{
		                 // A null arrear remark counts as none selected.
		                 if(panelSubDet.model.getValueAt(z, 9) != null && panelSubDet.model.getValueAt(z, 9).toString().trim().equals("OTHERS"))
		                 {
		                            if(panelSubDet.model.getValueAt(z, 10)==null || panelSubDet.model.getValueAt(z, 10).toString().trim().equals(""))
		            				{
		                                panelSubDet.setErrorAt(z, 10);
		                                panelSubDet.setFocus();
		                                FPU.getMessage("Please enter Remarks at Line"+(z+1));
		                                hasErrors=true;
		                                return false;
		            				}

		                       }
		                  // A null, blank or "--Select--" remark is refused; this runs for every
		                  // ARREARS row, after the OTHERS check above.
		                  if(panelSubDet.model.getValueAt(z, 9) == null || panelSubDet.model.getValueAt(z, 9).toString().trim().equals("--Select--")||panelSubDet.model.getValueAt(z, 9).toString().trim().equals(""))
		                  {
		                                panelSubDet.setErrorAt(z, 9);
		                                panelSubDet.setFocus();
		                                FPU.getMessage("Please select ArrearRemark at Line"+(z+1));
		                                hasErrors=true;
		                                return false;

		                  }
		         }

	        			// Transaction ID validation
				          boolean validTranId = LuhnsAlgorithm.isValidNumber(panelPAODet.jText_PrevRRRNo.getText().trim());
				          // For a "Correction" file the transaction ID must be exactly 13
				          // characters long, measured on the untrimmed text, and pass the Luhn
				          // check, which is given the trimmed text. An empty field gives the
				          // "mandatory" message, any other failure "Invalid"; both clear the
				          // field. The check sits inside the row loop, so it runs on the first row
				          // that gets this far.
				          if(fileType.equals("Correction") && (panelPAODet.jText_PrevRRRNo.getText().length()!=13 || validTranId==false))
				          {
				                if(panelPAODet.jText_PrevRRRNo.getText().length()==0)
				                {
				                    FPU.getMessage("Transaction id is mandatory for Correction File");
				                    panelPAODet.jText_PrevRRRNo.setText(null);
				                    hasErrors=true;
				                    return false;

				                }else
				                {
				                    FPU.getMessage("Transaction ID Invalid");
				                    panelPAODet.jText_PrevRRRNo.setText(null) ;
				                    hasErrors=true;
				                    return false;
				                }
				          }
				        
				           // The key joins columns 1, 2, 7, 8 and 4, each trimmed, with no
				           // separator, e.g. "R1", "P9", "M", "Y", "REGULAR" give "R1P9MYREGULAR";
				           // a second row giving the same string is refused.
				           if(panelSubDet.model.getValueAt(z, 4).toString().trim().equals("REGULAR"))
					       {

						     key = panelSubDet.model.getValueAt(z, 1).toString().trim()+panelSubDet.model.getValueAt(z, 2).toString().trim();
				             key += panelSubDet.model.getValueAt(z, 7).toString().trim();
				             key += panelSubDet.model.getValueAt(z, 8).toString().trim();
				             key += panelSubDet.model.getValueAt(z, 4).toString().trim();
				             String s="";
				             if(hs==null)
                             {
                                 hs.add(key);
                             }
                             else if(hs != null && hs.contains(key))
                             {
                                 // The message wording depends on whether FPU.user equals
                                 // CRALITE_SECTOR_PRAO.
                                 if(FPU.user.equals(FPUConstants.CRALITE_SECTOR_PRAO))
					       	    	s="NL-AO Reg. No."+","+"PRAN"+","+"Month"+","+"Year"+" and "+"Contribution are repeated at line"+(z+1);
					       	    else
					       	    	s="NL-CC Reg. No."+","+"PRAN"+","+"Month"+","+"Year"+" and "+"Contribution are repeated at line"+(z+1);
                               
                                FPU.getMessage(s);
                                hasErrors=true;
                                return false;
                               
                             }
                             else
                                 hs.add(key);

					       }
				           // SWAVALAMBAN rows require col 6 to read exactly "0.00" as text; "0", "0.0"
				           // or a blank cell is rejected.
				           if(panelSubDet.model.getValueAt(z, 4).toString().trim().equals("SWAVALAMBAN"))
				             {
				            	 System.out.println("Inside check for swa :"+panelSubDet.model.getValueAt(z, 6));
				            	 // String.valueOf turns a null cell into "null", so a null column
				            	 // 6 is refused here as well.
				            	 if(!String.valueOf(panelSubDet.model.getValueAt(z, 6)).trim().equals("0.00"))
			                     {
			                       FPU.getMessage("Subscriber contribution should be 0.00 for "+panelSubDet.model.getValueAt(z, 4).toString());
			                       hasErrors=true;
			                       return false;
			                     }
				             } 
	        			}
	        			else
	        			{
	        				// Reached when columns 5 and 6 are both blank.
	        				FPU.getMessage("Both Co-Contribution and Subscribers Contribution can not be NULL at line"+(z+1));
	                        hasErrors=true;
	                        return false;   
	        			}
				           }
				           else
				           {
				        	   // Reached only for type strContType[4] with a blank column 5.
				        	   panelSubDet.setErrorAt(z, 5);
				        	   FPU.getMessage("Co-Contribution Missing at Line "+(z+1));
				        	   panelSubDet.setErrorAt(z, 5);
				        	   hasErrors=true;
				        	   return false;
				           }
				       }
				       else
				         {
				        	 panelSubDet.setErrorAt(z, 4);
				                    FPU.getMessage("Select valid Contribution Type at Line "+(z+1));
				                    panelSubDet.setErrorAt(z, 4);
				                    hasErrors=true;
				                    return false;
				         }
	                 }
	                 else
	                 {
	                	 // Both column 2 and column 1 are passed to setErrorAt before returning.
	                	 panelSubDet.setErrorAt(z, 2);
	                     FPU.getMessage("PRAN Missing at Line "+(z+1));
	                     panelSubDet.setErrorAt(z, 1);
	                     hasErrors=true;
	                     return false;
	                 }
             }
             else
             {
            	 // The missing registration message is worded by FPU.user, as in the duplicate
            	 // message above.
            	 panelSubDet.setErrorAt(z, 1);
            	 if(FPU.user.equals(FPUConstants.CRALITE_SECTOR_PRAO))
                  	 FPU.getMessage("NL-AO Reg. No. Missing at Line "+(z+1));
                  else
                	  FPU.getMessage("NL-CC Reg. No. Missing at Line "+(z+1));
                  panelSubDet.setErrorAt(z, 1);
                  hasErrors=true;
                  return false;   
             }

				// The next row is checked only after this row has passed every rule above.
				z++;
	     }

	// True means each of the first filledCount rows passed; the set of seen keys is dropped when
	// the method ends.
	return true;
  }
	
	/**
	 * Checks rows in the same order of column 1, column 2, column 4 and then the amounts, but with
	 * different rules: column 6 is always required, column 5 only for one type, and the receipt
	 * number in column 7 must carry the expected prefix and column 1's registration number.
	 * Duplicates are found on PRAN, type and receipt. The transaction ID and the 20-digit total
	 * are checked for each row that reaches them.
	 */
	public  boolean validateFieldsForCreatePOP(SubPanel panelSubDet,int filledCount,PAOPanel panelPOPDet,String fileType)
	{
	      boolean hasErrors=false;
	      HashSet hs = new HashSet();
	      String key = null;
	      int z=0;
	     while(z<filledCount && !hasErrors)

	     {
	             if(panelSubDet.model.getValueAt(z, 1)!=null && !panelSubDet.model.getValueAt(z, 1).toString().equalsIgnoreCase(""))
	             {
	                 if(panelSubDet.model.getValueAt(z, 2)!=null && !panelSubDet.model.getValueAt(z, 2).toString().equalsIgnoreCase(""))
	                 {
					   // Column 4 must be non-null and, trimmed, neither "--Select--" nor empty,
					   // otherwise the "Contribution Type is missing" branch runs.
					   if((panelSubDet.model.getValueAt(z, 4)!=null  && !panelSubDet.model.getValueAt(z, 4).toString().trim().equals( "--Select--"))
					      && (panelSubDet.model.getValueAt(z, 4)!=null  && !panelSubDet.model.getValueAt(z, 4).toString().trim().equals("" )))
				       {
				         {
				           // The exemption compares the column 4 cell of FPU.fpu.panelSubDet,
				           // untrimmed, with strContributionType[2]; for that type a blank column
				           // 5 leads to the "should be 0.00" message.
				           if((panelSubDet.model.getValueAt(z, 5)!=null &&!panelSubDet.model.getValueAt(z, 5).toString().trim().equals("")) ||
						   (!FPU.fpu.panelSubDet.model.getValueAt(z, 4).equals(FPUConstants.strContributionType[2])))
				           {
				                
				               // A blank or null column 6 leads to "Subscriber Contribution
				               // Missing" for this row.
				               if((panelSubDet.model.getValueAt(z, 6)!=null &&!panelSubDet.model.getValueAt(z, 6).toString().trim().equals("")))
				                    {

				            	 //Transaction ID Checking on Save is checked here
								          boolean validTranId = LuhnsAlgorithm.isValidNumber(panelPOPDet.jText_PrevRRRNo.getText().trim());
								          // Same transaction ID rule as in
								          // validateFieldsForCreate: a Correction file needs 13
								          // characters that pass the Luhn check.
								          if(fileType.equals("Correction") && (panelPOPDet.jText_PrevRRRNo.getText().length()!=13 || validTranId==false))
								          {
								                if(panelPOPDet.jText_PrevRRRNo.getText().length()==0)
								                {
								                    FPU.getMessage("Transaction id is mandatory for Correction File");
								                    panelPOPDet.jText_PrevRRRNo.setText(null);
								                    hasErrors=true;
								                    return false;

								                }else
								                {
								                    FPU.getMessage("Transaction ID Invalid");
								                    panelPOPDet.jText_PrevRRRNo.setText(null) ;
								                    hasErrors=true;
								                    return false;
								                }
								          }
								           // The total of both contribution amounts must fit in 20 digits plus the decimal point
								           BigDecimal amt1_ = new BigDecimal(panelPOPDet.jText_TotAmt1.getText().trim());
								           BigDecimal amt2_ = new BigDecimal(panelPOPDet.jText_TotAmt2.getText().trim());
								           BigDecimal totAmt_ = amt1_.add(amt2_);
								           // For example a total of "123456789012345678.00" is 21
								           // characters and passes, while 20 digits before the
								           // point plus ".00" is 23 and is refused. A blank or
								           // non-numeric total field throws NumberFormatException
								           // from the parsing above.
								           if(totAmt_.toString().length()>21)
									        {
								        	   FPU.getMessage("Sum total of Co-Contribution amount and Subscriber\u2019s mandatory contribution amount should not exceed 20 digits(including 2 digits after decimal point)");
								        	   return false;
									        }
				            	 
								   // The receipt number must be at least 9 characters; a shorter or
								   // blank one is invalid. Its first two characters must be "12" and
								   // characters 3 to 9 must equal the POP-SP reg. no.; e.g. "12" +
								   // "1234567" + ... matches reg. no. "1234567".
								   String AckId = String.valueOf(panelSubDet.model.getValueAt(z, 7)).trim();
								   String popSPId = panelSubDet.model.getValueAt(z, 1).toString().trim();
								   // String.valueOf gives "null" for a null cell, which is shorter
								   // than 9 characters, so both parts become "" and the row fails
								   // as an invalid receipt.
								   String ackPrefix=AckId.length() < 9 ? "" : AckId.substring(0, 2);
								   System.out.println("ackPrefix : "+ackPrefix);
								   // substring(2, 9) takes exactly 7 characters, so only a POP-SP
								   // registration number of exactly 7 characters, after trimming,
								   // can ever match.
								   String ackRegNo=AckId.length() < 9 ? "" : AckId.substring(2, 9);
								   System.out.println("ackRegNo : "+ackRegNo);
								   
								   // A wrong prefix and a wrong registration number give the same
								   // message.
								   if(!ackPrefix.equals("12"))
									{
									   panelSubDet.setErrorAt(z, 7);
									   FPU.getMessage("Invalid Receipt No. at Line "+(z+1));
				                       panelSubDet.setErrorAt(z, 7);
				                       hasErrors=true;
				                       return false;
									}
									
								   if(!ackRegNo.equals(popSPId))
								   {
									   panelSubDet.setErrorAt(z, 7);
									   FPU.getMessage("Invalid Receipt No. at Line "+(z+1));
				                       panelSubDet.setErrorAt(z, 7);
				                       hasErrors=true;
				                       return false;
								   }

				            	 // The duplicate key joins PRAN, type and receipt number, each
				            	 // trimmed, with no separator.
				            	 key = panelSubDet.model.getValueAt(z, 2).toString().trim();
					             key += panelSubDet.model.getValueAt(z, 4).toString().trim();
					             key += panelSubDet.model.getValueAt(z, 7).toString().trim();
					             
	    				          String s="";
	    				            if(hs==null)
	                              {
	                                  hs.add(key);
	                              }
	                              else if(hs != null && hs.contains(key))
	                              {
	                             	    // A repeated key stops the check at the second row that
	                             	    // produces it; the first row is not flagged.
	                             	    s="PRAN"+", "+"Contribution Type and Receipt No. are repeated at line"+(z+1);
	                                 FPU.getMessage(s);
	                                 hasErrors=true;
	                                 return false;

	                              }
	                              else
	                                  hs.add(key);

				                    }
				               else
				               {
				            	   // Reached when column 6 is null or blank after trimming.
				            	   panelSubDet.setErrorAt(z, 6);
				                   FPU.getMessage("Subscriber Contribution Missing at Line "+(z+1));
				                   panelSubDet.setErrorAt(z, 6);
				                   hasErrors=true;
				                   return false;
				               }
				           }
				           else
				           {
				        	   panelSubDet.setErrorAt(z, 5);
				               FPU.getMessage("Co-Contribution should be 0.00 at Line "+(z+1));
				               panelSubDet.setErrorAt(z, 5);
				               hasErrors=true;
				               return false;
				           }
				         }
				      }
				      else
				      {
		               // Reached when column 4 is null, blank or "--Select--".
		               panelSubDet.setErrorAt(z, 4);
		               FPU.getMessage("Contribution Type is missing at line "+(z+1));
		               panelSubDet.setErrorAt(z, 4);
		               hasErrors=true;
		               return false;
			          }

	                 }
	                 else
	                 {
	                	 panelSubDet.setErrorAt(z, 2);
	                     FPU.getMessage("PRAN Missing at Line "+(z+1));
	                     panelSubDet.setErrorAt(z, 1);
	                     hasErrors=true;
	                     return false;
	                 }
	             }
	             else
	             {
	            	 // Reached when column 1 is null or exactly "".
	            	 panelSubDet.setErrorAt(z, 1);
	                 FPU.getMessage("POP-SP Reg. No. Missing at Line "+(z+1));
	                 panelSubDet.setErrorAt(z, 1);
	                 hasErrors=true;
	                 return false;

	             }
	   // The next row is checked only after this one passed every rule.
	   z++;
	    }

	// True when every one of the first filledCount rows passed, including when there are none.
	return true;
  }
	
	/**
	 * Writes one FH line. Fields in order: line number, "FH", "Y" for a PAO user else "X", AIN,
	 * the PAO name only when actiontype is "S", "1", blank, the version or blank, the sector flag
	 * or blank, then three blanks. An "S" header therefore has 12 fields and any other has 11,
	 * e.g. "N^FH^Y^A1^^1^^^^^^^" for a non-"S" header with AIN "A1".
	 */
	public  void getFileHeader(String actiontype,PAOPanel panelPAODet,FileWriter newFile) throws IOException
	{
		Vector gVectorFH=new Vector();
        String gFH=null;
        // The line number is taken once, before any field is added, so it is the first field of
        // the line.
        int getLineNum=FPU.getLineNo();
        
		gVectorFH.addElement(String.valueOf(getLineNum));
		gVectorFH.addElement("FH");

		if(FPU.user.equals(FPUConstants.CRALITE_SECTOR_PAO)){
			 gVectorFH.addElement("Y");
			}
		else {

			  gVectorFH.addElement("X");
			}
		 gVectorFH.addElement(panelPAODet.jText_AIN.getText());
		 
		 // The name field is added only for "S", which shifts every later field one place to the
		 // right compared with other action types.
		 if(actiontype.equals("S")){
			 gVectorFH.addElement(panelPAODet.jText_PAOName.getText());
		 }
		 gVectorFH.addElement("1");
		 gVectorFH.addElement("");	
		 // Version and sector flag follow the same "S" rule, but are written as blank fields
		 // rather than left out.
		 if(actiontype.equals("S")){
		 gVectorFH.addElement(FPU.maxFPUVersion);
		 }
		 else{
			 gVectorFH.addElement("");
		 }
		
		if(actiontype.equals("S")){
			if(FPU.user.equals(FPUConstants.CRALITE_SECTOR_PAO))
				gVectorFH.addElement(FPUConstants.CRALITE_FPU_SECTOR_FLAG_PAO);
			else
			    gVectorFH.addElement(FPUConstants.CRALITE_FPU_SECTOR_FLAG_PRAO);
		}
		else{
			 gVectorFH.addElement("");
		 }
		gVectorFH.addElement("");
		gVectorFH.addElement("");
		gVectorFH.addElement("");

		gFH=getCaretLine(gVectorFH);
		newFile.write(gFH);
        newFile.write("\n");
	}
	
	/**
	 * Writes one BH line: line number, "BH", "1", a file type code, AIN, today's date, a control
	 * id or blank, the previous transaction ID or blank, the number of MapDDOAmt entries, the
	 * filled row count, both control totals, a blank and their sum.
	 */
	public  void  getBatchHeader(String actiontype,PAOPanel panelPAODet,SubPanel panelSubDet,FileWriter newFile) throws IOException 
	{
	int getLineNum=FPU.getLineNo();
    Vector gVectorBH=new Vector();
    String gBH=null;
    gVectorBH.addElement(String.valueOf(getLineNum));
    gVectorBH.addElement("BH");
    gVectorBH.addElement("1");
    String typFile=(String)panelPAODet.jComboBox_TypOfFile.getSelectedItem();
    // "Original" writes "R" and "Correction" writes "C"; any other selection adds no field, so the
    // later fields move one place to the left.
    if(typFile.equals("Original"))
	    gVectorBH.addElement("R");
    if(typFile.equals("Correction"))
	    gVectorBH.addElement("C");
    gVectorBH.addElement(panelPAODet.jText_AIN.getText());
    Calendar cal=Calendar.getInstance(TimeZone.getDefault());
    String date = "ddMMyyyy";
    // The date is day, month and four-digit year with no separators, in the default time zone.
    SimpleDateFormat sdf =new SimpleDateFormat(date);
    sdf.setTimeZone(TimeZone.getDefault());
    gVectorBH.addElement(sdf.format(cal.getTime()));
    
    System.out.println("actiontype.equals(C) : " + (actiontype.equals("C")));
    
    // For actiontype "C", a control id of AIN followed by the current epoch millis is built and
    // kept in FPU.controlId; other action types leave the field empty.
    if(actiontype.equals("C"))
    {
        long time = System.currentTimeMillis();
        String AIN=panelPAODet.jText_AIN.getText();
        // FPU.controlId is static and shared, so every "C" call replaces the id left by the one
        // before.
        FPU.controlId=AIN+time;
       
        gVectorBH.addElement(FPU.controlId);
    }
    else
    {
        gVectorBH.addElement("");
    }
    // Only "Original" leaves this field blank; any other selection writes the previous transaction
    // ID text as it is.
    if(typFile.equals("Original"))
    	 gVectorBH.addElement("");
    else
    {
        gVectorBH.addElement(panelPAODet.jText_PrevRRRNo.getText());
    }
     // One entry per key of MapDDOAmt, which matches the number of DH lines the detail writers
     // emit for the same map.
     gVectorBH.addElement(panelSubDet.MapDDOAmt.size()+"");
     int[] filledRws=FpuUtil.getFilledRows(panelSubDet.model);
     // The filled row count comes from FpuUtil.getFilledRows passed through actualRowsFilled on
     // the panel.
     int filledNo=panelSubDet.actualRowsFilled(filledRws);
     
     gVectorBH.addElement(String.valueOf(filledNo));
     
     gVectorBH.addElement(FPU.fpu.panelSubDet.TotCtlAmt1.toString());
    
     gVectorBH.addElement(FPU.fpu.panelSubDet.TotCtlAmt2.toString());
    
     gVectorBH.addElement("");
     
     // The control totals are added as BigDecimal so decimals add exactly, e.g. "10.10" and "0.20"
     // give "10.30"; text that is not a number throws NumberFormatException.
     BigDecimal ctlAmount1=new BigDecimal(FPU.fpu.panelSubDet.TotCtlAmt1.toString());
     
     BigDecimal ctlTotal=ctlAmount1.add(new BigDecimal(FPU.fpu.panelSubDet.TotCtlAmt2.toString()));
     gVectorBH.addElement(String.valueOf(ctlTotal));
     gBH=getCaretLine(gVectorBH);

    newFile.write(gBH);
    newFile.write("\n");
	}
	
	/**
	 * For each key of MapDDOAmt, in the key set's iteration order, writes a DH line and then an SD
	 * line for each filled row whose column 1, trimmed and upper-cased, equals the trimmed key.
	 * Every filled row is scanned again for each key.
	 */
	public void getSubscriberDeatailwhileCreate(PAOPanel panelPAODet,SubPanel panelSubDet,int[] filledrowNo,String actiontype,FileWriter newFile) throws IOException
	{
		
		// Both vectors are reused for every line; getCaretLine empties them, so each new line
		// starts with no fields.
		Vector gVectorDH=new Vector();
        Vector gVectorSD=new Vector();
        
        Set keySet = panelSubDet.MapDDOAmt.keySet();
        Iterator iter = keySet.iterator();        
        int ddoCnt=0;
        Object objDDO=null;
        String strDDOInfo="";

        // With an empty map nothing at all is written, not even subscriber lines.
        if (keySet.size() != 0)

        {

            while (iter.hasNext()) {
            	int getLineNum=FPU.getLineNo();
            	gVectorDH.addElement(String.valueOf(getLineNum));
            	gVectorDH.addElement("DH");
            	gVectorDH.addElement("1");
                
                // ddoCnt numbers the DH lines from 1 and is also written on each SD line under
                // them.
                gVectorDH.addElement(++ddoCnt+"");

                objDDO=iter.next();

                gVectorDH.addElement(objDDO);

                // The map value is expected as "Amt1^Amt2^count" and is written as count, Amt1,
                // Amt2, blank; e.g. "100.00^50.00^3" gives "3^100.00^50.00^^". StringTokenizer
                // skips empty tokens, so "100.00^^3" has two tokens and gives four blanks.
                strDDOInfo=(String)panelSubDet.MapDDOAmt.get(objDDO);

                StringTokenizer valTok = new StringTokenizer(strDDOInfo,"^");
                
                if (valTok.countTokens() == 3)

                {
                	String Amt1 = valTok.nextToken();

                    String Amt2 = valTok.nextToken();

                    String subCnt = valTok.nextToken();

                    gVectorDH.addElement(subCnt);

                    gVectorDH.addElement(Amt1);
                    
                    gVectorDH.addElement(Amt2);

                    gVectorDH.addElement("");

                }
                else
                {
                	 gVectorDH.addElement("");
                     gVectorDH.addElement("");
                     gVectorDH.addElement("");
                     gVectorDH.addElement("");
                }
                String gDH=getCaretLine(gVectorDH);
                   
                   newFile.write(gDH);
                   newFile.write("\n");
              
            //Start Filling subscriber Detail
               int srNo=0;
                // i is used both as the index into filledrowNo and as the table row, and a row is
                // taken only when its entry is zero or more.
                for(int i=0;i<filledrowNo.length;i++)
            	{
                	if(filledrowNo[i]>=0 && panelSubDet.model.getValueAt(i,1)!=null )
                    {
                    	// Only the cell is upper-cased; the key is merely trimmed, so a key
                    	// holding lower-case letters never matches any row.
                    	if(!objDDO.toString().trim().equals(panelSubDet.model.getValueAt(i,1).toString().trim().toUpperCase()))
                		{
                			
                		}
                		else{
                    	
                		// Adding subscriber details...
						getLineNum=FPU.getLineNo();
						gVectorSD.addElement(String.valueOf(getLineNum));
						gVectorSD.addElement("SD");
						gVectorSD.addElement("1");
				        // The DDO number, then a serial that restarts at 1 under each DH line
				        // because srNo is reset for each key.
				        gVectorSD.addElement(ddoCnt+"");		
				        gVectorSD.addElement(++srNo+"");
				        
				        if(panelSubDet.model.getValueAt(i, 2)!=null)
				        {
				        	String strPRAN=panelSubDet.model.getValueAt(i,2).toString().trim().toUpperCase();
				        	gVectorSD.addElement(strPRAN);
				        }
				        else
				        {
				        	gVectorSD.addElement("");
				        }
				                   
				      // The subscriber name field exists only for action type "S"; other types
				      // leave it out, shifting the later fields.
				      if(actiontype.trim().equals("S"))
				      {
				    	  String strSubName=panelSubDet.model.getValueAt(i,3) == null ? null : panelSubDet.model.getValueAt(i,3).toString().trim().toUpperCase();
				    	  
				    	  if(strSubName!=null)
						gVectorSD.addElement(strSubName);
				    	  else 
				    		  gVectorSD.addElement("");  
				      }
				      
				      // Blank amounts are written as "0.00" so the field is never empty.
				      if((panelSubDet.model.getValueAt(i,5)!=null) && (!panelSubDet.model.getValueAt(i,5).toString().trim().equals("")))
				      {
				    	  gVectorSD.addElement(panelSubDet.model.getValueAt(i,5).toString().trim());
				      }
				      else
				      {
				    	  gVectorSD.addElement("0.00");
				      }
				      
				      if((panelSubDet.model.getValueAt(i,6)!=null) && (!panelSubDet.model.getValueAt(i,6).toString().trim().equals("")))
				      {
				    	  gVectorSD.addElement(panelSubDet.model.getValueAt(i,6).toString().trim());
				      }
				      else
				      {
				    	  gVectorSD.addElement("0.00");
				      }
				      
				        gVectorSD.addElement(""); 
				        // The total is column 5 plus column 6, with blanks as zero, e.g. "100.00"
				        // and "50.5" give "150.50", since BigDecimal addition keeps the larger
				        // scale.
				        BigDecimal coAmount;
				        if((panelSubDet.model.getValueAt(i,5)!=null) && (!panelSubDet.model.getValueAt(i,5).toString().trim().equals("")))
					       {
					    	   coAmount=new BigDecimal(panelSubDet.model.getValueAt(i,5).toString().trim());
					       }
					       else
					       {
					    	   coAmount=new BigDecimal("0.00");
					       }
				        
				        BigDecimal totalAmount;
				        if((panelSubDet.model.getValueAt(i,6)!=null) && (!panelSubDet.model.getValueAt(i,6).toString().trim().equals("")))
			       	     {
				        	totalAmount=coAmount.add(new BigDecimal(panelSubDet.model.getValueAt(i,6).toString().trim()));
			       	     }
			       	     else
			       	     {
			       	    	totalAmount=coAmount.add(new BigDecimal("0.00"));
			       	     }
				        
				          gVectorSD.addElement(totalAmount+"");
				          // With FPU.FYFlag "N" the types strContType[1] to [4] are coded "C",
				          // "A", "0" and "2"; with "Y" strContTypeFY[1] and [2] are coded "0" and
				          // "1". Any other type, or any other flag, adds no field and shifts the
				          // later fields left; a null type adds a blank.
				          if (FPU.FYFlag.equalsIgnoreCase("N"))
                          {
                        	  System.out.println("To set contr type for regular");
                        	  if (panelSubDet.model.getValueAt(i, 4) != null) {
                        		  if (panelSubDet.model.getValueAt(i,4).toString().trim().equals(FPUConstants.strContType[1]))
                        		  {
                        			  gVectorSD.addElement("C");
                        		  }
                        		  else if (panelSubDet.model.getValueAt(i, 4).toString().trim().equals(FPUConstants.strContType[2]))
                        		  {
                        			  gVectorSD.addElement("A");
                        		  }
                        		  else if (panelSubDet.model.getValueAt(i, 4).toString().trim().equals(FPUConstants.strContType[3]))
                        		  {
                        			  gVectorSD.addElement("0");
                        		  }
                        		  else if (panelSubDet.model.getValueAt(i, 4).toString().trim().equals(FPUConstants.strContType[4]))
                        		  {
                        			  gVectorSD.addElement("2");
                        		  }
                        		  else ;
                        	  }
                        	  else
                        	   	  gVectorSD.addElement("");
                          }
                          else if(FPU.FYFlag.equalsIgnoreCase("Y"))
                          {
                        	  System.out.println("To set contr type for financial year");
                        	  if (panelSubDet.model.getValueAt(i, 4) != null) {
                        		  if (panelSubDet.model.getValueAt(i,4).toString().trim().equals(FPUConstants.strContTypeFY[1]))
                        		  {
                        			  gVectorSD.addElement("0");
                        		  }
                        		  else if (panelSubDet.model.getValueAt(i, 4).toString().trim().equals(FPUConstants.strContTypeFY[2]))
                        		  {
                        			  System.out.println("Swavalamban");
                        			  gVectorSD.addElement("1");
                        		  }
                        		  else ; 
                        	  }
                        	  else
                        	   	  gVectorSD.addElement("");
                          }
					     
			   // A month other than "--Select--" is turned into a code by FpuUtil.getMonthCode.
			   if(!panelSubDet.model.getValueAt(i,7).equals( "--Select--"))
				  {
					  String strMonth=panelSubDet.model.getValueAt(i,7).toString().trim();
					  gVectorSD.addElement(FpuUtil.getMonthCode(strMonth));
				  }
				  else
				  {
					  gVectorSD.addElement("");
				  }	
			   if(!panelSubDet.model.getValueAt(i,8).equals( "--Select--"))
				  {
					  gVectorSD.addElement(panelSubDet.model.getValueAt(i,8).toString().trim());
				  }
				  else
				  {
					  gVectorSD.addElement("");
				  }		
				  
				  // Column 9 with text in column 10 is written as both joined by "-", e.g.
				  // "OTHERS" and "late" give "OTHERS-late". Column 9 alone is written as it is. If
				  // column 9 is null or "--Select--", column 10 is written when non-null,
				  // otherwise a blank.
				  if(panelSubDet.model.getValueAt(i, 9)!=null && !panelSubDet.model.getValueAt(i,9).equals("--Select--"))
				  {
					  if ((panelSubDet.model.getValueAt(i,10)!=null) && (panelSubDet.model.getValueAt(i,10).toString().trim().length()>0))
					  {
						  gVectorSD.addElement(panelSubDet.model.getValueAt(i,9).toString().trim()+"-"+panelSubDet.model.getValueAt(i,10).toString().trim());
					  }
					  else
					  {
					  gVectorSD.addElement(panelSubDet.model.getValueAt(i,9).toString().trim());
					  }
				  }
				  else if(panelSubDet.model.getValueAt(i, 10)!=null)
				 {
					  gVectorSD.addElement(panelSubDet.model.getValueAt(i,10).toString().trim());
				 }
				  else
				  {
					  gVectorSD.addElement("");
				  }
				  
				  // The last field is column 11 trimmed, or blank when null.
				  if(panelSubDet.model.getValueAt(i, 11)!=null )
				  {
					  gVectorSD.addElement(panelSubDet.model.getValueAt(i,11).toString().trim());
				  }
				  else
				  {
					  gVectorSD.addElement("");
				  }

				  String gSD=getCaretLine(gVectorSD);
				  newFile.write(gSD);
                  newFile.write("\n");
                	}		
			      }   
                }
           	}
        }
	}
	
	/**
	 * Same key-by-key walk as the create variant, but the DH line's fifth field is always blank
	 * and each SD line holds the trimmed raw cells of columns 1, 2, 3, 5, 6, 4, 7 and 8, the
	 * remark and column 11, with blanks for null cells instead of defaults or codes. With an empty
	 * map the loop simply writes nothing.
	 */
	public  void getSubscriberDeatailwhileSaving(PAOPanel panelPAODet,SubPanel panelSubDet,int[] filledrowNo,String actiontype,FileWriter newFile) throws IOException
	{
		
		Set keySet = panelSubDet.MapDDOAmt.keySet();
		System.out.println("keySet:"+keySet.size());
		
		// The array and the prints that follow only echo the keys to standard output.
		Object[] arr=keySet.toArray();
		
		Vector gVectorDH=new Vector();
        Vector gVectorSD=new Vector();
        System.out.println("ARR.LENGTH"+arr.length);
		for(int i=0;i<arr.length;i++)
		{
			System.out.println("ELEMENT"+arr[i]);
		}
        Iterator iter = keySet.iterator();        
        int ddoCnt=0;
        Object objDDO=null;
        String strDDOInfo="";

            while (iter.hasNext()) {
                
                System.out.println("Inside DDO Header");
            	
            	int getLineNum=FPU.getLineNo();
            	gVectorDH.addElement(String.valueOf(getLineNum));
            	gVectorDH.addElement("DH");
            	gVectorDH.addElement("1");
                
                gVectorDH.addElement(++ddoCnt+"");

                objDDO=iter.next();
                System.out.println("HashMap Object is:"+objDDO.toString());
                // The key is left out of the DH line here, unlike the create variant, which writes
                // it.
                gVectorDH.addElement("");
                
                strDDOInfo=(String)panelSubDet.MapDDOAmt.get(objDDO);
                System.out.println("HashMap Object Value is:"+strDDOInfo);
                
                // Same "Amt1^Amt2^count" split as in the create variant, with four blanks when
                // there are not exactly three tokens.
                StringTokenizer valTok = new StringTokenizer(strDDOInfo,"^");
                
                if (valTok.countTokens() == 3)

                {
                	String Amt1 = valTok.nextToken();

                    String Amt2 = valTok.nextToken();

                    String subCnt = valTok.nextToken();

                    gVectorDH.addElement(subCnt);

                    gVectorDH.addElement(Amt1);
                    
                    gVectorDH.addElement(Amt2);

                    gVectorDH.addElement("");

                }
                else
                {
                	 gVectorDH.addElement("");
                     gVectorDH.addElement("");
                     gVectorDH.addElement("");
                     gVectorDH.addElement("");
                }
                
                String gDH=getCaretLine(gVectorDH);
                   newFile.write(gDH);
                   newFile.write("\n");
            
                 System.out.println("DDO Header written..");
              
            //Start Filling subscriber Detail
                int srNo=0;
                String colVal="";
                  for(int i=0;i<filledrowNo.length;i++)
            	{
                	System.out.println("Subscriber detail saved");
                	// The row filter and the upper-cased match on column 1 are the same as in the
                	// create variant.
                	if(filledrowNo[i]>=0 && panelSubDet.model.getValueAt(i,1)!=null )
                    {
                		if(!objDDO.toString().trim().equals(panelSubDet.model.getValueAt(i,1).toString().trim().toUpperCase()))
                		{
                			System.out.println("data not entered");
                		}
                		else{
                    
                		// Adding subscriber details...
						getLineNum=FPU.getLineNo();
						gVectorSD.addElement(String.valueOf(getLineNum));
						gVectorSD.addElement("SD");
						
						if(panelSubDet.model.getValueAt(i, 1)!=null)
						{
				        	colVal=panelSubDet.model.getValueAt(i,1).toString().trim();
				        	gVectorSD.addElement(colVal);
				        }
				        else
				        {
				        	gVectorSD.addElement("");
				        }
				        if(panelSubDet.model.getValueAt(i, 2)!=null)
				        {
				        	colVal=panelSubDet.model.getValueAt(i,2).toString().trim();
				        	gVectorSD.addElement(colVal);
				        }
				        else
				        {
				        	gVectorSD.addElement("");
				        }
				        if(panelSubDet.model.getValueAt(i, 3)!=null)
				        {
				        	colVal=panelSubDet.model.getValueAt(i,3).toString().trim();
							gVectorSD.addElement(colVal);
				        }
				        else
				        {	
				        	gVectorSD.addElement("");
				        }
				        
				        // Amounts are written as typed; a null cell gives a blank rather than
				        // "0.00".
				        if(panelSubDet.model.getValueAt(i, 5)!=null)
						{
				        	colVal=panelSubDet.model.getValueAt(i,5).toString().trim();
				        	gVectorSD.addElement(colVal);
				        }
				      else
				        {
				        	gVectorSD.addElement("");
				        }
		
				        if(panelSubDet.model.getValueAt(i, 6)!=null)
				        {
				       colVal=panelSubDet.model.getValueAt(i,6).toString().trim();
				       gVectorSD.addElement(colVal);
				        }
				        else
				        {
				        	gVectorSD.addElement("");
				        }
				        
				        // Column 4 is written as raw text here, not converted to a code.
				        if(panelSubDet.model.getValueAt(i, 4)!=null)
					  {
					       colVal=panelSubDet.model.getValueAt(i,4).toString().trim();
					       gVectorSD.addElement(colVal);
					  }
					  else
					   {
					        	gVectorSD.addElement("");
					   }
				      
				        if(panelSubDet.model.getValueAt(i, 7)!=null)
				        {
				       colVal=panelSubDet.model.getValueAt(i,7).toString().trim();
				       gVectorSD.addElement(colVal);
				        }
				        else
				        {
				        	gVectorSD.addElement("");
				        }
				      
				        if(panelSubDet.model.getValueAt(i, 8)!=null)
				        {
				       colVal=panelSubDet.model.getValueAt(i,8).toString().trim();
				       gVectorSD.addElement(colVal);
				        }
				        else
				        {
				        	gVectorSD.addElement("");
				        }
				        
				        // When column 9 is non-null and not the "--Select--" literal, it is
				        // written alone or joined with column 10 by "-". When it is that literal,
				        // column 10's text or a blank is written; a null column 9 gives a blank.
				        if(panelSubDet.model.getValueAt(i, 9)!=null && panelSubDet.model.getValueAt(i,9)!="--Select--")
						  {
							  if ((panelSubDet.model.getValueAt(i,10)!=null) && (panelSubDet.model.getValueAt(i,10).toString().trim().length()>0))
					           {
							  		colVal=panelSubDet.model.getValueAt(i,9).toString().trim()+"-"+panelSubDet.model.getValueAt(i,10).toString().trim();
							  		gVectorSD.addElement(colVal);
					           }
							  else
							  {
							  gVectorSD.addElement(panelSubDet.model.getValueAt(i,9).toString().trim());
							  }
					      }
						  else if(panelSubDet.model.getValueAt(i, 9)!=null && panelSubDet.model.getValueAt(i,9)=="--Select--")
						 {
							 if(panelSubDet.model.getValueAt(i, 10)!=null)
							  {
							   colVal=panelSubDet.model.getValueAt(i,10).toString().trim();
							   gVectorSD.addElement(colVal);
							  }
							 else
								 gVectorSD.addElement("");
						 }
				        else
				        {
				        	gVectorSD.addElement("");
				        }
				        
				          // Column 11 trimmed, or a blank when null, as the last field of the
				          // line.
				          if(panelSubDet.model.getValueAt(i, 11)!=null )
						  {
							   if(panelSubDet.model.getValueAt(i,11)!=null )
							   {
							       colVal=panelSubDet.model.getValueAt(i,11).toString().trim();
							      gVectorSD.addElement(colVal);
							   }
						  } 
					        else
					        {
					        	gVectorSD.addElement("");
					        }

				  String gSD=getCaretLine(gVectorSD);
				  newFile.write(gSD);
                  newFile.write("\n");
                	}
                }
            }
        }
	}
	
	/**
	 * Joins the elements in order, appending "^" after each one including the last, and removes
	 * them as it goes, so the caller's vector is empty afterwards; e.g. ["7","DH","1"] gives
	 * "7^DH^1^". A null element is written as "null".
	 */
	private static String getCaretLine(Vector getVector){
		String newStr="";
		while(!getVector.isEmpty()){
			newStr+= getVector.remove(0)+"^";
		}
		return newStr;
	}

}
