// Stands in for the host application's MergeRulesDTO: <mergeRules><resourcePackage .../></mergeRules>
package research.ch.cern.unicos.core.extended.model.generated.merge;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "mergeRules")
@XmlAccessorType(XmlAccessType.FIELD)
public class MergeRulesDTO {

  private ResourcePackageDTO resourcePackage;

  public ResourcePackageDTO getResourcePackage() {
    return resourcePackage;
  }
}
