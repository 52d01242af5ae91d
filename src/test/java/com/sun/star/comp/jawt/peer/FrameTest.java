/*
 * Checks the toolkit and frame peers against the host: toolkit queries, a demo program, how long
 * the launcher stays up, button labels and actions, and frame bounds, stacking, window events and
 * disposal. Changes made in AWT are checked directly on the matching Win. User actions go through
 * User, and the resulting events are collected in blocking queues because they arrive on the event
 * thread.
 */
package com.sun.star.comp.jawt.peer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.Launcher;
import standin.User;
import standin.Win;

public class FrameTest {
    @BeforeClass
    public static void start() throws Exception {
        Launcher.install();
    }

    @Test
    public void startAnswersFromTheHost() {
        java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
        // After Launcher.install this package's Toolkit is the default one.
        assertTrue(toolkit instanceof Toolkit);
        // The screen size must equal the maximum window bounds of the local environment, not the
        // full screen size.
        assertEquals(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().getSize(),
                     toolkit.getScreenSize());
        assertTrue(toolkit.getScreenResolution() > 0);
        assertTrue(java.util.Arrays.asList(toolkit.getFontList()).contains("Dialog"));
        // beeps counts host beeps, so one beep call must raise it by exactly one.
        int beeps = standin.vcl.TKTXToolkit.beeps;
        toolkit.beep();
        assertEquals(beeps + 1, standin.vcl.TKTXToolkit.beeps);
    }

    @Test
    public void demoShowsItsFrameButtonAndField() throws Exception {
        // Demo is in the default package and so cannot be imported; its main is called by
        // reflection, and User.list then gives one line per host window.
        Class.forName("Demo").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        String list = String.join("\n", User.list());
        // (?s) lets .* cross line breaks, so each pattern can match any line of the listing; the
        // frame has parent=0, and the button and field each have a numeric parent.
        assertTrue(list, list.matches("(?s).*\\d+ FrameWindow parent=0 \"Demo\" .* visible.*"));
        assertTrue(list, list.matches("(?s).*\\d+ pushButton parent=\\d+ \"OK\" .* visible.*"));
        assertTrue(list, list.matches("(?s).*\\d+ edit parent=\\d+ \"\" .* visible.*"));
    }

    /** A program that shows a frame and returns. */
    public static class Plain {
        /**
         * volatile because the test thread polls it while the launcher's thread sets it.
         */
        static volatile boolean returned;

        public static void main(String[] args) {
            new Frame("Plain").setVisible(true);
            returned = true;
        }
    }

