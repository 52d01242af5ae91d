package com.sun.star.comp.jawt.vcl;

public class TKTXMenu
{
    /**
     * MENU_APPEND is -1 as an nPos value. MIB_CHECKABLE is bit 0, value 1, for the nBits of
     * insertItem.
     */
    final static short MENU_APPEND = -1;
    final static short MIB_CHECKABLE = (1<<0);

    /***********************  XMenu *************************************/
    static public native int getInterface( int popupMenuRef );
    static public native void free( int popupMenuRef );
    static public native void addMenuListener( int popupMenuRef, int menuPopupListener );
    static public native void removeMenuListener( int popupMenuRef, int menuPopupListener );
    /**
     * Items are addressed two ways: nItemId for most calls, and nPos for insertItem and
     * removeItem. getItemPos and getItemId convert between the two.
     */
    static public native void insertItem( int popupMenuRef, short nItemId, String str, short nPos, short nBits );
    static public native void removeItem( int popupMenuRef, short nPos, short nCount );
    static public native short getItemCount( int popupMenuRef );
    static public native short getItemId( int popupMenuRef, short nPos );
    static public native short getItemPos( int popupMenuRef, short nItemId );
    static public native void enableItem( int popupMenuRef, short nItemId, boolean bEnable );
    static public native boolean isItemEnabled( int popupMenuRef, short nItemId );
    static public native void setItemText( int popupMenuRef, short nItemId, String text );
    static public native String getItemText( int popupMenuRef, short nItemId );
    /**
     * pSubMenu is a menu handle; getPopupMenu returns the handle attached to an item.
     */
    static public native void setPopupMenu( int popupMenuRef, short nItemId, int pSubMenu );
    static public native int getPopupMenu( int popupMenuRef, short nItemId );
    /**
     * Pops the menu up at the point (x, y) of the window and returns at once; the item the user
     * picks comes to the menu's listeners.
     */
    static public native void execute( int popupMenuRef, int windowPeerRef, int x, int y );
}
