/*
 * Writes a small library XML file before each test and checks XMLDocument's sources, copies,
 * queries, edits and saving against it. Results are compared as one string of node names in
 * document order, with each element prefixed by its id attribute, so a single assertion covers
 * both which nodes there are and where they sit.
 */
package com.dallarix.utils.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class XMLDocumentTest {

    private static final String XML = "<lib kind=\"a\" id=\"0\">"
            + "<shelf kind=\"a\"><book id=\"1\" kind=\"a\">Dune</book><book id=\"2\">Emma</book></shelf>"
            + "<box><!--old--><crate><book id=\"3\">Dune</book></crate></box></lib>";

    @TempDir
    Path dir;

    private File file;

    @BeforeEach
    void writeXml() throws Exception {
        file = Files.writeString(dir.resolve("lib.xml"), XML).toFile();
    }

    private static String names(List<? extends Node> nodes) {
        // Elements without an id show their bare name, as shelf and box do; text and comment nodes
        // show #text and #comment.
        return nodes.stream().map(node -> node instanceof Element ? ((Element) node).getAttribute("id") + node.getNodeName()
                : node.getNodeName()).collect(Collectors.joining(" "));
    }

    private static String tree(XMLDocument document) {
        return names(document.getAllNodes());
    }

    @Test
    void opensFromEverySourceAndCopiesAreIndependent() throws Exception {
        // getAllNodes includes the root and the comment, and the whitespace-free XML gives text
        // nodes only inside the books.
        String expected = "0lib shelf 1book #text 2book #text box #comment crate 3book #text";
        assertEquals(expected, tree(new XMLDocument(file.getPath())));
        assertEquals(expected, tree(new XMLDocument(file)));
        try (InputStream in = new FileInputStream(file)) {
            assertEquals(expected, tree(new XMLDocument(in)));
        }
        XMLDocument source = new XMLDocument(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file));
        XMLDocument copy = new XMLDocument(source);
        XMLDocument clone = source.clone();
        // Changing the source after taking the copy and the clone must leave both unchanged, so
        // neither shares nodes with it.
        source.renameAllNodes("book", "volume");
        source.removeChildFromRoot(source.getElementsByTagName("box").get(0));
        assertEquals(expected, tree(copy));
        assertEquals(expected, tree(clone));

        XMLDocument empty = new XMLDocument();
        // A new empty document already has a root element named root, its only node.
        assertEquals("root", empty.getRootNode().getNodeName());
        assertEquals(1, empty.getAllNodes().size());
    }

    @Test
    void queriesFindTheRootAndElementsAtAnyDepth() {
        XMLDocument document = new XMLDocument(file);
        assertEquals("1book 2book 3book", names(document.getElementsByTagName("book")));
        assertEquals("1book 3book", names(document.getElementsByTagNameAndTextContent("book", "Dune")));
        // The root itself is searched, and its text content joins the book titles while the
        // comment's text is left out.
        assertEquals("0lib", names(document.getElementsByTagNameAndTextContent("lib", "DuneEmmaDune")));
        // Both attributes must be present, which only the root and book 1 have.
        assertEquals("0lib 1book", names(document.getElementsByAttributes("kind", "id")));
        assertEquals("0lib shelf 1book", names(document.getElementsByAttributes(List.of("kind"))));
        assertEquals("3book", names(document.getElementsByAttributeAndValue("id", "3")));
        assertEquals("0lib shelf 1book", names(document.getElementsByAttributeAndValue("kind", "a")));
    }

    @Test
    void editsTheTree() {
        XMLDocument document = new XMLDocument(file);
        Element shelf = document.getElementsByTagName("shelf").get(0);
        Element first = document.createElement("first");
        document.appendChildToRoot(first);
        document.appendChildrenToRoot(document.createElement("a"), document.createElement("b"));
        document.appendChildrenToRoot(List.of(document.createElement("c")));
        // The shelf's live child list is moved whole, so both books land at the end and the shelf
        // is left empty.
        document.appendChildrenToRoot(shelf.getChildNodes());
        document.removeChildFromRoot(first);
        document.renameNode(document.getElementsByTagName("box").get(0), "chest");
        document.renameAllNodes("book", "volume");
        // Root order: shelf, box renamed chest, a, b, c, then the two moved books; first was
        // removed again.
        assertEquals("0lib shelf chest #comment crate 3volume #text a b c 1volume #text 2volume #text",
                tree(document));
    }

    @Test
    void savesToPathAndFile() {
        XMLDocument document = new XMLDocument(file);
        document.renameNode(document.getRootNode(), "library");
        File saved = dir.resolve("saved.xml").toFile();
        assertTrue(document.saveToFile(saved));
        assertEquals(tree(document), tree(new XMLDocument(saved)));
        assertTrue(document.saveToFile(dir.resolve("again.xml").toString()));
        // The text content of the reloaded root shows the three titles survived the save.
        assertEquals("DuneEmmaDune", new XMLDocument(dir.resolve("again.xml").toFile()).getRootNode().getTextContent());
        // A missing parent directory gives false rather than an exception.
        assertFalse(document.saveToFile(dir.resolve("missing/x.xml").toString()));
    }

    @Test
    void malformedFileAndNullPathThrow() throws Exception {
        // The closing tag does not match the open shelf, so parsing fails.
        Files.writeString(file.toPath(), "<lib><shelf></lib>");
        assertThrows(RuntimeException.class, () -> new XMLDocument(file));
        assertThrows(RuntimeException.class, () -> new XMLDocument((String) null));
    }

}
