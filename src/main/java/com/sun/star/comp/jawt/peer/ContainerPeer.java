/*
 * Wraps a toolkit window as an AWT container peer, adding a container interface and a native
 * container listener to the ComponentPeer lifecycle. Each setup hook (createInterface,
 * createListener, addListener) calls the superclass first. Each teardown hook (removeListener,
 * deleteListener, freeInterface) calls it last. So the container parts are built on top of the
 * component parts and released before them. Native add and remove callbacks arrive through
 * cb_componentAdded and cb_componentRemoved and are reposted as AWT ContainerEvents on the target.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTContainerListener;
import com.sun.star.comp.jawt.vcl.TKTDeviceInfo;
import com.sun.star.comp.jawt.vcl.TKTXContainer;
import com.sun.star.comp.jawt.vcl.TKTXDevice;
import com.sun.star.comp.jawt.vcl.TKTXInterface;
import com.sun.star.comp.jawt.vcl.TKTXVclContainerPeer;
import com.sun.star.comp.jawt.vcl.TKTXVclWindowPeer;

import java.awt.Component;

public class ContainerPeer extends ComponentPeer
    implements java.awt.peer.ContainerPeer {
    /**
     * Reference to the container interface; zero means it was never obtained or has been freed,
     * which the teardown hooks check.
     */
    private int xContainerRef;
    /**
     * Id of the native listener that calls back cb_componentAdded and cb_componentRemoved; zero
     * before creation and after deleteListener.
     */
    private int containerListenerId;

    protected ContainerPeer(Toolkit toolkit) {
        super(toolkit);
    }

    ContainerPeer(int windowRef, Component target, Toolkit toolkit) {
        super(windowRef, target, toolkit);
    }

    protected void createInterface() {
        super.createInterface();

        // enable clip siblings
        TKTXVclWindowPeer
            .enableClipSiblings(getXVclWindowPeerRef(), true);

        // get interface XContainer
        xContainerRef = TKTXContainer.getInterface(getXInterfaceRef());

        // enable dialog control mechanism
        int xVclContainerPeerRef = TKTXVclContainerPeer
            .getInterface(getXInterfaceRef());
        // The container peer reference is needed only for this call, so it is freed at once
        // instead of being kept in a field.
        TKTXVclContainerPeer.enableDialogControl(xVclContainerPeerRef, true);
        TKTXInterface.free(xVclContainerPeerRef);
    }

    protected void createListener() {
        super.createListener();

        // create container listener
        containerListenerId = TKTContainerListener.create(this,
            "cb_componentAdded", "cb_componentRemoved");

        // A zero id means the native listener could not be created; stopping here keeps
        // addListener from registering id zero.
        if (containerListenerId == 0)
            throw new NullPointerException("ContainerPeer.createListener()");
    }

    protected void addListener() {
        super.addListener();

        TKTXContainer.addContainerListener(xContainerRef, containerListenerId);
    }

    /**
     * Skips the native call while either reference is zero, so teardown still works when setup
     * stopped early.
     */
    protected void removeListener() {
        if (xContainerRef != 0 && containerListenerId != 0)
            TKTXContainer.removeContainerListener(xContainerRef,
                containerListenerId);

        super.removeListener();
    }

    protected void deleteListener() {
        if (containerListenerId != 0) {
            TKTContainerListener.free(containerListenerId);
            containerListenerId = 0;
        }

        super.deleteListener();
    }

    protected void freeInterface() {
        if (xContainerRef != 0) {
            TKTXContainer.free(xContainerRef);
            xContainerRef = 0;
        }

        super.freeInterface();
    }

    public void beginValidate() {}

    public void endValidate() {}

    public java.awt.Insets insets() {
        return getInsets();
    }

    /**
     * The native child reference is not used; the posted event carries a null child component.
     */
    public void cb_componentAdded(int child) {
        postEvent(new java.awt.event.ContainerEvent(
            target,
            java.awt.event.ContainerEvent.COMPONENT_ADDED, null));
    }

    public void cb_componentRemoved(int child) {
        postEvent(new java.awt.event.ContainerEvent(
            target,
            java.awt.event.ContainerEvent.COMPONENT_REMOVED, null));
    }

    public int getChild(int index) {
        return TKTXContainer.getChild(xContainerRef, index);
    }

    public int countChildren() {
        return TKTXContainer.countChildren(xContainerRef);
    }

    /**
     * Device insets are summed into the bottom and right fields: top 20, bottom 5, left 4 and
     * right 4 give Insets(0, 0, 25, 8).
     */
    public java.awt.Insets getInsets() {
        TKTDeviceInfo info = TKTXDevice.getInfo(getXDeviceRef());
        return new java.awt.Insets(0, 0, info.BottomInset + info.TopInset,
            info.RightInset + info.LeftInset);
    }

    /**
     * After the container itself, each child prints into a Graphics translated and clipped to its
     * bounds, so a child at (10, 20) sized 50 by 30 draws from its own origin; each child Graphics
     * is disposed right after use.
     */
    public void print(java.awt.Graphics g) {
        super.print(g);

        java.awt.Container target = (java.awt.Container)this.target;
        if (target != null) {
            java.awt.Component components[] = target.getComponents();
            for (int i = 0; i < components.length; i++) {
                java.awt.Component comp = components[i];
                java.awt.Rectangle r = comp.getBounds();

                java.awt.Graphics cg = g.create(r.x, r.y, r.width, r.height);
                comp.printAll(cg);
                cg.dispose();
            }
        }
    }

    public void beginLayout() {}

    public void endLayout() {}
}
