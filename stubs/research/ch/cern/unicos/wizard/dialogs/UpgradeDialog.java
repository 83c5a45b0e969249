// Stands in for the host application's UpgradeDialog.
package research.ch.cern.unicos.wizard.dialogs;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

/**
 * A non-modal dialog with a progress bar, shown while specs are upgraded.
 */
public class UpgradeDialog extends JDialog {

  private final JProgressBar progressBar = new JProgressBar();

  public UpgradeDialog(Frame owner, int specs) {
    super(owner, "Upgrading " + specs + " spec(s)", false);
    add(progressBar);
    pack();
    setLocationRelativeTo(owner);
  }

  public void initializeUpgrade() {
    progressBar.setValue(0);
    progressBar.setIndeterminate(true);
  }
}
