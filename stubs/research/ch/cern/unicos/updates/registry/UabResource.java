// Stands in for the host application's UabResource.
package research.ch.cern.unicos.updates.registry;

/**
 * A resource package: its artifact id and version.
 */
public class UabResource {

  private final String artifactId;
  private final String version;

  public UabResource(String artifactId, String version) {
    this.artifactId = artifactId;
    this.version = version;
  }

  public String getArtifactId() {
    return artifactId;
  }

  public String getVersion() {
    return version;
  }
}
