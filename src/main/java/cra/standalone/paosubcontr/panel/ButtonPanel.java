package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Panel holding the buttons below the tabs. The FPU handed in is still null while the frame is
 * built, so the actions use FPU.fpu when they are clicked.
 */
public class ButtonPanel extends JPanel implements ActionListener {

	public JButton createButton = new JButton("Create File");
	public JButton importButton = new JButton("Import");
	public JButton addRowsButton = new JButton("Add Rows");

	public void initializeComponent(FPU fpu) {
		add(createButton);
		add(importButton);
		add(addRowsButton);
		createButton.addActionListener(this);
		importButton.addActionListener(this);
		addRowsButton.addActionListener(this);
		// Tab 0 is selected at start, so Add Rows stays disabled until the grid tab is chosen.
		enableButtons(0);
	}

	/** Rows can be added only on the grid (tab 1) */
	public void enableButtons(int selTab) {
		addRowsButton.setEnabled(selTab == 1);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == createButton) {
			File txtFile = FPU.fpu.getTXTFileToCreate();
			if (txtFile == null)
				return;
			String path = txtFile.getAbsolutePath();
			// The extension is added only to the path written; createdFile keeps the File as
			// chosen, which may lack ".txt".
			if (!path.endsWith(".txt"))
				path += ".txt";
			// Only the filled rows of the grid are written, and the created flag and file are set
			// only when writeFile reports success.
			if (FPU.fpu.writeFile(path, "C", FpuUtil.getFilledRows(FPU.fpu.panelSubDet.model))) {
				FPU.fileCreated = true;
				FPU.createdFile = txtFile;
				FPU.getMessage("File created at : " + path);
			}
		} else if (e.getSource() == importButton) {
			File fvuFile = FPU.fpu.funOpenDialogBoxFVU();
			if (fvuFile != null)
				FPU.fpu.importOrOpenFile(fvuFile);
		} else if (e.getSource() == addRowsButton) {
			FPU.fpu.panelSubDet.addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);
		}
	}
}
