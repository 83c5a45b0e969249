// Stands in for the host application's ConfigurationSingleButtonPanelBase.
package research.ch.cern.unicos.ui.components.panels.configuration;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * A panel whose content stands at the top, above one button at the bottom. The button starts disabled and is also pressed
 * by CTRL+P.
 */
public abstract class ConfigurationSingleButtonPanelBase extends JPanel {

  private final JButton button;

  protected ConfigurationSingleButtonPanelBase(String text, String tooltip) {
    super(new BorderLayout());
    button = new JButton(text);
    button.setToolTipText(tooltip);
    button.setEnabled(false);
    button.addActionListener(e -> buttonClicked());
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttonPanel.add(button);
    add(buttonPanel, BorderLayout.SOUTH);

    getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl P"), "press");
    getActionMap().put("press", new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        button.doClick();
      }
    });
  }

  /**
   * Puts the content above the button.
   */
  @Override
  public Component add(Component content) {
    add(content, BorderLayout.NORTH);
    return content;
  }

  protected abstract void buttonClicked();

  public void setButtonEnabled(boolean enabled) {
    button.setEnabled(enabled);
  }
}
