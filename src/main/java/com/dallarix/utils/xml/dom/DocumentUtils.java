/*
 * Turns XML from a path, file or stream into DOM documents, makes empty ones and deep copies, and
 * writes documents back to files. Every parse or creation goes through a freshly made
 * DocumentBuilder, so no builder is shared between calls. Read and parse failures come out as an
 * unchecked RuntimeException with the cause kept, while a failed save is reported only through a
 * false result and a printed stack trace.
 */
package com.dallarix.utils.xml.dom;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Utility class for reading, creating, copying and saving DOM documents
 */
public final class DocumentUtils {

	/**
	 * Parses the XML file at the path into a Document
	 * 
	 * @throws RuntimeException
	 *             if the path is NULL or doesn't lead to a well-formed XML file
	 */
	public static Document getDocument(String xmlFilePath) {
		// A null path fails in the File constructor with a NullPointerException, before any
		// parsing.
		return getDocument(new File(xmlFilePath));
	}

	/**
	 * Parses the XML file into a Document
	 * 
	 * @throws RuntimeException
	 *             if the file is NULL or isn't a well-formed XML file
	 */
	public static Document getDocument(File xmlFile) {
		try {
			return newDocumentBuilder().parse(xmlFile);
		} catch (SAXException | IOException e) {
			// Wrapping keeps the checked SAXException or IOException as the cause, so callers need
			// no throws clause.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Parses the XML read from the inputstream into a Document
	 * 
	 * @throws RuntimeException
	 *             if the inputstream is NULL or doesn't hold well-formed XML
	 */
	public static Document getDocument(InputStream xmlInputStream) {
		try {
			return newDocumentBuilder().parse(xmlInputStream);
		} catch (SAXException | IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Creates a new empty Document, with no root element
	 */
	public static Document createDocument() {
		return newDocumentBuilder().newDocument();
	}

	/**
	 * Creates a deep copy of the document, a Document of its own that shares
	 * no node with the original
	 */
	public static Document cloneDocument(Document document) {
		return (Document) document.cloneNode(true);
	}

	/**
	 * The same method as {@link #saveDocumentToFile(Document, File)} but
	 * using a String file path
	 */
	public static boolean saveDocumentToFile(Document document, String xmlFilePath) {
		return saveDocumentToFile(document, new File(xmlFilePath));
	}

	/**
	 * Writes the document as XML to the file
	 * 
	 * @return true when the file was written, false when it could not be
	 */
	public static boolean saveDocumentToFile(Document document, File xmlFile) {
		try {
			// newTransformer with no stylesheet copies the tree unchanged into the file.
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(xmlFile));
			return true;
		} catch (TransformerException e) {
			e.printStackTrace();
			// A transform failure is not rethrown, so callers learn of it only from this false.
			return false;
		}
	}

	private static DocumentBuilder newDocumentBuilder() {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			// A configuration failure of the default factory becomes unchecked, like the parse
			// errors above.
			throw new RuntimeException(e);
		}
	}

}
