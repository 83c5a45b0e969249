// Stands in for the host application's FileChooserDialog.
package research.ch.cern.unicos.ui.dialogs;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class FileChooserDialog {

  /**
   * Lets the user choose a file, starting in startDir.
   *
   * @return The chosen file's absolute path, or current when the user cancels
   */
  public String getPath(String current, String startDir, String title, FileFilter filter) {
    JFileChooser chooser = new JFileChooser(startDir);
    chooser.setDialogTitle(title);
    chooser.setFileFilter(filter);
    if (chooser.showDialog(null, "Select") == JFileChooser.APPROVE_OPTION) {
      return chooser.getSelectedFile().getAbsolutePath();
    }
    return current;
  }
}
