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
    static public native int getInterface( int menuRef );
    static public native void free( int menuRef );
    static public native void addMenuListener( int menuRef, int menuListenerRef );
    static public native void removeMenuListener( int menuRef, int menuListenerRef );
    /**
     * Items are addressed two ways: nItemId for most calls, and nPos for insertItem and
     * removeItem. getItemPos and getItemId convert between the two.
     */
    static public native void insertItem( int menuRef, short nItemId, String text, short nPos, short nBits );
    static public native void removeItem( int menuRef, short nPos, short nCount );
    static public native short getItemCount( int menuRef );
    static public native short getItemId( int menuRef, short nPos );
    static public native short getItemPos( int menuRef, short nItemId );
    static public native void enableItem( int menuRef, short nItemId, boolean bEnable );
    static public native boolean isItemEnabled( int menuRef, short nItemId );
    static public native void setItemText( int menuRef, short nItemId, String text );
    static public native String getItemText( int menuRef, short nItemId );
    /**
     * subMenuRef is a menu handle; getPopupMenu returns the handle attached to an item.
     */
    static public native void setPopupMenu( int menuRef, short nItemId, int subMenuRef );
    static public native int getPopupMenu( int menuRef, short nItemId );
    /**
     * Pops the menu up at the point (x, y) of the window and returns at once; the item the user
     * picks comes to the menu's listeners.
     */
    static public native void execute( int menuRef, int windowPeerRef, int x, int y );
}
