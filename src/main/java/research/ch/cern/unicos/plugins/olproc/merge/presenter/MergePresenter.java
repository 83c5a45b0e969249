/*
 * Drives the merge screen. present builds a MergeView bound to this presenter, fills its merge
 * options from the service's legacy labels and shows it; the view then calls back into the browse
 * and merge methods. processMergeRequested passes the parameters and the session workspace
 * directory to the merge service and reports success or failure through the event handler. The
 * browse methods open a chooser rooted at that same workspace directory and write the chosen path
 * into the matching view field. getNewSpecChange is called back by the merge service during an
 * interactive merge to get a spec change from the user.
 */
package research.ch.cern.unicos.plugins.olproc.merge.presenter;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.presenter.AbstractWorkspaceAwarePresenter;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.merge.dto.MergeRequestParameters;
import research.ch.cern.unicos.plugins.olproc.merge.service.OlprocMergeService;
import research.ch.cern.unicos.plugins.olproc.merge.session.MergeSessionDataStorage;
import research.ch.cern.unicos.plugins.olproc.merge.view.IMergeView;
import research.ch.cern.unicos.plugins.olproc.merge.view.MergeView;
import research.ch.cern.unicos.plugins.olproc.specchange.presenter.SpecChangePresenter;
import research.ch.cern.unicos.plugins.olproc.specchange.view.ISpecChangeView;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.ISpecChange;

@Named
public class MergePresenter extends AbstractWorkspaceAwarePresenter implements IMergePresenter {

  @Inject
  private SpecChangePresenter specChangePresenter;
  @Inject
  private OlprocMergeService olprocMergeService;
  @Inject
  private MergeSessionDataStorage sessionDataStorage;
  @Inject
  private IOlprocEventHandler eventHandler;

  @Override
  public IMergeView present() {
    IMergeView view = new MergeView(this);
    view.setMergeOps(this.olprocMergeService.getMergeTypesAvailable());
    view.showMergeConfig();
    return view;
  }

  @Override
  public void processMergeRequested(MergeRequestParameters mergeRequestParameters, IMergeView view) {
    try {
      // The flag is set before the merge starts and cleared in the finally block, so the view
      // leaves the working state whether the merge succeeds or fails.
      view.setWorking(true);
      // The workspace directory is used to resolve relative spec, output and rules paths. This is
      // the interactive variant, so the service may call getNewSpecChange on this presenter before
      // it merges.
      olprocMergeService.performMerge(mergeRequestParameters, sessionDataStorage.getWorkspaceDir());
      this.eventHandler.handleInfoWithPrompt("Merge complete!");
    } catch (GenericOlprocException e) {
      // Only GenericOlprocException is caught and prompted. Other runtime exceptions propagate to
      // the caller.
      this.eventHandler.handleErrorWithPrompt(e, e.getMessage());
    } finally {
      view.setWorking(false);
    }
  }

  @Override
  public ISpecChange getNewSpecChange(IInstancesFacade oldSpec) {
    // The view must be built for oldSpec first, because getSpecChangeFromUser reads the user's
    // choice from that view.
    ISpecChangeView specChangeView = specChangePresenter.present(oldSpec);
    return specChangePresenter.getSpecChangeFromUser(specChangeView);
  }

  @Override
  public void updateButtonState(IMergeView view) {
    view.updateButtonState();
  }

  @Override
  public void browseForMergeRules(IMergeView view) {
    String mergeRulesPath = view.browseForMergeRules(getSessionStorage().getWorkspaceDir());
    view.setMergeRules(mergeRulesPath);
  }

  @Override
  public void browseForOutputSpec(IMergeView view) {
    String outputPath = view.browseForOutput(getSessionStorage().getWorkspaceDir());
    view.setOutputSpec(outputPath);
  }

  @Override
  public void browseForRefSpec(IMergeView view) {
    String refSpecPath = view.browseForReference(getSessionStorage().getWorkspaceDir());
    view.setRefSpec(refSpecPath);
  }

  @Override
  public void browseForOldSpec(IMergeView view) {
    String oldSpecPath = view.browseForOld(getSessionStorage().getWorkspaceDir());
    view.setOldSpec(oldSpecPath);
  }

  /**
   * Gives the base class the same storage that processMergeRequested reads directly.
   */
  @Override
  protected MergeSessionDataStorage getSessionStorage() {
    return this.sessionDataStorage;
  }

}
