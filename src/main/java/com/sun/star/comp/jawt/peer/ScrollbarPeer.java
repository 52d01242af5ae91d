/*
 * Connects an AWT Scrollbar to a native scrollbar window through a TKTXScrollBar handle. The
 * native range is kept zero-based, and every value crossing between the two sides is shifted by
 * the stored minimum. setProperties pushes orientation, increments and values from the AWT
 * component to the native side. Native position changes arrive in adjustmentValueChanged, which
 * classifies the step against the cached increments and queues an AdjustorEvent. When that event
 * is dispatched it updates the Scrollbar with the ignore flag raised, so Scrollbar.setValue's call
 * back into setValues does not rewrite the native scrollbar, and then posts the AWT
 * AdjustmentEvent.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXScrollBar;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;

class ScrollbarPeer extends ComponentPeer
  implements java.awt.peer.ScrollbarPeer {
  /**
   * Native scrollbar interface handle; zero means none is held, which freeInterface checks before
   * freeing.
   */
  int scrollBarId;
  // The last value, in AWT coordinates like the values adjustmentValueChanged compares with it.
  int oldValue;
  /**
   * Cached increments used only to classify steps in adjustmentValueChanged; they stay 1 until
   * setProperties or the setters copy in real values.
   */
  int pageIncrement = 1;
  int lineIncrement = 1;
  /**
   * Offset between AWT values and the zero-based native range, set by setValues or setMinimum.
   */
  int minimum;
  /**
   * True only while AdjustorEvent.dispatch updates the Scrollbar, making setValues return without
   * touching the native side.
   */
  boolean ignore = false;
  AdjustmentListener adjustmentListener;

  ScrollbarPeer(Scrollbar scrollbar, Toolkit toolkit) {
    super(toolkit);
    TKTWindowDescriptor wd = createWindowDescriptor(scrollbar,TKTWindowDescriptor.Class_SIMPLE,"scrollbar");
    // The AWT orientation picks which scroll attribute is OR'ed onto the descriptor before the
    // native window is created.
    wd.windowAttributes |= (scrollbar.getOrientation()==Scrollbar.HORIZONTAL)
                           ? WinArgs.WA_HSCROLL : WinArgs.WA_VSCROLL;
    init(toolkit.createWindow(wd),scrollbar);
  }

  protected boolean inherit() {
    return false;
  }

  protected void freeInterface() {
    if(scrollBarId != 0) {
      TKTXScrollBar.free(scrollBarId);
      scrollBarId = 0;
    }
    super.freeInterface();
  }

  protected void createInterface() {
    super.createInterface();
    scrollBarId = TKTXScrollBar.getInterface(getXInterfaceRef());

    // A zero handle means the native window exposes no scrollbar interface, and every later call
    // needs one, so creation fails here.
    if(scrollBarId == 0)
      throw new NullPointerException("ScrollBarPeer.createInterface()");
  }

  public void adjustmentValueChanged(int position) {
    // The native position counts from 0, so minimum is added back: minimum 10 and position 5 give
    // value 15.
    int value = position + minimum;
    int adjtype = AdjustmentEvent.TRACK;
    if (value - oldValue == lineIncrement) {
      adjtype = AdjustmentEvent.UNIT_INCREMENT;
    } else if (value - oldValue == -lineIncrement) {
      adjtype = AdjustmentEvent.UNIT_DECREMENT;
    } else if (value - oldValue == pageIncrement) {
      adjtype = AdjustmentEvent.BLOCK_INCREMENT;
    } else if (value - oldValue == -pageIncrement) {
      adjtype = AdjustmentEvent.BLOCK_DECREMENT;
    }
    // Updated before posting so the next native change is compared with this position.
    oldValue = value;
    postEvent(new AdjustorEvent((Scrollbar)target, value, this, adjtype));
  }

  /**
   * An ActiveEvent, so the event queue calls dispatch instead of delivering it to a component, and
   * the Scrollbar update runs on the event thread.
   */
  private class AdjustorEvent extends AWTEvent implements java.awt.ActiveEvent {
    int       value;
    Scrollbar  sb;
    ScrollbarPeer peer;
    int type;

    AdjustorEvent(Scrollbar sb, int newValue, ScrollbarPeer peer, int type) {
      super(peer, 0);
      this.sb = sb;
      this.value = newValue;
      this.peer = peer;
      this.type = type;
      consumed = true;
    }

    public void dispatch() {
      // The ignore flag brackets setValue so the value that came from the native side is not
      // written back to it.
      peer.ignore = true;
      sb.setValue(value);
      peer.postEvent(new AdjustmentEvent(sb, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
          type, value));
      peer.ignore = false;
    }
  }

  protected void setProperties() {
    super.setProperties();
    Scrollbar sb = (Scrollbar)target;
    TKTXScrollBar.setOrientation(scrollBarId,sb.getOrientation() == Scrollbar.HORIZONTAL
                                                        ? 0 : 1);
    setLineIncrement(sb.getUnitIncrement());
    setPageIncrement(sb.getBlockIncrement());
    // Cleared before setValues so the initial values always reach the native scrollbar.
    ignore = false;
    setValues(sb.getValue(), sb.getVisibleAmount(), sb.getMinimum(),
              sb.getMaximum());
  }

  protected void createListener() {
    super.createListener();

    if(target != null)
      adjustmentListener = new AdjustmentListener(this,"adjustmentValueChanged");
  }

  protected void addListener() {
    super.addListener();

    if(target != null)
      addAdjustmentListener(adjustmentListener);
  }

  protected void removeListener() {
    if(target != null)
      removeAdjustmentListener(adjustmentListener);

    super.removeListener();
  }

  protected void deleteListener() {
    adjustmentListener = null;
    super.deleteListener();
  }




  public void setLineIncrement(int l) {
    setUnitIncrement(l);
  }

  public void addAdjustmentListener(final AdjustmentListener l) {
    TKTXScrollBar.addAdjustmentListener(scrollBarId,l.getRef());
  }

  public void removeAdjustmentListener(final AdjustmentListener l) {
    TKTXScrollBar.removeAdjustmentListener(scrollBarId,l.getRef());
  }

  public int getUnitIncrement() {
    lineIncrement = TKTXScrollBar.getLineIncrement(scrollBarId);
    return lineIncrement;
  }

  public void setUnitIncrement(int l) {
    TKTXScrollBar.setLineIncrement(scrollBarId,l);
    lineIncrement = l;
  }

  public int getBlockIncrement() {
    pageIncrement = TKTXScrollBar.getPageIncrement(scrollBarId);
    return pageIncrement;
  }

  public void setBlockIncrement(int l) {
    TKTXScrollBar.setPageIncrement(scrollBarId,l);
    pageIncrement = l;
  }

  public void setPageIncrement(int l) {
    setBlockIncrement(l);
  }

  public int getValue() {
    // Native 5 with minimum 10 returns 15, and getMaximum shifts the same way.
    return TKTXScrollBar.getValue(scrollBarId) + minimum;
  }

  public int getMaximum() {
    return TKTXScrollBar.getMaximum(scrollBarId) + minimum;
  }

  public void setMaximum(int aMaximum) {
    TKTXScrollBar.setMaximum(scrollBarId,aMaximum - minimum);
  }

  public void setValue(int aValue) {
    aValue -= minimum;
    TKTXScrollBar.setValue(scrollBarId,aValue);
    oldValue = aValue + minimum;
  }

  public int getMinimum() {
    return minimum;
  }

  public void setMinimum(int i) {
    // Only the offset changes; the native value and maximum are not rewritten, so later reads and
    // writes are shifted by the new minimum.
    minimum = i;
  }

  public int getVisibleAmount() {
    return TKTXScrollBar.getVisible(scrollBarId);
  }

  public void setVisibleAmount(int aVal) {
    TKTXScrollBar.setVisible(scrollBarId,aVal);
  }

  public void setValues(int aValue, int aVisible, int aMinimum, int aMaximum) {
    if(ignore) return;

    // calc position for dll-comp
    minimum = aMinimum;
    aValue -= aMinimum;
    // The native range always starts at 0: value 15, visible 5, minimum 10 and maximum 110 become
    // native value 5 and maximum 100.
    TKTXScrollBar.setValues(scrollBarId,aValue,aVisible,0,aMaximum - aMinimum);
    oldValue = aValue + aMinimum;
  }

  public void setOrientation(int anOrientation) {
    TKTXScrollBar.setOrientation(scrollBarId,anOrientation
            == Scrollbar.HORIZONTAL ? 0 : 1);
  }

  public int getOrientation() {
    // Returns the native code, 0 for horizontal and 1 for vertical as setOrientation maps it, not
    // the AWT constant.
    return TKTXScrollBar.getOrientation(scrollBarId);
  }

  public Dimension getMinimumSize() {
    // TODO correct scrollbar-sizes?
    Scrollbar sb = (Scrollbar)target;

    // Fixed sizes of 15 pixels across and 50 along the scrolling direction, independent of font or
    // range.
    if (sb.getOrientation() == Scrollbar.VERTICAL) {
      return new Dimension(15,50);
    } else {
      return new Dimension(50,15);
    }
  }

  public Dimension getPreferredSize() {
    return getMinimumSize();
  }
}
