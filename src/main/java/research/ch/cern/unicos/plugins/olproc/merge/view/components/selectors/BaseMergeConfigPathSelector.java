package research.ch.cern.unicos.plugins.olproc.merge.view.components.selectors;

import research.ch.cern.unicos.plugins.olproc.common.utils.Procedure;
import research.ch.cern.unicos.ui.components.panels.file.PathSelectionPanelBase;

/**
 * A base selector with a path location, a browse button and a path label.
 */
class BaseMergeConfigPathSelector extends PathSelectionPanelBase {
  /**
   * Both procedures are stored unchecked; a null one fails only when its browse or update is
   * triggered.
   */
  private final Procedure browseAction;
  private final String pathLocationTooltip;
  private final String browseButtonTooltip;
  private final String pathLabel;
  private final Procedure updateButtons;

  /**
   * Constructor.
   *
   * @param border             border for the file selector
   * @param pathLocationTooltip tooltip for the path location text field
   * @param browseButtonTooltip tooltip for the browse button
   * @param pathLabel          label for the path location
   * @param browseAction       action to be executed when the user requests to browse for a file
   * @param updateButtons      action to be executed when updating the buttons
   */
  BaseMergeConfigPathSelector(String border, 
      String pathLocationTooltip, 
      String browseButtonTooltip, 
      String pathLabel,
      Procedure browseAction, 
      Procedure updateButtons) {
    super(border);
    this.pathLocationTooltip = pathLocationTooltip;
    this.browseButtonTooltip = browseButtonTooltip;
    this.pathLabel = pathLabel;
    this.browseAction = browseAction;
    this.updateButtons = updateButtons;
  }


  /**
   * These getters return the constructor texts unchanged.
   */
  protected String getFileLocationTooltip() {
    return pathLocationTooltip;
  }

  protected String getBrowseButtonTooltip() {
    return browseButtonTooltip;
  }

  protected String getPathLabel() {
    return pathLabel;
  }

  /**
   * Runs the injected action; this panel opens no dialog itself.
   */
  protected void browse() {
    browseAction.execute();
  }

  protected void updateButtonsRequested() {
    updateButtons.execute();
  }
}
