// Stands in for the host application that loads the plug-in: the start of this project.
package research.ch.cern.unicos.wizard;

import javax.swing.SwingUtilities;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.merge.dto.MergeRequestParameters;
import research.ch.cern.unicos.plugins.olproc.merge.presenter.IMergePresenter;
import research.ch.cern.unicos.plugins.olproc.merge.service.OlprocMergeService;

/**
 * Usage: {@code PluginHost <workspace>} opens the merge screen;
 * {@code PluginHost <workspace> <old> <ref> <out> <mergeType> [<rules>]} merges silently.
 */
public final class PluginHost {

  private PluginHost() {
  }

  /**
   * Loads the plug-in as the host does: its beans, with the loaded plug-in handed in as a bean.
   */
  public static AnnotationConfigApplicationContext createContext() {
    AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
    context.registerBean(IPlugin.class, () -> new IPlugin() { });
    context.scan("research.ch.cern.unicos");
    context.refresh();
    return context;
  }

  public static void main(String[] args) {
    if (args.length != 1 && args.length != 5 && args.length != 6) {
      System.err.println("Usage: PluginHost <workspace> [<old> <ref> <out> <mergeType> [<rules>]]");
      System.exit(2);
    }
    AnnotationConfigApplicationContext context = createContext();
    if (args.length == 1) {
      IMergePresenter presenter = context.getBean(IMergePresenter.class);
      presenter.setWorkspace(args[0]);
      SwingUtilities.invokeLater(presenter::present);
      return;
    }
    MergeRequestParameters parameters = new MergeRequestParameters(args[1], args[2], args[3], args[4], args.length == 6 ? args[5] : "");
    try {
      context.getBean(OlprocMergeService.class).performSilentMerge(parameters, args[0]);
      System.out.println("Merge complete");
      System.exit(0);
    } catch (GenericOlprocException e) {
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }
}
