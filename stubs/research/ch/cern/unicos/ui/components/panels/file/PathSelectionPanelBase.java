// Stands in for the host application's PathSelectionPanelBase.
package research.ch.cern.unicos.ui.components.panels.file;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import research.ch.cern.unicos.ui.utils.UIFactory;

/**
 * A label, a path field and a browse button. The texts come from the subclass once the panel is
 * added, as the subclass sets them after this constructor.
 */
public abstract class PathSelectionPanelBase extends JPanel {

  private final JLabel pathLabel = new JLabel();
  private final JTextField pathField = new JTextField();
  private final JButton browseButton = new JButton("...");

  protected PathSelectionPanelBase(String border) {
    super(new BorderLayout(5, 0));
    if (!border.isEmpty()) {
      setBorder(UIFactory.createBorder(border));
    }
    browseButton.addActionListener(e -> browse());
    pathField.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void insertUpdate(DocumentEvent e) {
        updateButtonsRequested();
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        updateButtonsRequested();
      }

      @Override
      public void changedUpdate(DocumentEvent e) {
        updateButtonsRequested();
      }
    });
    add(pathLabel, BorderLayout.WEST);
    add(pathField, BorderLayout.CENTER);
    add(browseButton, BorderLayout.EAST);
  }

  @Override
  public void addNotify() {
    super.addNotify();
    pathLabel.setText(getPathLabel());
    pathField.setToolTipText(getFileLocationTooltip());
    browseButton.setToolTipText(getBrowseButtonTooltip());
  }

  protected abstract String getPathLabel();

  protected abstract String getFileLocationTooltip();

  protected abstract String getBrowseButtonTooltip();

  protected abstract void browse();

  protected abstract void updateButtonsRequested();

  public String getSelectedFilePath() {
    return pathField.getText();
  }

  public void setSelectedFilePath(String path) {
    pathField.setText(path == null ? "" : path);
  }
}
