/*
 * Creates a bordered native single-line edit window for an AWT TextField and acquires an
 * edit-field interface, which is used to set the echo character. Enter key presses become
 * ACTION_PERFORMED events that carry the field's text. Sizes come from font metrics plus fixed
 * padding.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXTextEditField;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

class TextFieldPeer extends TextComponentPeer
  implements java.awt.peer.TextFieldPeer {
  private int xTextFieldRef;

  TextFieldPeer(TextField textField, Toolkit toolkit) {
    super(toolkit);
    TKTWindowDescriptor wd = createWindowDescriptor(textField,TKTWindowDescriptor.Class_SIMPLE,"edit");
    wd.windowAttributes |= TKTWindowDescriptor.Attribute_BORDER;
    init(toolkit.createWindow(wd),textField);
  }

  protected void createInterface() {
    super.createInterface();
    xTextFieldRef = TKTXTextEditField.getInterface(getXInterfaceRef());

    if(xTextFieldRef == 0)
      throw new NullPointerException("TextFieldPeer.createInterface()");
  }

  protected boolean inherit() {
    return false;
  }

  protected void freeInterface() {
    if(xTextFieldRef != 0) {
      TKTXTextEditField.free(xTextFieldRef);
      xTextFieldRef = 0;
    }
    super.freeInterface();
  }

  protected void setProperties() {
    // The echo character goes first; super.setProperties then sets text, editability, caret and
    // selection.
    setEchoChar(((TextField)target).getEchoChar());
    super.setProperties();
  }

  public Dimension minimumSize(int columns) {
    return getMinimumSize(columns);
  }

  public Dimension preferredSize(int columns) {
    return getPreferredSize(columns);
  }




  public void setEchoChar(char echoCh) {
    TKTXTextEditField.setEchoChar(xTextFieldRef,echoCh);
  }

  public void setEchoCharacter(char echoCh) {
    setEchoChar(echoCh);
  }

  public Dimension getMinimumSize() {
    FontMetrics fm = getFontMetrics(target.getFont());
    // Fits the current text plus fixed padding: text 100 pixels wide with font height 14 gives 124
    // by 22.
    return new Dimension(fm.stringWidth(getText()) + 24,fm.getHeight() + 8);
  }

  public Dimension getPreferredSize() {
    return getMinimumSize();
  }

  public Dimension getMinimumSize(int columns) {
    FontMetrics fm = getFontMetrics(target.getFont());
    // Column width is the width of '0': 20 columns of 7 pixels give a width of 164.
    return new Dimension(fm.charWidth('0') * columns + 24,
                         fm.getHeight() + 8);
  }

  public Dimension getPreferredSize(int columns) {
    return getMinimumSize(columns);
  }

  public void cb_keyTyped(int wid, short nSvKeyCode, char keyChar, short modifier) {
    super.cb_keyTyped(wid,nSvKeyCode,keyChar,modifier);
    // The superclass handles the key event first; only Enter, after conversion from the native key
    // code, also posts an action event, and a null target posts none.
    int   nKeyCode = KeyConvert.svToJavaKeyCode(nSvKeyCode);

    if (nKeyCode == KeyEvent.VK_ENTER && target!=null) {
      postEvent(new ActionEvent(target, ActionEvent.ACTION_PERFORMED,
                ((TextField)target).getText()));
    }
  }
}
