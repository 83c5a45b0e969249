/*
 * Runs merges end to end on spec files written into a temporary workspace, through the silent
 * merge service and through the presenter with its dialogs. Each test starts with a reference spec
 * holding TT101 and PT201. An interactive test presents the screen and has it closed afterwards.
 * While such a merge runs on a background thread, the test thread answers its prompts, because
 * each modal prompt blocks the thread that shows it.
 */
package research.ch.cern.unicos.plugins.olproc.merge;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.answer;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.await;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.bean;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.button;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.inBackground;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.instanceNames;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.writeSpec;

import java.awt.Cursor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import research.ch.cern.unicos.plugins.olproc.merge.dto.MergeRequestParameters;
import research.ch.cern.unicos.plugins.olproc.merge.presenter.IMergePresenter;
import research.ch.cern.unicos.plugins.olproc.merge.service.OldMergeTypeCorrespondenceService;
import research.ch.cern.unicos.plugins.olproc.merge.service.OlprocMergeService;
import research.ch.cern.unicos.plugins.olproc.merge.view.MergeView;
import research.ch.cern.unicos.plugins.olproc.merge.view.main.ProcessMergeWindow;
import research.ch.cern.unicos.reverseengineering.algorithm.services.merger.MergerType;
import research.ch.cern.unicos.utilities.SpecFactory;

@Timeout(60)
class MergeTest {

  @TempDir
  Path workspace;
  private final IMergePresenter presenter = bean(IMergePresenter.class);
  private MergeView view;

  @BeforeEach
  void writeRefSpec() throws Exception {
    writeSpec(workspace.resolve("ref.xml"), "1.0.0", "TT101=Tank temperature", "PT201=Line pressure");
  }

  @AfterEach
  void closeScreen() throws Exception {
    // Only the interactive tests present the screen, so view stays null in the others.
    if (view != null) {
      SwingUtilities.invokeAndWait(view::close);
    }
  }

  private void presentScreen() throws Exception {
    presenter.setWorkspace(workspace.toString());
    SwingUtilities.invokeAndWait(() -> view = (MergeView) presenter.present());
  }

  /**
   * Old holds TT101 with a description that differs from Ref, plus LT301. Union keeps Ref's
   * instances, then Old's extra LT301, with Ref's description. Intersection keeps only the shared
   * TT101. NewInstances keeps Old's order and description and appends Ref's PT201. Every run
   * expects one difference line, for TT101's description, in a file named after the output.
   */
  @ParameterizedTest
  @CsvSource({
      "UnionAlias,   TT101 PT201 LT301, Tank temperature",
      "Intersection, TT101,             Tank temperature",
      "NewInstances, TT101 LT301 PT201, Tank temp"})
  void silentMergeByEachOperationWithRelativePaths(String mergeType, String instances, String description) throws Exception {
    writeSpec(workspace.resolve("old.xml"), "1.0.0", "TT101=Tank temp", "LT301=Tank level");

    // The paths are relative and the type is given by its constant name, so the test relies on the
    // service resolving paths against the workspace argument and parsing the name.
    bean(OlprocMergeService.class).performSilentMerge(
        new MergeRequestParameters("old.xml", "ref.xml", "merged.xml", mergeType, ""), workspace.toString());

    Path output = workspace.resolve("merged.xml");
    assertEquals(Arrays.asList(instances.split(" ")), instanceNames(output));
    assertEquals(description, SpecFactory.getSpec(output.toString()).getInstances().get("TT101").get("description"));
    assertEquals(List.of("TT101.description: Ref=Tank temperature, Old=Tank temp"),
        Files.readAllLines(workspace.resolve("merged.xml_differences.txt")));
  }

