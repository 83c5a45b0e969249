/*
 * Lets the user rename instances of the old spec in a two-column table, and turns the edits into a
 * map from old name to new name. The constructor fills one row per instance with an empty new
 * name. askForRenames shows the dialog, which blocks because it is modal, then reads the table
 * once OK or Cancel has disposed it.
 */
package research.ch.cern.unicos.plugins.olproc.specchange.view;

import java.awt.BorderLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.utilities.IInstancesFacade;

/**
 * Modal dialog listing the old spec's instances, where the user types a new name for those that
 * were renamed.
 */
public class SpecChangeView extends JDialog implements ISpecChangeView {

  private final DefaultTableModel renamesModel = new DefaultTableModel(new Object[]{"Instance", "New name"}, 0) {
    @Override
    public boolean isCellEditable(int row, int column) {
      // Only the new name column can be edited, so instance names stay as the spec gives them.
      return column == 1;
    }
  };
  private final JTable renamesTable = new JTable(renamesModel);
  /**
   * Only the OK button sets this, so Cancel or closing the window leaves it false and the result
   * empty.
   */
  private boolean accepted;

  public SpecChangeView(IInstancesFacade oldSpec) {
    setTitle(oldSpec.getSpecsPath());
    setModal(true);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    oldSpec.getInstances().keySet().forEach(name -> renamesModel.addRow(new Object[]{name, ""}));

    JButton okButton = new JButton("OK");
    okButton.addActionListener(e -> {
      // An edit still in progress is stopped so the typed text reaches the model before it is
      // read; otherwise the last cell typed would be lost.
      if (renamesTable.isEditing()) {
        renamesTable.getCellEditor().stopCellEditing();
      }
      accepted = true;
      dispose();
    });
    JButton cancelButton = new JButton("Cancel");
    cancelButton.addActionListener(e -> dispose());
    JPanel buttonsPanel = new JPanel();
    buttonsPanel.add(okButton);
    buttonsPanel.add(cancelButton);

    add(new JScrollPane(renamesTable), BorderLayout.CENTER);
    add(buttonsPanel, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(null);
  }

  @Override
  public Map<String, String> askForRenames() {
    // Reset on each call, so an OK from an earlier showing is not reused.
    accepted = false;
    setVisible(true);
    Map<String, String> renames = new LinkedHashMap<>();
    for (int row = 0; accepted && row < renamesModel.getRowCount(); row++) {
      String oldName = (String) renamesModel.getValueAt(row, 0);
      String newName = StringUtils.trimToEmpty((String) renamesModel.getValueAt(row, 1));
      // Blank entries and names equal to the old one are skipped. For example, " TT101 " typed on
      // row TT-101 is trimmed and kept as TT-101 to TT101.
      if (!newName.isEmpty() && !newName.equals(oldName)) {
        renames.put(oldName, newName);
      }
    }
    return renames;
  }
}
