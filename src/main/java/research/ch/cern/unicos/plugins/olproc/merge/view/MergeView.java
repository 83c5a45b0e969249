/*
 * Swing view for the merge tool that passes most state changes as event objects through post
 * instead of touching widgets itself, while it opens file choosers and confirm questions directly.
 * The constructor builds the ProcessMergeWindow and hands it both the presenter and this view.
 * close disposes that window.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.filter.FileNameExtensionFilters;
import research.ch.cern.unicos.plugins.olproc.common.view.ASwingView;
import research.ch.cern.unicos.plugins.olproc.merge.presenter.IMergePresenter;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.SetMergeRulesPathEvent;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.SetMergeTypesEvent;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.SetOldSpecPathEvent;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.SetOutputSpecPathEvent;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.SetRefSpecPathEvent;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.SetWorkingStatusEvent;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.UpdateButtonStateEvent;
import research.ch.cern.unicos.plugins.olproc.merge.view.main.ProcessMergeWindow;
import research.ch.cern.unicos.ui.dialogs.FileChooserDialog;

public class MergeView extends ASwingView implements IMergeView {

  /**
   * One chooser is reused for every browse call, and the three spec browses differ only in their
   * title.
   */
  private final transient FileChooserDialog fileChooserDialog = new FileChooserDialog();
  
  private final ProcessMergeWindow processMergeWindow;

  public MergeView(IMergePresenter presenter) {
    processMergeWindow = new ProcessMergeWindow(presenter, this);
  }

  @Override
  public boolean canOverwriteFile(String path) {
    // Returns whatever askUser returns for a question that names the full path, so the user can
    // see which file would be replaced.
    return askUser("The file '" + path + "' already exists. Do you want to replace it?");
  }

  @Override
  public void setMergeOps(List<String> mergeOps) {
    post(new SetMergeTypesEvent(mergeOps));
  }

  @Override
  public void showMergeConfig() {
    // Posting the idle status before showing the window means it opens with the working state
    // cleared, even if an earlier run left it set.
    post(new SetWorkingStatusEvent(false));
    processMergeWindow.setVisible(true);
  }

  @Override
  public void updateButtonState() {
    post(new UpdateButtonStateEvent());
  }

  @Override
  public void setWorking(boolean working) {
    post(new SetWorkingStatusEvent(working));
  }

  public void close() {
    processMergeWindow.dispose();
  }

  @Override
  public String browseForMergeRules(String defaultWorkspacePath) {
    // The merge-rules filter is what sets this apart from browseForSpec, and the chosen path is
    // returned to the caller unchanged.
    return fileChooserDialog.getPath("",
        defaultWorkspacePath, 
        "Choose merge rules", 
        FileNameExtensionFilters.MERGE_RULES);
  }

  @Override
  public String browseForOutput(String defaultWorkspacePath) {
    return this.browseForSpec("Choose output spec file", defaultWorkspacePath);
  }

  @Override
  public String browseForReference(String defaultWorkspacePath) {
    return this.browseForSpec("Choose reference spec file", defaultWorkspacePath);
  }

  @Override
  public String browseForOld(String defaultWorkspacePath) {
    return this.browseForSpec("Choose old spec file", defaultWorkspacePath);
  }

  /**
   * Shared by the output, reference and old browses, all of which are limited to the spec file
   * filter.
   */
  private String browseForSpec(String title, String defaultWorkspacePath) {
    return fileChooserDialog.getPath("",
        defaultWorkspacePath, 
        title, 
        FileNameExtensionFilters.SPEC_FILE);
  }

  @Override
  public void setMergeRules(String mergeRulesString) {
    // Each setter wraps the path in its own event type, so a handler can tell from the type alone
    // which field the path is for.
    this.post(new SetMergeRulesPathEvent(mergeRulesString));
  }

  @Override
  public void setOutputSpec(String outputFile) {
    this.post(new SetOutputSpecPathEvent(outputFile));
  }

  @Override
  public void setRefSpec(String refSpec) {
    this.post(new SetRefSpecPathEvent(refSpec));
  }

  @Override
  public void setOldSpec(String oldSpec) {
    this.post(new SetOldSpecPathEvent(oldSpec));
  }

}
