/*
 * Collects DOM nodes by hand so they can be passed wherever a NodeList is expected.
 */
package com.mirelia.lib.sql;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A NodeList that is filled by hand.
 */
public class SqlNodeList implements NodeList {
	/**
	 * Keeps insertion order, and duplicates or nulls stay as added.
	 */
	private List<Node> nodes = new ArrayList<Node>();
	
	public void add(Node node) {
		nodes.add(node);
	}
	
	@Override
	public Node item(int index) {
		return nodes.get(index);
	}
	
	@Override
	public int getLength() {
		return nodes.size();
	}
}
