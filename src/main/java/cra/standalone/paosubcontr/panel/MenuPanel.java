/*
 * Builds the File, Edit and Help menus from public item fields, so that one shared listener and
 * other code can reach each item. It also enables the grid-only Edit items according to the
 * selected tab. initializeComponent must run once before the bar is shown, and
 * setMenuForTabChanged can be called again whenever the tab changes.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.listener.MenuItemListener;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * Panel holding the menu bar: File, Edit and Help.
 */
public class MenuPanel extends JPanel {

	public JMenuBar menuBar = new JMenuBar();

	public JMenuItem fileitemopen = new JMenuItem("Open");
	public JMenuItem fileitemsave = new JMenuItem("Save");
	public JMenuItem fileitemsaveas = new JMenuItem("Save As");
	public JMenuItem fileitemexit = new JMenuItem("Exit");

	public JMenuItem cutmenu = new JMenuItem("Cut");
	public JMenuItem copymenu = new JMenuItem("Copy");
	public JMenuItem pastemenu = new JMenuItem("Paste");
	public JMenuItem pastefromexcel = new JMenuItem("Paste from Excel");
	public JMenuItem deletemenu = new JMenuItem("Delete");
	public JMenuItem findmenu = new JMenuItem("Find");
	public JMenuItem replacemenu = new JMenuItem("Replace");

	public JMenuItem helpItem = new JMenuItem("Help");

	public MenuPanel(LayoutManager layout) {
		super(layout);
	}

	/** Builds the menu bar with every item on one MenuItemListener */
	public void initializeComponent(PAOPanel panelPAO, SubPanel panelSub) {
		JMenu fileMenu = new JMenu("File");
		JMenu editMenu = new JMenu("Edit");
		JMenu helpMenu = new JMenu("Help");
		JMenuItem[] fileItems = { fileitemopen, fileitemsave, fileitemsaveas, fileitemexit };
		JMenuItem[] editItems = { cutmenu, copymenu, pastemenu, pastefromexcel, deletemenu, findmenu, replacemenu };

		// One MenuItemListener, given both panels, serves every item on the bar.
		MenuItemListener listener = new MenuItemListener(this, panelPAO, panelSub);
		for (int i = 0; i < fileItems.length; i++) {
			fileMenu.add(fileItems[i]);
			fileItems[i].addActionListener(listener);
		}
		for (int i = 0; i < editItems.length; i++) {
			editMenu.add(editItems[i]);
			editItems[i].addActionListener(listener);
		}
		helpMenu.add(helpItem);
		helpItem.addActionListener(listener);

		menuBar.add(fileMenu);
		menuBar.add(editMenu);
		menuBar.add(helpMenu);
		// NORTH only takes effect when the layout passed to the constructor is a BorderLayout.
		add(menuBar, BorderLayout.NORTH);
		// Starts as tab 0 is shown, with Paste from Excel, Delete, Find and Replace disabled.
		setMenuForTabChanged(0);
	}

	/** Paste from Excel, Delete, Find and Replace work on the grid only (tab 1) */
	public void setMenuForTabChanged(int selTab) {
		// Cut, Copy and Paste are not touched here and stay enabled on every tab.
		boolean grid = selTab == 1;
		pastefromexcel.setEnabled(grid);
		deletemenu.setEnabled(grid);
		findmenu.setEnabled(grid);
		replacemenu.setEnabled(grid);
	}
}
