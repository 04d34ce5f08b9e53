/*
 * Runs one sequence of mutations against both the list and the set decorator, each over an
 * ArrayList. It checks the change flag and the property events fired through a shared support,
 * whose listener appends each event to a list in firing order.
 */
package com.talrito.mobile.core.bean.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.beans.IndexedPropertyChangeEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CollectionDecoratorTest {
	private final PropertyChangeSupport support = new PropertyChangeSupport(this);
	private final List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();

	public CollectionDecoratorTest() {
		support.addPropertyChangeListener(events::add);
	}

	@Test
	public void listDecoratorFiresAndMarksEveryMutation() {
		check(new ListDecorator<String>("items", support, new ArrayList<String>()));
	}

	@Test
	public void setDecoratorFiresAndMarksEveryMutation() {
		check(new SetDecorator<String>("items", support, new ArrayList<String>()));
	}

	/**
	 * The intersection bound lets one method use the list mutations and the change-flag methods on
	 * either decorator.
	 */
	private <D extends List<String> & ICollectionDecorator> void check(D list) {
		assertFalse(list.isChanged());
		list.add("a");
		assertIndexed(0, 0, "a");
		assertTrue(list.isChanged());
		assertTrue(list.checkChangedNClear());
		// checkChangedNClear reports the flag and resets it, so a second call with no mutation
		// between them gives false.
		assertFalse(list.checkChangedNClear());

		list.set(0, "b");
		assertIndexed(1, 0, "b");
		// Bulk and by-value changes are expected as whole-collection events: index 2 for addAll, 3
		// for remove, 4 for retainAll and 5 for clear. They follow the indexed events 0 (add) and
		// 1 (set).
		list.addAll(Arrays.asList("c", "d"));
		assertWhole(2, list);
		list.remove("c");
		assertWhole(3, list);
		assertTrue(list.checkChangedNClear());

		list.retainAll(Arrays.asList("d"));
		assertEquals(Arrays.asList("d"), list);
		assertWhole(4, list);
		assertTrue(list.checkChangedNClear());

		list.clear();
		assertWhole(5, list);
		assertTrue(list.isEmpty());
		assertTrue(list.isChanged());
		assertEquals(6, events.size());
	}

	private void assertIndexed(int event, int index, String value) {
		IndexedPropertyChangeEvent e = (IndexedPropertyChangeEvent) events.get(event);
		assertEquals("items", e.getPropertyName());
		assertEquals(index, e.getIndex());
		assertEquals(value, e.getNewValue());
	}

	private void assertWhole(int event, List<String> list) {
		PropertyChangeEvent e = events.get(event);
		assertFalse(e instanceof IndexedPropertyChangeEvent);
		assertEquals("items", e.getPropertyName());
		// Compared by identity: the event is expected to carry the decorator itself, as its old or
		// its new value.
		assertTrue(e.getOldValue() == list || e.getNewValue() == list);
	}
}
