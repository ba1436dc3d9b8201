/*
 * Bundles several SqlQuery objects into one request by serializing them as XML, which becomes the
 * query text that SqlExecutor forwards. Queries keep their insertion order. Each becomes a query
 * element holding a main element with the query's toString text, plus any children that compileSub
 * adds.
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

public class SqlMultiQuery extends SqlExecutor {

	private List<SqlQuery> queries = new ArrayList<SqlQuery>();
	
	public SqlMultiQuery() {
		
	}
	
	public SqlMultiQuery(SqlQuery... queries) {
		for (SqlQuery q : queries) {
			this.queries.add(q);
		}
	}
	
	public void add(String s) {
		queries.add(new SqlQuery(s));
	}

	public void add(String s, CharSequence... params) {
		queries.add(new SqlQuery(s, params));
	}
	
	public void add(SqlQuery q) {
		queries.add(q);
	}
	
	/**
	 * Builds queries > query > main. For two added queries the output has two query elements in
	 * the same order. The transformer escapes characters such as < and & in the query text.
	 */
	public String compile() {
		String result = "";
		
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			Document doc = docBuilder.newDocument();
			
			Element root = doc.createElement("queries");
			doc.appendChild(root);
			
			for (SqlQuery q : queries) {
				Element queryElm = doc.createElement("query");
				root.appendChild(queryElm);
				
				Element mainElm = doc.createElement("main");
				mainElm.appendChild(doc.createTextNode(q.toString()));
				queryElm.appendChild(mainElm);
				
				q.compileSub(queryElm, doc);
			}
			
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
	
	@Override
	public String getQuery() {
		return compile();
	}

}
