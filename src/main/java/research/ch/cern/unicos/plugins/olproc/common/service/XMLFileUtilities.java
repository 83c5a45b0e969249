package research.ch.cern.unicos.plugins.olproc.common.service;

import java.io.File;

import javax.inject.Named;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import research.ch.cern.unicos.core.extended.model.generated.merge.MergeRulesDTO;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;

@Named
public class XMLFileUtilities {

  /**
   * Reads a merge rules file.
   *
   * @param path Path of the merge rules file
   * @return The merge rules
   * @throws GenericOlprocException The file is missing (JAXB reports that as an IllegalArgumentException)
   *                                or is not a merge rules file
   */
  public MergeRulesDTO loadMergeRules(String path) throws GenericOlprocException {
    try {
      return (MergeRulesDTO) JAXBContext.newInstance(MergeRulesDTO.class).createUnmarshaller().unmarshal(new File(path));
    } catch (JAXBException | IllegalArgumentException e) {
      throw new GenericOlprocException(e);
    }
  }
}
