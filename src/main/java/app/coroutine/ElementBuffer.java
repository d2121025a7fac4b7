package app.coroutine;

import app.eventloop.w1_2;

import tf.f_2;

/**
 * holders and values are parallel arrays sized once at construction.
 */
public final class ElementBuffer {
  public final w1_2<Object>[] holders;
  
  public final Object[] values;
  
  public final f_2 context;
  
  public int count;
  
  public ElementBuffer(f_2 context, int size) {
    this.context = context;
    this.values = new Object[size];
    this.holders = (w1_2<Object>[])new w1_2[size];
  }
}
