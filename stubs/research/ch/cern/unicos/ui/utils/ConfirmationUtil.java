// Stands in for the host application's ConfirmationUtil.
package research.ch.cern.unicos.ui.utils;

import javax.swing.JOptionPane;

public final class ConfirmationUtil {

  private ConfirmationUtil() {
  }

  /**
   * Asks a Yes/No question.
   *
   * @return true when the user answers Yes
   */
  public static boolean askUser(String question) {
    return JOptionPane.showConfirmDialog(null, question, "Confirm", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
  }
}
