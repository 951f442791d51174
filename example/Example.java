/*
 * Opens the XML file named by the first argument, prints its root name and its element and node
 * counts, appends a note element to the root, saves the document to the temp directory and reopens
 * that copy to count the note, then prints a time text and a fancy name from two helpers.
 */
import com.dallarix.utils.name.NameUtils;
import com.dallarix.utils.time.TimeUtils;
import com.dallarix.utils.xml.XMLDocument;

import java.io.File;

import org.w3c.dom.Element;

/**
 * A short tour of the library: opens the XML file named on the command line, queries it, saves a
 * changed copy, and prints a time text and a fancy name.
 */
public class Example {

    public static void main(String[] args) {
        XMLDocument document = new XMLDocument(args[0]);
        System.out.println("Root element: " + document.getRootNode().getNodeName());
        System.out.println("Elements: " + document.getElementsByTagName("*").size());
        System.out.println("Nodes, text and comments too: " + document.getAllNodes().size());

        Element note = document.createElement("note");
        note.setTextContent("added by the example");
        document.appendChildToRoot(note);
        File copy = new File(System.getProperty("java.io.tmpdir"), "example-copy.xml");
        document.saveToFile(copy);
        System.out.println("Saved a copy with a note: " + copy + ", notes in it: "
                + new XMLDocument(copy).getElementsByTagNameAndTextContent("note", "added by the example").size());

        // 3725 seconds is 1 hour, 2 minutes and 5 seconds.
        System.out.println("3725 seconds as time text:" + TimeUtils.getTimeText(3725));
        System.out.println("DISABLED_SELECTED as a fancy name: " + NameUtils.getFancyName("DISABLED_SELECTED"));
    }

}
