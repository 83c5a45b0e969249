/*
 * Declares what the merge presenter may ask of its view: confirm an overwrite, show the merge
 * window, push paths and merge operations into it, switch the working state, and open file
 * choosers that return a chosen path.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;

public interface IMergeView extends IOlprocView {

  boolean canOverwriteFile(String outputPath);

  void showMergeConfig();

  void setMergeOps(List<String> allMergeOps);

  void updateButtonState();

  void setWorking(boolean working);

  String browseForMergeRules(String defaultWorkspacePath);


  String browseForOutput(String defaultWorkspacePath);

  String browseForReference(String defaultWorkspacePath);

  String browseForOld(String defaultWorkspacePath);

  void setMergeRules(String mergeRulesString);

  void setOutputSpec(String outputFile);

  void setRefSpec(String refSpec);

  void setOldSpec(String oldSpec);
}
