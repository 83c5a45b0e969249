/*
 * Path selector for the output spec, with an empty border title; its browse action calls the
 * owning panel's browseForOutput, and its update action calls updateButtonsRequested.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.components.selectors;

import research.ch.cern.unicos.plugins.olproc.merge.view.main.MergeContentsPanel;

public class OutputSelector extends BaseMergeConfigPathSelector {

  public OutputSelector(MergeContentsPanel parentPanel) {
    super("",
        "Specify the SPEC file where the result of the merging process will be stored",
        "Choose SPEC output file",
        "File",
        parentPanel::browseForOutput,
        parentPanel::updateButtonsRequested);
  }
}
