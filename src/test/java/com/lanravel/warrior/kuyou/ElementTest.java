/*
 * Builds a three-level Element tree and checks four things: find and get match names regardless of
 * case, set changes an existing match, set on a new name adds a child to root, and get gives ""
 * for a missing name.
 */
package com.lanravel.warrior.kuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ElementTest {

    @Test
    public void findGetAndSetWorkOnATree() {
        Element root = new Element("config");
        Element server = new Element("server");
        Element host = new Element("Host", "example.org");
        root.getChildren().add(server);
        server.getChildren().add(host);

        assertSame(host, root.find("HOST"));
        root.set("host", "localhost");
        assertEquals("localhost", root.get("Host"));
        root.set("port", "80");
        assertEquals(2, root.getChildren().size());
        assertEquals("80", root.get("port"));
        assertEquals("", root.get("missing"));
    }
}
