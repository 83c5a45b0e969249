// Stands in for the host application's UIFactory.
package research.ch.cern.unicos.ui.utils;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public final class UIFactory {

  private UIFactory() {
  }

  public static Border createBorder(String title) {
    return BorderFactory.createTitledBorder(title);
  }
}
