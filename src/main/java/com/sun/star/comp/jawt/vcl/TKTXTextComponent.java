/*
 * Native calls on the text interface of a host window, addressed by the handle getInterface
 * returns and released with free. Text, insertion point, selection and caret are set and read as
 * int positions. Text listeners are added and removed with the same pair of handles.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXTextComponent
{
    /***********************  XTextComponent *************************************/
    static public native int getInterface( int windowRef );
    static public native void free( int textComponentRef );
    static public native void addTextListener( int textComponentRef, int textListenerRef );
    static public native void removeTextListener( int textComponentRef, int textListenerRef );
    static public native void setText( int textComponentRef, String text );
    static public native String getText( int textComponentRef );
    static public native void insertText( int textComponentRef, String text, int pos );
    static public native void select( int textComponentRef, int selStart, int selEnd );
    static public native int getSelectionStart( int textComponentRef );
    static public native int getSelectionEnd( int textComponentRef );
    static public native void setCaretPosition( int textComponentRef, int pos );
    static public native int getCaretPosition( int textComponentRef );
    static public native void setEditable( int textComponentRef, boolean editable );
}
