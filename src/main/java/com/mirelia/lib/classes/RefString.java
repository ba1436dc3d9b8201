/*
 * Mutable holder whose value can be changed wherever the object is shared.
 */
package com.mirelia.lib.classes;

public class RefString {
	public String value;
	
	public RefString() {}
	
	public RefString(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		return value;
	}
}
