/*
 * Shows AWT containers through the peer toolkit and checks the Win that Host records for each one:
 * parent, child order, bounds, scrollbar state and disposal. Launcher.install runs once before all
 * tests. Each test disposes its frame in finally, so a failed assertion leaves no window open.
 */
package com.sun.star.comp.jawt.peer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.ScrollPane;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.star.comp.jawt.vcl.TKTDeviceInfo;

import standin.Host;
import standin.Launcher;
import standin.User;
import standin.Win;
import standin.vcl.TKTXDevice;
import standin.vcl.TKTXLayoutConstraints;

public class ContainerTest {
    @BeforeClass
    public static void start() throws Exception {
        Launcher.install();
    }

    private static Win win(Component component) {
        // Maps the component to its peer, and the peer's handle to the Win that Host keeps for it.
        return Host.win(((ComponentPeer) Toolkit.targetToPeer(component)).getXInterfaceRef());
    }

    @Test
    public void panelHoldsItsButtonsWhereTheLayoutPutThem() {
        Frame frame = new Frame();
        Panel panel = new Panel();
        Button one = new Button("One");
        Button two = new Button("Two");
        panel.add(one);
        panel.add(two);
        frame.add(panel);
        frame.setBounds(0, 0, 300, 200);
        frame.setVisible(true);
        try {
            Win panelWin = win(panel);
            Win twoWin = win(two);
            // The frame's insets come from its window's device info, so the expected panel size
            // follows whatever the host reports.
            TKTDeviceInfo info = TKTXDevice.getInfo(Host.handle(win(frame)));
            assertEquals(win(frame), panelWin.parent);
            assertEquals(new Rectangle(0, 0, 300 - info.LeftInset - info.RightInset,
                                       200 - info.TopInset - info.BottomInset), panelWin.bounds);
            // Host keeps children in the order they were added.
            assertEquals(java.util.List.of(win(one), twoWin), panelWin.children);
            // Putting both rectangles in one string shows both of them when the check fails.
            assertEquals(one.getBounds() + " " + two.getBounds(), win(one).bounds + " " + twoWin.bounds);
            panel.remove(two);
            // Removing a component disposes its host window and drops it from the parent's
            // children.
            assertTrue(twoWin.disposed && !panelWin.children.contains(twoWin));
        } finally {
            frame.dispose();
        }
    }

    @Test
    public void scrollPaneMovesItsChildOnTheHost() throws Exception {
        Frame frame = new Frame();
        ScrollPane pane = new ScrollPane();
        Canvas canvas = new Canvas();
        // A 400x300 child in a 200x150 frame is larger than the pane both ways. Under ScrollPane's
        // default as-needed policy, both bars show.
        canvas.setSize(400, 300);
        pane.add(canvas);
        frame.add(pane);
        frame.setBounds(0, 0, 200, 150);
        frame.setVisible(true);
        try {
            Win paneWin = win(pane);
            // AWT wraps a child that its toolkit does not know as heavyweight in a Panel.
            Win childWin = win(pane.getComponent(0));
            // The two bars are picked from the pane's children by one attribute bit each.
            Win hbar = paneWin.children.stream().filter(w -> (w.attributes & 256) != 0).findFirst().get();
            Win vbar = paneWin.children.stream().filter(w -> (w.attributes & 512) != 0).findFirst().get();
            assertEquals(paneWin, childWin.parent);
            // The thicknesses are read from the host bars' preferred sizes and must match what
            // ScrollPane reports through the peer.
            int height = TKTXLayoutConstraints.getPreferredSize(Host.handle(hbar)).height;
            int width = TKTXLayoutConstraints.getPreferredSize(Host.handle(vbar)).width;
            assertEquals(height + " " + width, pane.getHScrollbarHeight() + " " + pane.getVScrollbarWidth());
            Dimension view = pane.getViewportSize();
            assertEquals(new Dimension(pane.getWidth() - width, pane.getHeight() - height), view);
            assertTrue(hbar.visible && vbar.visible);
            assertEquals(new Rectangle(0, view.height, view.width, height), hbar.bounds);
            // The horizontal bar's range is the child's full width, with the viewport width
            // visible.
            assertEquals(400 + " " + view.width, hbar.maximum + " " + hbar.visibleAmount);

            pane.setScrollPosition(50, 60);
            // The child window moves to minus the scroll position, and both host bars take the new
            // values.
            assertEquals(new Point(-50, -60), childWin.bounds.getLocation());
            assertEquals(50 + " " + 60, hbar.value + " " + vbar.value);

            // A host-side scroll reaches the Adjustable through the event queue, so the test polls
            // for up to five seconds before checking.
            User.scroll(vbar, 80);
            long until = System.currentTimeMillis() + 5000;
            while (pane.getScrollPosition().y != 80 && System.currentTimeMillis() < until) {
                Thread.sleep(20);
            }
            // x stays at -50; only the vertical position changed.
            assertEquals(new Point(-50, -80), childWin.bounds.getLocation());
        } finally {
            frame.dispose();
        }
    }
}
