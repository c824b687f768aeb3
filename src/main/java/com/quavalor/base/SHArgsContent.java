/*
 * A HashMap that also carries a target string and an arbitrary delegate object. It adds int and
 * double accessors: the setters box the value before storing it, and the getters return 0 when the
 * key is absent or maps to null.
 */
package com.quavalor.base;

import java.util.HashMap;

public class SHArgsContent<K, V> extends HashMap<K, Object> {

	private static final long serialVersionUID = 1L;

	private String mTarget;
	private Object mDelegate;
	
	public void setTarget(String target){
		mTarget = target;
	}
	
	public String getTarget(){
		return mTarget;
	}
	
	public void setDelegate(Object delegate){
		mDelegate = delegate;
	}
	public Object getDelegate(){
		return mDelegate;
	}
	public int getInt(K key) {
		// A value stored under this key that is not an Integer makes the cast throw
		// ClassCastException instead of returning 0.
		Integer integer = (Integer) super.get(key);
		return (integer != null ? integer.intValue() : 0);
	}

	public double getDouble(K key) {
		// Works the same way as getInt: a non-Double value throws ClassCastException, and an
		// absent key gives 0.0.
		Double dou = (Double) super.get(key);
		return dou != null ? dou.doubleValue() : 0.0;
	}

	public Object setDouble(K key, double value) {
		return put(key, new Double(value));
	}
	
	public Object setInt(K key, int value) {
		return put(key, new Integer(value));
	}
}
