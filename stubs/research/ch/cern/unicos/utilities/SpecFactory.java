// Stands in for the host application's SpecFactory, over a plain XML spec format:
// <spec resourcesName="core" resourcesVersion="1.0.0"><instance name="TT101" type="AnalogInput"/></spec>
package research.ch.cern.unicos.utilities;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import research.ch.cern.unicos.utilities.specs.CouldNotOpenSpecsException;
import research.ch.cern.unicos.utilities.specs.CouldNotSaveSpecsException;

public final class SpecFactory {

  private static final String NAME = "name";

  private SpecFactory() {
  }

  /**
   * Reads a spec file. The name attribute identifies an instance; every other attribute is one of
   * its values.
   */
  public static IInstancesFacade getSpec(String path) throws CouldNotOpenSpecsException {
    try {
      Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)).getDocumentElement();
      Map<String, Map<String, String>> instances = new LinkedHashMap<>();
      NodeList nodes = root.getElementsByTagName("instance");
      for (int i = 0; i < nodes.getLength(); i++) {
        NamedNodeMap attributes = nodes.item(i).getAttributes();
        Map<String, String> values = new LinkedHashMap<>();
        for (int a = 0; a < attributes.getLength(); a++) {
          values.put(attributes.item(a).getNodeName(), attributes.item(a).getNodeValue());
        }
        instances.put(values.remove(NAME), values);
      }
      return new XmlSpec(path, root.getAttribute("resourcesName"), root.getAttribute("resourcesVersion"), instances);
    } catch (ParserConfigurationException | SAXException | IOException e) {
      throw new CouldNotOpenSpecsException("Could not open the spec " + path + ": " + e.getMessage(), e);
    }
  }

  private static final class XmlSpec implements IInstancesFacade {

    private final String specsPath;
    private final Map<String, Map<String, String>> instances;
    private String resourcesName;
    private String resourcesVersion;

    private XmlSpec(String specsPath, String resourcesName, String resourcesVersion, Map<String, Map<String, String>> instances) {
      this.specsPath = specsPath;
      this.resourcesName = resourcesName;
      this.resourcesVersion = resourcesVersion;
      this.instances = instances;
    }

    @Override
    public String getSpecsPath() {
      return specsPath;
    }

    @Override
    public String getResourcesName() {
      return resourcesName;
    }

    @Override
    public String getResourcesVersion() {
      return resourcesVersion;
    }

    @Override
    public void setResources(String name, String version) {
      this.resourcesName = name;
      this.resourcesVersion = version;
    }

    @Override
    public Map<String, Map<String, String>> getInstances() {
      return instances;
    }

    @Override
    public void saveInstancesAs(String path) throws CouldNotSaveSpecsException {
      try {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = document.createElement("spec");
        root.setAttribute("resourcesName", resourcesName);
        root.setAttribute("resourcesVersion", resourcesVersion);
        document.appendChild(root);
        instances.forEach((name, values) -> {
          Element instance = document.createElement("instance");
          instance.setAttribute(NAME, name);
          values.forEach(instance::setAttribute);
          root.appendChild(instance);
        });
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(document), new StreamResult(new File(path)));
      } catch (ParserConfigurationException | TransformerException e) {
        throw new CouldNotSaveSpecsException("Could not save the spec " + path + ": " + e.getMessage(), e);
      }
    }
  }
}
