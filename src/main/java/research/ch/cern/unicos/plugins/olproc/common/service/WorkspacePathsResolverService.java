package research.ch.cern.unicos.plugins.olproc.common.service;

import java.io.File;

import javax.inject.Named;

import org.apache.commons.lang.StringUtils;

@Named
public class WorkspacePathsResolverService {

  /**
   * Resolves a path against the workspace. A null or empty path and an absolute one come back as
   * they are.
   *
   * @param workspace Workspace directory
   * @param path      Path given by the user
   * @return The full path of the file
   */
  public String getFullFilePath(String workspace, String path) {
    if (StringUtils.isEmpty(path) || new File(path).isAbsolute()) {
      return path;
    }
    return new File(workspace, path).getPath();
  }
}
