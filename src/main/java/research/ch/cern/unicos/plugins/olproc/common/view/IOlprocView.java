package research.ch.cern.unicos.plugins.olproc.common.view;

/**
 * A view whose components listen to the events it posts.
 */
public interface IOlprocView {

  void register(Object listener);
}
