/*
 * Flow runs one way at layout time. childResized sets each Bar's shown flag, getInsets turns the
 * flags into the room the bars take, and place puts each bar at its spot with its range.
 * Afterwards the two sides stay in step by separate paths. AWT-side value and increment changes
 * reach the host bars through setValue and setUnitIncrement. A move of a host bar comes back
 * through cb_adjustmentValueChanged and the event queue.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTAdjustmentListener;
import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXInterface;
import com.sun.star.comp.jawt.vcl.TKTXLayoutConstraints;
import com.sun.star.comp.jawt.vcl.TKTXScrollBar;
import com.sun.star.comp.jawt.vcl.TKTXVclWindowPeer;

import java.awt.Adjustable;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.ScrollPane;
import java.awt.event.InvocationEvent;

/**
 * Peer for a ScrollPane: a container window holding the child's window, which AWT moves to minus
 * the scroll position, and two scrollbar windows of the toolkit along its bottom and right edges.
 * The user's scrolling of those sets the pane's Adjustables, which move the child.
 */
class ScrollPanePeer extends ContainerPeer implements java.awt.peer.ScrollPanePeer {
    private final Bar horizontal;
    private final Bar vertical;

    ScrollPanePeer(ScrollPane target, Toolkit toolkit) {
        super(toolkit);
        // The bars are built only after init, because each Bar's descriptor takes
        // getXVclWindowPeerRef(), the pane window they sit in.
        init(toolkit.createWindow(createWindowDescriptor(target, TKTWindowDescriptor.Class_CONTAINER, "window")), target);
        horizontal = new Bar(target.getHAdjustable());
        vertical = new Bar(target.getVAdjustable());
    }

    /** A scrollbar window of the toolkit inside the pane, standing for one of its Adjustables. */
    private final class Bar {
        private final Adjustable adjustable;
        /**
         * Four handles owned by this Bar. dispose releases all of them, the listener first and the
         * window handle last.
         */
        private final int windowRef;
        private final int vclWindowPeerRef;
        private final int scrollBarRef;
        private final int listenerRef;
        /** The toolkit's preferred size across the bar. */
        final int thickness;
        /**
         * Written by childResized before getInsets and place read it. It is false until the first
         * layout, so getInsets reserves no room before then.
         */
        boolean shown;

        Bar(Adjustable adjustable) {
            this.adjustable = adjustable;
            boolean isVertical = adjustable.getOrientation() == Adjustable.VERTICAL;
            TKTWindowDescriptor descriptor = new TKTWindowDescriptor(getXVclWindowPeerRef(), TKTWindowDescriptor.Class_SIMPLE, "scrollbar");
            descriptor.windowAttributes |= isVertical ? WinArgs.WA_VSCROLL : WinArgs.WA_HSCROLL;
            windowRef = toolkit.createWindow(descriptor);
            vclWindowPeerRef = TKTXVclWindowPeer.getInterface(windowRef);
            scrollBarRef = TKTXScrollBar.getInterface(windowRef);
            int layoutRef = TKTXLayoutConstraints.getInterface(windowRef);
            Dimension size = TKTXLayoutConstraints.getPreferredSize(layoutRef);
            // The layout handle serves only this one size query, so it is freed at once.
            TKTXInterface.free(layoutRef);
            thickness = isVertical ? size.width : size.height;
            // The host calls back by the method name given here, so cb_adjustmentValueChanged must
            // keep that name.
            listenerRef = TKTAdjustmentListener.create(this, "cb_adjustmentValueChanged");
            TKTXScrollBar.addAdjustmentListener(scrollBarRef, listenerRef);
        }

        /** Shows or hides the bar at those bounds, its range the child's length along it. */
        void place(int x, int y, int width, int height, int childLength, int viewLength) {
            TKTXVclWindowPeer.setPosSize(vclWindowPeerRef, x, y, width, height);
            TKTXVclWindowPeer.setVisible(vclWindowPeerRef, shown);
            // Example: a 400 wide child in a 184 wide view gives the bar a range of 0 to 400 with
            // 184 visible.
            TKTXScrollBar.setValues(scrollBarRef, adjustable.getValue(), viewLength, 0, childLength);
        }

