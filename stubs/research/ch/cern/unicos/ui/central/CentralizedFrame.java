// Stands in for the host application's CentralizedFrame.
package research.ch.cern.unicos.ui.central;

import javax.swing.JFrame;

/**
 * A frame that centres itself on the screen when shown.
 */
public class CentralizedFrame extends JFrame {

  @Override
  public void setVisible(boolean visible) {
    if (visible) {
      setLocationRelativeTo(null);
    }
    super.setVisible(visible);
  }
}
