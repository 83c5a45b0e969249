package research.ch.cern.unicos.plugins.olproc.common.session;

/**
 * Holds the workspace directory of the session.
 */
public class WorkspaceSessionDataStorage {

  private String workspaceDir;

  public String getWorkspaceDir() {
    return workspaceDir;
  }

  public void setWorkspaceDir(String workspaceDir) {
    this.workspaceDir = workspaceDir;
  }
}
