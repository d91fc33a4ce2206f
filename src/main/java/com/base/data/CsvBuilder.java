/*
 * Hands out CsvWriter objects that add comma-terminated records to a StringBuilder given through
 * setBuffer; the outer instance exists only because CsvWriter is an inner class.
 */
package com.base.data;

public class CsvBuilder {
	private static CsvBuilder instance = null;
	
	private CsvBuilder() { }
	
	private CsvWriter createWriter() {
		return new CsvWriter();
	}
	
	public static CsvWriter get() {
		if (instance == null) 
			instance = new CsvBuilder();
			
		return instance.createWriter();
	}
	
	//   ======================================== CsvWriter
	//
	public class CsvWriter {
		
		StringBuilder buffer;
		
		private CsvWriter() { }
		
		public CsvWriter setBuffer( StringBuilder builder ) {
			buffer = builder;
			return this;
		}
		
		public void clear() {
			
		}
		
		public void append(String record) {
			// setBuffer has to come first; appending "a" then "b" gives "a,b,".
			buffer.append(record + ",");
		}
		
	}
}
