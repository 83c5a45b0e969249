/*
 * Builds the form for one merge: a merge-rules selector on top, an "Input" group with the
 * reference and old specification selectors, and an "Output" group with the output selector and a
 * combo box for the merge operation. Each selector is given this panel when it is built, and the
 * public browse and update methods forward to the presenter together with the view. Path events
 * delivered through the view's registration are written back into the matching selector, and the
 * package-private getters read the current paths and operation for the enclosing panel.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.main;

import com.google.common.eventbus.Subscribe;

import java.awt.Dimension;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import research.ch.cern.unicos.plugins.olproc.merge.presenter.IMergePresenter;
import research.ch.cern.unicos.plugins.olproc.merge.view.IMergeView;
import research.ch.cern.unicos.plugins.olproc.merge.view.components.selectors.MergeRulesSelector;
import research.ch.cern.unicos.plugins.olproc.merge.view.components.selectors.OldInputSelector;
import research.ch.cern.unicos.plugins.olproc.merge.view.components.selectors.OutputSelector;
import research.ch.cern.unicos.plugins.olproc.merge.view.components.selectors.ReferenceInputSelector;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.SetMergeRulesPathEvent;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.SetOldSpecPathEvent;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.SetOutputSpecPathEvent;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.SetRefSpecPathEvent;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;
import research.ch.cern.unicos.ui.utils.UIFactory;

/**
 * The panel where the user selects the reference specification, the old specification, the merge rules, 
 * the output specification path and selects the type of merge to be performed.  
 */
@SuppressWarnings("checkstyle:MagicNumber")
public class MergeContentsPanel extends VerticalStackPanel
{
  /**
   * The four selectors hold the chosen file paths; the path getters below read from them, and the
   * path event handlers write into them.
   */
  private final MergeRulesSelector mergeRulesSelectorPanel;
  private final ReferenceInputSelector referenceInputSelector;
  private final OldInputSelector oldInputSelector;
  private final OutputSelector outputSelector;

  /**
   * Starts empty and is filled only by setMergeOps, so no operation can be chosen until the merge
   * types have arrived.
   */
  private final JComboBox<String> mergeTypeCombobox = new JComboBox<>();
  private final JLabel operationLabel = new JLabel("Operation");

  /**
   * Marked transient so that Java serialization of this Swing component skips the presenter and
   * view.
   */
  private final transient IMergePresenter presenter;
  private final transient IMergeView view;

  /**
   * Constructor
   * 
   * @param presenter The presenter 
   * @param view The view window that listens to events 
   */
  MergeContentsPanel(IMergePresenter presenter, IMergeView view)
  {
    this.presenter = presenter;
    this.view = view;

    // Each selector gets this panel, which exposes the browse and button-update methods they can
    // call back into.
    mergeRulesSelectorPanel = new MergeRulesSelector(this);
    referenceInputSelector = new ReferenceInputSelector(this);
    oldInputSelector =  new OldInputSelector(this);
    outputSelector = new OutputSelector(this);
    
    // The order of the add calls gives the vertical order: rules first, then inputs, then output.
    add(mergeRulesSelectorPanel);
    add(buildInputPanel());
    add(buildOutputPanel());
    
    // Registration comes last, so the path event handlers can only run once every selector field
    // has been assigned.
    this.view.register(this);
  }

  /**
   * Build the panel where the output path selector is put and where the merge type is selected. 
   */
  private JPanel buildOutputPanel()
  {
    JPanel outputPanel = new JPanel();
    
    // Fixes the label's preferred width at 90 pixels so the operation combo box lines up beside
    // it.
    operationLabel.setPreferredSize(new Dimension(90, 0));
    mergeTypeCombobox.setToolTipText("Choose merge operation to be performed with the SPEC reference and SPEC old");

    outputPanel.setBorder(UIFactory.createBorder("Output"));
    outputPanel.setLayout(new BoxLayout(outputPanel, BoxLayout.Y_AXIS)); 
    
    outputPanel.add(outputSelector);
    
    JPanel operationPanel = new JPanel();
    operationPanel.setLayout(new BoxLayout(operationPanel, BoxLayout.X_AXIS));
    operationPanel.add(operationLabel);
    operationPanel.add(mergeTypeCombobox);
    
    // Leaves a 10-pixel vertical gap between the output selector and the operation row.
    outputPanel.add(Box.createRigidArea(new Dimension(0, 10)));
    outputPanel.add(operationPanel);
    
    return outputPanel;
  }

  /**
   * Build the panel where the reference and old input file selectors are put. 
   */
  private JPanel buildInputPanel()
  {
    JPanel inputsPanel = new JPanel();

    inputsPanel.setBorder(UIFactory.createBorder("Input"));
    inputsPanel.setLayout(new BoxLayout(inputsPanel, BoxLayout.Y_AXIS));
    inputsPanel.add(referenceInputSelector);
    inputsPanel.add(Box.createRigidArea(new Dimension(0, 10)));
    inputsPanel.add(oldInputSelector);

    return inputsPanel;
  }

  String getRefSpecPath()
  {
    return referenceInputSelector.getSelectedFilePath();
  }

  String getOldSpecPath()
  {
    return oldInputSelector.getSelectedFilePath(); 
  }

  String getRulesPath()
  {
    return mergeRulesSelectorPanel.getSelectedFilePath();
  }

  String getOutSpecPath()
  {
    return outputSelector.getSelectedFilePath();
  }

  /**
   * Set the values in the ComboBox
   * 
   * @param mergeOps The list of values
   */
  void setMergeOps(List<String> mergeOps)
  {
    // Clearing first makes each call replace the list rather than append to it; an empty list
    // leaves the box empty, and getMergeOp then returns null.
    mergeTypeCombobox.removeAllItems();
    mergeOps.forEach(mergeTypeCombobox::addItem);
  }

  String getMergeOp()
  {
    // Items are only ever added as String, so the cast holds; the result is null when nothing is
    // selected.
    return (String) mergeTypeCombobox.getSelectedItem();
  }

  /**
   * The view is passed along so the presenter can answer through the view's events, such as the
   * SetMergeRulesPathEvent handled below.
   */
  public void browseForMergeRules()
  {
    this.presenter.browseForMergeRules(this.view);
  }

  public void browseForOutput()
  {
    this.presenter.browseForOutputSpec(this.view);
  }

  public void browseForReference()
  {
    this.presenter.browseForRefSpec(this.view);
  }

  public void browseForOld()
  {
    this.presenter.browseForOldSpec(this.view);
  }  

  /**
   * Each handler copies the event's path into exactly one selector, replacing whatever it showed
   * before.
   */
  @Subscribe
  public void setMergeRulesPath(SetMergeRulesPathEvent event)
  {
    mergeRulesSelectorPanel.setSelectedFilePath(event.getPath());
  }

  @Subscribe
  public void setOutputPath(SetOutputSpecPathEvent event)
  {
    outputSelector.setSelectedFilePath(event.getPath());
  }

  @Subscribe
  public void setReferencePath(SetRefSpecPathEvent event)
  {
    referenceInputSelector.setSelectedFilePath(event.getPath());
  }

  @Subscribe
  public void setOldPath(SetOldSpecPathEvent event)
  {
    oldInputSelector.setSelectedFilePath(event.getPath()); 
  }

  /**
   * The presenter works out the button state itself and answers through the view, which reaches
   * ProcessMergeWindow's updateButtonState.
   */
  public void updateButtonsRequested()
  {
    this.presenter.updateButtonState(this.view);
  }
}
