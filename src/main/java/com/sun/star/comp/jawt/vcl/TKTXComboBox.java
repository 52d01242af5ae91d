/*
 * Native calls on a combo box handle obtained from getInterface and released with free; items are
 * addressed by int position, and item and action listeners attach by their handles.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXComboBox
{
    /***********************  XComboBox *************************************/
    static public native int getInterface( int windowRef );
    static public native void free( int comboboxRef );
    /**
     * add inserts str at pos; remove, select and getItem take the same kind of position index.
     */
    static public native void add( int comboboxRef, String str, int pos );
    static public native void remove( int comboboxRef, int pos );
    static public native void select( int comboboxRef, int pos );
    static public native void setText( int comboboxRef, String text );
    static public native void addItemListener( int comboboxRef, int itemListener );
    static public native void removeItemListener( int comboboxRef, int itemListener );
    static public native void addActionListener( int comboboxRef, int actionListener );
    static public native void removeActionListener( int comboboxRef, int actionListener );
    static public native String getItem( int comboboxRef, int pos );
    /**
     * The drop-down line count has a setter and a getter, both working on the same handle.
     */
    static public native void setDropDownLineCount( int comboboxRef, int lines );
    static public native int getDropDownLineCount( int comboboxRef );
}
