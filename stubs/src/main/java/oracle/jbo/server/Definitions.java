// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.server;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads a definition from the classpath (name a.b.C from a/b/C.xml) and creates the classes that
 * it names.
 */
final class Definitions {
    private Definitions() {
    }

    static Element read(String name) {
        String path = name.replace('.', '/') + ".xml";
        try (InputStream in = Definitions.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalArgumentException("No definition " + path + " on the classpath");
            }
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read definition " + name, e);
        }
    }

    /** The child elements of a definition, in their order. */
    static List<Element> elements(Element definition) {
        List<Element> elements = new ArrayList<>();
        for (Node node = definition.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                elements.add((Element) node);
            }
        }
        return elements;
    }

    /** A new instance of the named class, or of the default class when no name is given. */
    static Object create(String className, Class<?> defaultClass) {
        try {
            Class<?> type = className.isEmpty() ? defaultClass : Class.forName(className);
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }
}
