// Stands in for the host application's IPlugin: the host hands the loaded plug-in in as a bean.
package research.ch.cern.unicos.plugins.interfaces;

public interface IPlugin {
}
