package cra.standalone.paosubcontr.celleditor;

import javax.swing.table.DefaultTableModel;

/**
 * Data model of the subscriber grid; SubPanel adds its columns and rows.
 */
public class SubTableModel extends DefaultTableModel {
}
