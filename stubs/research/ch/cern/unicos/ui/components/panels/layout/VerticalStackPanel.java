// Stands in for the host application's VerticalStackPanel.
package research.ch.cern.unicos.ui.components.panels.layout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A panel that stacks its components vertically.
 */
public class VerticalStackPanel extends JPanel {

  public VerticalStackPanel() {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
  }
}
