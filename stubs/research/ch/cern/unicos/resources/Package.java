// Stands in for the host application's resource Package.
package research.ch.cern.unicos.resources;

public class Package {
}
