/*
 * Native calls on a host container window's interface; enableDialogControl switches that setting
 * on or off.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXVclContainerPeer
{
    /***********************  XVclContainerPeer *************************************/
    static public native int getInterface( int windowRef );
    static public native void enableDialogControl( int containerPeerRef, boolean enable );
}
