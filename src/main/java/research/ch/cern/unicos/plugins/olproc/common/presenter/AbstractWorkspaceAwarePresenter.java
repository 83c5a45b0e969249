package research.ch.cern.unicos.plugins.olproc.common.presenter;

import research.ch.cern.unicos.plugins.olproc.common.session.WorkspaceSessionDataStorage;

/**
 * Keeps the workspace handed in by the host in the presenter's session storage.
 */
public abstract class AbstractWorkspaceAwarePresenter implements IWorkspaceAwarePresenter {

  protected abstract WorkspaceSessionDataStorage getSessionStorage();

  @Override
  public void setWorkspace(String workspaceDir) {
    getSessionStorage().setWorkspaceDir(workspaceDir);
  }
}
