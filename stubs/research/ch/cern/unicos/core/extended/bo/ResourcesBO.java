// Stands in for the host application's ResourcesBO.
package research.ch.cern.unicos.core.extended.bo;

import javax.inject.Named;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.core.extended.exception.ResourcesException;
import research.ch.cern.unicos.core.extended.model.generated.merge.ResourcePackageDTO;
import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.updates.registry.UabResource;

@Named
public class ResourcesBO {

  /**
   * @return The resource package named by the merge rules
   * @throws ResourcesException The rules name no package, or it lacks its artifact id or version
   */
  public UabResource getPluginResources(ResourcePackageDTO resourcePackage, IPlugin plugin) throws ResourcesException {
    if (resourcePackage == null || StringUtils.isEmpty(resourcePackage.getArtifactId())
        || StringUtils.isEmpty(resourcePackage.getVersion())) {
      throw new ResourcesException("the merge rules name no resource package with an artifactId and a version", null);
    }
    return new UabResource(resourcePackage.getArtifactId(), resourcePackage.getVersion());
  }
}
