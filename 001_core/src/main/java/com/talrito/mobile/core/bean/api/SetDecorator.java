/*
 * Wraps a List with the same delegation and change reporting as ListDecorator: each mutating call
 * updates the wrapped list, reports to the shared PropertyChangeSupport under the property name,
 * then raises a changed flag. It does not check for duplicate elements itself, so an element added
 * twice is kept twice if the wrapped list allows it. Read calls only delegate. The flag is read
 * with isChanged or consumed with checkChangedNClear.
 */
package com.talrito.mobile.core.bean.api;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;

public class SetDecorator<E> implements List<E>, ICollectionDecorator {

	private List<E> data;

	private final String name;
	private final PropertyChangeSupport support;
	/**
	 * Stays raised across any number of changes until checkChangedNClear lowers it.
	 */
	private AtomicBoolean changed = new AtomicBoolean();

	/**
	 * data stays null here, so setData must come before any list call.
	 */
	public SetDecorator(String propertyName, PropertyChangeSupport p) {
		this.support = p;
		this.name = propertyName;

	}

	public SetDecorator(String propertyName, PropertyChangeSupport p,
			List<E> list) {
		this.support = p;
		this.name = propertyName;
		this.data = list;
	}

	public List<E> getData() {
		return data;
	}

	public void setData(List<E> data) {
		this.data = data;
	}

	/**
	 * The reported index is size()-1 after insertion, for example 0 when the first element goes
	 * into an empty list.
	 */
	public boolean add(E object) {
		data.add(object);
		support.fireIndexedPropertyChange(this.name, data.size() - 1, null,
				object);
		changed.set(true);
		return true;
	}

	public void add(int location, E object) {
		data.add(location, object);
		support.fireIndexedPropertyChange(this.name, location, null, object);
		changed.set(true);
	}

	/**
	 * Returns true and raises the flag even when the collection adds nothing.
	 */
	public boolean addAll(Collection<? extends E> collection) {
		data.addAll(collection);
		support.firePropertyChange(this.name, null, this);
		changed.set(true);
		return true;
	}

	public boolean addAll(int location, Collection<? extends E> collection) {
		data.addAll(location, collection);
		support.firePropertyChange(this.name, null, this);
		changed.set(true);
		return true;
	}

	public void clear() {
		data.clear();
		support.firePropertyChange(this.name, this, null);
		changed.set(true);
	}

	public boolean contains(Object object) {
		return data.contains(object);
	}

	public boolean containsAll(Collection<?> collection) {
		return data.containsAll(collection);
	}

	/**
	 * Equality and hashing are those of the wrapped list.
	 */
	@Override
	public boolean equals(Object object) {
		return data.equals(object);
	}

	public E get(int location) {
		return data.get(location);
	}

	@Override
	public int hashCode() {
		return data.hashCode();
	}

	public int indexOf(Object object) {
		return data.indexOf(object);
	}

	public boolean isEmpty() {
		return data.isEmpty();
	}

	/**
	 * Edits made through iterators or subList bypass the event and the flag.
	 */
	public Iterator<E> iterator() {
		return data.iterator();
	}

	public int lastIndexOf(Object object) {
		return data.lastIndexOf(object);
	}

	public ListIterator<E> listIterator() {
		return data.listIterator();
	}

	public ListIterator<E> listIterator(int location) {
		return data.listIterator(location);
	}

	public E remove(int location) {

		E val = data.remove(location);
		support.firePropertyChange(this.name, this, null);
		changed.set(true);
		return val;
	}

	/**
	 * Old value is this and new value null for every removal, whether or not anything was removed.
	 */
	public boolean remove(Object object) {
		boolean val = data.remove(object);
		support.firePropertyChange(this.name, this, null);
		changed.set(true);
		return val;
	}

	public boolean removeAll(Collection<?> collection) {
		boolean val = data.removeAll(collection);
		support.firePropertyChange(this.name, this, null);
		changed.set(true);
		return val;
	}

	public boolean retainAll(Collection<?> collection) {
		boolean val = data.retainAll(collection);
		support.firePropertyChange(this.name, this, null);
		changed.set(true);
		return val;
	}

	/**
	 * The old value passed to the event is the element that was replaced.
	 */
	public E set(int location, E object) {
		E val = data.set(location, object);
		support.fireIndexedPropertyChange(this.name, location, val, object);
		changed.set(true);
		return val;
	}

	public int size() {
		return data.size();
	}

	public List<E> subList(int start, int end) {
		return data.subList(start, end);
	}

	public Object[] toArray() {
		return data.toArray();
	}

	public <T> T[] toArray(T[] array) {
		return data.toArray(array);
	}

	/** Returns whether the list was modified since the last call and resets the flag. */
	@Override
	public boolean checkChangedNClear() {
		// Only a caller that finds the flag raised gets true; the reset is atomic.
		return changed.compareAndSet(true, false);
	}

	@Override
	public boolean isChanged() {
		return changed.get();
	}

}
