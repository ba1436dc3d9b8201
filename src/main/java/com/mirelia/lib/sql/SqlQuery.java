/*
 * Builds SQL text by putting escaped parameters in place of {n} placeholders, and links further
 * SqlQuery objects beneath it as a tree of sub-queries. Each append call adds text to one shared
 * buffer, and addSub attaches a child query. compile turns the tree into XML: a queries root holds
 * one query element, and that element holds a main element with this query's text. Sub elements
 * hold each child's text and, nested within them, that child's own subs. getQuery overrides
 * SqlExecutor and returns this XML string.
 */
package com.mirelia.lib.sql;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SqlQuery extends SqlExecutor {
    private StringBuilder query = new StringBuilder();
    private List<SqlQuery> subs = new ArrayList<>();

    public SqlQuery() {
    }

    public SqlQuery(String s, CharSequence... params) {
        append(s, params);
    }

    public void append(String s) {
        append(s, new CharSequence[0]);
    }

    // Replaces each {n} placeholder with params[n], doubling single quotes and backslashes.
    public void append(String s, CharSequence... params) {
        String res = s;
        // Each pass cuts res just after the brace it found, so indexOf searches only the unread
        // rest. For example, "id = {0} and n = '{1}'" with "7" and "O'Neil" gives "id = 7 and n =
        // 'O''Neil' ".
        for (int i = res.indexOf("{"); i != -1; i = res.indexOf("{")) {
            this.query.append(res.substring(0, i));
            res = res.substring(i + 1);
            // A "{" with no "}" after it makes j equal -1, and substring throws. Text inside the
            // braces that is not a number throws NumberFormatException. An index past the end of
            // params throws ArrayIndexOutOfBoundsException.
            int j = res.indexOf("}");
            String num = res.substring(0, j);
            int iNum = Integer.parseInt(num);

            // A null parameter becomes an empty string. This writes into the params array itself,
            // so a caller who passed an explicit array sees the change.
            if (params[iNum] == null) {
                params[iNum] = "";
            }

            this.query.append(params[iNum].toString().replace("\\", "\\\\").replace("'", "''"));
            res = res.substring(j + 1);
        }
        this.query.append(res);
        // The trailing space keeps the text of successive appends apart, so "select *" followed by
        // "from t" gives "select * from t ".
        this.query.append(" ");
    }

    public void addSub(String s, CharSequence... params) {
        addSub(new SqlQuery(s, params));
    }

    public void addSub(SqlQuery sub) {
        subs.add(sub);
    }

    public boolean hasSub() {
        if (subs.size() != 0) {
            return true;
        }
        return false;
    }

    public String compile() {
        String result = "";

        try {
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

            Document doc = docBuilder.newDocument();
            Element root = doc.createElement("queries");
            doc.appendChild(root);

            Element queryElm = doc.createElement("query");
            root.appendChild(queryElm);

            Element mainElm = doc.createElement("main");
            mainElm.appendChild(doc.createTextNode(query.toString()));
            queryElm.appendChild(mainElm);

            compileSub(queryElm, doc);

            TransformerFactory transFactory = TransformerFactory.newInstance();
            Transformer trans = transFactory.newTransformer();
            StringWriter writer = new StringWriter();
            trans.transform(new DOMSource(doc), new StreamResult(writer));
            result = writer.getBuffer().toString();
        } catch (ParserConfigurationException pce) {
            pce.printStackTrace();
        } catch (TransformerException tfe) {
            tfe.printStackTrace();
        }

        return result;
    }

    /**
     * Depth first, each child becomes a sub element of elm and then adds its own children inside
     * that element. The text comes from toString, which is the child's raw buffer, not its
     * compiled XML.
     */
    void compileSub(Element elm, Document doc) {
        for (SqlQuery sub : subs) {
            Element subElm = doc.createElement("sub");
            elm.appendChild(subElm);

            Element mainElm = doc.createElement("main");
            mainElm.appendChild(doc.createTextNode(sub.toString()));
            subElm.appendChild(mainElm);

            sub.compileSub(subElm, doc);
        }
    }

    @Override
    public String toString() {
        return this.query.toString();
    }

    @Override
    public String getQuery() {
        return compile();
    }
}
