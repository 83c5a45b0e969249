package research.ch.cern.unicos.plugins.olproc.merge.service;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.core.extended.exception.CouldNotOpenSpecsException;
import research.ch.cern.unicos.core.extended.exception.ResourcesException;
import research.ch.cern.unicos.core.extended.model.SpecChange;
import research.ch.cern.unicos.core.extended.model.factory.IInstancesFacadeFactory;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.service.WorkspacePathsResolverService;
import research.ch.cern.unicos.plugins.olproc.common.utils.CheckedBiConsumer;
import research.ch.cern.unicos.plugins.olproc.merge.dto.MergeRequestParameters;
import research.ch.cern.unicos.plugins.olproc.merge.presenter.IMergePresenter;
import research.ch.cern.unicos.reverseengineering.algorithm.GenericSpecsMergerService;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.MergerConfiguration;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.ISpecChange;

/**
 * Main service for the spec merge use case
 */
@Named
public class OlprocMergeService {

  @Inject
  private GenericSpecsMergerService genericSpecsMergerService;
  @Inject
  private SpecResourcesService specResourcesService;
  /**
   * Used only on the interactive path to ask the user for the spec change.
   */
  @Inject
  private IMergePresenter mergePresenter;
  @Inject
  private IInstancesFacadeFactory specsFactory;
  @Inject
  private WorkspacePathsResolverService workspacePathsResolverService;
  @Inject
  private OldMergeTypeCorrespondenceService oldMergeTypeCorrespondenceService;

  /**
   * Get the possible merge options
   *
   * @return Types of merge possible
   */
  public List<String> getMergeTypesAvailable() {
    // Fixed-size list backed by a fresh label array.
    return Arrays.asList(OldMergeTypeCorrespondenceService.getOldLabels());
  }

  /**
   * Perform the spec merge non-interactively
   *
   * @param mergeRequestParameters DTO with the merge request
   * @param workspace              Workspace of the application
   * @throws GenericOlprocException Unexpected failure on merge
   */
  public void performSilentMerge(MergeRequestParameters mergeRequestParameters, String workspace) throws GenericOlprocException {
    // No spec change is asked for here. However, unless skipResourceCheck is set, the resource
    // check can still prompt the user to confirm an upgrade.
    this.performMerge(mergeRequestParameters, workspace, this::processMergeSilent);
  }

  /**
   * Perform the spec merge interactively, asking the user for the spec change
   *
   * @param mergeRequestParameters DTO with the merge request
   * @param workspace              Workspace of the application
   * @throws GenericOlprocException Unexpected failure on merge
   */
  public void performMerge(MergeRequestParameters mergeRequestParameters, String workspace) throws GenericOlprocException {
    this.performMerge(mergeRequestParameters, workspace, this::processMerge);
  }


  /**
   * Perform the spec merge with a custom merge handler.
   *
   * @param mergeRequestParameters DTO with the merge request
   * @param workspace              Workspace of the application
   * @param merger                 Strategy to process the merge
   * @throws GenericOlprocException Unexpected failure on merge
   */
  private void performMerge(MergeRequestParameters mergeRequestParameters,
                            String workspace,
                            CheckedBiConsumer<IInstancesFacade, MergerConfiguration, GenericOlprocException> merger) throws GenericOlprocException {

    try {
      // Order matters: the config gives both source paths, both specs must be open before the
      // resource check, and upgrades must finish before the merge reads the files.
      MergerConfiguration mergerConfiguration = getMergeConfig(mergeRequestParameters, workspace);
      // The left source is the ref spec and the right source is the old spec. This matches the
      // "Ref" and "Old" labels set in getMergeConfig.
      IInstancesFacade refSpec = getSpecs(mergerConfiguration.getLeftSource());
      IInstancesFacade oldSpec = getSpecs(mergerConfiguration.getRightSource());
      // When skipped, the specs are merged as they are, even if their resource versions differ.
      if (!mergeRequestParameters.isSkipResourceCheck()) {
        specResourcesService.ensureSameResources(oldSpec, refSpec, mergerConfiguration);
      }
      merger.accept(oldSpec, mergerConfiguration);
    } catch (ResourcesException | CouldNotOpenSpecsException e){
      throw new GenericOlprocException(e);
    }
  }

  private MergerConfiguration getMergeConfig(MergeRequestParameters mergeRequestParameters, String workspace) {
    String oldSpecPath = workspacePathsResolverService.getFullFilePath(workspace, mergeRequestParameters.getOldSpecsPath());
    String refSpecPath = workspacePathsResolverService.getFullFilePath(workspace, mergeRequestParameters.getRefSpecsPath());

    // Ref goes first (left) and old goes second (right). Swapping them would swap the Ref and Old
    // labels and the spec used for the target resources.
    MergerConfiguration mergerConfiguration = new MergerConfiguration("olprocMerge", refSpecPath, oldSpecPath);

    mergerConfiguration.setOutputFile(workspacePathsResolverService.getFullFilePath(workspace, mergeRequestParameters.getOutSpecsPath()));
    mergerConfiguration.setMergeType(oldMergeTypeCorrespondenceService.parseType(mergeRequestParameters.getMergeType()).toString());
    // The config file is set even when no rules path was given. SpecResourcesService reads this
    // value, not the use flag, to decide whether to load merge rules.
    mergerConfiguration.setConfigFile(workspacePathsResolverService.getFullFilePath(workspace, mergeRequestParameters.getRulesPath()));
    if (StringUtils.isNotEmpty(mergeRequestParameters.getRulesPath())) {
      mergerConfiguration.setUseConfigFile(true);
    }
    // Built from the workspace-resolved output file, so it lands beside the output spec. For
    // example, "out.xlsx" gives "out.xlsx_differences.txt".
    mergerConfiguration.setMergeDifferencesFile(mergerConfiguration.getOutputFile() + "_differences.txt");
    mergerConfiguration.setLeftValueLabel("Ref");
    mergerConfiguration.setRightValueLabel("Old");
    return mergerConfiguration;
  }

  private IInstancesFacade getSpecs(String specPath) throws CouldNotOpenSpecsException {
    return specsFactory.openSpecs(specPath);
  }

  private void processMerge(IInstancesFacade oldSpec, MergerConfiguration mergerConfiguration) throws GenericOlprocException {
    try {
      // Blocks on user input through the presenter before the merge starts.
      ISpecChange change = mergePresenter.getNewSpecChange(oldSpec);
      genericSpecsMergerService.merge(mergerConfiguration, change);
    } catch (GenerationException ex) {
      throw new GenericOlprocException(ex);
    }
  }

  private void processMergeSilent(IInstancesFacade oldSpec, MergerConfiguration mergerConfiguration) throws GenericOlprocException {
    try {
      // An empty SpecChange applies no user changes to the merge.
      ISpecChange emptyChange = new SpecChange();
      genericSpecsMergerService.merge(mergerConfiguration, emptyChange);
    } catch (GenerationException ex) {
      throw new GenericOlprocException(ex);
    }
  }
}
