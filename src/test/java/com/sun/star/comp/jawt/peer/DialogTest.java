/*
 * Checks that AWT dialogs and file dialogs made through this toolkit appear as host windows, and
 * that a modal setVisible(true) returns once the dialog is ended. Each test first creates the peer
 * with addNotify or setVisible, then finds the newest host window of the expected service with
 * last. Modal dialogs are shown on a thread of their own through show, ended through User, and
 * that thread is joined with returned. Launcher.install runs once before any test.
 */
package com.sun.star.comp.jawt.peer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.Launcher;
import standin.User;
import standin.Win;

public class DialogTest {
    @BeforeClass
    public static void start() throws Exception {
        Launcher.install();
    }

    /**
     * Polls every 20 ms for up to 5 seconds and then asserts the condition, so a late condition
     * still passes while one that never holds fails after about 5 seconds instead of hanging.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Relies on the last entry of Host.windows being the window the preceding addNotify or
     * setVisible created; throws if the service has no window at all.
     */
    private static Win last(String service) {
        List<Win> windows = Host.windows(service);
        return windows.get(windows.size() - 1);
    }

    /**
     * Shows the dialog from a thread of its own and waits until AWT's secondary loop waits for
     * its end: a dialog ended before that loop starts keeps AWT waiting.
     */
    private static Thread show(Dialog dialog, Win win) throws InterruptedException {
        Thread shown = new Thread(() -> dialog.setVisible(true));
        shown.start();
        // WAITING alone is not enough, since setVisible may wait elsewhere first; only a
        // WaitDispatchSupport frame on the stack shows the secondary loop is running.
        await(() -> win.visible && shown.getState() == Thread.State.WAITING
              && java.util.Arrays.stream(shown.getStackTrace())
                     .anyMatch(frame -> frame.getClassName().endsWith("WaitDispatchSupport")));
        return shown;
    }

    /**
     * Gives the showing thread 5 seconds to leave setVisible; a thread still alive means the modal
     * show never returned.
     */
    private static void returned(Thread shown) throws InterruptedException {
        shown.join(5000);
        assertFalse(shown.isAlive());
    }

    @Test(timeout = 30000)
    public void dialogsShowAndModalShowReturnsWhenEnded() throws Exception {
        Frame frame = new Frame();
        // Modeless, so setVisible returns at once and can run on the test thread.
        Dialog options = new Dialog(frame, "Options", false);
        options.setResizable(false);
        options.setBounds(10, 20, 50, 10);
        options.setVisible(true);
        Win win = last("modaldialog");
        assertEquals("Options", win.text);
        assertTrue(win.visible);
        assertFalse(win.resizable);
        assertEquals(new Dimension(70, 20), win.bounds.getSize());

        Dialog ask = new Dialog(frame, "Ask", true);
        Button ok = new Button("OK");
        ok.addActionListener(e -> ask.setVisible(false));
        ask.add(ok);
        ask.setBounds(0, 0, 200, 100);
        // Creates the peer now, so its host window can be found before show enters the modal loop.
        ask.addNotify();
        Win askWin = last("modaldialog");
        Thread shown = show(ask, askWin);
        // The host press runs the action listener, which hides the dialog and so ends the loop on
        // the showing thread.
        User.press(last("pushButton"));
        returned(shown);
        assertFalse(ask.isVisible());
        // Polled because the host window may be hidden later than the AWT state changes.
        await(() -> !askWin.visible);

        // Shows the same dialog a second time, checking that a new modal run works after the first
        // one ended.
        shown = show(ask, askWin);
        // Ending from the host with RET_OK and no path must also release setVisible, without any
        // AWT listener involved.
        User.end(askWin, DialogPeer.RET_OK, null);
        returned(shown);
        assertFalse(ask.isVisible());
        // Read before dispose, since disposing the frame also disposes its owned dialog;
        // afterwards the host must no longer know the reference.
        int ref = ((ComponentPeer) Toolkit.targetToPeer(ask)).getXInterfaceRef();
        frame.dispose();
        assertNull(Host.get(ref));
    }

    @Test(timeout = 30000)
    public void fileDialogGetsThePathAndSplitsTheChosenOne() throws Exception {
        Frame frame = new Frame();
        FileDialog open = new FileDialog(frame, "Open", FileDialog.LOAD);
        open.setDirectory("/docs");
        open.setFile("a.txt");
        open.addNotify();
        Win win = last("FileDialog_open");
        Thread shown = show(open, win);
        // The host is offered directory and file joined: "/docs" and "a.txt" give "/docs/a.txt".
        assertEquals("/docs/a.txt", win.path);
        User.end(win, DialogPeer.RET_OK, "/home/u/b.txt");
        returned(shown);
        // The chosen path is split after its last slash: "/home/u/b.txt" gives "/home/u/", keeping
        // the trailing slash, and "b.txt".
        assertEquals("/home/u/", open.getDirectory());
        assertEquals("b.txt", open.getFile());

        shown = show(open, win);
        User.end(win, DialogPeer.RET_CANCEL, null);
        returned(shown);
        // Cancel clears both values instead of keeping the previous choice.
        assertNull(open.getDirectory());
        assertNull(open.getFile());

        // A SAVE dialog is looked up under FileDialog_save and must return on cancel just like the
        // open dialog.
        FileDialog save = new FileDialog(frame, "Save", FileDialog.SAVE);
        save.addNotify();
        Win saveWin = last("FileDialog_save");
        shown = show(save, saveWin);
        User.end(saveWin, DialogPeer.RET_CANCEL, null);
        returned(shown);
        frame.dispose();
    }
}
