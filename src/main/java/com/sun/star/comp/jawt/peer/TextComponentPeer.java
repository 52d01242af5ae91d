/*
 * Base peer for AWT text components over a native text component handle. createInterface gets the
 * handle, createListener makes a native text listener whose textValueChanged callback posts an AWT
 * TEXT_VALUE_CHANGED event, and addListener registers it; removeListener and deleteListener undo
 * these steps in reverse. setProperties copies text, editability, caret and selection from the AWT
 * component. When setText finds "\r\n" in the text, caret and selection offsets are reduced by one
 * for each line feed before them, converting two-character breaks to single-character positions.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTTextListener;
import com.sun.star.comp.jawt.vcl.TKTXTextComponent;

import java.awt.TextComponent;
import java.awt.event.TextEvent;

class TextComponentPeer extends ComponentPeer
  implements java.awt.peer.TextComponentPeer {
  /**
   * Native handles; zero means not created or already freed, which the free and remove paths
   * check.
   */
  int textComponentId;
  int textListenerId;

  /** if set, a simple hack is used to cope with \r\n to \n differences. */
  boolean twoCharBreak = false;

  int getXTextComponentRef() {
    return textComponentId;
  }

  protected TextComponentPeer(Toolkit toolkit) {
    super(toolkit);
    twoCharBreak = false;
  }

  protected void createInterface() {
    super.createInterface();
    textComponentId = TKTXTextComponent.getInterface(getXInterfaceRef());

    if(textComponentId == 0) {
      Thread.currentThread().dumpStack();
      throw new NullPointerException("TextComponentPeer.createInterface()");
    }
  }

  protected void freeInterface() {
    if(textComponentId != 0) {
      TKTXTextComponent.free(textComponentId);
      textComponentId = 0;
    }
    super.freeInterface();
  }

  protected void setProperties() {
    TextComponent component = (TextComponent)target;
    // Text is set first so twoCharBreak is known before the caret and selection offsets are
    // converted.
    setText(component.getText());
    setEditable(component.isEditable());
    setCaretPosition(component.getCaretPosition());
    select(component.getSelectionStart(),component.getSelectionEnd());
    super.setProperties();
  }

  protected void createListener() {
    super.createListener();
    // The native listener calls back into this peer by the method name textValueChanged.
    textListenerId = TKTTextListener.create(this, "textValueChanged");

    if(textListenerId == 0)
      throw new NullPointerException("TextComponentPeer.createListener()");
  }

  protected void addListener() {
    super.addListener();
    TKTXTextComponent.addTextListener(textComponentId,textListenerId);
  }

  protected void removeListener() {
    // Guarded so teardown still works when interface or listener creation never produced a handle.
    if(textComponentId != 0 && textListenerId != 0)
      TKTXTextComponent.removeTextListener(textComponentId,textListenerId);

    super.removeListener();
  }

  protected void deleteListener() {
    if(textListenerId != 0) {
      TKTTextListener.free(textListenerId);
      textListenerId = 0;
    }
    super.deleteListener();
  }




  public int getCaretPosition() {
    return TKTXTextComponent.getCaretPosition(textComponentId);
  }

  public int getSelectionEnd() {
    return TKTXTextComponent.getSelectionEnd(textComponentId);
  }

  public int getSelectionStart() {
    return TKTXTextComponent.getSelectionStart(textComponentId);
  }

  public String getText() {
    // a disposed peer yields empty text
    if(disposed)
      return new String();

    return TKTXTextComponent.getText(textComponentId);
  }

  public void select(int selStart, int selEnd) {
    // hack for linebreak-length problem
    if(twoCharBreak) {
      String text = getText();
      // Only a non-empty forward range is adjusted; empty or reversed ranges go to the native side
      // unchanged.
      if(selStart < selEnd) {
      // selectionStart
	for(int i = 0; i < selStart; i++) {
	  // Each line feed found before the start moves both ends down by one, since it lies before
	  // the whole selection.
	  i = text.indexOf('\n',i);
	  if(i > -1 && i < selStart) {
	    selStart--;
	    selEnd--;
	  }
	  else break;
	}

      // selectionEnd
	for(int i = selStart; i < selEnd; i++) {
	  i = text.indexOf('\n',i);
	  if(i > -1 && i < selEnd) {
	    selEnd--;
	  }
	  else break;
	}
      }
    }
    TKTXTextComponent.select(textComponentId,selStart,selEnd);
  }

  public void setCaretPosition(int pos) {
    // hack for lineseparator-length problem
    if(twoCharBreak) {
      String text = getText();
      for(int j = 0; j < pos; j++) {
	j = text.indexOf('\n',j);
	// Example: in "a\r\nb", position 3 finds the line feed at 2, so the native caret goes to 2,
	// just before 'b'.
	if(j > -1 && j < pos) {
	  pos--;
	}
	else break;
      }
    }
    TKTXTextComponent.setCaretPosition(textComponentId,pos);
  }

  public void setEditable(boolean b) {
    TKTXTextComponent.setEditable(textComponentId,b);
  }

  public void setText(String text) {
    // A null text clears the native text and leaves twoCharBreak as it was.
    if(text == null)
      TKTXTextComponent.setText(textComponentId,new String());
    else {
      // Recomputed on every non-null setText, so it reflects only the most recently set text.
      twoCharBreak = text.indexOf("\r\n") > -1;
      TKTXTextComponent.setText(textComponentId,text);
    }
  }

  public void textValueChanged() {
    postEvent(new TextEvent(target, TextEvent.TEXT_VALUE_CHANGED));
  }

  public java.awt.im.InputMethodRequests getInputMethodRequests() {
    return null;
  }
}
