package com.dallarix.utils.xml;

import com.dallarix.utils.xml.dom.DocumentUtils;
import com.dallarix.utils.xml.dom.NodeUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Wraps one DOM Document whose reference never changes after construction. The tree itself stays
 * mutable through any node handed out.
 */
public class XMLDocument {

	private final Document document;

	/**
	 * Constructs an XMLDocument using a DOM document representing the path of
	 * an XML file that is going to be parsed.
	 * 
	 * Care needs to be taken that the path is representing an XML file that
	 * is well-formed or an exception will be thrown. See @throws.
	 * 
	 * @param xmlFilePath
	 *            Path to the XML file that is going to be parsed
	 * @throws RuntimeException
	 *             if the xmlFilePath parameter is NULL or if the xmlFilePath
	 *             doesn't lead to a file that is well-formed
	 */
	public XMLDocument(String xmlFilePath) {
		this.document = DocumentUtils.getDocument(xmlFilePath);
	}

	/**
	 * Constructs an XMLDocument using an XML file that is going to be parsed.
	 * 
	 * Care needs to be taken that the file is representing an XML file that
	 * is well-formed or an exception will be thrown. See @throws.
	 * 
	 * @param xmlFile
	 *            The XML file that is going to be parsed
	 * @throws RuntimeException
	 *             if the xmlFile parameter is NULL or if the xmlFile represents
	 *             a doesn't represent a file that is well-formed
	 */
	public XMLDocument(File xmlFile) {
		this.document = DocumentUtils.getDocument(xmlFile);
	}

	/**
	 * Constructs an XMLDocument using an inputstream representing the XML that
	 * is going to be parsed.
	 * 
	 * Care needs to be taken that the xml file is representing an XML file that
	 * is well-formed or an exception will be thrown. See @throws.
	 * 
	 * @param xmlInputStream
	 *            inputstream representing XML that is going to be parsed
	 * @throws RuntimeException
	 *             if the inputstream is NULL or if the inputstream doesn't
	 *             represent a file that is well-formed
	 */
	public XMLDocument(InputStream xmlInputStream) {
		this.document = DocumentUtils.getDocument(xmlInputStream);
	}
	
	/**
	 * Constructs an XMLDocument using a DOM Object representing an XML.
	 * 
	 * New XML Files can be created that way and the user needs to be aware of
	 * the root node and the user needs to have in mind to add the root node
	 * when creating new XML.
	 * 
	 * @param document
	 *            Document representing an XML node.
	 */
	public XMLDocument(Document document) {
		this.document = DocumentUtils.cloneDocument(document);
	}
	
	/**
	 * Creates a deep copy of the XMLDocument that is passed
	 * in.
	 * 
	 * @param xmlDocument the xmldocument that's going to be cloned
	 */
	public XMLDocument(XMLDocument xmlDocument) {
		// Copies through the Document constructor, so this copy behaves exactly like
		// DocumentUtils.cloneDocument.
		this(xmlDocument.document);
	}

	/**
	 * Constructs an XMLDocument with a default root node name "root"
	 * 
	 * Should be used when creating a new XML file or a new XML node
	 * in an existing file and needing to add a parent node to it
	 * along with all the child nodes.
	 */
	public XMLDocument() {
		this.document = DocumentUtils.createDocument();
		// The document must be assigned first because createElement uses it. Appending to the
		// Document makes this element the document element, and DOM allows only one.
		this.document.appendChild(createElement("root"));
	}

	/**
	 * Tries to find all XML Elements with tag name that matches the parameter
	 * value out of all the child nodes.
	 * 
	 * @param tagName
	 *            The tag name that this method tries to find
	 * @return All Elements in the XML DOM with the tag name equal to tagName
	 */
	public List<Element> getElementsByTagName(String tagName) {
		// Unlike the other lookups, the DOM search here already covers the root and the whole tree
		// in document order. The name "*" matches every element.
		return NodeUtils.extractAllElements(document.getElementsByTagName(tagName));
	}

