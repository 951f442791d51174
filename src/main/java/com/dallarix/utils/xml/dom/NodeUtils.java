/*
 * Finds and moves DOM nodes. Searches first flatten a subtree into a list of every descendant in
 * document order, then keep the Element nodes that pass a predicate; the starting node itself is
 * never in the result. NodeLists are copied into ArrayLists before use, so later changes to the
 * tree do not change a list already taken. Appends move each node under the new parent in the
 * order given.
 */
package com.dallarix.utils.xml.dom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility class for finding, collecting and appending DOM nodes
 */
public final class NodeUtils {

	/**
	 * Returns the Element items of the node list, in order
	 */
	public static List<Element> extractAllElements(NodeList nodeList) {
		// An always-true filter keeps every element and drops text, comment and other node types.
		return getElements(toList(nodeList), element -> true);
	}

	/**
	 * Checks whether the node is of the DOM node type, for example
	 * {@link Node#ELEMENT_NODE}
	 */
	public static boolean isNodeOfType(Node node, short nodeType) {
		return node.getNodeType() == nodeType;
	}

	/**
	 * Finds every descendant element of the node, not the node itself, with
	 * the tag name and the text content
	 */
	public static List<Element> getAllChildElementsWithTagNameAndTextContent(Node node, String tagName, String textContent) {
		// getTextContent joins the text of all descendants, so for <a><b>x</b></a> the element a
		// matches text x.
		return getElements(getAllNodeChildren(node),
				element -> element.getTagName().equals(tagName) && element.getTextContent().equals(textContent));
	}

	/**
	 * Finds every descendant element of the node, not the node itself, that
	 * has all the attributes
	 */
	public static List<Element> getAllChildElementsByAttributes(Node node, List<String> attributes) {
		// An empty attribute list matches every descendant element, since allMatch on an empty
		// stream is true.
		return getElements(getAllNodeChildren(node), element -> attributes.stream().allMatch(element::hasAttribute));
	}

	/**
	 * Finds every descendant element of the node, not the node itself, whose
	 * attribute has the value
	 */
	public static List<Element> getAllChildElementsByAttributeAndValue(Node node, String attribute, String attributeValue) {
		// A null attributeValue matches nothing, since equals(null) is false.
		return getElements(getAllNodeChildren(node), element -> element.getAttribute(attribute).equals(attributeValue));
	}

	/**
	 * Returns every descendant node of the node, of every type and at any
	 * depth, in document order, not the node itself
	 */
	public static List<Node> getAllNodeChildren(Node node) {
		List<Node> descendants = new ArrayList<>();
		for (Node child : toList(node.getChildNodes())) {
			// Each child is added before its own descendants, which gives document order; the
			// recursion takes one call per level of nesting.
			descendants.add(child);
			descendants.addAll(getAllNodeChildren(child));
		}
		return descendants;
	}

	/**
	 * Appends each child to the parent, in order, with no clone or import
	 */
	public static void appendChildren(Node parent, Node... children) {
		appendChildren(parent, Arrays.asList(children));
	}

	/**
	 * The same method as {@link #appendChildren(Node, Node...)} but with the
	 * children in a list
	 */
	public static void appendChildren(Node parent, List<? extends Node> children) {
		children.forEach(parent::appendChild);
	}

	/**
	 * The same method as {@link #appendChildren(Node, Node...)} but with the
	 * children in a node list. The list may be live, so its nodes are taken
	 * before any is moved
	 */
	public static void appendChildren(Node parent, NodeList children) {
		// For a live list of two children, moving item 0 shifts the other to index 0, so an index
		// walk would skip it.
		appendChildren(parent, toList(children));
	}

	private static List<Node> toList(NodeList nodeList) {
		List<Node> nodes = new ArrayList<>(nodeList.getLength());
		for (int i = 0; i < nodeList.getLength(); i++) {
			nodes.add(nodeList.item(i));
		}
		return nodes;
	}

	private static List<Element> getElements(List<Node> nodes, Predicate<Element> filter) {
		List<Element> elements = new ArrayList<>();
		for (Node node : nodes) {
			if (isNodeOfType(node, Node.ELEMENT_NODE) && filter.test((Element) node)) {
				elements.add((Element) node);
			}
		}
		return elements;
	}

}
