/*
 * Stand-in for the native toolkit's printer: it records each job, its pages and the windows printed
 * on them. A printer device is a surface, the sheet in the printer, so graphics on the device draw
 * onto the page under way (or onto the next one, when they are made before it starts).
 */
package standin.vcl;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import standin.Host;
import standin.Surface;
import standin.Win;

public final class TKTPrinterDevice {
    /** The printer's pages: A4 at 72 dots an inch. */
    public static final int WIDTH = 595;
    public static final int HEIGHT = 842;
    public static final int RESOLUTION = 72;
    /** Every job the printer was given, oldest first. */
    private static final List<Job> jobs = new ArrayList<>();

    private static final class Job {
        final String name;
        /** One line a page that was ended. */
        final List<String> pages = new ArrayList<>();
        boolean ended;

        Job(String name) {
            this.name = name;
        }
    }

    private static final class Printer implements Surface {
        BufferedImage sheet = blank();
        Job job;
        /** What was printed on the page under way, or null. */
        StringBuilder page;

        @Override
        public synchronized BufferedImage image() {
            return sheet;
        }
    }

    private static BufferedImage blank() {
        BufferedImage sheet = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = sheet.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.dispose();
        return sheet;
    }

    private static Printer printer(int ref) {
        Printer printer = Host.get(ref, Printer.class);
        if (printer == null) {
            throw new IllegalArgumentException("no printer behind handle " + ref);
        }
        return printer;
    }

    public static int createPrinterDevice() {
        return Host.handle(new Printer());
    }

    public static void freePrinterDevice(int ref) {
        Host.free(ref);
    }

    /** Starts a job, unless one is under way on that printer. */
    public static synchronized boolean startJob(int ref, String name) {
        Printer printer = printer(ref);
        if (printer.job != null) {
            return false;
        }
        printer.job = new Job(name);
        jobs.add(printer.job);
        return true;
    }

    public static synchronized boolean endJob(int ref) {
        Printer printer = printer(ref);
        if (printer.job == null || printer.page != null) {
            return false;
        }
        printer.job.ended = true;
        printer.job = null;
        return true;
    }

    public static synchronized boolean startPage(int ref) {
        Printer printer = printer(ref);
        if (printer.job == null || printer.page != null) {
            return false;
        }
        printer.page = new StringBuilder();
        return true;
    }

    /** Ends the page, noting how many dots were drawn on it; a blank sheet comes next. */
    public static synchronized boolean endPage(int ref) {
        Printer printer = printer(ref);
        if (printer.page == null) {
            return false;
        }
        int dots = 0;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                dots += (printer.sheet.getRGB(x, y) & 0xffffff) != 0xffffff ? 1 : 0;
            }
        }
        printer.job.pages.add("  page " + (printer.job.pages.size() + 1) + ":" + printer.page + " " + dots + " dots drawn");
        printer.page = null;
        synchronized (printer) {
            printer.sheet = blank();
        }
        return true;
    }

    /**
     * The page size and resolution here are always the fixed A4 at 72 dots an inch, whatever
     * printer the handle names; a real printer device reports those of its own paper and driver.
     */
    public static int getPageWidth(int ref) {
        printer(ref);
        return WIDTH;
    }

    public static int getPageHeight(int ref) {
        printer(ref);
        return HEIGHT;
    }

    public static int getPageResolution(int ref) {
        printer(ref);
        return RESOLUTION;
    }

    /** Prints the window at x, y of the page under way. */
    public static synchronized void printVCLComponent(int ref, int componentRef, int x, int y) {
        Printer printer = printer(ref);
        Win win = Host.win(componentRef);
        if (printer.page == null) {
            throw new IllegalArgumentException("no page under way");
        }
        // Only a line naming the window, its text and the position is recorded here; nothing of
        // the window is drawn onto the sheet, as printing the component on a real printer would
        // do.
        printer.page.append(' ').append(win.service).append(' ').append(win.id).append(" \"")
            .append(win.text).append("\" at ").append(x).append(',').append(y).append(';');
    }

    /** One line a job, oldest first, each followed by its pages and what was printed on them. */
    public static synchronized List<String> printed() {
        List<String> lines = new ArrayList<>();
        for (Job job : jobs) {
            lines.add("job \"" + job.name + "\" " + (job.ended ? "ended" : "printing") + ", "
                      + job.pages.size() + " pages");
            lines.addAll(job.pages);
        }
        return lines;
    }
}
