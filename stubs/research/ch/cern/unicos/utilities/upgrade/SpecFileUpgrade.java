// Stands in for the host application's SpecFileUpgrade.
package research.ch.cern.unicos.utilities.upgrade;

import javax.inject.Named;

import research.ch.cern.unicos.resources.Package;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.specs.CouldNotSaveSpecsException;

@Named
public class SpecFileUpgrade {

  /**
   * Moves the spec to the target resources and saves it at its own path.
   */
  public static void upgrade(IInstancesFacade spec, UabResource target, boolean interactive, Package[] packages)
      throws CouldNotSaveSpecsException {
    spec.setResources(target.getArtifactId(), target.getVersion());
    spec.saveInstancesAs(spec.getSpecsPath());
  }
}