    @Test
    public void launcherStaysUpWhileAWindowIsLeft() throws Exception {
        Thread launcher = new Thread(() -> {
            try {
                // Launcher.main is expected to block while a window stays open; the checked
                // exception is wrapped so the call fits in a Runnable.
                Launcher.main(new String[] {Plain.class.getName()});
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        launcher.start();
        while (!Plain.returned) {
            Thread.sleep(20);
        }
        // Plain's main has already returned, yet after half a second of joining the launcher must
        // still be alive because the Plain frame is open.
        launcher.join(500);
        assertTrue(launcher.isAlive());
        // Disposes every AWT window, including any left by other tests; after that the launcher
        // must end within 5 seconds.
        for (java.awt.Window window : java.awt.Window.getWindows()) {
            window.dispose();
        }
        launcher.join(5000);
        assertTrue(!launcher.isAlive());
    }

    @Test
    public void buttonLabelAndPress() throws Exception {
        LinkedBlockingQueue<String> commands = new LinkedBlockingQueue<>();
        Frame frame = new Frame();
        Button button = new Button("Go");
        button.addActionListener(e -> commands.add(e.getActionCommand()));
        frame.add(button);
        frame.addNotify();
        // addNotify on the frame also creates its children's peers, so the host button already
        // exists and can be found by its label.
        Win win = Host.windows("pushButton").stream().filter(w -> w.text.equals("Go")).findFirst().get();
        // The new label reaches the host text at once through the peer; no waiting is needed.
        button.setLabel("Stop");
        assertEquals("Stop", win.text);
        User.press(win);
        // With no action command set, the event carries the current label.
        assertEquals("Stop", commands.poll(5, TimeUnit.SECONDS));
        button.setActionCommand("cmd");
        User.press(win);
        assertEquals("cmd", commands.poll(5, TimeUnit.SECONDS));
        frame.dispose();
    }

    @Test
    public void frameFollowsTheHostAndHearsTheUser() throws Exception {
        LinkedBlockingQueue<Integer> events = new LinkedBlockingQueue<>();
        Frame frame = new Frame("Title");
        // Each handler queues its event id so the order can be checked after the user actions
        // below.
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) { events.add(e.getID()); }
            public void windowActivated(WindowEvent e) { events.add(e.getID()); }
            public void windowDeactivated(WindowEvent e) { events.add(e.getID()); }
            public void windowIconified(WindowEvent e) { events.add(e.getID()); }
            public void windowDeiconified(WindowEvent e) { events.add(e.getID()); }
        });
        frame.setBounds(10, 20, 200, 100);
        frame.setVisible(true);
        Win win = Host.windows("FrameWindow").stream().filter(w -> w.text.equals("Title")).findFirst().get();
        assertTrue(win.visible);
        assertEquals(new Rectangle(10, 20, 200, 100), win.bounds);
        // stacking lists the backmost window first: toBack must put the window at index 0, and
        // toFront must put it at the end.
        frame.toBack();
        assertEquals(win, standin.vcl.TKTXTopWindow.stacking.get(0));
        frame.toFront();
        assertEquals(win, standin.vcl.TKTXTopWindow.stacking.get(standin.vcl.TKTXTopWindow.stacking.size() - 1));

        User.close(win);
        User.activate(win);
        User.deactivate(win);
        User.minimize(win);
        User.normalize(win);
        // Events must arrive in the order of the user actions, each within 5 seconds.
        for (int id : new int[] {WindowEvent.WINDOW_CLOSING, WindowEvent.WINDOW_ACTIVATED,
                                 WindowEvent.WINDOW_DEACTIVATED, WindowEvent.WINDOW_ICONIFIED,
                                 WindowEvent.WINDOW_DEICONIFIED}) {
            assertEquals(Integer.valueOf(id), events.poll(5, TimeUnit.SECONDS));
        }

        LinkedBlockingQueue<String> moves = new LinkedBlockingQueue<>();
        frame.addComponentListener(new ComponentAdapter() {
            // The listeners record the Frame's own location and size when each event arrives,
            // showing that the host change reached AWT.
            public void componentMoved(ComponentEvent e) { moves.add("moved " + frame.getLocation()); }
            public void componentResized(ComponentEvent e) { moves.add("resized " + frame.getSize()); }
        });
        User.move(win, 30, 40);
        // The frame learns of a user move asynchronously, so its bounds are polled.
        awaitBounds(frame, new Rectangle(30, 40, 200, 100));
        assertEquals("moved " + new java.awt.Point(30, 40), moves.poll(5, TimeUnit.SECONDS));
        User.size(win, 250, 150);
        awaitBounds(frame, new Rectangle(30, 40, 250, 150));
        assertEquals("resized " + new java.awt.Dimension(250, 150), moves.poll(5, TimeUnit.SECONDS));
        // The same bounds are set twice, yet only one resized and one moved event may follow, as
        // the empty 500 ms poll shows; the host bounds are already updated when setBounds returns.
        frame.setBounds(60, 70, 220, 120);
        frame.setBounds(60, 70, 220, 120);
        assertEquals(new Rectangle(60, 70, 220, 120), win.bounds);
        // When both change, resized is reported before moved.
        assertEquals("resized " + new java.awt.Dimension(220, 120), moves.poll(5, TimeUnit.SECONDS));
        assertEquals("moved " + new java.awt.Point(60, 70), moves.poll(5, TimeUnit.SECONDS));
        assertEquals(null, moves.poll(500, TimeUnit.MILLISECONDS));

        frame.setVisible(false);
        assertTrue(!win.visible);
        // Taken while the peer still exists; after dispose the host must no longer resolve it.
        int ref = ((ComponentPeer) Toolkit.targetToPeer(frame)).getXInterfaceRef();
        frame.dispose();
        assertTrue(win.disposed);
        assertNull(Host.get(ref));
    }

    /**
     * Same polling as await, but the final assertEquals reports the expected and actual
     * rectangles.
     */
    private static void awaitBounds(Frame frame, Rectangle bounds) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (!frame.getBounds().equals(bounds) && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        assertEquals(bounds, frame.getBounds());
    }
}
