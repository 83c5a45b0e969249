package research.ch.cern.unicos.plugins.olproc.merge.service;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.core.extended.bo.ResourcesBO;
import research.ch.cern.unicos.core.extended.bo.SpecsBO;
import research.ch.cern.unicos.core.extended.exception.ResourcesException;
import research.ch.cern.unicos.core.extended.model.generated.merge.MergeRulesDTO;
import research.ch.cern.unicos.core.extended.model.generated.merge.ResourcePackageDTO;
import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.merge.utils.SpecUpgrader;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.MergerConfiguration;
import research.ch.cern.unicos.ui.utils.ConfirmationUtil;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.upgrade.SpecFileUpgrade;
import research.ch.cern.unicos.wizard.dialogs.UpgradeDialog;

@Named
public class SpecResourcesService {

  @Inject
  private SpecFileUpgrade specFileUpgrade;
  @Inject
  private SpecsBO specUtils;
  @Inject
  private ResourcesBO resourcesUtils;
  @Inject
  private XMLFileUtilities xmlFileUtilities;
  @Inject
  private IOlprocEventHandler errorHandler;
  @Inject
  private IPlugin plugin;

  /**
   * Ensures that the Old spec and the Ref spec are using
   * the same resources.
   *
   * @param oldSpec                Old Spec
   * @param refSpec                Ref Spec
   * @param mergerConfiguration    Merge configuration, with the optional merge rules file
   * @throws ResourcesException Could not access to given resources.
   */
  void ensureSameResources(IInstancesFacade oldSpec, IInstancesFacade refSpec, MergerConfiguration mergerConfiguration) throws ResourcesException {
    // Both specs are checked against one target: the merge rules package if it is given and
    // readable, otherwise the ref spec's own resources. The ref spec is upgraded first, then the
    // old spec.
    UabResource targetResources = getTargetResources(refSpec, mergerConfiguration);
    upgradeIfNecessary(refSpec, targetResources);
    upgradeIfNecessary(oldSpec, targetResources);
  }

  private void upgradeIfNecessary(IInstancesFacade spec, UabResource targetResources) {
    if (this.isUpgradeNecessary(targetResources, spec)) {
      this.upgradeSpecResources(spec, targetResources);
    }
  }

  /**
   * Obtains the resource package version to which we'll try to upgrade the given specs.
   *
   * @param refSpec                Ref Specs
   * @param mergerConfiguration    Merge configuration, with the optional merge rules file
   * @return The resource package to which we'll try to upgrade the given specs.
   */
  private UabResource getTargetResources(IInstancesFacade refSpec, MergerConfiguration mergerConfiguration) throws ResourcesException {
    // the merger config file has a greater precedence for the target resources, and it is an optional argument, so
    // we obtain it first
    UabResource resourcePackage = this.getResourcesFromMergeRules(mergerConfiguration);

    // Null here means there is no rules path, or the rules could not be loaded. In both cases the
    // target falls back to the ref spec.
    if (resourcePackage == null) {
      // no given target resource, we'll use the ref spec's
      resourcePackage = this.getResourcesFromSpec(refSpec);
    }

    return resourcePackage;
  }

  private UabResource getResourcesFromSpec(IInstancesFacade refSpec) throws ResourcesException {
    return specUtils.getSpecResources(refSpec, this.plugin);
  }

  private UabResource getResourcesFromMergeRules(MergerConfiguration mergerConfiguration) {
    String mergeRulesPath = mergerConfiguration.getConfigFile();
    if (StringUtils.isNotEmpty(mergeRulesPath)) {
      try {
        MergeRulesDTO mergeRules = xmlFileUtilities.loadMergeRules(mergeRulesPath);
        ResourcePackageDTO resourcePackage = mergeRules.getResourcePackage();
        return resourcesUtils.getPluginResources(resourcePackage, this.plugin);
      } catch (GenericOlprocException | ResourcesException e) {
        String errorMsg = "Error when retrieving merge file resources, " + e.getMessage();
        errorHandler.handleWarningWithPrompt(e, errorMsg);
        return null;
      }

    }
    return null;
  }

  private boolean isUpgradeNecessary(UabResource resources, IInstancesFacade spec) {
    // An upgrade is offered only when the target is newer than the spec's resources. An equal or
    // older target leaves the spec unchanged.
    return specUtils.newerResourcesVersion(resources, spec);
  }

  private void upgradeSpecResources(IInstancesFacade spec, UabResource specResources) {
    String msg = "The target resource package is '" + specResources.getArtifactId() + " (" +
            specResources.getVersion() + ")' while the SPEC " + spec.getSpecsPath() +
            " was created with '" + spec.getResourcesName() + " (" +
            spec.getResourcesVersion() + ")'. Continue and upgrade?";

    // If the user declines, the spec keeps its resources and the merge still goes ahead.
    if (ConfirmationUtil.askUser(msg)) {
      SpecUpgrader specUpgrader = new SpecUpgrader(spec, specResources);
      UpgradeDialog upgradeDialog = new UpgradeDialog(null, 1);
      // The upgrade runs off the calling thread. Because exceptionally turns a failure into a
      // normal completion, thenRun hides the dialog whether the upgrade succeeded or failed.
      CompletableFuture<Void> future = CompletableFuture
              .runAsync(specUpgrader)
              .exceptionally(this::showError)
              .thenRun(() -> hideProgressWindow(upgradeDialog));
      upgradeDialog.initializeUpgrade();
      upgradeDialog.setVisible(true);
      // Waits for the upgrade and the dialog hiding to finish before the merge continues. Upgrade
      // errors are already handled, so join does not rethrow them.
      future.join();
    }
  }

  private void hideProgressWindow(UpgradeDialog upgradeDialog) {
    upgradeDialog.setVisible(false);
  }

  /**
   * Returns null to satisfy the Void result expected by exceptionally.
   */
  private Void showError(Throwable e) {
    errorHandler.handleErrorWithPrompt(new ExecutionException(e), "An error occurred during the spec upgrade: " + e.getMessage());
    return null;
  }

}