  @Test
  void interactiveMergeAppliesTheRenameTypedInTheDialog() throws Exception {
    // Old names the instance TT-101, which Ref lacks, so the intersection keeps it only if the
    // rename typed in the dialog turns it into TT101.
    writeSpec(workspace.resolve("old.xml"), "1.0.0", "TT-101=Tank temp");
    presentScreen();

    // The merge runs off the test thread because it blocks first in the modal rename dialog and
    // then in the completion prompt.
    var merge = inBackground(() -> {
      presenter.processMergeRequested(new MergeRequestParameters("old.xml", "ref.xml", "merged.xml",
          "Intersection of SPEC generated with SPEC old", ""), view);
      return null;
    });
    JTable renames = await(JTable.class);
    assertEquals("TT-101", renames.getValueAt(0, 0));
    SwingUtilities.invokeAndWait(() -> {
      // The cell is edited through its editor, as typing would do; the OK handler stops the edit
      // so the text reaches the table model.
      renames.editCellAt(0, 1);
      ((JTextField) renames.getEditorComponent()).setText("TT101");
      button(SwingUtilities.getWindowAncestor(renames), "OK").doClick();
    });
    JOptionPane info = await(JOptionPane.class);
    assertEquals("Merge complete!", info.getMessage());
    answer(info, JOptionPane.OK_OPTION);
    // Waiting on the task rethrows any failure of the merge itself into the test.
    merge.get(30, SECONDS);

    assertEquals(List.of("TT101"), instanceNames(workspace.resolve("merged.xml")));
  }

  @Test
  void aSpecThatCannotBeOpenedEndsInAnErrorPromptAndAnIdleScreen() throws Exception {
    writeSpec(workspace.resolve("old.xml"), "1.0.0", "TT101=Tank temp");
    presentScreen();
    ProcessMergeWindow window = await(ProcessMergeWindow.class);

    // The second argument, the reference path, names a file that does not exist, and the error
    // prompt is expected to show that path resolved against the workspace.
    var merge = inBackground(() -> {
      presenter.processMergeRequested(new MergeRequestParameters("old.xml", "missing.xml", "merged.xml",
          "UnionAlias", ""), view);
      return null;
    });
    JOptionPane error = await(JOptionPane.class);
    assertEquals(JOptionPane.ERROR_MESSAGE, error.getMessageType());
    assertTrue(error.getMessage().toString().contains(workspace.resolve("missing.xml").toString()));
    // The wait cursor stays while the error prompt is open and returns to the default only once
    // the prompt is answered; no output file is written.
    assertEquals(Cursor.WAIT_CURSOR, window.getCursor().getType());
    answer(error, JOptionPane.OK_OPTION);
    merge.get(30, SECONDS);

    assertEquals(Cursor.DEFAULT_CURSOR, window.getCursor().getType());
    assertTrue(Files.notExists(workspace.resolve("merged.xml")));
  }

  @Test
  void mergeTypesMapBetweenLabelsConstantNamesAndIds() {
    OldMergeTypeCorrespondenceService types = bean(OldMergeTypeCorrespondenceService.class);
    String[] labels = OldMergeTypeCorrespondenceService.getOldLabels();
    MergerType[] expected = {MergerType.UnionAlias, MergerType.Intersection, MergerType.NewInstances};
    for (int id = 0; id < expected.length; id++) {
      assertEquals(expected[id], OldMergeTypeCorrespondenceService.parseTypeStatic(labels[id]));
      assertEquals(expected[id], OldMergeTypeCorrespondenceService.parseTypeStatic(expected[id].name()));
      assertEquals(labels[id], OldMergeTypeCorrespondenceService.getOldLabel(expected[id]));
      assertEquals(expected[id], types.getTypeFromInstance(id));
      assertEquals(Optional.of(id), types.getId(expected[id]));
    }
    assertEquals(MergerType.NewInstances, types.getTypeFromInstance(7));
    assertEquals(labels[2], OldMergeTypeCorrespondenceService.getOldLabel(null));
    assertEquals(Optional.empty(), types.getId(null));
    assertThrows(IllegalArgumentException.class, () -> OldMergeTypeCorrespondenceService.parseTypeStatic("Union"));
  }
}
