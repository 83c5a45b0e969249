/*
 * Shared Swing file chooser filters for merge rules files and spec files; both accept only the xml
 * extension, so they differ only in the description shown.
 */
package research.ch.cern.unicos.plugins.olproc.common.filter;

import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * File chooser filters of the olproc files.
 */
public final class FileNameExtensionFilters {

  public static final FileNameExtensionFilter MERGE_RULES = new FileNameExtensionFilter("Merge rules (*.xml)", "xml");
  public static final FileNameExtensionFilter SPEC_FILE = new FileNameExtensionFilter("Spec files (*.xml)", "xml");

  private FileNameExtensionFilters() {
  }
}
