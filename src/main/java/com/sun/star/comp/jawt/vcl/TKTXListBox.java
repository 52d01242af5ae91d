/*
 * Native calls on a list box handle from getInterface, released by free; items are addressed by
 * int position, and item and action listeners attach by their handles.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXListBox
{
    /***********************  XListBox *************************************/
    static public native int getInterface( int windowRef );
    static public native void free( int listboxRef );
    static public native void addItemListener( int listboxRef, int itemListener );
    static public native void removeItemListener( int listboxRef, int itemListener );
    static public native void addActionListener( int listboxRef, int actionListener );
    static public native void removeActionListener( int listboxRef, int actionListener );
    static public native void addItem( int listboxRef, String str, int pos );
    /**
     * removeItems takes a start position and a count, while addItem takes a position for one
     * string.
     */
    static public native void removeItems( int listboxRef, int pos, int cnt );
    /**
     * The item count comes back as a short and the selected positions as an int array;
     * selectItemPos selects or deselects one position according to bSelect.
     */
    static public native short getItemCount( int listboxRef );
    static public native String getItem( int listboxRef, int pos );
    static public native int[] getSelectedItemsPos( int listboxRef );
    static public native void selectItemPos( int listboxRef, int pos, boolean bSelect );
    static public native void makeVisible( int listboxRef, int pos );
    static public native void setMultipleMode( int listboxRef, boolean bMulti );
}
