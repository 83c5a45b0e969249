package research.ch.cern.unicos.plugins.olproc.merge.presenter;

import research.ch.cern.unicos.plugins.olproc.common.presenter.IWorkspaceAwarePresenter;
import research.ch.cern.unicos.plugins.olproc.merge.dto.MergeRequestParameters;
import research.ch.cern.unicos.plugins.olproc.merge.view.IMergeView;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.ISpecChange;

/**
 * Presenter for the merge screen. OlprocMergeService calls getNewSpecChange back during an
 * interactive merge.
 */
public interface IMergePresenter extends IWorkspaceAwarePresenter {

  /**
   * Presenter logic on merge requested
   *
   * @param mergeRequestParameters Dto with the merge parameters
   * @param view                   View of the merge
   */
  void processMergeRequested(MergeRequestParameters mergeRequestParameters, IMergeView view);

  /**
   * Obtain the new spec change
   *
   * @param oldSpec Old spec in use
   * @return Spec change obtained from the user
   */
  ISpecChange getNewSpecChange (IInstancesFacade oldSpec);

  void updateButtonState(IMergeView view);

  /**
   * Each browse method lets the user pick a file starting from the workspace and puts the chosen
   * path into the view.
   */
  void browseForMergeRules(IMergeView view);

  void browseForOutputSpec(IMergeView view);

  void browseForRefSpec(IMergeView view);

  void browseForOldSpec(IMergeView view);
}
