/*
 * Checks three services of the toolkit against the host that Launcher installs: printing a frame
 * through a print job, the system clipboard, and an EmbeddedFrame placed in a window the host
 * hands out. Each test drives AWT as a program would, then reads the host's side: native windows
 * found with Host.windows by service and text, printer output through User.printed, and host
 * windows through their handles. Launcher.install must run before any test touches the default
 * toolkit.
 */
package com.sun.star.comp.jawt.peer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.Launcher;
import standin.User;
import standin.Win;
import standin.vcl.TKTPrinterDevice;

public class ToolkitServicesTest {
    @BeforeClass
    public static void start() throws Exception {
        // Runs once for the class, before any test asks for the default toolkit; later calls to
        // install return at once.
        Launcher.install();
    }

    private static Win button(String label) {
        // Host.windows skips disposed windows and lists the oldest first, so this is the first
        // live button with that label; get throws when there is none.
        return Host.windows("pushButton").stream().filter(w -> w.text.equals(label)).findFirst().get();
    }

    @Test
    public void printJobPrintsTheFrameOnEachPage() {
        Frame frame = new Frame("Printed");
        // No layout, so the button keeps its bounds at 20,30, which the printed page must show.
        frame.setLayout(null);
        Button button = new Button("Print me");
        button.setBounds(20, 30, 80, 25);
        frame.add(button);
        frame.setBounds(0, 0, 200, 100);
        frame.setVisible(true);
        Win frameWin = Host.windows("FrameWindow").stream().filter(w -> w.text.equals("Printed")).findFirst().get();
        java.awt.PrintJob job = frame.getToolkit().getPrintJob(frame, "Report", null);
        assertEquals(new Dimension(TKTPrinterDevice.WIDTH, TKTPrinterDevice.HEIGHT), job.getPageDimension());
        assertEquals(TKTPrinterDevice.RESOLUTION, job.getPageResolution());
        // Each pass prints the whole frame onto one new page, so the job must report 2 pages.
        for (int page = 0; page < 2; page++) {
            Graphics g = job.getGraphics();
            frame.printAll(g);
            g.dispose();
        }
        job.end();
        List<String> printed = User.printed();
        // The job's line comes first and its pages follow it, so page n is at at + n.
        int at = printed.indexOf("job \"Report\" ended, 2 pages");
        for (int page = 1; page <= 2; page++) {
            String line = printed.get(at + page);
            // The pattern [1-9]\d* asks for at least one dot, so each page must have drawn
            // something.
            assertTrue(line, line.matches("  page " + page + ": FrameWindow " + frameWin.id + " \"Printed\" at 0,0;"
                                          + " pushButton " + button("Print me").id + " \"Print me\" at 20,30;"
                                          + " [1-9]\\d* dots drawn"));
        }
        frame.dispose();
    }

    @Test
    public void systemClipboardGivesBackItsContents() throws Exception {
        Clipboard clipboard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(new StringSelection("hi"), null);
        // The second call must give back the same Clipboard object, not a new one, or the contents
        // read below would not be the ones set.
        assertSame(clipboard, java.awt.Toolkit.getDefaultToolkit().getSystemClipboard());
        assertEquals("hi", clipboard.getContents(null).getTransferData(DataFlavor.stringFlavor));
    }

    @Test
    public void embeddedFrameLivesInTheHostsWindow() throws Exception {
        int handle = User.hostWindow(10, 10);
        Win host = Host.win(handle);
        EmbeddedFrame frame = new EmbeddedFrame(handle, 30, 40);
        frame.add(new Button("Embedded"));
        // Making the peers here is what parents the button's native window to the host window.
        frame.addNotify();
        assertSame(host, button("Embedded").parent);
        frame.sendSetSize(200, 100);
        frame.sendSetVisible(true);
        // Waits rather than asserting at once, since the send calls are not taken to act before
        // they return.
        DialogTest.await(() -> host.visible && host.bounds.getSize().equals(new Dimension(200, 100)));
        assertEquals(new Point(30, 40), frame.getLocationOnScreen());
        frame.sendDispose();
        DialogTest.await(() -> host.disposed && !frame.isDisplayable());

        // Handle 0, which Host.handle gives for no object, means no host window, so the peer
        // reports the frame's own location 5,6 instead of the 30,40 passed in.
        EmbeddedFrame own = new EmbeddedFrame(0, 30, 40);
        own.setLocation(5, 6);
        EmbeddedFramePeer peer = new EmbeddedFramePeer(own, (Toolkit) frame.getToolkit());
        assertEquals(new Point(5, 6), peer.getLocationOnScreen());
        peer.dispose();
    }
}