        /** The user moved the bar: the Adjustable follows on the event thread. */
        void cb_adjustmentValueChanged(int value) {
            postEvent(new InvocationEvent(target, () -> adjustable.setValue(value)));
        }

        void dispose() {
            // The listener is unhooked before its handle is freed. The window is disposed before
            // its interface and window handles are freed.
            TKTXScrollBar.removeAdjustmentListener(scrollBarRef, listenerRef);
            TKTAdjustmentListener.free(listenerRef);
            TKTXVclWindowPeer.dispose(vclWindowPeerRef);
            TKTXScrollBar.free(scrollBarRef);
            TKTXVclWindowPeer.free(vclWindowPeerRef);
            TKTXInterface.free(windowRef);
        }
    }

    private Bar bar(Adjustable adjustable) {
        // Any orientation other than vertical maps to the horizontal bar.
        return adjustable.getOrientation() == Adjustable.VERTICAL ? vertical : horizontal;
    }

    public void dispose() {
        // The bars, which are child windows of the pane, are released before super.dispose.
        horizontal.dispose();
        vertical.dispose();
        super.dispose();
    }

    /** The shown bars take the bottom and the right of the pane from the view. */
    public Insets getInsets() {
        // Example: both bars shown at thickness 16 give Insets(0, 0, 16, 16). A hidden bar gives 0
        // on its side.
        return new Insets(0, 0, horizontal.shown ? horizontal.thickness : 0,
                          vertical.shown ? vertical.thickness : 0);
    }

    public int getHScrollbarHeight() {
        // This is the preferred thickness even while the bar is hidden.
        return horizontal.thickness;
    }

    public int getVScrollbarWidth() {
        return vertical.thickness;
    }

    /**
     * ScrollPane's layout calls this with the child's new size: a bar shows when its policy says
     * always, or as needed and the child is longer than the pane along it, as ScrollPane decides.
     */
    public void childResized(int width, int height) {
        Dimension size = target.getSize();
        int policy = ((ScrollPane)target).getScrollbarDisplayPolicy();
        boolean always = policy == ScrollPane.SCROLLBARS_ALWAYS;
        boolean asNeeded = policy == ScrollPane.SCROLLBARS_AS_NEEDED;
        // && binds tighter than ||, so always wins, and under SCROLLBARS_NEVER neither flag is
        // set. Each test is against the whole pane, not the view left over by the other bar.
        horizontal.shown = always || asNeeded && width > size.width;
        vertical.shown = always || asNeeded && height > size.height;
        // Must come after both flags are set, since getInsets reads them.
        Insets insets = getInsets();
        int viewWidth = size.width - insets.right;
        int viewHeight = size.height - insets.bottom;
        // Example: pane 200x150, child 400x300, as needed, thickness 16. Both bars show and the
        // view is 184x134. The horizontal bar sits at (0, 134, 184, 16) with range 400, and the
        // vertical one at (184, 0, 16, 134) with range 300.
        horizontal.place(0, viewHeight, viewWidth, horizontal.thickness, width, viewWidth);
        vertical.place(viewWidth, 0, vertical.thickness, viewHeight, height, viewHeight);
    }

    /** Scrolls through the pane's Adjustables, which set the bars and move the child. */
    public void setScrollPosition(int x, int y) {
        ((ScrollPane)target).setScrollPosition(x, y);
    }

    public void setValue(Adjustable adjustable, int value) {
        // Carries a change of the Adjustable on the AWT side, such as one from setScrollPosition,
        // to the matching host bar.
        TKTXScrollBar.setValue(bar(adjustable).scrollBarRef, value);
    }

    public void setUnitIncrement(Adjustable adjustable, int increment) {
        TKTXScrollBar.setLineIncrement(bar(adjustable).scrollBarRef, increment);
    }
}
