/*
 * Checks that MobIdException takes "mobid" from a JSON message and otherwise returns null. It also
 * takes it from a wrapped exception whose message is JSON.
 */
package com.mob.moblink.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MobIdExceptionTest {
	@Test
	public void getMobId() {
		assertEquals("m1", new MobIdException("{\"mobid\":\"m1\"}").getMobId());
		assertNull(new MobIdException("plain text").getMobId());
		assertNull(new MobIdException("{\"other\":1}").getMobId());
		assertEquals("m2", new MobIdException(new Exception("{\"mobid\":\"m2\"}")).getMobId());
	}
}
