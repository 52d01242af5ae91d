/*
 * Creates a bordered native multi-line edit window for an AWT TextArea, showing the scrollbars
 * that the area's scrollbar visibility selects. Besides the text component interface from
 * TextComponentPeer, it acquires a text layout constraints interface and frees it before the
 * superclass releases its own. Insertion and range replacement go through the inherited native
 * text calls. Sizes come from font metrics for a row and column count, defaulting to 10 rows of 60
 * columns.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXInterface;
import com.sun.star.comp.jawt.vcl.TKTXTextComponent;
import com.sun.star.comp.jawt.vcl.TKTXTextLayoutConstraints;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.TextArea;

class TextAreaPeer extends TextComponentPeer
  implements java.awt.peer.TextAreaPeer {

  int xTextLayoutConstraintsRef;

  public TextAreaPeer(TextArea area, Toolkit toolkit) {
    super(toolkit);
    // Both scrollbars are the default, which also applies when area is null or the visibility
    // matches no case.
    int   nStyleVisibleParts = WinArgs.WA_HSCROLL | WinArgs.WA_VSCROLL;

    if (area != null) {
      switch (area.getScrollbarVisibility()) {
        case TextArea.SCROLLBARS_BOTH:
                                              break;
        case TextArea.SCROLLBARS_VERTICAL_ONLY:         nStyleVisibleParts = WinArgs.WA_VSCROLL;
                                              break;
        case TextArea.SCROLLBARS_HORIZONTAL_ONLY:       nStyleVisibleParts = WinArgs.WA_HSCROLL;
                                              break;
        case TextArea.SCROLLBARS_NONE:     nStyleVisibleParts = 0;
                                              break;
      }
    }
    TKTWindowDescriptor wd = createWindowDescriptor(area,TKTWindowDescriptor.Class_SIMPLE,"multilineedit");
    wd.windowAttributes |= TKTWindowDescriptor.Attribute_BORDER | nStyleVisibleParts;
    init(toolkit.createWindow(wd),area);
  }

  protected void createInterface() {
    super.createInterface();
    xTextLayoutConstraintsRef = TKTXTextLayoutConstraints.getInterface(getXInterfaceRef());

    // A zero handle means the native window lacks the layout constraints interface, so creation
    // fails here.
    if(xTextLayoutConstraintsRef == 0)
      throw new NullPointerException("TextAreaPeer.createInterface()");
  }

  protected void freeInterface() {
    if(xTextLayoutConstraintsRef != 0) {
      TKTXInterface.free(xTextLayoutConstraintsRef);
      xTextLayoutConstraintsRef = 0;
    }
    super.freeInterface();
  }

  protected boolean inherit() {
    return false;
  }

  public void insert(String text, int pos) {
    TKTXTextComponent.insertText(getXTextComponentRef(),text,pos);
  }

  public void insertText(String text, int pos) {
    insert(text,pos);
  }

  public void replaceRange(String str, int start, int end) {
    String text = this.getText();
    // Rebuilds the whole text and sets it again, which also recomputes twoCharBreak: "abcdef" with
    // "XY", start 2 and end 4 gives "abXYef". Indexes outside the text make substring throw.
    this.setText(text.substring(0,start) + str + text.substring(end));
  }

  public void replaceText(String str, int start, int end) {
    replaceRange(str,start,end);
  }

  public Dimension getMinimumSize(int rows, int columns) {
    FontMetrics fm = getFontMetrics(target.getFont());
    // Width uses the digit '0' and height leaves out the leading: a '0' width of 7, height 16 and
    // leading 2 give 420 by 140 for 10 rows of 60 columns.
    int charWidth = fm.charWidth('0');
    int charHeight = fm.getHeight() - fm.getLeading();

    return new Dimension(columns * charWidth,rows * charHeight);
  }

  public Dimension getPreferredSize(int rows, int columns) {
    return getMinimumSize(rows,columns);
  }

  public Dimension minimumSize(int rows, int columns) {
    return getMinimumSize(rows,columns);
  }

  public Dimension preferredSize(int rows, int columns) {
    return getPreferredSize(rows,columns);
  }

  public Dimension getMinimumSize() {
    return getMinimumSize(10,60);
  }

  public Dimension getPreferredSize() {
    return getMinimumSize();
  }
}