	/**
	 * Tries to find all XML Elements that matches the parameter tag name and
	 * text content
	 * 
	 * @param tagName
	 *            Tag name that the element has to have to be returned with the
	 *            list
	 * @param textContent
	 *            Text content that the text content of the element has to have
	 *            to be returned with the list
	 * @return All elements with {@code tagName} equal to {@param tagName} and
	 *         {@code textContent} that is equal to {@param textContent} and
	 *         empty list if none found
	 */
	public List<Element> getElementsByTagNameAndTextContent(String tagName, String textContent) {
		List<Element> matchingElements = new ArrayList<>(1);

		// If the root element matches the parameter then add it to the list
		// of elements to return
		Node rootNode = this.getRootNode();
		// The child search starts below the root and never returns it, so the root is tested here
		// first. The type check guards the cast.
		if (NodeUtils.isNodeOfType(rootNode, Node.ELEMENT_NODE)) {
			Element rootElement = (Element) rootNode;
			// getTextContent joins all descendant text, so <a>x<b>y</b></a> only matches "xy". A
			// null tagName or textContent never matches.
			if (rootElement.getTagName().equals(tagName) && rootElement.getTextContent().equals(textContent)) {
				matchingElements.add(rootElement);
			}
		}

		// If other elements in the root node path matches then add it to the
		// list of elements to return
		matchingElements.addAll(NodeUtils.getAllChildElementsWithTagNameAndTextContent(rootNode, tagName, textContent));
		return matchingElements;
	}

	/**
	 * Finds all XML Elements in the XML DOM that have all attributes with names
	 * equal to the elements in the {@code attributes} list
	 * 
	 * @param attributes
	 *            Attributes that have to be present in a XML element in order
	 *            for that XML element to be returned
	 * @return All XML elements with all attribute names matching all the
	 *         elements in the {@param attributes} list and empty list if no
	 *         such elements were found
	 */
	public List<Element> getElementsByAttributes(List<String> attributes) {
		List<Element> attributeElements = new ArrayList<>(1);

		// Check the root node for attributes
		Node rootNode = getRootNode();
		if (NodeUtils.isNodeOfType(rootNode, Node.ELEMENT_NODE)) {
			Element rootElement = (Element) rootNode;
			boolean allAttributesInRootElement = true;
			// With an empty attribute list the loop never runs, so the root and every element
			// qualify.
			for (String attribute : attributes) {
				if (!rootElement.hasAttribute(attribute)) {
					allAttributesInRootElement = false;
					break;
				}
			}

			if (allAttributesInRootElement) {
				attributeElements.add(rootElement);
			}
		}

		// Check the root node child nodes for attributes and add to list
		attributeElements.addAll(NodeUtils.getAllChildElementsByAttributes(rootNode, attributes));

		return attributeElements;
	}

	/**
	 * The same as the method: {@link #getElementsByAttributes(List)}
	 * 
	 * @param attributes
	 *            Attributes that have to be present in a XML element in order
	 *            for that XML element to be returned
	 * @return All XML elements with all attribute names matching all the
	 *         elements in the {@param attributes} array and empty list if no
	 *         such elements were found
	 * @see XMLDocument#getElementsByAttributes(List)
	 */
	public List<Element> getElementsByAttributes(String... attributes) {
		return getElementsByAttributes(Arrays.asList(attributes));
	}

	/**
	 * Finds all elements that have and attribute named {@param attribute} with
	 * the attribute value that matches {@param attributeValue}.
	 * 
	 * @param attribute
	 *            Attribute name that the element has to have, in order for the
	 *            element to be returned
	 * @param attributeValue
	 *            Attribute value that the attribute has to have, in order for
	 *            the element to be returned
	 * @return All XML elements that have an attribute named {@param attribute}
	 *         with attribute value {@param attributeValue} or empty list if no
	 *         such elements were found
	 */
	public List<Element> getElementsByAttributeAndValue(String attribute, String attributeValue) {
		List<Element> attributeElements = new ArrayList<>(1);

		// Check the root node for an attribute value match
		Node rootNode = getRootNode();
		if (NodeUtils.isNodeOfType(rootNode, Node.ELEMENT_NODE)) {
			Element rootElement = (Element) rootNode;
			// DOM getAttribute returns an empty string for a missing attribute, so an empty
			// attributeValue also matches a root without that attribute.
			if (rootElement.getAttribute(attribute).equals(attributeValue)) {
				attributeElements.add(rootElement);
			}
		}

		// Check the root node child nodes for an attribute value match
		attributeElements.addAll(NodeUtils.getAllChildElementsByAttributeAndValue(rootNode, attribute, attributeValue));
		return attributeElements;
	}

	/**
	 * Traverses all the child nodes in the XML file and returns all of them
	 * as an list.
	 * 
	 * The nodes in the list are NOT a deep copy of the nodes in the XML object.
	 * This means that any changes made to the nodes in the list, will also
	 * affect the XML object.
	 * 
	 * @return List of the root node followed by all its descendant nodes
	 */
	public List<Node> getAllNodes() {
		List<Node> nodes = new ArrayList<>(1);
		// The root comes first, then its descendants. The list is a new one, but the nodes are the
		// live nodes of this document.
		nodes.add(getRootNode());
		nodes.addAll(NodeUtils.getAllNodeChildren(getRootNode()));
		return nodes;
	}

