/*
 * Turns an XML reply into result objects. Every public method first finds the first results
 * element through getRootElement, then takes that element's direct result children. A read result
 * becomes a SqlResultSet of rows; each row holds named col values and extcol elements with nested
 * rows. A write result becomes a SqlId tree built from id and nested sub elements. The
 * single-result methods use only the first result, and getRow and getScalar narrow that further to
 * its first row and first column. Bad XML or a missing results element gives empty objects, not
 * exceptions.
 */
package com.mirelia.lib.sql;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SqlResultParser {
    public static List<SqlResultSet> getMulti(String result) {
        Node root = getRootElement(result);

        if (root == null) {
            return new ArrayList<>();
        }

        List<SqlResultSet> res = new ArrayList<>();
        NodeList resultList = getChildsByTagName(root, "result");

        for (int i = 0; i < resultList.getLength(); i++) {
            Node n = resultList.item(i);
            // n is a Node, so this calls the private getTable(Node) overload, not the public
            // String one.
            res.add(getTable(n));
        }

        return res;
    }

    public static SqlResultSet getTable(String result) {
        Node root = getRootElement(result);

        if (root == null) {
            return new SqlResultSet();
        }

        NodeList resultList = getChildsByTagName(root, "result");

        if (resultList.getLength() > 0) {
            return getTable(resultList.item(0));
        }

        return new SqlResultSet();
    }

    public static SqlRow getRow(String result) {
        SqlResultSet resSet = getTable(result);

        if (resSet.rowCount() > 0) {
            return resSet.row(0);
        }

        return new SqlRow();
    }

    public static SqlColumn getScalar(String result) {
        SqlRow row = getRow(result);

        if (row.colCount() > 0) {
            return row.col(0);
        }

        // When the reply has no result, row or column, the caller gets a column holding "" rather
        // than null.
        return new SqlColumn("");
    }

    public static List<SqlId> getMultiWrite(String result) {
        List<SqlId> res = new ArrayList<>();
        Node root = getRootElement(result);

        if (root == null) {
            return res;
        }

        NodeList rList = getChildsByTagName(root, "result");

        for (int i = 0; i < rList.getLength(); i++) {
            Node n = rList.item(i);
            res.add(getWrite(n));
        }

        return res;
    }

    public static SqlId getWrite(String result) {
        Node root = getRootElement(result);

        if (root == null) {
            return new SqlId("");
        }

        NodeList rList = getChildsByTagName(root, "result");

        if (rList.getLength() > 0) {
            Node n = rList.item(0);
            return getWrite(n);
        }

        return new SqlId("");
    }

    private static SqlResultSet getTable(Node pn) {
        SqlResultSet res = new SqlResultSet();
        NodeList rowList = getChildsByTagName(pn, "row");

        for (int i = 0; i < rowList.getLength(); i++) {
            Node n = rowList.item(i);
            SqlRow row = getRow(n);
            res.addRow(row);
        }

        return res;
    }

    private static SqlRow getRow(Node pn) {
        SqlRow res = new SqlRow();
        NodeList colList = getChildsByTagName(pn, "col");

        for (int i = 0; i < colList.getLength(); i++) {
            Node colNode = colList.item(i);
            // A col with no name attribute makes getNamedItem return null, which throws
            // NullPointerException. If two cols share a name, the row keeps both in order, but a
            // lookup by name finds only the later one.
            String name = colNode.getAttributes().getNamedItem("name").getNodeValue();
            SqlColumn col = new SqlColumn(colNode.getTextContent());
            res.addCol(col, name);
        }

        NodeList extColList = getChildsByTagName(pn, "extcol");

        for (int i = 0; i < extColList.getLength(); i++) {
            Node extColNode = extColList.item(i);
            // getExtCol reads rows with getRow, and getRow reads extcols again, so extended
            // columns can nest to any depth.
            SqlExtCol extCol = getExtCol(extColNode);
            res.addExtCol(extCol);
        }

        return res;
    }

    private static SqlExtCol getExtCol(Node pn) {
        SqlExtCol res = new SqlExtCol();
        NodeList rowList = getChildsByTagName(pn, "row");

        for (int i = 0; i < rowList.getLength(); i++) {
            Node n = rowList.item(i);
            SqlRow row = getRow(n);
            res.addRow(row);
        }

        return res;
    }

    private static SqlId getWrite(Node pn) {
        SqlId id = new SqlId();

        NodeList idList = getChildsByTagName(pn, "id");

        if (idList.getLength() > 0) {
            // Only the first id child is read. With no id, the SqlId keeps whatever its
            // no-argument constructor set.
            id.setId(idList.item(0).getTextContent());
        }

        NodeList subList = getChildsByTagName(pn, "sub");

        for (int i = 0; i < subList.getLength(); i++) {
            Node n = subList.item(i);
            // Each sub element is read in the same way as its parent, which mirrors the sub
            // nesting that SqlQuery.compile produces.
            SqlId subId = getWrite(n);
            id.addSub(subId);
        }

        return id;
    }

    /**
     * Matches only direct children whose node name is exactly name. Deeper descendants and text
     * nodes are skipped, so a row's cols are not mixed with the cols of its nested extcol rows.
     */
    private static SqlNodeList getChildsByTagName(Node parent, String name) {
        SqlNodeList snl = new SqlNodeList();
        NodeList nl = parent.getChildNodes();

        for (int i = 0; i < nl.getLength(); i++) {
            Node n = nl.item(i);
            if (n.getNodeName().equals(name)) {
                snl.add(n);
            }
        }

        return snl;
    }

    private static Node getRootElement(String result) {
        Node node = null;

        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            try {
                // External entity loading is switched off where the parser supports it. If the
                // parser rejects either feature, parsing still goes ahead with its defaults.
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // parser does not support these features
            }
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            InputSource is = new InputSource(new StringReader(result));
            Document doc = dBuilder.parse(is);

            // getElementsByTagName searches the whole document, so results need not be the root
            // element. The first match in document order is used.
            NodeList nl = doc.getElementsByTagName("results");

            if (nl.getLength() > 0) {
                node = nl.item(0);
            }
        } catch (ParserConfigurationException pce) {
            pce.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return node;
    }
}
