/*
 * Path selector for the old spec, with an empty border title; browsing calls the owning panel's
 * browseForOld, and button refreshes go through its updateButtonsRequested.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.components.selectors;

import research.ch.cern.unicos.plugins.olproc.merge.view.main.MergeContentsPanel;

public class OldInputSelector extends BaseMergeConfigPathSelector {

  public OldInputSelector(MergeContentsPanel parentPanel) {
    super("", 
        "Specify the file to be used as the SPEC old", 
        "Choose SPEC old file", 
        "Old", 
        parentPanel::browseForOld, 
        parentPanel::updateButtonsRequested);
  }

}
