/*
 * Merge-rules row of the merge window: a titled path selector whose browse and button-update
 * actions call back into the owning MergeContentsPanel.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.components.selectors;

import research.ch.cern.unicos.plugins.olproc.merge.view.main.MergeContentsPanel;

public class MergeRulesSelector extends BaseMergeConfigPathSelector {

  public MergeRulesSelector(MergeContentsPanel parentPanel) {
    super("Merging rules", 
        "Specify the merge file to be used for the merging process", 
        "Choose merge rules file", 
        "File", 
        parentPanel::browseForMergeRules, 
        parentPanel::updateButtonsRequested);
  }
}
