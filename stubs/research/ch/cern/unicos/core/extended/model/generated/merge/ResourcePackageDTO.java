// Stands in for the host application's ResourcePackageDTO: <resourcePackage artifactId="core" version="1.2.0"/>
package research.ch.cern.unicos.core.extended.model.generated.merge;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class ResourcePackageDTO {

  @XmlAttribute
  private String artifactId;
  @XmlAttribute
  private String version;

  public String getArtifactId() {
    return artifactId;
  }

  public String getVersion() {
    return version;
  }
}
