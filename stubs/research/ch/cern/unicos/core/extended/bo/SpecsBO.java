// Stands in for the host application's SpecsBO.
package research.ch.cern.unicos.core.extended.bo;

import javax.inject.Named;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

import research.ch.cern.unicos.core.extended.exception.ResourcesException;
import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.IInstancesFacade;

@Named
public class SpecsBO {

  /**
   * @return The resources the spec was created with
   * @throws ResourcesException The spec names no resources
   */
  public UabResource getSpecResources(IInstancesFacade spec, IPlugin plugin) throws ResourcesException {
    if (StringUtils.isEmpty(spec.getResourcesName()) || StringUtils.isEmpty(spec.getResourcesVersion())) {
      throw new ResourcesException("the spec " + spec.getSpecsPath() + " names no resources", null);
    }
    return new UabResource(spec.getResourcesName(), spec.getResourcesVersion());
  }

  /**
   * Compares the versions number by number, so 1.10.0 is newer than 1.9.0.
   *
   * @return true when the resource's version is higher than the spec's
   */
  public boolean newerResourcesVersion(UabResource resource, IInstancesFacade spec) {
    String[] target = resource.getVersion().split("\\.");
    String[] current = spec.getResourcesVersion().split("\\.");
    for (int i = 0; i < Math.max(target.length, current.length); i++) {
      int compared = Integer.compare(number(target, i), number(current, i));
      if (compared != 0) {
        return compared > 0;
      }
    }
    return false;
  }

  private static int number(String[] parts, int index) {
    return index < parts.length ? NumberUtils.toInt(parts[index]) : 0;
  }
}
