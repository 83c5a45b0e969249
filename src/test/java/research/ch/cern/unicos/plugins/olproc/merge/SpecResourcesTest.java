/*
 * Checks how a silent union merge compares each spec's resource package with the target package
 * and offers upgrades. The tests expect the target to come from the merge rules file when one is
 * given, and from Ref when the rules cannot be read or none are given. Every merge runs on a
 * background thread so the test can answer the upgrade and warning prompts it shows.
 */
package research.ch.cern.unicos.plugins.olproc.merge;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.answer;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.await;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.bean;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.inBackground;
import static research.ch.cern.unicos.plugins.olproc.merge.TestSupport.writeSpec;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.FutureTask;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.plugins.olproc.merge.dto.MergeRequestParameters;
import research.ch.cern.unicos.plugins.olproc.merge.service.OlprocMergeService;
import research.ch.cern.unicos.utilities.SpecFactory;

@Timeout(60)
class SpecResourcesTest {

  @TempDir
  Path workspace;

  /**
   * These parameters also carry the rules path and whether to skip the resource check. The merge
   * runs in the background because its prompts block it.
   */
  private FutureTask<Object> merge(String rulesPath, boolean skipResourceCheck) {
    return inBackground(() -> {
      bean(OlprocMergeService.class).performSilentMerge(new MergeRequestParameters("old.xml", "ref.xml",
          "merged.xml", "UnionAlias", rulesPath, skipResourceCheck), workspace.toString());
      return null;
    });
  }

  private void writeSpecs(String refVersion, String oldVersion) throws Exception {
    writeSpec(workspace.resolve("ref.xml"), refVersion, "TT101=Tank temperature");
    writeSpec(workspace.resolve("old.xml"), oldVersion, "TT101=Tank temp");
  }

  /**
   * The rules target 1.10.0 and both specs are 1.9.0. Compared number by number, 10 is above 9, so
   * both specs count as older, and Ref is asked first, then Old.
   */
  @Test
  void aRulesPackageNewerThanBothSpecsOffersToUpgradeRefThenOld() throws Exception {
    writeSpecs("1.9.0", "1.9.0");
    Files.writeString(workspace.resolve("rules.xml"),
        "<mergeRules><resourcePackage artifactId=\"core\" version=\"1.10.0\"/></mergeRules>");

    FutureTask<Object> merge = merge("rules.xml", false);
    JOptionPane ref = await(JOptionPane.class);
    assertEquals("The target resource package is 'core (1.10.0)' while the SPEC " + workspace.resolve("ref.xml")
        + " was created with 'core (1.9.0)'. Continue and upgrade?", ref.getMessage());
    answer(ref, JOptionPane.YES_OPTION);
    JOptionPane old = await(JOptionPane.class);
    assertTrue(old.getMessage().toString().contains(" the SPEC " + workspace.resolve("old.xml") + " "));
    answer(old, JOptionPane.NO_OPTION);
    merge.get(30, SECONDS);

    assertFalse(TestSupport.dialogShowing());
    // Ref was upgraded and the output carries Ref's resources; Old was declined and keeps its own.
    assertEquals("1.10.0", SpecFactory.getSpec(workspace.resolve("merged.xml").toString()).getResourcesVersion());
    assertEquals("1.9.0", SpecFactory.getSpec(workspace.resolve("old.xml").toString()).getResourcesVersion());
  }

  /**
   * The rules file does not exist, so reading it fails. A warning is expected, and the merge still
   * writes its output.
   */
  @Test
  void unreadableRulesWarnAndTheTargetFallsBackToRef() throws Exception {
    writeSpecs("1.9.0", "1.9.0");

    FutureTask<Object> merge = merge("missing-rules.xml", false);
    JOptionPane warning = await(JOptionPane.class);
    assertEquals(JOptionPane.WARNING_MESSAGE, warning.getMessageType());
    assertTrue(warning.getMessage().toString().startsWith("Error when retrieving merge file resources, "));
    answer(warning, JOptionPane.OK_OPTION);
    merge.get(30, SECONDS);

    assertTrue(Files.exists(workspace.resolve("merged.xml")));
  }

  /**
   * Ref 1.9.0 is newer than Old 1.0.0. With the check skipped, no prompt appears and get returns
   * without any answer; without the skip, Old is offered Ref's package.
   */
  @Test
  void withoutRulesAnOlderOldSpecIsOfferedTheUpgradeUnlessTheCheckIsSkipped() throws Exception {
    writeSpecs("1.9.0", "1.0.0");

    merge("", true).get(30, SECONDS);
    assertTrue(Files.exists(workspace.resolve("merged.xml")));

    FutureTask<Object> merge = merge("", false);
    JOptionPane old = await(JOptionPane.class);
    assertTrue(old.getMessage().toString().startsWith("The target resource package is 'core (1.9.0)' while the SPEC "
        + workspace.resolve("old.xml") + " "));
    answer(old, JOptionPane.NO_OPTION);
    merge.get(30, SECONDS);
  }
}
