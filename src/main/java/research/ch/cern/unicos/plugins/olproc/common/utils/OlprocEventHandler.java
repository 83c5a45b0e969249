/*
 * Logs each info, warning or error event at the matching level, then shows its message in a
 * JOptionPane dialog of the same kind. The exception goes only to the log, so the user sees the
 * message alone.
 */
package research.ch.cern.unicos.plugins.olproc.common.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Named;
import javax.swing.JOptionPane;

/**
 * Logs each event and shows its message in a prompt of the matching kind.
 */
@Named
public class OlprocEventHandler implements IOlprocEventHandler {

  private static final Logger LOGGER = Logger.getLogger(OlprocEventHandler.class.getName());

  @Override
  public void handleInfoWithPrompt(String message) {
    LOGGER.info(message);
    // A null parent centres the dialog on the screen, and the call blocks until the user closes
    // it.
    JOptionPane.showMessageDialog(null, message, "Information", JOptionPane.INFORMATION_MESSAGE);
  }

  @Override
  public void handleWarningWithPrompt(Exception exception, String message) {
    LOGGER.log(Level.WARNING, message, exception);
    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
  }

  @Override
  public void handleErrorWithPrompt(Exception exception, String message) {
    LOGGER.log(Level.SEVERE, message, exception);
    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }
}
