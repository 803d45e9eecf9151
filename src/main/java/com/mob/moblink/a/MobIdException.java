/*
 * An exception built from a message or a cause; getMobId returns null unless an inherited
 * condition allows the "mobid" lookup.
 */
package com.mob.moblink.a;

/**
 * 携带MobId的异常
 */
public class MobIdException extends e {
	public MobIdException(String info) {
		super(info);
	}

	public MobIdException(Throwable t) {
		super(t);
	}

	/**
	 * 返回异常中携带的MobId，没有时返回null
	 */
	public String getMobId() {
		String id = null;
		if (j()) {
			id = a("mobid");
		}
		return id;
	}

}
