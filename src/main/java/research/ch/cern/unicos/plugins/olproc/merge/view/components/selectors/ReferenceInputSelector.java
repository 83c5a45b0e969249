/*
 * Path selector for the reference spec, with an empty border title; browsing calls the owning
 * panel's browseForReference, and button refreshes go through its updateButtonsRequested.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.components.selectors;

import research.ch.cern.unicos.plugins.olproc.merge.view.main.MergeContentsPanel;

public class ReferenceInputSelector extends BaseMergeConfigPathSelector {

  public ReferenceInputSelector(MergeContentsPanel parentPanel) {
    super("",
        "Specify the file to be used as the SPEC reference",
        "Choose SPEC reference file",
        "Reference",
        parentPanel::browseForReference,
        parentPanel::updateButtonsRequested);
  }
}
