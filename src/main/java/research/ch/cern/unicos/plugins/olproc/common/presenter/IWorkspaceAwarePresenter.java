package research.ch.cern.unicos.plugins.olproc.common.presenter;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;

/**
 * A presenter that the host opens on a workspace.
 */
public interface IWorkspaceAwarePresenter {

  IOlprocView present();

  /**
   * How the host hands the workspace in.
   *
   * @param workspaceDir Directory of the opened workspace
   */
  void setWorkspace(String workspaceDir);
}
