/*
 * Lets a node record which heap holds it and its array slot.
 */
package app.coroutine;

public interface HeapNode {
  PriorityHeap<?> getHeap();
  int getIndex();
  void setHeap(PriorityHeap<?> heap);
  void setIndex(int i);
}
