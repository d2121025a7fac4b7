/*
 * Holds, for one coroutine context, two parallel arrays of the same fixed length: thread context
 * elements and the values kept beside them, plus a mutable count.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class ElementBuffer {
  public final ThreadContextElement<Object>[] holders;
  
  public final Object[] values;
  
  public final CoroutineContext context;
  
  public int count;
  
  public ElementBuffer(CoroutineContext context, int size) {
    this.context = context;
    this.values = new Object[size];
    this.holders = (ThreadContextElement<Object>[])new ThreadContextElement[size];
  }
}