	/**
	 * Adds a child node to the root of the XML object.
	 * ONLY one root node is allowed, so this method assumes that there is only
	 * one root of the XML object. If there are more than one root node in the
	 * XML configuration then the first root node found in the XML will be used.
	 * 
	 * Also this method assumes that all nodes that are added as child nodes
	 * won't require a clone.
	 * 
	 * @param childNode
	 *            Child node that is going to be added to the top-level root node
	 *            in the DOM model
	 * 
	 */
	public void appendChildToRoot(Node childNode) {
		appendChildrenToRoot(childNode);
	}

	/**
	 * Appends all child nodes to the root node of the XML. The same caution
	 * should be taken as with adding one child to the root node (@see
	 * {@link XMLDocument#appendChildToRoot(Node)})
	 * 
	 * @param childNodes
	 *            Children nodes that are going to be added to the top level
	 *            root node of the XML DOM structure
	 */
	public void appendChildrenToRoot(Node... childNodes) {
		// The children are attached under the document element, not the Document itself. This
		// keeps the single-root rule.
		NodeUtils.appendChildren(getRootNode(), childNodes);
	}

	/**
	 * The same method as {@link #appendChildrenToRoot(Node...)} but with
	 * {@param childNodes} being a list
	 */
	public void appendChildrenToRoot(List<? extends Node> childNodes) {
		NodeUtils.appendChildren(getRootNode(), childNodes);
	}

	/**
	 * The same method as the method {@link #appendChildrenToRoot(Node...)} but
	 * with parameter being a {@link org.w3c.dom.NodeList}.
	 * 
	 * @param nodeList
	 *            List of nodes
	 */
	public void appendChildrenToRoot(NodeList nodeList) {
		NodeUtils.appendChildren(getRootNode(), nodeList);
	}

	/**
	 * Removes the child node {@param child} from the XML root node
	 * 
	 * @param child
	 *            Child node that is to be removed from the xml top level node
	 */
	public void removeChildFromRoot(Node child) {
		// Only a direct child of the root can be removed. DOM removeChild throws NOT_FOUND_ERR for
		// anything else, including deeper descendants.
		getRootNode().removeChild(child);
	}

	/**
	 * Creates a new {@link org.w3c.dom.Element} with tag name equal to {@param tagName}
	 * 
	 * @param tagName
	 *            Tag name of the new element
	 * @return The new element
	 */
	public Element createElement(String tagName) {
		// The element belongs to this document and has no parent until it is appended.
		return this.document.createElement(tagName);
	}

	/**
	 * The same method as {@link #saveToFile(File)} but using a String method
	 * parameter {@param xmlFilePath}
	 */
	public boolean saveToFile(String xmlFilePath) {
		return DocumentUtils.saveDocumentToFile(this.document, xmlFilePath);
	}

	/**
	 * The same method as {@link #saveToFile(String)} but using a File Object as
	 * a method parameter {@param xmlFile}
	 */
	public boolean saveToFile(File xmlFile) {
		return DocumentUtils.saveDocumentToFile(this.document, xmlFile);
	}

	/**
	 * Rename all XML Nodes with node name {@param nodeName} to {@param newName}
	 * @param nodeName The name of the nodes that are to be replaced
	 * @param newName The new node name
	 */
	public void renameAllNodes(String nodeName, String newName) {
		// Iterates a list built before any rename, so renaming nodes does not change which nodes
		// are visited.
		getAllNodes().forEach(node -> {
			// Compares the full node name, including any prefix. Text and other non-element nodes
			// carry names like "#text".
			if(node.getNodeName().equals(nodeName)) {
				renameNode(node, newName);
			}
		});
	}
	
	/**
	 * Renames the node {@param node} with the new name
	 * {@param name}
	 * @param node The node that's going to be renamed
	 * @param name The new name for the node.
	 */
	public void renameNode(Node node, String name) {
		// A null namespace URI leaves the renamed node without a namespace. The name must be a
		// valid XML name, or DOM throws.
		this.document.renameNode(node, null, name);
	}

	/**
	 * Returns the only root node (there is only one root node per XML) in the
	 * XML object
	 * 
	 * @return The root node of the XML object
	 */
	public Node getRootNode() {
		// DOM returns null when the document has no element child, for example a Document passed
		// in before any root was added.
		return this.document.getDocumentElement();
	}

	/**
	 * Creates a deep copy of the XMLDocument object
	 */
	@Override
	public XMLDocument clone() {
		// Delegates to the Document constructor, so a clone is copied the same way as any wrapped
		// Document.
		return new XMLDocument(this.document);
	}
}
