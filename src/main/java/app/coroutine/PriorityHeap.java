/*
 * Keeps nodes in an array-backed binary min-heap ordered by compareTo, so slot 0 holds the
 * smallest. Each node is told its heap and current slot, and swap keeps those slots current so
 * removeAt can take a node from the middle. add and removeAt restore order with siftUp and a
 * sift-down loop; only poll is synchronized.
 */
package app.coroutine;

import java.util.Arrays;

import ads.core.le2;

public class PriorityHeap<T extends HeapNode & Comparable<? super T>> {
  private volatile int _size = 0;
  
  public T[] items;
  
  /**
   * The array is created with 4 slots on first use and doubles when full, e.g. a fifth add copies
   * 4 slots into 8.
   */
  public final void add(T node) {
    node.setHeap(this);
    HeapNode[] items = this.items;
    if (items == null) {
      items = new HeapNode[4];
      this.items = (T[]) items;
    } else if (this._size >= items.length) {
      Object[] copy = Arrays.copyOf(items, this._size * 2);
      le2.l(copy, "copyOf(this, newSize)");
      items = (HeapNode[])copy;
      this.items = (T[]) items;
    } 
    items[this._size] = node;
    node.setIndex(this._size++);
    siftUp(this._size - 1);
  }
  
  public final boolean isEmpty() {
    return (this._size == 0);
  }
  
  /**
   * Requires 0 <= index < size; the detached node has its heap cleared and index set to -1.
   */
  public final T removeAt(int index) {
    int j, k;
    HeapNode node;
    boolean movedUp = false;
    T[] items = this.items;
    le2.j(items);
    this._size--;
    if (index < this._size) {
      // The last element takes the freed slot, then moves up or down to restore order.
      swap(index, this._size);
      // Parent slot of i is (i - 1) / 2, e.g. slot 4 has parent 1.
      int i = (index - 1) / 2;
      if (index > 0) {
        T current = items[index];
        le2.j(current);
        T parent = items[i];
        le2.j(parent);
        if (current.compareTo(parent) < 0) {
          movedUp = true; 
        }
        // A moved node smaller than its parent can only go up, so the sift-down below is skipped.
        if (movedUp) {
          swap(index, i);
          siftUp(i);
          // After the swap the removed node sits in the old last slot, so it is read from there.
          node = items[this._size];
          le2.j(node);
          node.setHeap(null);
          node.setIndex(-1);
          items[this._size] = null;
          return (T)node;
        } 
      } 
      while (true) {
        j = index * 2 + 1;
        if (j >= this._size) {
          break;
        }
        items = this.items;
        le2.j(items);
        k = j + 1;
        if (k < this._size) {
          T right = items[k];
          le2.j(right);
          T left = items[j];
          le2.j(left);
          // Descending toward the smaller child keeps it no larger than its sibling once it
          // becomes the parent.
          if (right.compareTo(left) < 0)
            j = k; 
        } 
        T current = items[index];
        le2.j(current);
        T child = items[j];
        le2.j(child);
        if (current.compareTo(child) > 0) {
          swap(index, j);
          index = j;
        } else {
          break;
        }
      } 
    } 
    // Also reached when index was the last slot, where nothing needs reordering.
    node = items[this._size];
    le2.j(node);
    node.setHeap(null);
    node.setIndex(-1);
    items[this._size] = null;
    return (T)node;
  }
  
  public synchronized final T poll() {
    HeapNode node;
    if (this._size > 0) {
      node = removeAt(0);
    } else {
      node = null;
    } 
    return (T)node;
  }
  
  /**
   * Returns null when no array exists yet or when removal has cleared slot 0, since freed slots
   * are set to null.
   */
  public final T peek() {
    T[] items = this.items;
    return (items != null) ? items[0] : null;
  }
  
  public final void siftUp(int index) {
    while (true) {
      if (index > 0) {
        T[] items = this.items;
        le2.j(items);
        int i = (index - 1) / 2;
        T parent = items[i];
        le2.j(parent);
        T current = items[index];
        le2.j(current);
        // Stops on equal keys, so ties keep their order from insertion.
        if (parent.compareTo(current) > 0) {
          swap(index, i);
          index = i;
          continue;
        } 
      } 
      return;
    } 
  }
  
  public final void swap(int i, int j) {
    T[] items = this.items;
    le2.j(items);
    T second = items[j];
    le2.j(second);
    T first = items[i];
    le2.j(first);
    items[i] = second;
    items[j] = first;
    // Both nodes learn their new slots, keeping getIndex in step with the array.
    second.setIndex(i);
    first.setIndex(j);
  }
}
