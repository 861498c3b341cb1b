package cra.standalone.paosubcontr.util;

import cra.standalone.paosubcontr.FPU;

import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class FpuUtil1 {
	
	static Hashtable htStateCodeName = new Hashtable();
    static Hashtable htStateNameCode = new Hashtable();
    
    private FpuUtil1(){
    	
    }
	
	public static boolean isInt(String field){
		
		if(field.trim() == "" || field.trim().length()==0)
			return false;
		
		for(int i=0;i<field.length();i++){
			
			if( field.charAt(i) > 47 && field.charAt(i) < 58){
				
			}
			else{
				return false;
				
			}
		}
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
	private static JFrame JdialogFrame;
	
	public static int[] getFilledRows(DefaultTableModel model){
		int[] arrayRow = new int[model.getRowCount()];
		int selectedRow = FPU.fpu.panelSubDet.jTableSubDetails.getSelectedRow();
		System.out.println("model.getRowCount()"+model.getRowCount());
		System.out.println("arrayRow.length"+arrayRow.length);
		Object obj = null;
		for(int i=0; i<arrayRow.length; i++){
			arrayRow[i] = -1;
		}
		for(int i=0; i<model.getRowCount(); i++){
			for(int col=1; col<model.getColumnCount(); col++){
				
				obj = model.getValueAt(i, col);             

                               
				if(col==7 || col==8 || col == 4 || col == 9){
					
					if(obj!=null && !obj.toString().trim().equals("--Select--") &&  !obj.toString().equals("")){

                        arrayRow[i] = i;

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


}
