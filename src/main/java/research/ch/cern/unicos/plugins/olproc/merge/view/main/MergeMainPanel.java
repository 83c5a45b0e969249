package research.ch.cern.unicos.plugins.olproc.merge.view.main;

import java.util.List;

import org.codehaus.plexus.util.FileUtils;

import research.ch.cern.unicos.plugins.olproc.merge.dto.MergeRequestParameters;
import research.ch.cern.unicos.plugins.olproc.merge.presenter.IMergePresenter;
import research.ch.cern.unicos.plugins.olproc.merge.view.IMergeView;
import research.ch.cern.unicos.ui.components.panels.configuration.ConfigurationSingleButtonPanelBase;

/**
 * The panel which contains the panel where the user selects the files and merge type and  
 * the button that triggers the merge.
 */
class MergeMainPanel extends ConfigurationSingleButtonPanelBase
{
  private final MergeContentsPanel mergeContentsPanel;
  
  private final transient IMergePresenter presenter;
  private final transient IMergeView view;

  /**
   * Constructor
   * 
   * @param presenter The presenter to which the actions are delegated
   * @param view The view that listens to events
   */
  MergeMainPanel(IMergePresenter presenter, IMergeView view)
  {
    super("Process", "Process merge (CTRL+P)");
    
    this.presenter = presenter;
    this.view = view;
    
    mergeContentsPanel = new MergeContentsPanel(presenter, view);
    add(mergeContentsPanel);
  }
  
  @Override
  protected void buttonClicked()
  {
    if (canOverwriteIfExists(getOutSpecPath()))
    {
      MergeRequestParameters mergeRequestParameters = new MergeRequestParameters(getOldSpecPath(), getRefSpecPath(), 
                                                                                 getOutSpecPath(), getMergeOp(), getRulesPath());
  
      this.presenter.processMergeRequested(mergeRequestParameters, this.view);
    }
  }

  String getRefSpecPath()
  {
    return mergeContentsPanel.getRefSpecPath();
  }
  
  String getOutSpecPath()
  {
    return mergeContentsPanel.getOutSpecPath();
  }
  
  String getOldSpecPath()
  {
    return mergeContentsPanel.getOldSpecPath();
  }
  
  private String getRulesPath()
  {
    return mergeContentsPanel.getRulesPath();
  }
  
  private String getMergeOp()
  {
    return mergeContentsPanel.getMergeOp();
  }
  
  /**
   * Set the values in the ComboBox
   * 
   * @param mergeOps The list of values
   */
  void setMergeOps(List<String> mergeOps)
  {
    mergeContentsPanel.setMergeOps(mergeOps);
  }
  
  /**
   * Check if the file under path, if it exists, can be overwritten
   * 
   * @param path The path to the file
   * @return True if the file does not exist or exists and the user agrees to overwrite it false otherwise 
   */
  private boolean canOverwriteIfExists(String path)
  {
    boolean canOverwrite = true;
    if (FileUtils.fileExists(path))
    {
      canOverwrite = view.canOverwriteFile(path);
    }
    
    return canOverwrite;
  }
}
