package research.ch.cern.unicos.plugins.olproc.merge.utils;

import java.io.File;
import java.io.IOException;

import org.codehaus.plexus.util.FileUtils;

import research.ch.cern.unicos.plugins.olproc.common.exception.OlprocRuntimeException;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.SpecFactory;
import research.ch.cern.unicos.utilities.specs.CouldNotOpenSpecsException;
import research.ch.cern.unicos.utilities.specs.CouldNotSaveSpecsException;
import research.ch.cern.unicos.utilities.upgrade.SpecFileUpgrade;

/**
 * A command to do a full upgrade of the given spec. It is based on saving the original instances on a temporary 
 * instances file and use this temporary file to perform the upgrade. The upgraded spec is then saved back over the
 * given spec's file, which the merge reads.
 */
public class SpecUpgrader implements Runnable {

  private final IInstancesFacade specToUpgrade;

  private final UabResource resources;

  /**
   * Constructor.
   *
   * @param specToUpgrade The instances to upgrade.
   * @param resources     The resources of the opened workspace.
   */
  public SpecUpgrader(IInstancesFacade specToUpgrade, UabResource resources) {
    this.specToUpgrade = specToUpgrade;
    this.resources = resources;
  }

  /**
   * Saves the original instances to a temporary file, upgrades that temporary copy and saves it over the spec's file.
   */
  @Override
  public void run() {
    try {
      String extension = FileUtils.getExtension(specToUpgrade.getSpecsPath());
      // The temp suffix keeps the spec's extension, e.g. "specs.xml" gives a name like
      // "tmpSpec123olproc.xml" (no dot before "olproc").
      File upgradedSpecFile = File.createTempFile("tmpSpec", "olproc." + extension);
      // The upgrade below runs on this saved copy, reopened from disk, not on the specToUpgrade
      // instance itself.
      specToUpgrade.saveInstancesAs(upgradedSpecFile.getAbsolutePath());

      IInstancesFacade upgradedSpec = SpecFactory.getSpec(upgradedSpecFile.getAbsolutePath());
      // Upgrades the temporary copy, then saves it at the spec's own path, so the merge reads the upgraded spec.
      SpecFileUpgrade.upgrade(upgradedSpec, resources, false, new research.ch.cern.unicos.resources.Package[0]);    
      upgradedSpec.saveInstancesAs(specToUpgrade.getSpecsPath());
    } catch (CouldNotOpenSpecsException | IOException | CouldNotSaveSpecsException e) {
      // Runnable.run cannot declare checked exceptions, so failures from creating, saving or
      // opening are rethrown unchecked.
      throw new OlprocRuntimeException(e);
    } 
  }
}
