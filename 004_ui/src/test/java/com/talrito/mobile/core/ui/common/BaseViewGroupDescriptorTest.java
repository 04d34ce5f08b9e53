/*
 * Checks the descriptor's list of view ids and how it creates its view group.
 */
package com.talrito.mobile.core.ui.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talrito.mobile.core.ui.api.IViewGroup;

import org.junit.Test;

public class BaseViewGroupDescriptorTest {

	@Test
	public void keepsViewIdsAndCreatesOneViewGroup() {
		BaseViewGroupDescriptor descriptor = new BaseViewGroupDescriptor();
		assertEquals(0, descriptor.getViewIds().length);

		// addView and removeView return the descriptor for chaining. The second "a" is kept only
		// once, so after "b" is removed the ids are a, c.
		assertSame(descriptor, descriptor.addView("a").addView("b").addView("a").addView("c"));
		assertSame(descriptor, descriptor.removeView("b"));
		String[] ids = descriptor.getViewIds();
		assertArrayEquals(new String[] {"a", "c"}, ids);
		// getViewIds hands out a copy, so writing to it leaves the stored ids unchanged.
		ids[0] = "x";
		assertArrayEquals(new String[] {"a", "c"}, descriptor.getViewIds());

		IViewGroup group = descriptor.createViewGroup(null);
		assertTrue(group instanceof LazyLoadViewGroup);
		// A second call returns the same group, not a new one.
		assertSame(group, descriptor.createViewGroup(null));
	}
}
